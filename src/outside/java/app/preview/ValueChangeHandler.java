package app.preview;

import Qb.p_2;

import app.workout.ExerciseSession;

public final class ValueChangeHandler implements dc.c_2 {
   public final int mode;
   public final dc.e_2 onValue;
   public final ExerciseSession item;

   public ValueChangeHandler(dc.e_2 onValue, ExerciseSession item, int mode) {
      this.mode = mode;
      this.onValue = onValue;
      this.item = item;
   }

   @Override
   public final Object invoke(Object value) {
      int amount;
      // Both modes send the exercise name together with the integer value.
      switch(this.mode) {
      case 0:
         amount = ((Number)value).intValue();
         this.onValue.invoke(this.item.exercise.name(), amount);
         break;
      default:
         amount = ((Number)value).intValue();
         this.onValue.invoke(this.item.exercise.name(), amount);
         break;
      }

      return p_2.a;
   }
}
