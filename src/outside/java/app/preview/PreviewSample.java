/*
 * Serves seven fixed preview samples that share one class, with classId choosing which content
 * invoke emits. Every branch first checks the changed flags. Cases 0 and 5 show a single text, and
 * the default shows an H0_2.a element. Cases 1 to 4 build an ExerciseSession of push-up sets and
 * pass it to Divider.content with callbacks looked up through the composer.
 */
package app.preview;

import N0.P_2;

import Rb.E_2;

import X.H0_2;
import X.l2;

import Z2.C;

import app.callbacks.ResultCallbacks;
import app.focus.FocusRequesterLambda;
import app.workout.Exercise;
import app.workout.ExerciseSession;
import app.workout.SessionType;
import app.workout.WorkoutSet;
import app.workoutui.Divider;

import b0.S_2;
import b0.o_2;

import n0.p_2;
import n0.s_2;

import java.util.List;
import java.util.Set;

public final class PreviewSample implements dc.e_2 {
    public static final PreviewSample errorSample;
    public static final PreviewSample strengthSample;
    public static final PreviewSample pushUpSample;
    public static final PreviewSample volumeSample;
    public static final PreviewSample defaultSample;
    public static final PreviewSample recoverySample;
    public static final PreviewSample noDataSample;
    /**
     * Values 0 to 5 select their own case; 6 and any other value fall to the default branch.
     */
    public final int classId;

    public PreviewSample(final int classId) {
        this.classId = classId;
    }

