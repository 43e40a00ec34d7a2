/*
 * Tests the camera calls the native game makes on CameraProxy. openCamera puts a preview
 * SurfaceView into the activity's placeholder, takePicture writes a file and reports the outcome,
 * and closeCamera releases the camera and removes the preview. Robolectric's ShadowCamera supplies
 * the device's camera list, and each test clears it first so it decides whether a camera exists.
 * The game hears captures through NativeCalls once the main looper and the GL queue have run.
 */
package kr.co.sysavan.cocos2dx.common

import android.Manifest
import android.graphics.PixelFormat
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.File
import kr.co.sysavan.bedtime.GameActivity
import kr.co.sysavan.ssgamelib.SharedGLQueue
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.cocos2dx.lib.NativeCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.util.ReflectionHelpers

/**
 * The camera jobs, called as the game's native code calls CameraProxy, with Robolectric's camera
 * as the device; the game hears the captures through the native stand-in (NativeCalls).
 */
@RunWith(RobolectricTestRunner::class)
class CameraProxyTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: GameActivity

    @Before
    fun start() {
        NativeCalls.clear()
        // ShadowCamera's camera list is static, so it is emptied before each test.
        ShadowCamera.clearCameraInfo()
        activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): ViewGroup {
        CameraProxy.openCamera()
        idle()
        // The placeholder is a private field of the activity, so it is read by reflection.
        return ReflectionHelpers.getField(activity, "mSurfaceViewPlaceHolder")
    }

    /** Takes a picture to path and returns what the game heard, once the GL thread has run. */
    private fun capture(path: String): List<String> {
        CameraProxy.takePicture(path)
        idle()
        SharedGLQueue.execute { null }
        return NativeCalls.all()
    }

    @Test
    fun takesAPictureThroughThePreviewInThePlaceHolderAndReleasesTheCameraOnClose() {
        // One camera and the camera permission are both in place, the two things the failing test
        // shows the preview needs.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val placeHolder = open()
        // The device gives the preview its surface.
        val holder = shadowOf(placeHolder.getChildAt(0) as SurfaceView).fakeSurfaceHolder
        // Exactly one surface callback is registered, the helper that holds the camera.
        val helper = holder.callbacks.single()
        // Robolectric never creates a surface, so the test calls surfaceCreated itself; the helper
        // then opens the camera and starts the preview on this holder.
        helper.surfaceCreated(holder)
        val camera = shadowOf(ReflectionHelpers.getField<Camera>(helper, "camera"))
        assertSame(holder, camera.previewDisplay)
        assertTrue(camera.isPreviewing)
        // The game's GL view asks for a translucent surface, so the preview can show through it.
        assertEquals(PixelFormat.TRANSLUCENT,
            shadowOf(Cocos2dxGLSurfaceView.getInstance()).fakeSurfaceHolder.requestedFormat)

        val path = File(folder.root, "picture.jpg").path
        // A successful capture reports its path with true, and the file is on disk.
        assertEquals(listOf("nativeNotifyOnCaptureComplete($path, true)"), capture(path))
        assertTrue(File(path).exists())

        CameraProxy.closeCamera()
        idle()
        assertTrue(camera.isReleased)
        // Closing both releases the camera and removes the preview view from the placeholder.
        assertEquals(0, placeHolder.childCount)
    }

    @Test
    fun withNoCameraOrWithoutThePermissionTheCaptureFails() {
        val path = File(folder.root, "picture.jpg").path
        open()
        // With no camera in the list, opening still completes, but the capture reports false.
        assertEquals(listOf("nativeNotifyOnCaptureComplete($path, false)"), capture(path))

        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        NativeCalls.clear()
        // With a camera but no permission, no preview view is added.
        assertEquals(0, open().childCount)
        assertEquals(listOf("nativeNotifyOnCaptureComplete($path, false)"), capture(path))
        assertFalse(File(path).exists())
        // The camera is closed so no camera state carries into the next test.
        CameraProxy.closeCamera()
        idle()
    }
}
