/*
 * Receives Firebase Cloud Messaging callbacks. onMessageReceived only logs the sender, any data
 * payload and any notification body, and takes no other action. onNewToken logs the refreshed
 * token and hands it to a MessagingServiceRegistrationWorker as input data, so the registration
 * runs under WorkManager rather than inside the service callback.
 */
package com.melrelia.tabits.presentation.platform.cloudmessaging

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.logging.LogTrees

class MyFirebaseMessagingService: FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
       val tr = LogTrees.tree
        tr.debug("From: ${message.from}")

        // Check if message contains a data payload.
        if (message.data.isNotEmpty()) {
            tr.debug("Message data payload: ${message.data}")
        }

        // Check if message contains a notification payload.
        message.notification?.let {
            tr.debug("Message Notification Body: ${it.body}")
        }
    }

    override fun onNewToken(token: String) {
       val tr = LogTrees.tree
        tr.debug("Refreshed token: $token")

        val workRequest = OneTimeWorkRequestBuilder<MessagingServiceRegistrationWorker>()
            .setInputData(
                workDataOf(
                    "cloud_messaging_token_key" to token
                )
            )
            .build()
        // A single request with no unique name, so every token refresh enqueues its own
        // registration job.
        WorkManager.getInstance(this).beginWith(workRequest).enqueue()
    }
}
