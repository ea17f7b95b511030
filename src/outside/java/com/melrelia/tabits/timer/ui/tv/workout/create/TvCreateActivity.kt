package com.melrelia.tabits.timer.ui.tv.workout.create

import android.os.Bundle
import androidx.activity.viewModels
import analytics.AnalyticsLogger
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FormBindingBase
import javax.inject.Inject
import textwatchers.TextWatcherAdapter
import tvworkout.TvWorkoutViewModel

@AndroidEntryPoint
class TvCreateActivity : BaseActivity() {
  private lateinit var binding: FormBindingBase

  @Inject lateinit var analyticsManager: AnalyticsLogger

  private val viewModel: TvWorkoutViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = FormBindingBase.inflate(layoutInflater)
    setContentView(binding.root)

    // Needed so LiveData bound in the layout updates with this activity's lifecycle.
    binding.lifecycleOwner = this

    // Set up UI listeners that dispatch actions
    binding.actionButton.setOnClickListener { viewModel.dispatchAction(TvWorkoutAction.Confirm) }
    // Any edit in these four fields clears the shown error; editText is nullable, so a layout
    // without one gets no watcher.
    binding.firstLayout.editText?.addTextChangedListener(
        TextWatcherAdapter {viewModel.dispatchAction(TvWorkoutAction.ClearError)}
    )
    binding.secondLayout.editText?.addTextChangedListener(
        TextWatcherAdapter {viewModel.dispatchAction(TvWorkoutAction.ClearError)}
    )
    binding.fourthLayout.editText?.addTextChangedListener(
        TextWatcherAdapter {viewModel.dispatchAction(TvWorkoutAction.ClearError)}
    )
    binding.fifthLayout.editText?.addTextChangedListener(
        TextWatcherAdapter {viewModel.dispatchAction(TvWorkoutAction.ClearError)}
    )

    // handleEvent must cover every TvWorkoutEvent subtype since the when is exhaustive; adding a
    // subtype breaks compilation here.
    viewModel.eventFlow.observe(this, ::handleEvent)
  }

  private fun handleEvent(
      event: TvWorkoutEvent
  ) {
    // All branches are empty, so errors, dismissal and view-state events currently change nothing
    // on screen.
    when (event) {
      is TvWorkoutEvent.ShowError -> {}
      is TvWorkoutEvent.DismissScreen -> {}
      is TvWorkoutEvent.BindBaseViewState -> {}
    }
  }
}
