package kr.co.sysavan.ssgamelib

import java.util.concurrent.FutureTask
import org.cocos2dx.lib.Cocos2dxGLSurfaceView

/**
 * Hands work to the engine's GL thread, where native code may be called: blocks run there one at a
 * time, in the order they were queued.
 */
object SharedGLQueue {
    /** Queues the block on the GL thread and returns at once. */
    fun enqueue(block: () -> Unit) {
        Cocos2dxGLSurfaceView.runOnGLThread { block() }
    }

    /** Runs the block on the GL thread after everything queued before it, and returns its result. */
    fun execute(block: () -> Any?): Any? {
        val task = FutureTask(block)
        Cocos2dxGLSurfaceView.runOnGLThread(task)
        return task.get()
    }
}
