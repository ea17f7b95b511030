/*
 * invoke works as a factory: for each call it builds a new instance of the same variant, puts the
 * call's arguments into firstInput and secondInput, and runs invokeSuspend at once with Unit. No
 * variant body suspends, so each returns its value directly. The two fields hold different things
 * per variant: two lists for 0, the throwable and the WorkoutStorage for 1, and the reminders list
 * and the state for 2.
 */
package tv.home;

import app.core.Unit;
import Wb.CoroutineContinuation;
import app.context.Continuation;
import app.coroutines.CoroutineSingletons;
import app.reminders2.RemindersUiState;
import app.reminders2.RemindersViewModelState;
import app.util.AppUtils;
import app.util2.ArrayUtils;
import app.workouts.WorkoutStorage;
import app.functions.Function3;
import java.util.ArrayList;
import java.util.List;
import app.flow.FlowCollector;

// Three lambdas selected by variant: 0 builds the home list state from two lists,
// 1 clears the storage when the flow fails with an IllegalStateException,
// 2 combines the reminders state with a reminder list into the UI state.
public final class ListProcessingLambda extends CoroutineContinuation implements Function3 {

    /**
     * Selects the body in both invoke and invokeSuspend; any value other than 0 or 1 takes the
     * third path.
     */
    public final int variant;
    public Object firstInput;
    public Object secondInput;

    public ListProcessingLambda(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * Variant 1 keeps the storage in secondInput, so each call's fresh instance can be given the
     * same storage.
     */
    public ListProcessingLambda(WorkoutStorage storage, Continuation continuation) {
        super(3, continuation);
        this.variant = 1;
        this.secondInput = storage;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0: {
                List list = (List) first;
                List otherList = (List) second;
                Continuation continuation = (Continuation) third;
                // The receiver's own fields are left untouched; each call works on its own
                // instance.
                ListProcessingLambda listProcessingLambda = new ListProcessingLambda(3, continuation, 0);
                listProcessingLambda.firstInput = list;
                listProcessingLambda.secondInput = otherList;
                return listProcessingLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                FlowCollector flowCollector = (FlowCollector) first;
                Throwable throwable = (Throwable) second;
                ListProcessingLambda listProcessingLambda = new ListProcessingLambda((WorkoutStorage) this.secondInput, (Continuation) third);
                listProcessingLambda.firstInput = throwable;
                Unit unit = Unit.INSTANCE;
                // The throwable is only inspected, never rethrown, so the caller gets Unit for any
                // throwable.
                listProcessingLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                RemindersViewModelState remindersViewModelState = (RemindersViewModelState) first;
                List reminders = (List) second;
                Continuation continuation = (Continuation) third;
                ListProcessingLambda listProcessingLambda = new ListProcessingLambda(3, continuation, 2);
                // The state and the list are stored in the reverse of argument order;
                // invokeSuspend reads them back the same way.
                listProcessingLambda.secondInput = remindersViewModelState;
                listProcessingLambda.firstInput = reminders;
                return listProcessingLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(result);
                // The second list is appended to the first, so [a, b] and [c] give [a, b, c]. That
                // result is filtered against a MovieStatusUnwatched, and one MovieStatusWatched is
                // appended after it.
                ArrayList concat = ArrayUtils.concat((List) this.firstInput, (List) this.secondInput);
                return new HomeTvScreenUiState(
                        ArrayUtils.concat(
                                ArrayUtils.filter(concat, new MovieStatusUnwatched()),
                                app.support2.AppUtils.singletonListOf(new MovieStatusWatched())
                        ),
                        false
                );
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(result);
                // instanceof also matches subclasses and is false for null. Any other throwable
                // leaves the cache as it is, and the result is still Unit.
                if ((Throwable) this.firstInput instanceof IllegalStateException) {
                    ((WorkoutStorage) this.secondInput).cache.clear();
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(result);
                RemindersViewModelState remindersViewModelState = (RemindersViewModelState) this.secondInput;
                List list = (List) this.firstInput;
                // copy takes the new list with the mask 252, and nulls and falses in the remaining
                // slots. Its result is unpacked field by field into RemindersUiState, so both
                // classes must keep this field order.
                app.reminders2.RemindersViewModelState copied = RemindersViewModelState.copy(
                        remindersViewModelState,
                        list,
                        null,
                        null,
                        false,
                        false,
                        false,
                        252
                );
                return new RemindersUiState(
                        copied.reminders,
                        copied.isLoading,
                        copied.isRefreshing,
                        copied.error,
                        copied.editingReminderId,
                        copied.showQuickTimePicker,
                        copied.hasNotificationPermission,
                        copied.isPermissionPermanentlyDenied
                );
            }
        }
    }
}
