/*
 * Waits one second, then sends HostClientProxy the "_moreapps_entered" key with no value.
 */
package kr.co.sysavan.cocos2dx.common

import kotlinx.coroutines.delay

suspend fun moreAppsDelay() {
    delay(1000)

    HostClientProxy.onMessageFromClient("_moreapps_entered", null)
}
