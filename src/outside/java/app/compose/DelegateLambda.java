/*
 * Holds the arguments for one of four composable calls, Toolbars.Toolbar,
 * ScreenLayouts.IconTextButton, AppUtils.DateButton or HomeNavigationKt.HomeNavHost, and issues it
 * when invoked with a Composer. Both constructors take kind directly and fill the same two Object
 * slots, the enabled flag and the callback; they differ only in the static types they accept. Each
 * branch passes a fixed value through updateChangedFlags instead of the caller's flags.
 */
package app.compose;

import java.util.Date;

import ui.Modifier;

import app.ui.home.HomeNavigationKt;
import app.util.AppUtils;

import navigation.NavController;

import functions.Action;
import functions.Function1;

import lang.Function;
import lang.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import vector.VectorImage;

import layouts.ScreenLayouts;

import toolbars.Toolbars;

public final class DelegateLambda implements functions.Function2 {

    /**
     * 0 to 2 select their own branch; any other value goes to the home navigation host.
     */
    public final int kind;
    public final Object argOne;
    public final Object argTwo;
    public final boolean enabled;
    public final Function callback;


    public DelegateLambda(Object first, Object second, boolean enabled, Action callback, int flags, int kind) {
        this.kind = kind;
        this.argOne = first;
        this.argTwo = second;
        this.enabled = enabled;
        this.callback = callback;
    }

    public DelegateLambda(Modifier modifier, Function callback, Object second, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.argOne = modifier;
        this.callback = callback;
        this.argTwo = second;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Fixed 7 here; kinds 1 and 2 use 1 and the default branch 49.
                int changed = ComposerUtils.updateChangedFlags(7);
                Modifier instance = (Modifier) argOne;
                Action onClick = (Action) callback;
                // For the toolbar argTwo is a second Action, and the enabled flag goes in as the
                // fourth argument.
                Action first = (Action) argTwo;
                boolean second = enabled;
                Toolbars.Toolbar(instance, onClick, first, second, composer, changed);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                String first = (String) argOne;
                VectorImage draw = (VectorImage) argTwo;
                boolean enabled = this.enabled;
                Action onClick = (Action) callback;
                ScreenLayouts.IconTextButton(first, draw, enabled, onClick, composer, changed);
                return Unit.INSTANCE;

            }

            case 2 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                Modifier instance = (Modifier) argOne;
                // argTwo must be a Date here, a VectorImage for kind 1 and a NavController for the
                // default; a wrong type throws ClassCastException at the cast.
                Date date = (Date) argTwo;
                boolean enabled = this.enabled;
                Action onClick = (Action) callback;
                AppUtils.DateButton(instance, date,
                        enabled, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(49);
                Modifier instance = (Modifier) argOne;
                NavController navController = (NavController) argTwo;
                boolean enabled = this.enabled;
                Function1 onExerciseSelected = (Function1) callback;
                // The callback is passed second and the NavController third, the reverse of slot
                // order.
                HomeNavigationKt.HomeNavHost(instance, onExerciseSelected, navController, enabled, composer, changed);
                return Unit.INSTANCE;

            }
        }
    }

}
