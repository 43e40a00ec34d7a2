/*
 * A Logger configuration callback used by NpkDataSource's logger, and its invoke changes nothing.
 */
package kr.co.sysavan.exoplayer_npk

import kr.co.sysavan.sscore.Logger

internal object NpkLoggerConfig : (Logger) -> Unit {
    override fun invoke(logger: Logger) {
    }
}
