/*
 * Serves ExoPlayer reads from one entry inside an npk archive, described by the uri. open resolves
 * the entry through Npk.getEntity, wraps it in an NpkEntityInputStream, skips to dataSpec.position
 * and sets bytesRemaining. read then draws from that stream and counts bytesRemaining down, and
 * close releases the stream and the entity. The fields carry state between these calls, so read
 * depends on a successful open. Failures are rethrown as NpkDataSourceException with a
 * PlaybackException error code.
 */
package kr.co.sysavan.exoplayer_npk

import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.Util
import kr.co.sysavan.sscore.Logger
import npk.Npk
import npk.NpkEntity
import npk.NpkEntityInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * npk 파일에서 읽을 수 있도록 구현한 DataSource.
 *
 * uri 의 path 는 실제 npk 파일 경로, `entity` 쿼리 파라미터는 엔트리 이름,
 * `k1`~`k4` 쿼리 파라미터는 엔트리를 열 때 넘겨줄 키이다.
 */
internal class NpkDataSource: BaseDataSource(false) {
    companion object {
        /**
         * One logger is shared by every instance, and it starts disabled because enabled is set to
         * false on creation.
         */
        val log = Logger.getLogger(NpkLoggerConfig).apply { enabled = false }
    }

    private var uri: Uri? = null

    private var entity: NpkEntity? = null
    private var entityStream: NpkEntityInputStream? = null
    /**
     * Counts the bytes still to deliver. open sets -1 when the skip stops short, and 0 makes read
     * return -1.
     */
    private var bytesRemaining: Long = 0
    /**
     * True only between a successful open and the following close.
     */
    private var opened = false

    /**
     * Returns the bytes this open will deliver, starting at dataSpec.position inside the entity.
     */
    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        val offset = dataSpec.position
        this@NpkDataSource.uri = dataSpec.uri
        // Listeners must hear transferInitializing before the work starts, and transferStarted
        // only once it succeeds.
        transferInitializing(dataSpec)

        val uri = this@NpkDataSource.uri!!
        entity = try {
            val entityParamDesc = "entity"
            val entity = uri.getQueryParameter(entityParamDesc) ?: run {
                throw RuntimeException("entity name is missing.")
            }
            // Keys k1 to k4 are read in order and absent ones are dropped, so k1=5&k3=7 gives [5,
            // 7]. A non-numeric value throws NumberFormatException, which is mapped below to
            // ERROR_CODE_IO_UNSPECIFIED.
            val entityKeys = (1..4).mapNotNull { uri.getQueryParameter("k$it")?.toInt() }
            Npk.getEntity(
                File(uri.path!!),
                entity,
                entityKeys.toTypedArray()
            ) ?: run {
                throw FileNotFoundException("npk: ${uri.path}" + "  ${entityParamDesc}: $entity not found")
            }
        } catch (e: FileNotFoundException) {
            val reason =
                if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AccessDeniedChecker.isPermissionDenied(e.cause)) {
                    PlaybackException.ERROR_CODE_IO_NO_PERMISSION
                } else {
                    PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
                }
            throw NpkDataSourceException(e, reason)
        } catch (e: SecurityException) {
            throw NpkDataSourceException(e, PlaybackException.ERROR_CODE_IO_NO_PERMISSION)
        } catch (e: RuntimeException) {
            // invalid entity name or sth causes this.
            throw NpkDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        }
        try {
            entityStream = NpkEntityInputStream(entity!!)
            // skip may return fewer bytes than requested when the offset lies past the entity's
            // end.
            val skipped = entityStream!!.skip(offset)
            val entitySize = entity!!.getSize()
            if (entitySize < 0) {
                throw IOException("getSize() failed")
            }
            // Example: a 1000-byte entity with offset 200 and unbounded length gives 800. A short
            // skip gives -1, which the check below rejects.
            bytesRemaining = if (skipped < offset) -1 else if (dataSpec.length == -1L) {
                entitySize - offset
            } else {
                dataSpec.length
            }
            log.debug("open. entitySize:$entitySize bytesRemaining:$bytesRemaining")
        } catch (e: IOException) {
            throw NpkDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        }

        if (bytesRemaining < 0) {
            // The no-argument form carries ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE.
            throw NpkDataSourceException()
        }
        opened = true
        transferStarted(dataSpec)
        return bytesRemaining
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // runCatching lets both outcomes be logged, and getOrThrow then rethrows the same
        // exception.
        val s = runCatching {
            if (readLength == 0) {
                0
            } else if (bytesRemaining == 0L) {
                -1
            } else {
                val entityStream = entityStream!!
                val bytesRead = try {
                    // The request is capped at bytesRemaining, so with 300 left and readLength
                    // 4096 only 300 bytes are asked for. The minimum never exceeds readLength, so
                    // it fits an Int.
                    entityStream.read(buffer, offset, minOf(bytesRemaining, readLength.toLong()).toInt())
                } catch (e: IOException) {
                    throw NpkDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
                }
                // A result of 0 or -1 passes through without changing the counters.
                if (bytesRead > 0) {
                    bytesRemaining -= bytesRead.toLong()
                    bytesTransferred(bytesRead)
                }
                bytesRead
            }
        }

        if (s.isSuccess) {
            log.debug("read succ. offset:$offset length:$readLength read:${s.getOrNull()} bytesRemaining:$bytesRemaining")
        }
        if (s.isFailure) {
            log.error("read failed. offset:$offset length:$readLength", null)
        }

        return s.getOrThrow()
    }

    override fun getUri(): Uri? = uri

    override fun close() {
        // uri is cleared first, so getUri returns null even when closing fails.
        uri = null
        // If either close throws, the fields keep their values and transferEnded is skipped; a stream failure
        // also skips closing the entity.
        try {
            entityStream?.close()
            entity?.close()
        } catch (e: Throwable) {
            throw NpkDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        }
        entity = null
        entityStream = null
        // opened makes transferEnded run once per successful open.
        if (opened) {
            opened = false
            transferEnded()
        }
    }
}
