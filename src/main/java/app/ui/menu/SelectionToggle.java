/*
 * Toggles one id in the set of selected ids held by a MutableState, writing a new set each time so
 * that readers of the state see the change.
 */
package app.ui.menu;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

import java.util.Set;

public final class SelectionToggle implements Function0 {
    public final int itemId;
    public final MutableState selectedIds;

    public SelectionToggle(int itemId, MutableState selectedIds) {
        this.itemId = itemId;
        this.selectedIds = selectedIds;
    }

    @Override
    public Object invoke() {
        Set set = (Set) selectedIds.getValue();
        // itemId is boxed to Integer so that it matches the set's elements. For example, {3, 5}
        // with itemId 5 becomes {3}, and a second call restores {3, 5}.
        Object value = itemId;
        if (set.contains(value)) {
            selectedIds.setValue(SetsKt.minus(
                    (Set) selectedIds.getValue(),
                    value));
        } else {
            selectedIds.setValue(SetsKt.plus(
                    (Set) selectedIds.getValue(),
                    value));
        }
        return Unit.INSTANCE;
    }
}
