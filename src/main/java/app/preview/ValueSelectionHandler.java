/*
 * Confirms a value entry. When 0 is in the selected set, only onSelect(0) runs. Otherwise the text
 * in valueState is parsed as an int; on success the optional onChange receives the exercise and
 * the number, then onDismiss(0) runs.
 */
package app.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.workout.ExerciseSession;

import androidx.compose.runtime.MutableState;

import java.util.Set;

public final class ValueSelectionHandler implements Function0 {
   public final Set selectedValues;
   public final Function1 onSelect;
   public final MutableState valueState;
   public final Function2 onChange;
   public final ExerciseSession item;
   public final Function1 onDismiss;

   public ValueSelectionHandler(Set selectedValues, Function1 onSelect, MutableState valueState, Function2 onChange, ExerciseSession item, Function1 onDismiss) {
      this.selectedValues = selectedValues;
      this.onSelect = onSelect;
      this.valueState = valueState;
      this.onChange = onChange;
      this.item = item;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke() {
      // The int 0 is boxed to Integer, so the set must hold Integer values for this lookup to
      // match.
      if (this.selectedValues.contains(0)) {
         this.onSelect.invoke(0);
      } else {
         // toIntOrNull yields null for text such as "abc" or "12x" or a number outside int range;
         // in that case neither callback runs.
         Number parsed = StringsKt.toIntOrNull((String)this.valueState.getValue());
         if (parsed != null) {
            int amount = parsed.intValue();
            Function2 onChange = this.onChange;
            // A null onChange is skipped, but the dismiss step below still runs.
            if (onChange != null) {
               onChange.invoke(this.item.getExercise(), amount);
            }

            this.onDismiss.invoke(0);
         }
      }

      return Unit.INSTANCE;
   }
}
