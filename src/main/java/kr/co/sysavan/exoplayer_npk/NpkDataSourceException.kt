package kr.co.sysavan.exoplayer_npk

import t5.j_2

internal class NpkDataSourceException : j_2 {
    /**
     * Code 2008 with two null arguments; NpkDataSource throws it when the byte count is negative.
     */
    constructor()
            : super(2008, null, null)

    constructor(cause: Throwable, cause2: Int)
            : super(cause, cause2)
}
