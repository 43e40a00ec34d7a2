/*
 * Test helpers. awaitNativeCall idles the main looper and polls NativeCalls until a recorded call
 * matches or the timeout passes. md5Hex formats an MD5 digest as lowercase hex.
 */
package kr.co.sysavan

import android.os.Looper
import org.cocos2dx.lib.NativeCalls
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

/** Runs the main looper until a recorded native call matches, and returns that call. */
fun awaitNativeCall(timeoutMs: Long = 20_000, match: (String) -> Boolean): String {
    // The deadline is fixed once, before polling, so each idle pass and each sleep count against
    // the same 20-second default.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // firstOrNull returns the earliest recorded match, so an older matching call wins over
        // newer ones.
        NativeCalls.all().firstOrNull(match)?.let { return it }
        // Past the deadline, check throws IllegalStateException listing every recorded call.
        check(System.currentTimeMillis() < end) { "no such native call in ${NativeCalls.all()}" }
        Thread.sleep(10)
    }
}

/**
 * "%02x" keeps leading zeros and turns negative bytes into two unsigned digits, so byte -1 becomes
 * ff and 16 bytes give 32 characters.
 */
fun md5Hex(bytes: ByteArray): String =
    MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
