// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.settings2

import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * One-shot coroutine that awaits repository.show and then completes; a failure passed into the resume
 * is rethrown by throwOnFailure.
 */
class ReminderSyncContinuation(
    val repository: ModalBottomSheetState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the first run, 1 after show has been started; other values throw in the else
     * branch.
     */
    var label: Int = 0

    /**
     * Copies repository into a new instance bound to completion; the scope argument is dropped.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReminderSyncContinuation(repository, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Starts a new instance with Result.success(Unit), which state 0 passes through without
        // throwing.
        return (create(scope, continuation) as ReminderSyncContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set first so that a suspended show resumes in state 1 instead of calling show
                // again.
                label = 1
                // startCoroutineUninterceptedOrReturn returns COROUTINE_SUSPENDED when show
                // suspends; any other return means show is already done.
                when (repository::show.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    true -> {
                        // The result of show then arrives later through a resume that calls
                        // invokeSuspend again.
                        return COROUTINE_SUSPENDED
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // Only a failure is acted on; a successful value from show is ignored.
                result.throwOnFailure()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Both paths end here, so the coroutine's value is Unit whenever show succeeds.
        return Unit
    }
}
