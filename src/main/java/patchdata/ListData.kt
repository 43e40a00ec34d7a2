package patchdata

import org.json.JSONArray

/**
 * 리스트 서버가 준 패치 목록: [{"url": ..., "checksum": ...}, ...].
 * 게임이 onCheckToBeUpdatedFile 로 받을 항목을 고른다.
 */
class ListData(val jsonData: JSONArray)
