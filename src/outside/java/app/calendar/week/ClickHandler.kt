/*
 * Runs one of four callbacks chosen by kind, casting owner, arg and the incoming value to the
 * types that branch expects. Kind 0 passes a habit to a callback, kind 1 moves focus on a key
 * event, kind 2 turns a database snapshot into UserData and resumes a waiting coroutine with it,
 * and any other kind passes a reminder's id to a callback. A cast that does not fit the kind
 * throws ClassCastException.
 */
package app.calendar.week

import app.auth.FirebaseAccountManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.google.firebase.database.DataSnapshot
import app.habit.model.Habit
import reminders.Reminder
import app.user.UserData
import java.util.Date
import kotlin.coroutines.Continuation

// The kind selects which of the handled callbacks this instance performs.
class ClickHandler(val kind: Int, val owner: Any, val arg: Any) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when(kind){
            0 -> (owner as (Habit) -> Unit)(arg as Habit)
            1 -> {
                val event = value as KeyEvent
                // Only the key-up of Key.a_3 is consumed and returns true; every other key event
                // returns false, so it is not consumed.
                if (event.key == Key.a_3 && event.type == KeyEventType.KeyUp) {
                    while (!(arg as MutableState<Boolean>).value) {
                        (owner as FocusManager).moveFocus(FocusDirection.Left)
                    }
                    true
                } else false
            }
            2 -> {
                val snapshot = value as DataSnapshot
                // Any failure reading created, such as a missing child or a non-Long value, falls
                // into the catch branch.
                val userData = try {
                    UserData(Date(snapshot.child("created").value as Long))
                } catch (e: Exception) {
                    // No creation date stored yet: write the current time and use it.
                    val user = (owner as FirebaseAccountManager).auth.currentUser!!
                    val timestamp = System.currentTimeMillis()
                    val dataMap = hashMapOf(
                        "/users/${user.uid}/user_data" to mapOf(
                            "created" to timestamp
                        )
                    )
                    // The write is not awaited, and the returned UserData uses a new Date rather
                    // than the written timestamp.
                    owner.database.updateChildren(dataMap).addOnCompleteListener { }
                    UserData(Date())
                }
                (arg as Continuation<UserData>).resumeWith(Result.success(userData))
            }
            else -> {
                (owner as (String) -> Unit)((arg as Reminder).id)
            }
        }
    }
}
