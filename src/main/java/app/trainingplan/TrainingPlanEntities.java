/*
 * Value holder that pairs one training plan with its sessions, exercises and sets lists, with
 * equality, hashing and text form built from all four fields.
 */
package app.trainingplan;

import java.util.ArrayList;

public final class TrainingPlanEntities {
    public final ArrayList exercises;
    public final TrainingPlanEntity plan;
    public final ArrayList sessions;
    public final ArrayList sets;

    public TrainingPlanEntities(TrainingPlanEntity trainingPlanEntity, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.plan = trainingPlanEntity;
        this.sessions = arrayList;
        this.exercises = arrayList2;
        this.sets = arrayList3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrainingPlanEntities)) {
            return false;
        }
        TrainingPlanEntities trainingPlanEntities = (TrainingPlanEntities) other;
        // Lists compare element by element in order, so the same items in a different order make
        // two holders unequal.
        return this.plan.equals(trainingPlanEntities.plan) && this.sessions.equals(trainingPlanEntities.sessions) && this.exercises.equals(trainingPlanEntities.exercises) && this.sets.equals(trainingPlanEntities.sets);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as ((plan*31 + sessions)*31 + exercises)*31 + sets with int overflow
        // wrapping; for example, hashes 1, 2, 3 and 4 give 31810.
        return this.sets.hashCode() + ((this.exercises.hashCode() + ((this.sessions.hashCode() + (this.plan.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TrainingPlanEntities(plan=" + this.plan + ", sessions=" + this.sessions + ", exercises=" + this.exercises + ", sets=" + this.sets + ')';
    }
}
