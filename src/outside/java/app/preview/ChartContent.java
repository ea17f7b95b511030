/*
 * Stores a state value, a SessionUiState, a U1 and seven callbacks when it is built, then on each
 * invoke forwards all ten to T4.e_2.o together with the composer. The changed argument is dropped
 * both in the constructor and in invoke, and b0.b_2.C(3073) is passed instead. The generic invoke
 * casts the composer to o_2 and changed to Integer before delegating, then returns Qb.p_2.a.
 */
package app.preview;

import X.U1;

import b0.o_2;

import n0.p_2;

import sessionui.SessionUiState;

public final class ChartContent implements dc.e_2 {
   public final p_2 state;
   public final SessionUiState chart;
   public final dc.a_2 header;
   public final U1 layout;
   public final dc.a_2 onLoad;
   public final dc.e_2 onSelect;
   public final dc.e_2 onTap;
   public final dc.a_2 onPrimary;
   public final dc.e_2 onSecondary;
   public final dc.a_2 onRetry;

   public ChartContent(
      p_2 state,
      SessionUiState chart,
      dc.a_2 header,
      U1 layout,
      dc.a_2 onLoad,
      dc.e_2 onSelect,
      dc.e_2 onTap,
      dc.a_2 onPrimary,
      dc.e_2 onSecondary,
      dc.a_2 onRetry,
      int changed
   ) {
      this.state = state;
      this.chart = chart;
      this.header = header;
      this.layout = layout;
      this.onLoad = onLoad;
      this.onSelect = onSelect;
      this.onTap = onTap;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.onRetry = onRetry;
   }

   /**
    * Arguments go to T4.e_2.o in constructor order; changing that order changes which value each
    * parameter receives.
    */
   public final void invoke(o_2 composer, int changed) {
      int updatedChanged = b0.b_2.C(3073);
      T4.e_2.o(
         this.state,
         this.chart,
         this.header,
         this.layout,
         this.onLoad,
         this.onSelect,
         this.onTap,
         this.onPrimary,
         this.onSecondary,
         this.onRetry,
         composer,
         updatedChanged
      );
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // A non-Integer changed value throws ClassCastException here, before any forwarding happens.
      this.invoke((o_2)composer, ((Integer)changed).intValue());
      return Qb.p_2.a;
   }
}
