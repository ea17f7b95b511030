/*
 * Converts a UserProfile field by field into a UserProfileEntity and writes it with the DAO taken
 * from the injected UserProfileLoader. saveWorkout follows the suspend calling convention,
 * returning either the suspension marker or Unit.
 */
package app.auth;

import androidx.room.CoroutinesRoom;

import plandata.UserProfileDao;

import app.profile.UserProfileEntity;

import app.user.UserProfile;

import kotlin.coroutines.Continuation;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.Callable;

import userprofile.UserProfileLoader;

/**
 * Maps a user profile to its profile row and inserts it through the database.
 */
public final class WorkoutInserter {
    public final UserProfileLoader store;

    public WorkoutInserter(UserProfileLoader userStore) {
        this.store = userStore;
    }

    public final Object saveWorkout(UserProfile userProfile, Continuation<? super Unit> continuation) {
        UserProfileLoader userProfileLoader = this.store;
        // Fields are copied in constructor order; keep it in step with UserProfileEntity.
        UserProfileEntity entity = new UserProfileEntity(userProfile.getUserId(), userProfile.getName(), userProfile.getGoals(), userProfile.getCurrentMaxReps(), userProfile.getCreatedAt());
        UserProfileDao dao = userProfileLoader.getAccountDao();
        // The insert is wrapped in a Callable so CoroutinesRoom.execute can run it itself; the
        // true argument asks Room to run it inside a transaction.
        Callable<Unit> insert = () -> {
            dao.insert(entity);
            return Unit.INSTANCE;
        };
        // The cast requires the DAO's database to be a WorkoutsDatabase_Impl; any other database
        // type throws ClassCastException here, before anything is written.
        Object result = CoroutinesRoom.execute((WorkoutsDatabase_Impl) dao.database, true, insert, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any non-suspended result is collapsed to Unit, so callers see either
        // COROUTINE_SUSPENDED, meaning they resume later, or Unit, and never the Callable's own
        // value.
        if (result != coroutineSingletons) {
            result = unit;
        }
        if (result == coroutineSingletons) {
            return result;
        }
        return unit;
    }
}
