/*
 * Wraps NpkDataSource failures as DataSourceException with a PlaybackException reason. The
 * no-argument form signals a read position out of range.
 */
package kr.co.sysavan.exoplayer_npk

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.DataSourceException

internal class NpkDataSourceException : DataSourceException {
    constructor()
            : super(null, null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)

    constructor(cause: Throwable, reason: Int)
            : super(cause, reason)
}
