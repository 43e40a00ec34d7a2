/*
 * Shows a scheduled local push when its alarm fires, and cancels one on request. onReceive parses
 * the JSON extra into LocalPushInfo, removes that push's entry from the shared preferences keyed
 * by request code, makes sure the channel exists, then builds and posts the notification.
 * cancelLocalPush looks up the existing broadcast PendingIntent for the request code, cancels the
 * alarm and that intent, and removes the same stored entry, so both paths leave the list in the
 * same state.
 */
package kr.co.sysavan.sspush

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sscore.Logger

import localpush.LocalPushInfo

import org.json.JSONObject

/**
 * Receives the alarm set by SSGameLocalPush.addLocalPush and shows its notification (the
 * "localpushinfo" JSON extra); the shown push leaves the stored list.
 */
class SSLocalPush : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val json = intent.getStringExtra("localpushinfo") ?: return
        // fromJson needs reqCode, trigger and message; bad JSON or a missing required field is
        // logged, and no notification is shown.
        val info = runCatching { LocalPushInfo.fromJson(JSONObject(json)) }
            .onFailure { logger.e("bad local push", it) }
            .getOrNull() ?: return
        // The entry is removed before anything is shown, so it is gone even when the notification
        // is later refused.
        pref.edit().remove(info.reqCode.toString()).apply()
        // Notification channels exist from API 26 on; creating a channel that already exists
        // changes nothing, so it is safe to call on every receive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val appInfo = context.applicationInfo
        // An icon id of 0 falls back to the system's default app icon, and an empty title falls
        // back to the app's label.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(if (appInfo.icon != 0) appInfo.icon else android.R.drawable.sym_def_app_icon)
            .setContentTitle(info.title.ifEmpty { context.packageManager.getApplicationLabel(appInfo) })
            .setContentText(info.message)
            .setOngoing(info.ongoing)
            .setAutoCancel(true)
        // With an empty sound string, no sound is set on the builder.
        if (info.sound.isNotEmpty()) {
            builder.setSound(Uri.parse(info.sound))
        }
        // decodeFile returns null for a missing, empty or undecodable path, so a big-picture style
        // is set only when the image loads.
        BitmapFactory.decodeFile(info.picturePath)?.let {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
        }
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // A tap opens the app's launch activity. reqCode keeps each push's PendingIntent
            // apart, and recent Android versions require a mutability flag.
            builder.setContentIntent(PendingIntent.getActivity(context, info.reqCode, it, PendingIntent.FLAG_IMMUTABLE))
        }
        try {
            // notificationId decides replacement: a push that reuses an id replaces the earlier
            // notification.
            NotificationManagerCompat.from(context).notify(info.notificationId, builder.build())
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS not granted
            logger.e("notification refused", e)
        }
    }

    companion object {
        /**
         * The channel id is also the channel's user-visible name.
         */
        private const val CHANNEL_ID = "SSLocalPush"

        /** The scheduled pushes: LocalPushInfo JSON under the request code. */
        @JvmStatic
        val pref: SharedPreferences
            get() = AppContextProvider.getApplication().getSharedPreferences("SSLocalPush", Context.MODE_PRIVATE)

        @JvmStatic
        val logger: Logger by lazy { Logger.getLogger {} }

        /** Cancels the alarm set under reqCode and forgets the push. */
        @JvmStatic
        fun cancelLocalPush(reqCode: Int) {
            val context = AppContextProvider.getApplication()
            // PendingIntent matching ignores extras, so the action and the request code are what
            // identify the scheduled alarm.
            val intent = Intent(context, SSLocalPush::class.java).setAction(reqCode.toString())
            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, and then only the
            // stored entry is removed.
            PendingIntent.getBroadcast(context, reqCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE)?.let {
                context.getSystemService(AlarmManager::class.java)?.cancel(it)
                // The PendingIntent itself is cancelled as well, so a later lookup no longer finds
                // it.
                it.cancel()
            }
            pref.edit().remove(reqCode.toString()).apply()
        }
    }
}
