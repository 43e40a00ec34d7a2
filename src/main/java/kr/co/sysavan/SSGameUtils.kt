/*
 * Static helpers called from native game code. They cover device, locale and network facts, text
 * timestamps in yyyyMMddHHmmss form and arithmetic on them, composing a support email, ending the
 * app, and opening web pages. The timestamp helpers share one formatter that uses the device's
 * default time zone, so their strings are local time.
 */
package kr.co.sysavan

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build

import android.net.Uri

import androidx.core.net.ConnectivityManagerCompat

import app.util.AppPackageInfo
import app.util.UriLauncher

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.runBlocking

import kr.co.sysavan.sscore.ActivityHolder
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sscore.DeviceInfo
import kr.co.sysavan.sscore.SSCore
import kr.co.sysavan.sscore.SSNetworkState
import kr.co.sysavan.sscore.SSUDID
import kr.co.sysavan.sscore.StoreInfo

@Suppress("unused")
@SuppressLint("StaticFieldLeak")
object SSGameUtils {

    /**
     * Only the ordinals reach native code (None 0, Airplane 1, Wifi 2, 3G 3). Reordering the
     * entries changes the numbers native code receives.
     */
    enum class SSGameNetworkState() {
        SSGameNetworkStateNone,
        SSGameNetworkStateAirplane,
        SSGameNetworkStateWifi,
        SSGameNetworkState3G,
    }

    @JvmStatic
    val countryCode: String
        get() = Locale.getDefault().country
    @JvmStatic
    @get:JvmName("getOSVersion")
    val osVersion: String
        get() = Build.VERSION.RELEASE.toString()
    @JvmStatic
    val device: String
        get() = Build.DEVICE
    @JvmStatic
    @get:JvmName("getIsTVMode")
    val tVMode: Boolean
        get() = DeviceInfo.isTVMode()
    @JvmStatic
    val networkState: Int
        get() = if (SSNetworkState.isConnected().not()) {
            SSGameNetworkState.SSGameNetworkStateAirplane.ordinal
        } else if (SSNetworkState.isConnected() && ConnectivityManagerCompat.isActiveNetworkMetered(SSNetworkState.getConnectivityManager())) {
            SSGameNetworkState.SSGameNetworkState3G.ordinal
        } else {
            SSGameNetworkState.SSGameNetworkStateWifi.ordinal
        }

    /**
     * Locale.ROOT keeps the digits ASCII whatever the user's locale is. The formatter is shared by
     * getLocalTimeWithDelta, getElapsedTimeInSec and getTimeWithDelta.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)

    @JvmStatic
    fun getLocalTimeWithDelta(delta: Int): String {
        // The delta is in seconds and is widened to Long milliseconds. For example, a delta of
        // 3600 gives the local time one hour ahead.
        val now = System.currentTimeMillis() + delta * 1000L
        return dateFormat.format(Date(now))
    }

    @JvmStatic
    val timeZoneOffsetInSec: Int
        get() = TimeZone.getDefault().rawOffset / 1000

    @JvmStatic
    fun timeFrom1970(): Double = (System.currentTimeMillis() / 1000).toDouble()

    @JvmStatic
    fun appNameForEmail(): String =
        runCatching {
            AppContextProvider.getAppContext().let { context ->
                context.getString(context.applicationInfo.labelRes)
            }
        }.getOrDefault("Example C/S")

    @JvmStatic
    fun deviceInfoForEmail(): String {
        // Uses the same classification as networkState but returns text labels for the email.
        val networkState =
            if (SSNetworkState.isConnected() && ConnectivityManagerCompat.isActiveNetworkMetered(SSNetworkState.getConnectivityManager())) {
                "3G/LTE"
            } else if (SSNetworkState.isConnected()) {
                "Wifi"
            } else {
                "NoNetwork"
            }

        val appName = appNameForEmail()

        val appVersion = getAppVersion()
        val store = StoreInfo.getInstance().storeName
        val device = device
        val countryCode = Locale.getDefault().country.uppercase(Locale.ROOT)
        val availableStorage = SSGameContentProxy.getFreeSpace()
        return """
            AppName: $appName
            Version: $appVersion
            Store: $store
            Device: $device
            OS: Android
            OS Version: $osVersion
            Country: $countryCode
            NetworkState: $networkState
            AvailableStorage: $availableStorage
            """.trimIndent()
    }

    @JvmStatic
    fun getAppVersion(): String =
        AppPackageInfo.get(AppContextProvider.getAppContext()).versionName ?: ""

    /**
     * 유일한 디바이스 아이디 리턴
     */
    @JvmStatic
    fun getUniqueDeviceId(): String =
        runBlocking {
            // runBlocking blocks the calling thread until the asynchronous id is available.
            SSUDID.getSSUDIDAsync()
        }

    @JvmStatic
    fun convertTimeFrom1970Time(time: Double): String {
        // Unlike dateFormat, this uses the default locale. Fractional seconds become milliseconds
        // before formatting.
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        return simpleDateFormat.format(Date((time * 1000).toLong()))
    }

    @JvmStatic
    fun terminateApp() {
        SSCore.terminate(killProcess = true)
    }

    @JvmStatic
    fun sendCSEmail(to: String, subject: String, body: String, isAttachLocalContentsInfo: Boolean): Boolean {
        var resultCode = true
        // An empty recipient or subject falls back to a default.
        val email = to.ifEmpty { "cs@support.example" }
        val appName = subject.ifEmpty { appNameForEmail() }

        // When device info is attached, it follows a dashed separator. If the body is empty, the
        // message starts with that separator.
        val body = if (isAttachLocalContentsInfo) {
            if (body.isEmpty()) {
                "\n--------\n${deviceInfoForEmail()}"
            } else {
                "$body\n\n--------\n${deviceInfoForEmail()}"
            }
        } else {
            body
        }
        try {
            val emailIntent = Intent(android.content.Intent.ACTION_SEND)
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(email))
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appName)
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body)
            val context = ActivityHolder.getCurrentActivity()
            // With no current activity nothing is sent, yet true is returned. Only an exception
            // such as a missing handler gives false.
            context?.startActivity(emailIntent)
        } catch (e: Exception) {
            resultCode = false
        }
        return resultCode
    }

    @JvmStatic
    fun getElapsedTimeInSec(from: String, to: String): Int {
        var diffInSec = 0
        try {
            val dfFrom = dateFormat.parse(from)
            val dfTo = dateFormat.parse(to)
            val diffInMillies = dfTo.time - dfFrom.time
            diffInSec = (diffInMillies / 1000).toInt()
        } catch (e: ParseException) {
        }
        return diffInSec
    }

    @JvmStatic
    fun getTimeWithDelta(time: String, delta: Int): String {
        var result = ""
        try {
            val df = dateFormat.parse(time)
            result = dateFormat.format(Date(df.time + delta * 1000L))
        } catch (e: ParseException) {
        }
        return result
    }

    @JvmStatic
    fun openWebPage(url: String?) {
        // A null url does nothing.
        val uri = url?.let(Uri::parse)
        uri?.let { u ->
            UriLauncher.open(u, null, false, 7)
        }
    }
}
