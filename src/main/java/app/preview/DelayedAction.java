/*
 * Runs the stored action once as the body of a two-argument coroutine lambda and completes with
 * Unit without suspending. invoke first calls create, which builds a new instance carrying the
 * same action and bound to the given continuation, then runs invokeSuspend on that copy.
 */
package app.preview;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DelayedAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 action;

   public DelayedAction(Function0 action, Continuation continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DelayedAction(this.action, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope is cast to CoroutineScope but not kept, since create ignores its first argument.
      return ((DelayedAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the coroutine resumed with a failure, so the action does not run in that
      // case.
      ResultKt.throwOnFailure(result);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
