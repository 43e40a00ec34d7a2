/*
 * Streams the rows for one key from every provider authority found for the action, tagging each
 * emitted entity with its authority, then logs that the stream ended.
 */
package kr.co.sysavan.sscore

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<SSInterProcessDataProvider.KeyValueEntity>.QueryByKeyFlowCoroutine(key: String) {
    for (metaProvider in SSInterProcessDataProvider.queryProviderAuthorities("kr.co.sysavan.action.SSIPDP")) {
        // A null cursor skips that provider, and use closes each cursor even when emit throws.
        SSInterProcessDataProvider.query(metaProvider, "ss_keyvalue_v1/$key", null, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                val k = c.getString(0)
                val v = c.getString(1)
                emit(SSInterProcessDataProvider.KeyValueEntity(metaProvider, k, v))
            }
        }
    }
    SSInterProcessDataProvider.logger.debug("queryByKeyAsFlow('$key') is end")
}
