/*
 * Continuation for a suspending SuspendStep call. It stores the resumed result and re-enters
 * execute with itself.
 */
package app.alarm.task;

import app.settings.SuspendStep;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadAlarmContinuation
extends ContinuationImpl {

   public final SuspendStep host;
   public int label;
   public Object result;

   public ReadAlarmContinuation(SuspendStep host, Continuation completion) {
      super(completion);
      this.host=host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result=result;
      // OR with MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002 and the low bits
      // keep the resume state.
      this.label=this.label | Integer.MIN_VALUE;
      return this.host.execute(null, this);
   }
}
