package app.ui.menu;

import Qb.p_2;

import Rb.E_2;

import b0.X_2;

import dc.a_2;

import java.util.Set;

/**
 * Click handler that adds or removes itemId in the selected id set state.
 */
public final class SelectionToggle implements a_2 {
    public final int itemId;
    public final X_2 selectedIds;

    public SelectionToggle(int itemId, X_2 selectedIds) {
        this.itemId = itemId;
        this.selectedIds = selectedIds;
    }

    @Override
    public Object invoke() {
        // The set is read again for each update, so the new set is built from the current value
        // rather than a stale copy.
        Set set = (Set) selectedIds.getValue();
        // Boxed to Integer so the lookup matches the boxed ids stored in the set.
        Object value = itemId;
        if (set.contains(value)) {
            // Already selected, so a set without the id is stored; a new set is written rather
            // than changed in place, so the state sees a new value.
            selectedIds.setValue(E_2.N(
                    (Set) selectedIds.getValue(),
                    value));
        } else {
            selectedIds.setValue(E_2.P(
                    (Set) selectedIds.getValue(),
                    value));
        }
        return p_2.a;
    }
}
