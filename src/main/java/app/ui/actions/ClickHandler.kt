/*
 * Each click is routed by the integer kind to one action, and target is cast to the type that
 * action needs, so a mismatched pair throws ClassCastException on the first click. Kind 0
 * validates the TV workout form, builds a WorkoutTimer, logs it and saves it in a coroutine. Kind
 * 1 starts, resumes, restarts or pauses the timer screen according to its phase. Kinds 2 to 5 act
 * on Material text fields, a dropdown and a date picker, 6 to 8 forward to list items, and every
 * other value toggles the breathing session.
 */
package app.ui.actions

import android.widget.AutoCompleteTextView
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.tracking.AnalyticsParam
import app.breathing.state.BreathingState
import app.home.items.BreathingTechniqueItem
import app.home.items.ImageTextItem
import app.home.items.WorkoutItem
import app.workout.TimerState
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import timer.WorkoutTimer
import com.melrelia.tabits.timer.ui.breathing.BreathingActivity
import com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity
import com.melrelia.tabits.timer.ui.workout.TimerActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens; [kind] selects the action
 * performed on [target].
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as TvCreateActivity
                val name = activity.binding.secondLayout.editText?.text.toString()
                // toLongOrNull yields null for blank or non-numeric text such as "" or "5s", and
                // the checks below report that as an error.
                val readyTime = activity.binding.thirdLayout.editText?.text.toString().toLongOrNull()
                val goTime = activity.binding.firstLayout.editText?.text.toString().toLongOrNull()
                val restTime = activity.binding.fourthLayout.editText?.text.toString().toLongOrNull()
                val numberOfSets = activity.binding.fifthLayout.editText?.text.toString().toIntOrNull()
                // Every check runs even after an earlier one fails, so all invalid fields show
                // errors together. Focus ends on the last failing field: with rest and ready both
                // empty, it is the ready field.
                var hasError = false
                // Rest time only has to parse, so 0 is accepted, while go, sets and ready must
                // each be at least 1.
                if (restTime == null) {
                    activity.binding.fourthLayout.error = activity.getString(2131886240)
                    activity.binding.fourthLayout.requestFocus()
                    hasError = true
                }
                if (goTime == null || goTime < 1L) {
                    activity.binding.firstLayout.error = activity.getString(2131886232)
                    activity.binding.firstLayout.requestFocus()
                    hasError = true
                }
                if (numberOfSets == null || numberOfSets < 1) {
                    activity.binding.fifthLayout.error = activity.getString(2131886236)
                    activity.binding.fifthLayout.requestFocus()
                    hasError = true
                }
                if (readyTime == null || readyTime < 1L) {
                    activity.binding.thirdLayout.error = activity.getString(2131886238)
                    activity.binding.thirdLayout.requestFocus()
                    hasError = true
                }
                // The !! below cannot throw, because hasError stays false only when all four
                // values parsed and passed their checks.
                val workout = if (hasError) {
                    null
                } else {
                    // Pick one of the bundled workout icons at random.
                    val icon = "ic_workout_" + (1..35).random()
                    WorkoutTimer(
                        id = null,
                        name = name,
                        iconId = icon,
                        readyTime = readyTime!!,
                        goTime = goTime!!,
                        restTime = restTime!!,
                        numberOfSets = numberOfSets!!,
                    )
                }
                if (workout != null) {
                    val analyticsManager = activity.analyticsManager
                    // LinkedHashMap keeps the parameters in insertion order.
                    val params = LinkedHashMap<String, Any>()
                    params["readyTime"] = workout.readyTime
                    params["goTime"] = workout.goTime
                    params["restTime"] = workout.restTime
                    params["numberOfSets"] = workout.numberOfSets
                    params["name"] = workout.name
                    analyticsManager.logEvent(AnalyticsEvent.CREATE_WORKOUT, params)
                    val viewModel = activity.viewModel
                    // The save runs in viewModelScope, so onClick returns before it finishes, and
                    // the save is cancelled if the view model is cleared.
                    viewModel.viewModelScope.launch { viewModel.save(workout) }
                }
            }
            1 -> {
                val activity = target as TimerActivity
                // Phase ordinal 0 starts the ready countdown, 4 resumes, 5 restarts from set 0,
                // and any other ordinal pauses.
                when (activity.workoutPhase.ordinal) {
                    0 -> {
                        val viewModel = activity.viewModel
                        viewModel.timerState.value = TimerState.READY
                        viewModel.remainingTime.value = viewModel.uiState.value.workoutTimer?.readyTime
                        // With no workoutTimer loaded, remainingTime becomes null and start
                        // receives 0.
                        viewModel.start(viewModel.uiState.value.workoutTimer?.readyTime ?: 0L)
                    }
                    4 -> activity.viewModel.resume()
                    5 -> {
                        val viewModel = activity.viewModel
                        viewModel.timerState.value = TimerState.READY
                        viewModel.remainingTime.value = viewModel.uiState.value.workoutTimer?.readyTime
                        // Only this reset of currentSet distinguishes the restart from the ordinal
                        // 0 start.
                        viewModel.currentSet.value = 0
                        viewModel.start(viewModel.uiState.value.workoutTimer?.readyTime ?: 0L)
                    }
                    else -> activity.viewModel.pause()
                }
            }
            2 -> {
                val delegate = target as TextInputLayout
                val field = delegate.editText
                // Nothing happens when the layout has no edit text; the end icon is refreshed
                // after clearing so it reflects the empty field.
                if (field != null) {
                    field.text?.clear()
                    delegate.refreshEndIconDrawableState()
                }
            }
            // Each click flips the dropdown between shown and dismissed.
            3 -> (target as AutoCompleteTextView).run { if (isPopupShowing) dismissDropDown() else showDropDown() }
            4 -> {
                val delegate = target as TextInputLayout
                val field = delegate.editText
                if (field != null) {
                    // The cursor position is saved before the transformation method is swapped and
                    // put back afterwards; a negative value means no selection and is not
                    // restored.
                    val selectionEnd = field.selectionEnd
                    val current = delegate.editText
                    // A masked field is unmasked by clearing the method, and any other field is
                    // masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        field.setSelection(selectionEnd)
                    }
                    delegate.refreshEndIconDrawableState()
                }
            }
            5 -> {
                // Material's own header toggle (calendar / text input); its state is private to the picker.
                val picker = target as MaterialDatePicker<*>
                // The safe call skips the click when the toggle view is not found; requireView
                // throws if the picker has no view yet.
                picker.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.callOnClick()
            }
            // Kinds 6 to 8 hand the click to the item's own onClick.
            6 -> (target as BreathingTechniqueItem).onClick()
            7 -> (target as ImageTextItem).onClick()
            8 -> (target as WorkoutItem).onClick()
            else -> {
                val viewModel = (target as BreathingActivity).viewModel
                val uiState = viewModel.uiState
                val analyticsManager = viewModel.analytics
                // Starting from the initial phase begins the warm-up; any other phase resets.
                var nextPhase = BreathingState.INIT
                if (uiState.value.state == BreathingState.INIT) {
                    // Analytics are logged only when a breathing timer is loaded, but the state
                    // changes either way; the pattern ID and name are fixed strings, not read from
                    // the timer.
                    if (uiState.value.breathingTimer != null) {
                        analyticsManager.logEventParams(
                            AnalyticsEvent.BREATHING_START_CLICK,
                            AnalyticsParam.BREATHING_PATTERN_ID.withValue("4-7-8-breathing"),
                            AnalyticsParam.BREATHING_PATTERN_NAME.withValue("4-7-8 Technique"),
                        )
                    }
                    nextPhase = BreathingState.WARM_UP
                } else if (uiState.value.breathingTimer != null) {
                    analyticsManager.logEventParams(
                        AnalyticsEvent.BREATHING_STOP_CLICK,
                        AnalyticsParam.BREATHING_PATTERN_ID.withValue("4-7-8-breathing"),
                        AnalyticsParam.BREATHING_PATTERN_NAME.withValue("4-7-8 Technique"),
                    )
                }
                // update replaces the state value with a copy in which only state differs.
                uiState.update { it.copy(state = nextPhase) }
            }
        }
    }
}
