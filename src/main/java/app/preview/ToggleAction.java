/*
 * Implements a no-argument callback whose behaviour depends on mode. In modes 0 to 2 it looks up
 * value in a Set and passes it to the first or the second one-argument callback. Any other mode,
 * which the first constructor fixes at 3, writes value into an int state and sets both boolean
 * states to false.
 */
package app.preview;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class ToggleAction implements Function0 {
   /**
    * Fields are cast according to this mode at invoke time, so the second constructor must be
    * given 0, 1 or 2; any other mode makes invoke cast the Set to MutableIntState and throw
    * ClassCastException.
    */
   public final int mode;
   public final Object target;
   public final int value;
   public final Object primary;
   public final Object secondary;

   public ToggleAction(int value, MutableIntState target, MutableState primary, MutableState secondary) {
      this.mode = 3;
      this.value = value;
      this.target = target;
      this.primary = primary;
      this.secondary = secondary;
   }

   public ToggleAction(Set target, int value, Function1 primary, Function1 secondary, int mode) {
      this.mode = mode;
      this.target = target;
      this.value = value;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object invoke() {
      int value = this.value;
      switch(this.mode) {
      case 0:
      case 1:
      case 2:
         // Calls the first callback when the value is already in the set, the second one otherwise.
         Integer boxed = value;
         // With set {0, 1} and value 1, contains is true, so the primary callback receives 1.
         boolean contains = ((Set)this.target).contains(boxed);
         ((Function1)(contains ? this.primary : this.secondary)).invoke(boxed);
         break;
      default:
         // Stores the value and clears both flags.
         ((MutableIntState)this.target).setIntValue(value);
         Boolean cleared = Boolean.FALSE;
         ((MutableState)this.primary).setValue(cleared);
         ((MutableState)this.secondary).setValue(cleared);
      }

      return Unit.INSTANCE;
   }
}
