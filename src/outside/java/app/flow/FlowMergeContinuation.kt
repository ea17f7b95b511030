/*
 * Continuation for a suspended suspendUntil call: on resume it saves the result, sets the sign bit
 * of its label and calls suspendUntil again with itself, so work continues from the fields it
 * stores.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class FlowMergeContinuation(
    completion: Continuation<Unit>?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var resultLabel: Int = 0

    var ref: Ref.ObjectRef<Any?>? = null

    var owner: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.resultLabel = resultLabel or Integer.MIN_VALUE
        return suspendUntil(null, null, this)
    }
}
