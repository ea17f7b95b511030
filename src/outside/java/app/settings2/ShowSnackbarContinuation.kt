// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.settings2

import S.Z1_2
import S.c2
import S.l2
import S.s2_2
import b0.X_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ShowSnackbarContinuation(
    val sheetState: Z1_2,
    val onSkipAction: String,
    val onDeleteAction: String,
    val navController: Ma.a_2,
    val onPick: X_2,
    val onSelect: X_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the first run, 1 after hostState.a has been called; any other value throws.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // All six captured values carry over to the new instance; only completion differs.
        return ShowSnackbarContinuation(sheetState, onSkipAction, onDeleteAction, navController, onPick, onSelect, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ShowSnackbarContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Read in state 0 only, so a resume in state 1 does not read sheetState again.
                val hostState: l2 = sheetState.a
                label = 1
                // If hostState.a returns without suspending, its return value is the outcome used
                // below.
                outcome = hostState.a(onSkipAction, onDeleteAction, c2.Short, this)
                when (outcome === COROUTINE_SUSPENDED) {
                    true -> {
                        return COROUTINE_SUSPENDED
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                result.throwOnFailure()
                // After a suspension the outcome is the resume value; a failure has already been
                // rethrown by this point.
                outcome = result.getOrNull()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // An outcome that is not an s2_2 fails the cast and throws; any s2_2 other than
        // ActionPerformed skips onPick.
        if ((outcome as s2_2) == s2_2.ActionPerformed) {
            (onPick.value as () -> Unit).invoke()
        }
        // onSelect runs on both paths, after onPick when it was called, and always receives
        // navController.a.
        val selectCallback = onSelect.value as (Long) -> Unit
        selectCallback.invoke(navController.a)
        return Unit
    }
}
