/*
 * Runs one of several deferred actions picked by an integer kind, so one Runnable type can carry
 * work for unrelated targets. The caller pairs each kind with a matching target, and a mismatched
 * pair throws ClassCastException when run. Kinds 0 through 9 each have their own branch. Every
 * other value, negatives included, falls to the store cancellation.
 */
package androidx.appcompat.widget

import android.net.Uri
import controls.ModeController
import flags.FlagHolder
import billing.StoreManager
import java.util.Collections
import refresh.RefreshablePage
import tasks.TaskRunnable
import tasks.TaskSource
import updates.UpdateTarget
import video.SurfaceHost
import work.TaskDispatcher

class p2_2(@JvmField val kind : Int, @JvmField val target : Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ( target as q2_2 ).a()
            // The task completes with an empty list.
            1 -> ( target as TaskSource ).a( Collections.emptyList<Any>() )
            2 -> {
                val dispatcher = target as TaskDispatcher
                dispatcher.executor.execute( TaskRunnable( 1, dispatcher ) )
            }
            3 -> ( target as UpdateTarget ).update()
            4 -> ( target as FlagHolder ).flag = true
            5 -> ( target as com.google.android.exoplayer2.ui.d_2 ).o()
            6 -> ( target as ModeController ).setMode( 2 )
            7 -> ( target as SurfaceHost ).apply {
                      // Listeners hear of the destruction only when a surface exists, and before
                      // anything is released. Both fields are then set to null, so a second run
                      // does nothing.
                      surface?.apply { for (listener in surfaceListeners) listener.onSurfaceDestroyed() }
                      surfaceTexture?.release()
                      surface?.release()
                      surfaceTexture = null
                      surface = null
                  }
            8 -> ( target as RefreshablePage ).swipeRefreshLayout!!.run { this.isRefreshing = true }
            9 -> {
                val uri = Uri.parse( target as String )
                app.util.UriLauncher.open( uri, null, false, 7 )
            }
            // The store check: a request the store activity left unanswered was cancelled.
            else -> ( target as StoreManager ).onStoreActivityProcessing( StoreManager.PurchaseResult.ERROR_PURCHASE_CANCEL )
        }
    }
}
