/*
 * Runs a prepared Room query on call() and turns its rows into DbReminder objects, either all of
 * them as a list or only the first one. The owner supplies the database, the query carries the SQL
 * and its bound arguments, and kind picks the result shape. Each call opens its own cursor and
 * closes it before returning. The query object is released only in finalize, so the same task can
 * be called more than once until it is collected.
 */
package app.alarm.task;

import reminders.ReminderDao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.platform.ServiceFactory;

import android.database.Cursor;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AlarmQueryTask
implements Callable {

   /**
    * Only its database field is used, as the target of every query.
    */
   public final ReminderDao owner;
   // 0 reads every row of the query, otherwise only the first row
   public final int kind;
   public final RoomSQLiteQuery query;

   public AlarmQueryTask(ReminderDao owner, RoomSQLiteQuery query, int kind) {
      this.kind=kind;
      this.owner=owner;
      this.query=query;
   }

   @Override
   public final Object call() {
      // Any kind other than 0 takes the single-row branch, so 1, 2 or -1 all return at most one
      // reminder.
      switch(this.kind) {
      case 0:
         {
            Cursor cursor=DBUtil.query(this.owner.database, this.query, false);
            ArrayList list;
            try {
               // Column positions are looked up by name once, before any row is read. A missing
               // column makes getColumnIndexOrThrow throw IllegalArgumentException, and the
               // finally still closes the cursor.
               int idIndex=CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int labelIndex=CursorUtil.getColumnIndexOrThrow(cursor, "label");
               int scheduledTimeIndex=CursorUtil.getColumnIndexOrThrow(cursor, "scheduledTime");
               int isActiveIndex=CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
               int isRepeatingIndex=CursorUtil.getColumnIndexOrThrow(cursor, "isRepeating");
               int repeatDaysOfWeekIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatDaysOfWeek");
               int createdAtIndex=CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex=CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int repeatIntervalIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatInterval");
               int repeatFrequencyIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatFrequency");
               int repeatEndDateIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatEndDate");
               int repeatMaxOccurrencesIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatMaxOccurrences");
               // Sized from the row count. An empty result yields an empty list, never null.
               list=new ArrayList<>(cursor.getCount());
               while(cursor.moveToNext()) {
                  String id=cursor.getString(idIndex);
                  boolean labelIsNull=cursor.isNull(labelIndex);
                  Integer repeatMaxOccurrences=null;
                  String label=labelIsNull ? null : cursor.getString(labelIndex);
                  // scheduledTime, createdAt and updatedAt are passed to parseDateTime as read,
                  // with no null check, unlike the nullable text and number columns.
                  LocalDateTime scheduledTime=ServiceFactory.parseDateTime(cursor.getString(scheduledTimeIndex));
                  // SQLite stores the flag as an integer. Any nonzero value, such as 1 or 2,
                  // counts as active, and only 0 counts as inactive.
                  int activeFlag=cursor.getInt(isActiveIndex);
                  boolean isActive=true;
                  if(activeFlag == 0) {
                     isActive=false;
                  }
                  boolean isRepeating=cursor.getInt(isRepeatingIndex) != 0;
                  String repeatDaysOfWeek=cursor.isNull(repeatDaysOfWeekIndex) ? null : cursor.getString(repeatDaysOfWeekIndex);
                  LocalDateTime createdAt=ServiceFactory.parseDateTime(cursor.getString(createdAtIndex));
                  LocalDateTime updatedAt=ServiceFactory.parseDateTime(cursor.getString(updatedAtIndex));
                  String repeatInterval=cursor.isNull(repeatIntervalIndex) ? null : cursor.getString(repeatIntervalIndex);
                  // Boxed so that a NULL column stays null instead of reading as 0.
                  Integer repeatFrequency=cursor.isNull(repeatFrequencyIndex) ? null : Integer.valueOf(cursor.getInt(repeatFrequencyIndex));
                  String repeatEndDateText;
                  if(cursor.isNull(repeatEndDateIndex)) {
                     repeatEndDateText=null;
                  } else {
                     repeatEndDateText=cursor.getString(repeatEndDateIndex);
                  }
                  // The end date is parsed only when present, so a NULL repeatEndDate becomes null
                  // without a call to parseDateTime.
                  LocalDateTime repeatEndDate=repeatEndDateText == null ? null : ServiceFactory.parseDateTime(repeatEndDateText);
                  if(!cursor.isNull(repeatMaxOccurrencesIndex)) {
                     repeatMaxOccurrences=cursor.getInt(repeatMaxOccurrencesIndex);
                  }
                  list.add(new DbReminder(id, label, scheduledTime, isActive, isRepeating, repeatDaysOfWeek, createdAt, updatedAt, repeatInterval, repeatFrequency, repeatEndDate,
                        repeatMaxOccurrences));
               }
            } finally {
               // Closing in finally frees the cursor even when a parse or the DbReminder
               // constructor throws; the exception still reaches the caller.
               cursor.close();
            }
            return list;
         }
      default:
         {
            Cursor cursor=DBUtil.query(this.owner.database, this.query, false);
            DbReminder reminder;
            try {
               int idIndex=CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int labelIndex=CursorUtil.getColumnIndexOrThrow(cursor, "label");
               int scheduledTimeIndex=CursorUtil.getColumnIndexOrThrow(cursor, "scheduledTime");
               int isActiveIndex=CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
               int isRepeatingIndex=CursorUtil.getColumnIndexOrThrow(cursor, "isRepeating");
               int repeatDaysOfWeekIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatDaysOfWeek");
               int createdAtIndex=CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex=CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int repeatIntervalIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatInterval");
               int repeatFrequencyIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatFrequency");
               int repeatEndDateIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatEndDate");
               int repeatMaxOccurrencesIndex=CursorUtil.getColumnIndexOrThrow(cursor, "repeatMaxOccurrences");
               // moveToFirst returns false on an empty result, which leaves reminder null. Rows
               // after the first are never read.
               boolean hasRow=cursor.moveToFirst();
               Integer repeatMaxOccurrences=null;
               reminder=null;
               if(hasRow) {
                  String id=cursor.getString(idIndex);
                  String label=cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                  LocalDateTime scheduledTime=ServiceFactory.parseDateTime(cursor.getString(scheduledTimeIndex));
                  boolean isActive=cursor.getInt(isActiveIndex) != 0;
                  boolean isRepeating=cursor.getInt(isRepeatingIndex) != 0;
                  String repeatDaysOfWeek=cursor.isNull(repeatDaysOfWeekIndex) ? null : cursor.getString(repeatDaysOfWeekIndex);
                  LocalDateTime createdAt=ServiceFactory.parseDateTime(cursor.getString(createdAtIndex));
                  LocalDateTime updatedAt=ServiceFactory.parseDateTime(cursor.getString(updatedAtIndex));
                  String repeatInterval=cursor.isNull(repeatIntervalIndex) ? null : cursor.getString(repeatIntervalIndex);
                  Integer repeatFrequency=cursor.isNull(repeatFrequencyIndex) ? null : Integer.valueOf(cursor.getInt(repeatFrequencyIndex));
                  String repeatEndDateText;
                  if(cursor.isNull(repeatEndDateIndex)) {
                     repeatEndDateText=null;
                  } else {
                     repeatEndDateText=cursor.getString(repeatEndDateIndex);
                  }
                  LocalDateTime repeatEndDate=repeatEndDateText == null ? null : ServiceFactory.parseDateTime(repeatEndDateText);
                  if(!cursor.isNull(repeatMaxOccurrencesIndex)) {
                     repeatMaxOccurrences=cursor.getInt(repeatMaxOccurrencesIndex);
                  }
                  reminder=new DbReminder(id, label, scheduledTime, isActive, isRepeating, repeatDaysOfWeek, createdAt, updatedAt, repeatInterval, repeatFrequency, repeatEndDate, repeatMaxOccurrences);
               }
            } finally {
               cursor.close();
            }
            // null here means the query matched no row.
            return reminder;
         }
      }
   }

   @Override
   public final void finalize() {
      // Both kinds share one query object, so each returns it to Room's shared pool here, when the
      // task is garbage-collected rather than after call().
      switch(this.kind) {
      case 0:
         this.query.release();return;
      default:
         this.query.release();return;
      }
   }
}
