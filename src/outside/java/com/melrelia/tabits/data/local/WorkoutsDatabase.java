/*
 * Abstract database that hands out a workout DAO and a local-notification DAO, and holds static
 * slots for one shared instance, a converter object and a migration object.
 */
package com.melrelia.tabits.data.local;

import dbsetup.WorkoutsMigration;

import dao.LocalNotificationDaoImpl;
import dao.WorkoutDaoImpl;

import converters.DatabaseConverters;

import room.RoomDatabase;

public abstract class WorkoutsDatabase extends RoomDatabase {
    public static volatile WorkoutsDatabase INSTANCE;
    public static final DatabaseConverters TYPE_CONVERTERS = new DatabaseConverters(3);
    public static final WorkoutsMigration MIGRATION_1_2 = new WorkoutsMigration(1, 2, 0);

    public abstract WorkoutDaoImpl workoutDao();
    public abstract LocalNotificationDaoImpl localNotificationDao();
}
