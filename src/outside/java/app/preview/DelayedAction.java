package app.preview;

import Qb.p_2;

import nc.B_2;

public final class DelayedAction extends Wb.i_2 implements dc.e_2 {
   public final dc.a_2 action;

   public DelayedAction(dc.a_2 action, Ub.c_2 continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final Ub.c_2 create(Object value, Ub.c_2 continuation) {
      return new DelayedAction(this.action, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call builds a fresh coroutine for the action and starts it with a Unit result.
      return ((DelayedAction)this.create((B_2)scope, (Ub.c_2)continuation)).invokeSuspend(p_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Vb.a_2 suspended = Vb.a_2.COROUTINE_SUSPENDED;
      // Handles the resumed result first, then runs the action once, with no suspension.
      a.a_2.G(result);
      this.action.invoke();
      return p_2.a;
   }
}
