/*
 * Wraps one of three DAO relationship loaders as a Kotlin one-argument function. Operation 0 calls
 * the sets loader, 1 the sessions loader and any other value the exercises loader, each with the
 * argument cast to an ArrayMap.
 */
package app.trainingplan;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlanBuilderFunction implements Function1 {
    public final int operation;
    public final TrainingPlanDao dao;

    public PlanBuilderFunction(TrainingPlanDao trainingPlanDao, int i) {
        this.operation = i;
        this.dao = trainingPlanDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                // An argument that is not an ArrayMap fails the cast with ClassCastException
                // before the loader runs.
                this.dao.__fetchRelationshipsetsAsAppWorkoutSet((ArrayMap) obj);
                return Unit.INSTANCE;
            case 1:
                this.dao.__fetchRelationshipsessionsAsAppWorkoutSession((ArrayMap) obj);
                return Unit.INSTANCE;
            default:
                this.dao.__fetchRelationshipexercisesAsAppWorkoutExercise((ArrayMap) obj);
                return Unit.INSTANCE;
        }
    }
}
