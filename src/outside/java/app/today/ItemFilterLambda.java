/*
 * Suspend lambda body that runs without suspending. It scans items for the first TrainingPlan
 * whose isActive flag is set and hands it, together with session and selected, to UiState.copy on
 * the captured state. The public fields items, state, session and selected must be filled in
 * before invokeSuspend runs.
 */
package app.today;

import Wb.CoroutineContinuation;
import app.context.Continuation;
import app.coroutines.CoroutineSingletons;
import app.user.UserProfile;
import app.util.AppUtils;
import app.workout.TrainingPlan;
import app.functions.SuspendFunction;
import java.util.Iterator;
import java.util.List;

// Copies the profile, the first active plan and the selection into the UI state.
public final class ItemFilterLambda extends CoroutineContinuation implements SuspendFunction {
    public UiState state;
    public UserProfile session;
    public List items;
    public List selected;

    public ItemFilterLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailure(result);
        TrainingPlan selectedPlan = null;
        // The scan stops at the first active plan; with an empty list, or when no plan is active,
        // copy receives null for the plan.
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((TrainingPlan) candidate).isActive) {
                selectedPlan = (TrainingPlan) candidate;
                break;
            }
        }
        return UiState.copy(this.state, null, this.session, selectedPlan, this.selected, null, null, 49);
    }
}
