package app.preview;

import Qb.p_2;

import app.workout.ExerciseSession;

import b0.X_2;

import java.util.Set;

public final class ValueSelectionHandler implements dc.a_2 {
   public final Set selectedValues;
   public final dc.c_2 onSelect;
   public final X_2 valueState;
   public final dc.e_2 onChange;
   public final ExerciseSession item;
   public final dc.c_2 onDismiss;

   public ValueSelectionHandler(Set selectedValues, dc.c_2 onSelect, X_2 valueState, dc.e_2 onChange, ExerciseSession item, dc.c_2 onDismiss) {
      this.selectedValues = selectedValues;
      this.onSelect = onSelect;
      this.valueState = valueState;
      this.onChange = onChange;
      this.item = item;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke() {
      // When index 0 is selected, only onSelect runs and the typed value is not read.
      if (this.selectedValues.contains(0)) {
         this.onSelect.invoke(0);
      } else {
         // Text that does not parse returns early, so no change is sent and the dialog stays open.
         Number parsed = lc.n_2.P((String)this.valueState.getValue());
         if (parsed != null) {
            int amount = parsed.intValue();
            dc.e_2 onChange = this.onChange;
            // onChange may be null, as in most preview samples; dismiss still runs then.
            if (onChange != null) {
               onChange.invoke(this.item.exercise, amount);
            }

            this.onDismiss.invoke(0);
         }
      }

      return p_2.a;
   }
}
