package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 패치로 받은 파일 하나의 기록: 경로, 길이, 실제 md5.
 */
@Entity(tableName = "patch_entry")
data class PatchEntry(
    @PrimaryKey val path: String,
    val length: Long,
    val md5: String
)
