/*
 * Shows a workout form on TV and wires it to WorkoutActionViewModel. The action button gets a
 * ClickHandler, and four text fields each call ClearErrorAction with their own index on every
 * change. Each event from the view model's eventFlow goes to ScreenActionHandler.
 */
package com.melrelia.tabits.timer.ui.tv.workout.create

import android.os.Bundle
import androidx.activity.viewModels
import analytics.AnalyticsLogger
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FormBindingBase
import app.ui.actions.ClearErrorAction
import app.ui.actions.ClickHandler
import app.ui.actions.CreateWorkoutEvent
import app.ui.actions.ScreenActionHandler
import app.ui.actions.WorkoutActionViewModel
import androidx.core.widget.doOnTextChanged
import javax.inject.Inject

@AndroidEntryPoint
class TvCreateActivity : BaseActivity() {
  lateinit var binding: FormBindingBase

  @Inject lateinit var analyticsManager: AnalyticsLogger

  val viewModel: WorkoutActionViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = FormBindingBase.inflate(layoutInflater)
    setContentView(binding.root)

    // Without a lifecycle owner, LiveData used in the binding's expressions would not update the
    // views.
    binding.lifecycleOwner = this

    // Set up UI listeners that dispatch actions
    binding.actionButton.setOnClickListener(ClickHandler(this, 0))
    // The indices do not follow layout order: first passes 1, third 0, fourth 2 and fifth 3. When
    // editing, keep each field paired with its index. A layout without an EditText gets no
    // listener.
    binding.firstLayout.editText?.doOnTextChanged(
        { _, _, _, _ -> ClearErrorAction(this, 1)() }
    )
    binding.thirdLayout.editText?.doOnTextChanged(
        { _, _, _, _ -> ClearErrorAction(this, 0)() }
    )
    binding.fourthLayout.editText?.doOnTextChanged(
        { _, _, _, _ -> ClearErrorAction(this, 2)() }
    )
    binding.fifthLayout.editText?.doOnTextChanged(
        { _, _, _, _ -> ClearErrorAction(this, 3)() }
    )

    // Events are delivered only while this activity's lifecycle is active.
    viewModel.eventFlow.observe(this, ::handleEvent)
  }

  private fun handleEvent(
      event: CreateWorkoutEvent
  ) {
    // Field errors are shown by the save click (ClickHandler); a created workout closes the form
    // with RESULT_OK.
    ScreenActionHandler(this, 0).invoke(event)
  }
}
