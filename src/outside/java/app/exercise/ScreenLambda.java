/*
 * Recomposition lambda that re-invokes one of three screens with arguments captured when it was
 * built. Each constructor fixes mode and packs its screen's parameters into the same shared slots:
 * scope, fnT, fnU, fnV, actionB to actionE, extra and flags. invoke switches on mode, casts each
 * slot back to its type and passes them in that screen's parameter order. The slot a parameter
 * uses differs per constructor, so a constructor and its invoke branch must change together or a
 * cast fails at runtime.
 */
package app.exercise;

import base.Function;
import base.Unit;

import androidx.datastore.preferences.protobuf.SettingsScreens;

import app.settings3.TimersUiState;
import app.ui.components.HostState;
import app.workout.onboarding.WorkoutOnboardingUiState;

import runtime.Composer;
import runtime.ComposerUtils;

import functions.Action;
import functions.Function1;
import functions.Function2;

import modifier.ModifierCompanion;

import screens.OnboardingScreens;

import ui.workoutsettings.WorkoutsSettingsUiState;

public final class ScreenLambda implements Function2 {
    /**
     * Fixed by the constructor used: 0 for onboarding, 1 for timers, 2 for workouts settings.
     */
    public final int mode;
    public final Object scope;
    public final Function fnT;
    /**
     * Declared as Object because mode 2 stores a HostState here instead of a function.
     */
    public final Object fnU;
    public final Function fnV;
    public final Action actionB;
    public final Action actionC;
    public final Action actionD;
    public final Action actionE;
    /**
     * Object for the same reason: it holds an Action in modes 0 and 1 and a ModifierCompanion in
     * mode 2.
     */
    public final Object extra;
    /**
     * Changed flags of the original call, reused on every re-invocation.
     */
    public final int flags;

    public ScreenLambda(WorkoutOnboardingUiState workoutOnboardingUiState, Function2 function2, Function2 function22, Function2 function23, Action action, Action action2, Action action3, Action action4, Action action5, int i) {
        this.mode = 0;
        this.scope = workoutOnboardingUiState;
        this.fnT = function2;
        this.fnU = function22;
        this.fnV = function23;
        this.actionB = action;
        this.actionC = action2;
        this.actionD = action3;
        this.actionE = action4;
        // The fifth action goes into extra because actionB to actionE are already taken.
        this.extra = action5;
        this.flags = i;
    }

    public ScreenLambda(TimersUiState timersUiState, Action action, Action action2, Function1 function1, Function1 function12, Function1 function13, Action action3, Action action4, Action action5, int i) {
        this.mode = 1;
        this.scope = timersUiState;
        this.actionB = action;
        this.actionC = action2;
        this.fnT = function1;
        this.fnU = function12;
        this.fnV = function13;
        this.actionD = action3;
        this.actionE = action4;
        this.extra = action5;
        this.flags = i;
    }

    public ScreenLambda(WorkoutsSettingsUiState workoutsSettingsUiState, Action action, HostState hostState, Action action2, Action action3, Function1 function1, Function2 function2, Action action4, ModifierCompanion modifierCompanion, int i) {
        this.mode = 2;
        this.scope = workoutsSettingsUiState;
        this.actionB = action;
        // Here the HostState sits in fnU and the Function2 in fnT, unlike the other two
        // constructors.
        this.fnU = hostState;
        this.actionC = action2;
        this.actionD = action3;
        this.fnV = function1;
        this.fnT = function2;
        this.actionE = action4;
        this.extra = modifierCompanion;
        this.flags = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming changed value is not used; flags | 1 sets bit 0 before
                // updateChangedFlags, e.g. flags 6 becomes 7.
                OnboardingScreens.WorkoutOnboardingScreen((WorkoutOnboardingUiState) this.scope, (Function2) this.fnT, (Function2) this.fnU, (Function2) this.fnV, this.actionB, this.actionC, this.actionD, this.actionE, (Action) this.extra, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsScreens.TimersScreen((TimersUiState) this.scope, this.actionB, this.actionC, (Function1) this.fnT, (Function1) this.fnU, (Function1) this.fnV, this.actionD, this.actionE, (Action) this.extra, composer2, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Casts mirror the third constructor: fnU back to HostState, fnV to Function1, fnT
                // to Function2 and extra to ModifierCompanion.
                SettingsScreens.WorkoutsSettingsScreen((WorkoutsSettingsUiState) this.scope, this.actionB, (HostState) this.fnU, this.actionC, this.actionD, (Function1) this.fnV, (Function2) this.fnT, this.actionE, (ModifierCompanion) this.extra, composer3, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