    static {
        // Each sample gets a distinct classId from 0 to 6, which invoke uses to pick its branch.
        noDataSample = new PreviewSample(0);
        pushUpSample = new PreviewSample(1);
        strengthSample = new PreviewSample(2);
        volumeSample = new PreviewSample(3);
        recoverySample = new PreviewSample(4);
        errorSample = new PreviewSample(5);
        defaultSample = new PreviewSample(6);
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Compared by identity with what composer lookups return, to decide whether a callback
        // must be created.
        S_2 empty = b0.k.a;
        p_2 companion = p_2.a;
        Qb.p_2 unit = Qb.p_2.a;
        // composerObject must be an o_2, or this cast throws ClassCastException.
        o_2 composer = (o_2)composerObject;
        List sets;
        s_2 modifier;
        dc.c_2 onSelect;
        dc.c_2 onDismiss;
        ExerciseSession session;
        Set selected;
        switch(classId) {
            case 0:
                // When changed has low two bits equal to 2, e.g. 6 & 3 = 2, and composer.y() is
                // true, the branch calls composer.O() and emits nothing; with changed 1 the
                // content is emitted.
                if ((((Number)changed).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    // Cases 0 and 5 differ only in the id passed to h8.l_2.U.
                    l2.b(h8.l_2.U(2131886720, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            case 1:
                if ((((Number)changed).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    modifier = androidx.compose.foundation.layout.a_2.l(companion, 16);
                    // Lookups run in a fixed order under this key: when the value returned equals
                    // the b0.k.a marker, a new callback is built and given to composer.f0,
                    // otherwise the stored one is reused.
                    composer.U(1078980529);
                    Object selectRemembered = composer.I();
                    if (selectRemembered == empty) {
                        selectRemembered = new FocusRequesterLambda(19);
                        composer.f0(selectRemembered);
                    }
                    onSelect = (dc.c_2)selectRemembered;

                    // Later lookups go through P_2.k with their own keys instead of composer.I().
                    Object dismissRemembered = P_2.k(composer, false, 1078981777);
                    if (dismissRemembered == empty) {
                        dismissRemembered = new FocusRequesterLambda(19);
                        composer.f0(dismissRemembered);
                    }
                    onDismiss = (dc.c_2)dismissRemembered;

                    Object changeRemembered = P_2.k(composer, false, 1078983095);
                    if (changeRemembered == empty) {
                        // Only this sample supplies a change callback; cases 2 to 4 pass null in
                        // its place.
                        changeRemembered = new ResultCallbacks(5);
                        composer.f0(changeRemembered);
                    }
                    dc.e_2 onChange = (dc.e_2)changeRemembered;

                    // Runs after the lookups and before Divider.content, balancing the composer.U
                    // call that opened them.
                    composer.q(false);
                    Exercise exercise = Exercise.PUSH_UP;
                    // A single set with zeros, and a session total of 0, using the TEST session
                    // type.
                    sets = T4.e_2.G(new WorkoutSet(0, 0, true));
                    selected = C.K(0);
                    Divider.content(modifier, new ExerciseSession(exercise, sets, 0), selected, onSelect, onDismiss, SessionType.TEST, onChange, composer, 1797510, 0);
                }
                return unit;
            case 2:
                if ((((Number)changed).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    modifier = androidx.compose.foundation.layout.a_2.l(companion, 16);
                    composer.U(-200852205);
                    Object selectRemembered = composer.I();
                    if (selectRemembered == empty) {
                        selectRemembered = new FocusRequesterLambda(19);
                        composer.f0(selectRemembered);
                    }
                    onSelect = (dc.c_2)selectRemembered;

                    Object dismissRemembered = P_2.k(composer, false, -200850957);
                    if (dismissRemembered == empty) {
                        dismissRemembered = new FocusRequesterLambda(19);
                        composer.f0(dismissRemembered);
                    }
                    onDismiss = (dc.c_2)dismissRemembered;

                    composer.q(false);
                    Exercise exercise = Exercise.PUSH_UP;
                    // In every sample the session's third argument equals the sum of the sets'
                    // first arguments, here 10 + 10 + 8 = 28.
                    sets = Rb.n_2.U(new WorkoutSet[]{new WorkoutSet(10, 90, false), new WorkoutSet(10, 90, false), new WorkoutSet(8, 0, true)});
                    session = new ExerciseSession(exercise, sets, 28);
                    // Indices 0 and 1 are preselected here and in case 3, while cases 1 and 4 use
                    // C.K(0).
                    selected = E_2.Q(new Integer[]{0, 1});
                    Divider.content(modifier, session, selected, onSelect, onDismiss, SessionType.STRENGTH, null, composer, 224646, 64);
                }
                return unit;
            case 3:
                if ((((Number)changed).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    modifier = androidx.compose.foundation.layout.a_2.l(companion, 16);
                    composer.U(-1480684491);
                    Object selectRemembered = composer.I();
                    if (selectRemembered == empty) {
                        selectRemembered = new FocusRequesterLambda(19);
                        composer.f0(selectRemembered);
                    }
                    onSelect = (dc.c_2)selectRemembered;

                    Object dismissRemembered = P_2.k(composer, false, -1480683243);
                    if (dismissRemembered == empty) {
                        dismissRemembered = new FocusRequesterLambda(19);
                        composer.f0(dismissRemembered);
                    }
                    onDismiss = (dc.c_2)dismissRemembered;

                    composer.q(false);
                    Exercise exercise = Exercise.PUSH_UP;
                    // Four sets of 15 give the total 15 * 4 = 60; as in the other samples the last
                    // set's second argument is 0.
                    sets = Rb.n_2.U(new WorkoutSet[]{new WorkoutSet(15, 60, false), new WorkoutSet(15, 60, false), new WorkoutSet(15, 60, false), new WorkoutSet(15, 0, false)});
                    session = new ExerciseSession(exercise, sets, 60);
                    selected = E_2.Q(new Integer[]{0, 1});
                    Divider.content(modifier, session, selected, onSelect, onDismiss, SessionType.VOLUME, null, composer, 224646, 64);
                }
                return unit;
            case 4:
                if ((3 & ((Number)changed).intValue()) == 2 && composer.y()) {
                    composer.O();
                } else {
                    modifier = androidx.compose.foundation.layout.a_2.l(companion, 16);
                    composer.U(1534444759);
                    Object selectRemembered = composer.I();
                    if (selectRemembered == empty) {
                        selectRemembered = new FocusRequesterLambda(19);
                        composer.f0(selectRemembered);
                    }
                    onSelect = (dc.c_2)selectRemembered;

                    Object dismissRemembered = P_2.k(composer, false, 1534446007);
                    if (dismissRemembered == empty) {
                        dismissRemembered = new FocusRequesterLambda(19);
                        composer.f0(dismissRemembered);
                    }
                    onDismiss = (dc.c_2)dismissRemembered;

                    composer.q(false);
                    Exercise exercise = Exercise.PUSH_UP;
                    // Two sets of 8 give the total 8 + 8 = 16, under the RECOVERY session type.
                    sets = Rb.n_2.U(new WorkoutSet[]{new WorkoutSet(8, 120, false), new WorkoutSet(8, 0, false)});
                    session = new ExerciseSession(exercise, sets, 16);
                    selected = C.K(0);
                    Divider.content(modifier, session, selected, onSelect, onDismiss, SessionType.RECOVERY, null, composer, 224646, 64);
                }
                return unit;
            case 5:
                if ((((Number)changed).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    l2.b(h8.l_2.U(2131886722, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            default:
                if ((((Number)changed).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    // Reached for classId 6 and any value not matched above.
                    H0_2.a(a.a_2.u(), h8.l_2.U(2131886151, composer), null, 0L, composer, 0, 12);
                }
                return unit;
        }
    }
}
