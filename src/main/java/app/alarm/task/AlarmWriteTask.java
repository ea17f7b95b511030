/*
 * Writes one DbReminder inside a database transaction on call(). Kind 0 passes it to the owner's
 * insert adapter, and any other kind passes it to the owner's delete-or-update adapter. Both
 * branches return Unit.
 */
package app.alarm.task;

import reminders.ReminderDao;

import app.data.room.EntityUpdateAdapters;
import app.data.room.DbInsertAdapter;

import kotlin.Unit;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import java.util.concurrent.Callable;

public final class AlarmWriteTask
implements Callable {

   // 0 inserts the alarm, otherwise it goes through the delete/update adapter
   public final int kind;
   /**
    * Its database and adapters are read again on each call.
    */
   public final ReminderDao owner;
   public final DbReminder alarm;

   public AlarmWriteTask(ReminderDao database, DbReminder alarm, int kind) {
      this.kind = kind;
      this.owner = database;
      this.alarm = alarm;
   }


   @Override
   public final Object call() {
      switch(this.kind) {
      case 0:
         {
            ReminderDao holder=this.owner;
            WorkoutsDatabase_Impl database=holder.database;
            // The transaction opens before the adapter is fetched. Any failure in the write skips
            // setTransactionSuccessful, and endTransaction then rolls back.
            database.beginTransaction();

            try {
               DbInsertAdapter insertAdapter=(DbInsertAdapter)holder.insertAdapter;

               DbReminder reminder=this.alarm;
               insertAdapter.insert(reminder);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return Unit.INSTANCE;
         }
      default:
         {
            ReminderDao holder=this.owner;
            WorkoutsDatabase_Impl database=holder.database;
            // This is the same transaction pattern as the insert branch. What gets written is up
            // to the adapter's handle call.
            database.beginTransaction();

            try {
               EntityUpdateAdapters deleteOrUpdateAdapter=(EntityUpdateAdapters)holder.deleteOrUpdateAdapter;

               DbReminder reminder=this.alarm;
               deleteOrUpdateAdapter.handle(reminder);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }
   }

}
