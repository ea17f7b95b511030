/*
 * Click callback that writes its fixed integer into valueState and then sets visibleState to
 * false, returning Unit.
 */
package app.settings2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final int value;
    public final MutableState valueState;
    public final MutableState visibleState;

    public ResetStateAction(int value, MutableState valueState, MutableState visibleState) {
        this.value = value;
        this.valueState = valueState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Boxed to Integer because the MutableState holds objects. The same value is written on
        // every invocation.
        Integer integer = this.value;

        this.valueState.setValue(integer);
        this.visibleState.setValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }
}
