/*
 * A Logger configuration callback whose invoke leaves the logger unchanged.
 */
package kr.co.sysavan.exoplayer_npk

import kr.co.sysavan.sscore.Logger

internal object LoggerConfig: (Logger) -> Unit {
    override fun invoke(logger: Logger) {
    }
}
