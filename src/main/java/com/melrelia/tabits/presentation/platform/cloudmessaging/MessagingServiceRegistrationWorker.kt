/*
 * Registers a messaging token in the background: it reads the token from the input data that
 * onNewToken supplies, fails when none is present, and otherwise passes it to
 * UserRepository.addRegistrationToken and reports success once that call returns.
 */
package com.melrelia.tabits.presentation.platform.cloudmessaging

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import user.UserRepository

class MessagingServiceRegistrationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val userRepository: UserRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // This key must match the one MyFirebaseMessagingService puts in the input data.
        val token = inputData.getString("cloud_messaging_token_key")
            ?: return Result.failure()

        val addRegToken = userRepository.addRegistrationToken(token)

        return Result.success()
    }
}
