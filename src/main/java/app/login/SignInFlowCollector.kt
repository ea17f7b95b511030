package app.login

import android.content.Context
import app.stopwatch.UiStateCollector
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.channelFlow

/**
 * A coroutine that handles the sign-in flow and observes its results.
 *
 * This class initiates the Google Sign-In process and collects the result,
 * updating the [LoginViewModel]'s state accordingly.
 *
 * @param viewModel The [LoginViewModel] instance to which the sign-in state will be pushed.
 * @param context The Android context needed for the sign-in process.
 */
class SignInFlowCollector(
    private val viewModel: LoginViewModel,
    private val context: Context
) {

    /**
     * Initiates the sign-in flow and collects the result.
     *
     * This suspend function creates a channel flow that executes [GoogleSignInCoroutine].
     * It then collects the emitted [Result] and updates the ViewModel's state using
     * [UiStateCollector].
     */
    suspend operator fun invoke() {
        val firebaseAuth = FirebaseAuth.getInstance()
            // channelFlow runs the producer again for each collector, and each run starts a new
            // sign-in. collect suspends until GoogleSignInCoroutine stops waiting in awaitClose.
            channelFlow {
                // The ProducerScope is passed in so the sign-in can send its single Result and
                // then wait for the channel to close.
                GoogleSignInCoroutine(context, viewModel, firebaseAuth)(this)
            }.collect(UiStateCollector(viewModel))
    }
}
