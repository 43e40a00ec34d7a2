package kr.co.sysavan.exoplayer_npk

import com.google.android.exoplayer2.upstream.DataSourceException

internal class NpkDataSourceException : DataSourceException {
    /**
     * Code 2008 with two null arguments; NpkDataSource throws it when the byte count is negative.
     */
    constructor()
            : super(null, null, 2008)

    constructor(cause: Throwable, cause2: Int)
            : super(cause, cause2)
}
