/*
 * Adapts several callback types to OnBackInvokedCallback. kind picks how the untyped callback is
 * cast and run.
 */
package cydeno;

import android.window.OnBackInvokedCallback;

import functions.Action;

/**
 * Forwards a system back invocation to the held callback, chosen by kind.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {





public final int kind;




public final Object callback;















public BackInvokedCallbackAdapter(Object callback, int kind) {


    this.kind = kind;

    this.callback = callback;

}


    public final void onBackInvoked() {

        // The callback has to match its kind, or the cast throws ClassCastException. Only kind 2
        // accepts a null callback; the other kinds throw NullPointerException.
        switch (kind) {

            case 0:

                ((BackCallback)callback).invoke();



                return;

            case 1:

                ((j.u_2)callback).D();

                return;

            case 2:

                Action action = (Action)callback;

                if (action != null) {

                    action.invoke();

                }



                return;

            default:

                ((Runnable)callback).run();

        }




    }


}
