/*
 * Coroutine body that reacts to a new boolean. When the boolean differs from the current state, it
 * calls an optional change callback and flips a toggle state. invoke builds a fresh instance
 * through create, which stores the boolean in pendingValue, then runs invokeSuspend once. The body
 * never suspends, so the callback and the flip happen before invoke returns.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateChangeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Boolean state that the incoming value is compared against.
     */
    public final MutableState currentState;
    /**
     * Holds a nullable Function1 callback that is read at run time, so the latest value is used.
     */
    public final MutableState onValueChange;
    /**
     * Set only by create, from the first lambda argument.
     */
    public boolean pendingValue;
    public final MutableState stateHolder;

    public StateChangeAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.currentState = mutableState;
        this.onValueChange = mutableState2;
        this.stateHolder = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, so pendingValue is not shared between calls.
        StateChangeAction action = new StateChangeAction(this.currentState, this.onValueChange, this.stateHolder, continuation);
        action.pendingValue = ((Boolean) obj).booleanValue();
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        // obj must be a Boolean and obj2 a Continuation, or the casts throw ClassCastException.
        StateChangeAction action = (StateChangeAction) create(bool, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean newValue = this.pendingValue;
        // Nothing happens when the values match: current true with new true is a no-op, while
        // current false with new true calls the callback with true and flips stateHolder.
        if (((Boolean) this.currentState.getValue()).booleanValue() != newValue) {
            Function1 function1 = (Function1) this.onValueChange.getValue();
            if (function1 != null) {
                function1.invoke(Boolean.valueOf(newValue));
            }
            MutableState mutableState = this.stateHolder;
            // This inverts the stored boolean rather than writing newValue, so each detected
            // change toggles it once.
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        }
        return Unit.INSTANCE;
    }
}
