/*
 * Runs one prepared write statement on call(), chosen by kind. Kinds 0 and 1 bind a formatted
 * LocalDateTime at index 1 and a string at index 2, on the owner's deleteStatements or
 * updateStatements. Kind 2 uses the habit log owner's deleteStatement, binding the string first
 * and a formatted LocalDate second. Each branch acquires its statement, binds it, executes it
 * inside a transaction and releases it afterwards.
 */
package app.alarm.task;

import reminders.ReminderDao;


import habitdata.HabitLogDao;
import app.data.room.DeleteAndUpdateStatements;

import app.platform.ServiceFactory;

import androidx.sqlite.db.SupportSQLiteStatement;

import convert.TypeConverters;
import kotlin.Unit;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.concurrent.Callable;

public final class AlarmUpdateTask
implements Callable {

   /**
    * Either a ReminderDao or a HabitLogDao, matching the kind; call() casts it back.
    */
   public final Object owner;
   // selects which statement call() runs
   public final int kind;
   /**
    * Holds a LocalDateTime for kinds 0 and 1 and a LocalDate for kind 2.
    */
   public final Object value;
   public final String text;

   /**
    * Used for kinds 0 and 1, with the kind passed in by the caller.
    */
   public AlarmUpdateTask(ReminderDao owner, LocalDateTime time, String text, int kind) {
      this.kind=kind;
      this.owner=owner;
      this.value=time;
      this.text=text;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0:
         {
            ReminderDao holder=(ReminderDao)this.owner;
            WorkoutsDatabase_Impl database=holder.database;
            DeleteAndUpdateStatements statements=(DeleteAndUpdateStatements)holder.deleteStatements;
            // Bound before the transaction starts. The outer finally releases the statement after
            // the transaction ends, even when the update throws.
            SupportSQLiteStatement statement=statements.acquire();
            String boundValue=ServiceFactory.formatDateTime((LocalDateTime)this.value);
            statement.bindString(1, boundValue);
            boundValue=this.text;
            statement.bindString(2, boundValue);

            try {
               database.beginTransaction();

               // setTransactionSuccessful is reached only if the update succeeds; otherwise
               // endTransaction rolls the change back.
               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               statements.release(statement);
            }

            // The affected-row count is dropped and Kotlin's Unit is returned.
            return Unit.INSTANCE;
         }
      case 1:
         {
            ReminderDao holder=(ReminderDao)this.owner;
            WorkoutsDatabase_Impl database=holder.database;
            DeleteAndUpdateStatements statements=(DeleteAndUpdateStatements)holder.updateStatements;
            SupportSQLiteStatement statement=statements.acquire();
            String boundValue=ServiceFactory.formatDateTime((LocalDateTime)this.value);
            statement.bindString(1, boundValue);
            boundValue=this.text;
            statement.bindString(2, boundValue);

            try {
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               statements.release(statement);
            }

            return Unit.INSTANCE;
         }
      default:
         {
            // This kind only accepts an HabitLogDao owner with a LocalDate value. Here the text
            // is bound at index 1 and the date at index 2.
            HabitLogDao repeatDao=(HabitLogDao)this.owner;
            WorkoutsDatabase_Impl database=repeatDao.database;
            DeleteAndUpdateStatements statements=(DeleteAndUpdateStatements)repeatDao.deleteStatement;
            SupportSQLiteStatement statement=statements.acquire();
            String text=this.text;
            statement.bindString(1, text);
            TypeConverters helper=repeatDao.converter;
            java.time.LocalDate date=(java.time.LocalDate)this.value;
            String formattedDate=helper.formatDate(date);
            statement.bindString(2, formattedDate);

            Integer updatedRows;
            try {
               database.beginTransaction();

               try {
                  updatedRows=statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               statements.release(statement);
            }

            // Unlike kinds 0 and 1, this returns how many rows the statement changed, for example
            // 0 when nothing matched.
            return updatedRows;
         }
      }
   }

   /**
    * Fixes kind at 2, the only branch that reads a HabitLogDao owner and a LocalDate value.
    */
   public AlarmUpdateTask(HabitLogDao repeatDao, String text, LocalDate date) {
      this.kind=2;
      this.owner=repeatDao;
      this.text=text;
      this.value=date;
   }
}
