/*
 * Schedules and cancels local push notifications through AlarmManager. addLocalPush reads a
 * yyyyMMddHHmmss time and drops a push whose time can't be read or has already passed. It then
 * cancels any earlier push with the same key, sends the notification data as JSON in a broadcast
 * Intent to SSLocalPush, stores the same JSON in SSLocalPush.pref under the request code, and sets
 * the alarm. A key always maps to the same request code, so the key alone is enough to replace or
 * remove a push. removeAllLocalPushes reads the stored JSON back to cancel every entry it can
 * parse.
 */
package kr.co.sysavan

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build

import androidx.core.content.ContextCompat

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sspush.SSLocalPush

import localpush.LocalPushInfo

import org.json.JSONObject

object SSGameLocalPush {
    @JvmStatic
    fun addLocalPush(
        key: String ,
        date: String ,
        msg: String ,
        badgeCount: Int ,
        picturePath: String
    ) {
        val now = Calendar.getInstance()
        // Locale.US keeps parsing of the 14 digits, year first down to seconds, apart from the
        // device language, while the time zone stays the device default.
        val format: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        try {
            format.parse(date)
        } catch (ignore: ParseException) {
            // a date that can't be read gives no push
            return
        }
        // parse fills the format's own calendar, so target is that calendar holding the time just
        // read, not a fresh Calendar.
        val target = format.calendar

        // skip a push whose time has already passed
        if ( target.before(now) ) {
            return
        }

        // remove already added push
        removeLocalPush(key)

        // The same key gives the same code, so the cancel just above makes a second add with one
        // key replace the first instead of leaving two alarms.
        val reqCode = convertKeyToReqCode(key)
        val rc = LocalPushInfo(
            reqCode ,
            target ,
            msg ,
            "" ,
            picturePath ,
            "" ,
            false ,
            Random().nextInt()
        )

        val context: Application = AppContextProvider.getApplication()

        val pushIntent = Intent(context, SSLocalPush::class.java)
        pushIntent.putExtra(
            "localpushinfo",
            rc.toJson().toString()
        )
        // The action carries the request code, so Intents for different keys don't match each
        // other when PendingIntent looks for an existing one.
        pushIntent.action = rc.reqCode
            .toString()

        // FLAG_IMMUTABLE exists only from API 23, so older versions use 0, and FLAG_UPDATE_CURRENT
        // puts the new extras into a PendingIntent that already matches.
        val intFlag = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_IMMUTABLE else
            0) or
                PendingIntent.FLAG_UPDATE_CURRENT

        val pendingIntent = PendingIntent.getBroadcast(
            context ,
            rc.reqCode,
            pushIntent ,
            intFlag
        )

        // save local push msg
        val prefs: SharedPreferences = SSLocalPush.pref
        val editor = prefs.edit()
        // Stored under the request code as text; removeAllLocalPushes reads these values back to
        // find what to cancel.
        editor.putString(rc.reqCode
            .toString() , rc.toJson().toString())
        editor.apply()

        // checkNotNull throws IllegalStateException if the system gives no AlarmManager.
        val manager = checkNotNull(
            ContextCompat.getSystemService(
                context ,
                AlarmManager::class.java
            )
        )

        // exact alarms need the SCHEDULE_EXACT_ALARM permission from Android 12 on, and the user
        // can take it back in the settings, which only the alarm manager tells
        var canExactAlarm = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            canExactAlarm = manager.canScheduleExactAlarms()
        }
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.M) {
            // let the alarm fire while the device is in Doze
            if (canExactAlarm) {
                manager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP ,
                    rc.trigger
                        .timeInMillis ,
                    pendingIntent
                )
            } else {
                // Without the permission the inexact call is used, and the system may deliver the
                // push later than the trigger time.
                manager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP ,
                    rc.trigger
                        .timeInMillis ,
                    pendingIntent
                )
            }
        } else {
            // Before API 23 only plain set exists; this indexed assignment is Kotlin's operator
            // form of set(type, time, intent).
            manager[AlarmManager.RTC_WAKEUP ,
                    rc.trigger
                        .timeInMillis] = pendingIntent
        }
    } // addLocalPush

    @JvmStatic
    fun removeAllLocalPushes() {
        val prefs: SharedPreferences = SSLocalPush.pref

        // Each stored value is cast to String and parsed; a non-String value or bad JSON fails
        // inside runCatching, is logged and skipped, so one broken entry doesn't stop the others
        // from being cancelled.
        prefs.all.values
            .map{ json ->
                val result = runCatching {
                    val rc = LocalPushInfo.fromJson(JSONObject(json as String))
                    rc
                }
                result
            }.onEach { result ->
                 result.onFailure {
                    SSLocalPush.logger.e("..", it)
                }
            }.map {
                if( it.isSuccess ) {
                    val rc = it.getOrNull()!!
                    rc
                } else {
                    null
                }
            }.filterNotNull().toList()
            .let {list ->
                list.forEach() {
                    val rc = it
                    // Cancels by the code saved in the JSON, the same code addLocalPush used for
                    // the alarm.
                    SSLocalPush.cancelLocalPush(rc.reqCode)
                }
            }
    } // removeAllLocalPushes

    private fun convertKeyToReqCode(key: String): Int {
        // String.hashCode depends only on the characters, so a key gives the same code in every
        // call, e.g. "a" gives 97.
        return key.hashCode()
    }

     @JvmStatic
     fun removeLocalPush(key: String) {
        val reqCode = convertKeyToReqCode(key)
        // Only the key is needed, because the code is derived from it again.
        SSLocalPush.cancelLocalPush( reqCode )
    } // removeLocalPush
}
