/*
 * Posts a single reminder notification when the WorkManager job runs. doWork calls the companion's
 * postReminderNotification and then reports success. That method builds a PendingIntent that opens
 * MyAdActivity. It creates a high-importance channel on Android O and later, or sets high priority
 * on older releases. It then picks one of twelve messages at random and posts it under a fixed id.
 */
package com.main.localnotification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.MyAdActivity
import android.app.NotificationChannel
import com.main.R
import kotlinx.coroutines.coroutineScope
import androidx.core.app.NotificationCompat
import kotlin.random.Random

class ReminderWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        // Result.success is reported only if posting returns without throwing.
        postReminderNotification(this@ReminderWorker,applicationContext)

        Result.success()
    }

    companion object {
        @JvmStatic
        fun postReminderNotification(worker: ReminderWorker, context: Context) {
            // The app name serves as both channel id and channel name, so every call reuses the
            // same channel; creating a channel whose id already exists does not make a duplicate.
            val channelId = context.resources.getString(R.string.app_name)
            val channelName = context.resources.getString(R.string.app_name)

            val intent = Intent(context, MyAdActivity::class.java)
            intent.putExtras(Bundle())
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, replacing its
            // extras on each call.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Decoded on every call, but only the O-and-later branch uses it as the large icon.
            val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

            val builder: NotificationCompat.Builder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH))
                builder = NotificationCompat.Builder(context)
                builder.setSmallIcon(R.drawable.notification_icon)
                builder.setLargeIcon(bitmap)
                builder.setChannelId(channelId)
                builder.setContentTitle("Boost Followers")

            } else {
                builder = NotificationCompat.Builder(context)
                builder.setSmallIcon(R.drawable.notification_icon)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setContentTitle("Boost Followers")
            }

            builder.setContentIntent(pendingIntent)

            // Order does not matter here; each entry is equally likely to be chosen.
            val messages: Array<String> = arrayOf(
                "We miss you ! Check new theme now!",
                "Hey, try new color for your name !",
                "We added lots of new background, check now !",
                "Looking for new stylish name ? click now !",
                "Yaay, new style for name art, click now !",
                "Always keep your name stylish, new theme added !",
                "Boost followers by your name art !",
                "People using name art for increasing Followers, do now !",
                "New Sticker Added, Check Now !",
                "Have you tried New Fonts ?",
                "Try New Sticker to boost popularity !",
                "Try New Fonts to make New Style !"
            )

            // The bound 12 must equal messages.size. A larger bound could index past the end, and
            // a smaller one would never pick the last messages.
            val messageIndex: Int = Random.nextInt(12)

            val style = NotificationCompat.BigTextStyle()
            // The same chosen message fills both the expanded text and the collapsed line.
            style.bigText(messages[messageIndex])
            builder.setStyle(style)
            builder.setContentText(messages[messageIndex])
            builder.setAutoCancel(true)
            val notification =  builder.build()
            // Because the id is always 1, a new reminder replaces any earlier one still shown
            // rather than stacking beside it.
            notificationManager.notify(1, notification)

        }

    }
}
