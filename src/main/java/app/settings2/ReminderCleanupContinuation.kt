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
 * One-shot coroutine that awaits repository.show and completes with Unit; a failure from that call is
 * rethrown on resume.
 */
class ReminderCleanupContinuation(
    val repository: ModalBottomSheetState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * State index: 0 before the first run, 1 once show has been started; any other value reaches
     * the else branch and throws.
     */
    var label: Int = 0

    /**
     * Builds a new instance with the same repository, bound to the given completion; the scope
     * passed as value is not stored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReminderCleanupContinuation(repository, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Runs a fresh instance with a successful Unit result, so state 0 has no failure to
        // rethrow.
        return (create(scope, continuation) as ReminderCleanupContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before show is started so that, if show suspends, the later resume enters
                // state 1 and does not start show a second time.
                label = 1
                // When show finishes without suspending, control falls through to return Unit at
                // once.
                when (repository::show.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    true -> {
                        return COROUTINE_SUSPENDED
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // A successful value from show is discarded; only a failure matters, and it is
                // rethrown to the caller of resume.
                result.throwOnFailure()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Reached both on immediate completion and after a resume, so success always yields Unit.
        return Unit
    }
}
