/*
 * Continuation for a suspended emitValues call: on resume it stores the result, sets the label's
 * sign bit and calls emitValues again with itself, so it can continue from its saved fields.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FlowEmitContinuation(
    completion: Continuation<Unit>?
) : ContinuationImpl(completion) {
    var flow: Any? = null

    var result: Any? = null

    var resultLabel: Int = 0

    var ref: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.resultLabel = resultLabel or Integer.MIN_VALUE
        return emitValues(null, this)
    }
}
