/*
 * Builds and posts Android notifications for download progress and for general push messages, and
 * manages Firebase Cloud Messaging topic subscriptions for posts. Download notifications use the
 * download link as channel id and the download id as notification id, so each download updates one
 * entry in place. clearDownloadedNotification removes those entries by the same ids. Every general
 * push shares one channel and one fixed notification id, so each new push replaces the previous
 * one. The only mutable state is the last download update time, which throttles progress redraws.
 */
package com.zalnelia.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.zalnelia.R
import com.zalnelia.utils.deeplink.DEEP_LINK_DOWNLOAD

object NotificationUtils {
    private const val CHANNEL_ORDER = "CHANNEL_ORDER"
    private const val NOTIFICATION_ORDER = 1

    /**
     * Shared by all downloads, so the throttle is global: progress from two concurrent downloads
     * within one interval suppresses each other.
     */
    private var lastUpdate:Long = 0
    private const val NOTIFICATION_TIME_INTERVAL = 1000

    // region Download
    fun updateDownloadNotification(context: Context, downloadManagementModel: DownloadManagementModel) {

        // Only DOWNLOADING updates are throttled; PAUSE, COMPLETED and ERROR always pass, so a
        // final state is never dropped. Example: lastUpdate 10000, now 10400 gives 400 < 1000, so
        // it is skipped; at 11000 the difference is 1000, which is not less, so it posts.
        // lastUpdate is also stamped for the other states, delaying the next progress update.
        if((System.currentTimeMillis() - lastUpdate < NOTIFICATION_TIME_INTERVAL) && (downloadManagementModel.downloadState == DownloadState.DOWNLOADING) ) {
            return
        }
        lastUpdate = System.currentTimeMillis()

        val mNotifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each distinct link gets its own channel; calling createNotificationChannel again with an
        // existing id does not create a duplicate.
        val channelId = downloadManagementModel.postDownload.downloadLink ?: ""

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "Sample Download",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )


        }

        // setOnlyAlertOnce keeps repeated updates under the same notification id from sounding
        // again.
        val notifyBuilder= NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_round_downloading_24)
            .setChannelId(channelId)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOnlyAlertOnce(true)

        var intentUri: String? = null
        // Each handled branch ends in an assignment, so it yields Unit, while the else branch
        // yields null. The also block uses that null to return early, so states outside these four
        // post nothing and intentUri is never parsed while null.
        when (downloadManagementModel.downloadState) {
            DownloadState.DOWNLOADING -> {
                val msg = "${downloadManagementModel.postDownload.downloadName?:""} ${downloadManagementModel.postDownload.downloadVersion}\n" +
                        "${context.getString(R.string.downloading)}"
                // The maximum is 100, so progress is expected to be a percentage in 0..100.
                notifyBuilder
                    .setProgress(100, downloadManagementModel.progress, false)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(msg.trim())
                    )
                intentUri = "$DEEP_LINK_DOWNLOAD?downloading=${true}"
            }
            DownloadState.PAUSE -> {
                val msg = "${downloadManagementModel.postDownload.downloadName?:""} ${downloadManagementModel.postDownload.downloadVersion}\n" +
                        "${context.getString(R.string.paused)}"
                notifyBuilder
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(msg.trim())
                    )
                intentUri = "$DEEP_LINK_DOWNLOAD?downloading=${true}"
            }
            DownloadState.COMPLETED -> {
                val msg = "${downloadManagementModel.postDownload.downloadName?:""} ${downloadManagementModel.postDownload.downloadVersion}\n" +
                        "${context.getString(R.string.download_completed)}"
                notifyBuilder
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(msg.trim())
                    )
                // Only the completed state passes the download id, as installRequestId, so the
                // deep link target can act on that download.
                intentUri =
                    "$DEEP_LINK_DOWNLOAD?downloading=${false}&installRequestId=${downloadManagementModel.downloadId}"

            }
            DownloadState.ERROR -> {
                val msg = "${downloadManagementModel.postDownload.downloadName ?: ""} ${downloadManagementModel.postDownload.downloadVersion}\n" +
                        "${context.getString(R.string.download_error)}"
                notifyBuilder
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(msg.trim())
                    )
                intentUri = "$DEEP_LINK_DOWNLOAD?downloading=${true}"
            }

            else -> null
        }.also {
            if (it == null) {
                return
            }
        }

        // The intent resolves through the deep link URI alone, with no explicit component.
        // SINGLE_TOP reuses the activity if it is already on top instead of stacking a new one.
        val installIntent = Intent()
        installIntent.action = Intent.ACTION_VIEW
        installIntent.data = Uri.parse(intentUri)
        installIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 is used for every download. FLAG_ONE_SHOT lets the PendingIntent fire
        // only once.
        notifyBuilder.setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                installIntent ,
                PendingIntent.FLAG_ONE_SHOT
            )
        )

        // Reusing downloadId updates the same notification across state changes.
        mNotifyManager.notify(downloadManagementModel.downloadId, notifyBuilder.build())

    }

    /**
     * Cancels by the same ids used in updateDownloadNotification; an empty list cancels nothing.
     */
    fun clearDownloadedNotification(context: Context, models: List<DownloadManagementModel>) {
        val mNotifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        models.forEach{
            mNotifyManager.cancel(it.downloadId)
        }
    }
    // endregion

    // region GeneralPush
    fun subscribeToPostNotification(postId: Long) {
        // Topic names follow posts_<postId>, and removeSubscribeToPostNotification must build the
        // same string to undo this. The listeners only log; the complete listener runs after
        // success or failure.
        FirebaseMessaging.getInstance().subscribeToTopic("posts_${postId}")
            .addOnSuccessListener {
                Log.i("NotificationUtils", "subscribed to post $postId's notification")
            }
            .addOnFailureListener {
                Log.i("NotificationUtils", "subscribe error: ${it.message}")
            }
            .addOnCompleteListener {
                Log.i("NotificationUtils", "complete subscribe to post $postId's notification")
            }
    }

    fun removeSubscribeToPostNotification(postId: Long) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("posts_${postId}")
            .addOnSuccessListener {
                Log.i("NotificationUtils", "unsubscribe from post $postId's notification")
            }
            .addOnFailureListener {
                Log.i("NotificationUtils", "unsubscribe error: ${it.message}")
            }
            .addOnCompleteListener {
                Log.i("NotificationUtils", "complete unsubscribe to post $postId's notification")
            }
    }

    fun showGeneralNotification(context: Context, remoteMessage: RemoteMessage) {
        // Missing data keys fall back to empty strings, so the notification still posts with a
        // blank title or body.
        val title = remoteMessage.data["title"] ?: ""
        val body = remoteMessage.data["body"] ?: ""
        val deeplink = remoteMessage.data["deeplink"] ?: ""

        val notificationIntent = Intent(
            Intent.ACTION_VIEW
        ).apply {
            data = Uri.parse(deeplink)
        }
        // FLAG_CANCEL_CURRENT cancels any matching PendingIntent before creating a fresh one, so
        // it carries this message's deep link.
        val notificationClickIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ORDER)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentIntent(notificationClickIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // The channel must exist on Android O and later before notify, or the notification is not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "channel order"
            val descriptionText = "channel for display order info"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ORDER, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        with(NotificationManagerCompat.from(context)) {
            // NOTIFICATION_ORDER is fixed at 1, so each general push overwrites the one before it
            // rather than stacking.
            notify(NOTIFICATION_ORDER, builder.build())
        }
    }
    // endregion
}
