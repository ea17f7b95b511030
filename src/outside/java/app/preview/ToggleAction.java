package app.preview;

import Qb.p_2;

import b0.X_2;
import b0.c0_2;

import java.util.Set;

public final class ToggleAction implements dc.a_2 {
   public final int mode;
   public final Object target;
   public final int value;
   public final Object primary;
   public final Object secondary;

   public ToggleAction(int value, c0_2 target, X_2 primary, X_2 secondary) {
      // This constructor always uses mode 3, the default branch, so target and both states must be
      // the types that branch casts to.
      this.mode = 3;
      this.value = value;
      this.target = target;
      this.primary = primary;
      this.secondary = secondary;
   }

   public ToggleAction(Set target, int value, dc.c_2 primary, dc.c_2 secondary, int mode) {
      this.mode = mode;
      this.target = target;
      this.value = value;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object invoke() {
      int value = this.value;
      // Modes 0 to 2 behave the same; any other mode takes the store-and-clear path.
      switch(this.mode) {
      case 0:
      case 1:
      case 2:
         // Calls the first callback when the value is already in the set, the second one otherwise.
         Integer boxed = value;
         boolean contains = ((Set)this.target).contains(boxed);
         ((dc.c_2)(contains ? this.primary : this.secondary)).invoke(boxed);
         break;
      default:
         // Stores the value and clears both flags.
         ((c0_2)this.target).k(value);
         // Both states receive the same FALSE instance.
         Boolean cleared = Boolean.FALSE;
         ((X_2)this.primary).setValue(cleared);
         ((X_2)this.secondary).setValue(cleared);
      }

      return p_2.a;
   }
}
