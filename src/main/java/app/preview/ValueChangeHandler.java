/*
 * Turns a Number into an int and passes it, together with the name of the session's exercise, to
 * onValue; both switch branches do the same thing.
 */
package app.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.workout.ExerciseSession;

public final class ValueChangeHandler implements Function1 {
   public final int mode;
   public final Function2 onValue;
   public final ExerciseSession item;

   public ValueChangeHandler(Function2 onValue, ExerciseSession item, int mode) {
      this.mode = mode;
      this.onValue = onValue;
      this.item = item;
   }

   @Override
   public final Object invoke(Object value) {
      int amount;
      switch(this.mode) {
      case 0:
         // intValue truncates, so a Float of 12.7 is sent as 12.
         amount = ((Number)value).intValue();
         this.onValue.invoke(this.item.getExercise().name(), amount);
         break;
      default:
         amount = ((Number)value).intValue();
         this.onValue.invoke(this.item.getExercise().name(), amount);
         break;
      }

      return Unit.INSTANCE;
   }
}
