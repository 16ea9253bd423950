/*
 * Receives Firebase Cloud Messaging messages and passes each one to NotificationUtils to be shown
 * as a general notification.
 */
package com.zalnelia.utils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class ModFirebaseMessageService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        NotificationUtils.showGeneralNotification(this, remoteMessage)
    }
}
