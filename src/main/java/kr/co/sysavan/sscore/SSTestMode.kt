/*
 * Reports the test-mode flag, blocking the calling thread until an IO-dispatcher read of the flag
 * finishes.
 */
package kr.co.sysavan.sscore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object SSTestMode {
    @JvmStatic
    public fun isActivated(): Boolean =
            runBlocking {
                withContext(Dispatchers.IO) {
                    SSInterProcessDataProvider.readTestModeFlag()
                }
            }
}
