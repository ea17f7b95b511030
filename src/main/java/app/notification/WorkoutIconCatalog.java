/*
 * Suspend lambda that, when run in a coroutine, returns a List of 36 Icon entries, ic_workout_1
 * through ic_workout_36, in ascending id order. Of these, 21 are tagged IconCategory.MAN and 15
 * IconCategory.WOMAN. invoke makes a fresh instance through create and runs invokeSuspend
 * directly. The body never suspends, so the first call returns the list itself rather than a
 * suspension marker. No state is kept between calls, so each run builds new Icon objects.
 */
package app.notification;

import icons.Icon;
import icons.IconCategory;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that builds the fixed list of workout icons; each entry pairs an id string with a
 * drawable, a label string and an IconCategory.
 */
public final class WorkoutIconCatalog extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Ignores the scope argument because the body captures nothing. It builds a new instance with
     * arity 2, which matches Function2, and binds it to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WorkoutIconCatalog(2, continuation);
    }

    /**
     * obj must be a CoroutineScope and obj2 a Continuation, or the casts throw ClassCastException.
     * The list is returned straight from invokeSuspend because the body completes without
     * suspending.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WorkoutIconCatalog) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IconCategory maleGender;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the stored exception if the coroutine was resumed with a failed Result, so no
        // list is built in that case.
        ResultKt.throwOnFailure(obj);
        // Entries 1 through 9 are built as named locals. The rest are built inline in the listOf
        // call below; both groups use the same argument layout.
        Icon workoutIcon = new Icon("ic_workout_1", R.drawable.ic_workout_1, R.string.ic_workout_1_label, IconCategory.MAN);
        Icon workoutIcon2 = new Icon("ic_workout_2", R.drawable.ic_workout_2, R.string.ic_workout_2_label, IconCategory.MAN);
        Icon workoutIcon3 = new Icon("ic_workout_3", R.drawable.ic_workout_3, R.string.ic_workout_3_label, IconCategory.WOMAN);
        Icon workoutIcon4 = new Icon("ic_workout_4", R.drawable.ic_workout_4, R.string.ic_workout_4_label, IconCategory.MAN);
        Icon workoutIcon5 = new Icon("ic_workout_5", R.drawable.ic_workout_5, R.string.ic_workout_5_label, IconCategory.MAN);
        Icon workoutIcon6 = new Icon("ic_workout_6", R.drawable.ic_workout_6, R.string.ic_workout_6_label, IconCategory.MAN);
        Icon workoutIcon7 = new Icon("ic_workout_7", R.drawable.ic_workout_7, R.string.ic_workout_7_label, IconCategory.MAN);
        Icon workoutIcon8 = new Icon("ic_workout_8", R.drawable.ic_workout_8, R.string.ic_workout_8_label, IconCategory.WOMAN);
        Icon workoutIcon9 = new Icon("ic_workout_9", R.drawable.ic_workout_9, R.string.ic_workout_9_label, IconCategory.WOMAN);
        // Local aliases used from entry 10 onward: iconGender2 is WOMAN and maleGender is MAN,
        // despite the first name.
        IconCategory iconGender2 = IconCategory.WOMAN;
        maleGender = IconCategory.MAN;
        // List index equals the id number minus one. For example, index 12 is ic_workout_13 with
        // MAN, and index 13 is ic_workout_14 with WOMAN. Inserting an entry mid-list shifts every
        // later index.
        return CollectionsKt.listOf(new Icon[]{workoutIcon, workoutIcon2, workoutIcon3, workoutIcon4, workoutIcon5, workoutIcon6, workoutIcon7, workoutIcon8, workoutIcon9, new Icon("ic_workout_10", R.drawable.ic_workout_10, R.string.ic_workout_10_label, iconGender2), new Icon("ic_workout_11", R.drawable.ic_workout_11, R.string.ic_workout_11_label, iconGender2), new Icon("ic_workout_12", R.drawable.ic_workout_12, R.string.ic_workout_12_label, iconGender2), new Icon("ic_workout_13", R.drawable.ic_workout_13, R.string.ic_workout_13_label, maleGender), new Icon("ic_workout_14", R.drawable.ic_workout_14, R.string.ic_workout_14_label, iconGender2), new Icon("ic_workout_15", R.drawable.ic_workout_15, R.string.ic_workout_15_label, maleGender), new Icon("ic_workout_16", R.drawable.ic_workout_16, R.string.ic_workout_16_label, maleGender), new Icon("ic_workout_17", R.drawable.ic_workout_17, R.string.ic_workout_17_label, iconGender2), new Icon("ic_workout_18", R.drawable.ic_workout_18, R.string.ic_workout_18_label, maleGender), new Icon("ic_workout_19", R.drawable.ic_workout_19, R.string.ic_workout_19_label, iconGender2), new Icon("ic_workout_20", R.drawable.ic_workout_20, R.string.ic_workout_20_label, maleGender), new Icon("ic_workout_21", R.drawable.ic_workout_21, R.string.ic_workout_21_label, iconGender2), new Icon("ic_workout_22", R.drawable.ic_workout_22, R.string.ic_workout_22_label, iconGender2), new Icon("ic_workout_23", R.drawable.ic_workout_23, R.string.ic_workout_23_label, iconGender2), new Icon("ic_workout_24", R.drawable.ic_workout_24, R.string.ic_workout_24_label, iconGender2), new Icon("ic_workout_25", R.drawable.ic_workout_25, R.string.ic_workout_25_label, maleGender), new Icon("ic_workout_26", R.drawable.ic_workout_26, R.string.ic_workout_26_label, maleGender), new Icon("ic_workout_27", R.drawable.ic_workout_27, R.string.ic_workout_27_label, iconGender2), new Icon("ic_workout_28", R.drawable.ic_workout_28, R.string.ic_workout_28_label, maleGender), new Icon("ic_workout_29", R.drawable.ic_workout_29, R.string.ic_workout_29_label, maleGender), new Icon("ic_workout_30", R.drawable.ic_workout_30, R.string.ic_workout_30_label, maleGender), new Icon("ic_workout_31", R.drawable.ic_workout_31, R.string.ic_workout_31_label, maleGender), new Icon("ic_workout_32", R.drawable.ic_workout_32, R.string.ic_workout_32_label, iconGender2), new Icon("ic_workout_33", R.drawable.ic_workout_33, R.string.ic_workout_33_label, maleGender), new Icon("ic_workout_34", R.drawable.ic_workout_34, R.string.ic_workout_34_label, maleGender), new Icon("ic_workout_35", R.drawable.ic_workout_35, R.string.ic_workout_35_label, maleGender), new Icon("ic_workout_36", R.drawable.ic_workout_36, R.string.ic_workout_36_label, maleGender)});
    }

    /**
     * The int is the arity handed to SuspendLambda. create always passes 2.
     */
    public WorkoutIconCatalog(int i, Continuation continuation) {
        super(i, continuation);
    }
}
