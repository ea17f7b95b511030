package app.auth;

import app.dao.AccountDao;

import app.dispatch.SwitchCallable;

import app.entity.WorkoutEntity;

import app.user.UserProfile;

import app.workout.onboarding.SaveWorkoutContinuation;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import userprofile.UserProfileLoader;

/**
 * Maps a user profile to a workout entity and inserts it through the database.
 */
public final class WorkoutInserter {
    public final UserProfileLoader store;

    public WorkoutInserter(UserProfileLoader userStore) {
        this.store = userStore;
    }

    public final Object saveWorkout(UserProfile userProfile, SaveWorkoutContinuation continuation) {
        UserProfileLoader userProfileLoader = this.store;
        // Fields are copied in constructor order; keep it in step with WorkoutEntity.
        WorkoutEntity entity = new WorkoutEntity(userProfile.userId, userProfile.name, userProfile.goals, userProfile.currentMaxReps, userProfile.createdAt);
        AccountDao dao = userProfileLoader.database;
        SwitchCallable insert = new SwitchCallable(11, dao, entity);
        Object result = T4.e_2.x((WorkoutsDatabase_Impl) dao.db, insert, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any finished insert result is replaced by Unit, so callers never see the DAO's return
        // value.
        if (result != coroutineSingletons) {
            result = unit;
        }
        // The suspended marker must be returned so the caller suspends until the insert completes.
        if (result == coroutineSingletons) {
            return result;
        }
        return unit;
    }
}
