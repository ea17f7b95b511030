/*
 * Builds a creation screen with four text inputs and a create button, wired to the
 * TvCreateViewModel that the viewModel field supplies. Each edit in an input goes through an
 * AfterTextChangedWatcher to an InputChangedCallback tagged with that input's index. The view
 * model's state LiveData is observed for the activity's lifecycle through an ActivityCallback.
 */
package com.melrelia.tabits.presentation.create.tv;

import D8.d_2;

import analytics.AnalyticsManager;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import callbacks.ActivityCallback;

import dagger.hilt.android.AndroidEntryPoint;

import databinding.ActivityTvCreateBinding;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;

import listeners.ViewClickListener;

import text.AfterTextChangedWatcher;

import tvcreate.InputChangedCallback;
import tvcreate.TvCreateViewModel;
import tvcreate.TvCreateViewModelProducer;

import ui.FunctionObserver;

@AndroidEntryPoint(BaseActivity.class)
public final class TvCreateActivity extends Hilt_TvCreateActivity {
    @Inject
    public AnalyticsManager analyticsManager;
    public ActivityTvCreateBinding binding;
    public final d_2 viewModel = new d_2(Reflection.getOrCreateKotlinClass(TvCreateViewModel.class), new TvCreateViewModelProducer(this, 1), new TvCreateViewModelProducer(this, 0), new TvCreateViewModelProducer(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityTvCreateBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Making the activity the lifecycle owner lets LiveData bound in the layout refresh the
        // views. It has to come after inflation, because the binding does not exist before that.
        this.binding.setLifecycleOwner(this);
        this.binding.createButton.setOnClickListener(new ViewClickListener(this, 5));
        // getEditText returns null when the layout holds no edit text, so each input is
        // null-checked and skipped in that case. Indices 0 to 3 tell the callback which field
        // changed.
        TextView editText = this.binding.firstInputLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new AfterTextChangedWatcher(new InputChangedCallback(this, 0)));
        }
        TextView editText2 = this.binding.secondInputLayout.getEditText();
        if (editText2 != null) {
            editText2.addTextChangedListener(new AfterTextChangedWatcher(new InputChangedCallback(this, 1)));
        }
        TextView editText3 = this.binding.thirdInputLayout.getEditText();
        if (editText3 != null) {
            editText3.addTextChangedListener(new AfterTextChangedWatcher(new InputChangedCallback(this, 2)));
        }
        TextView editText4 = this.binding.fourthInputLayout.getEditText();
        if (editText4 != null) {
            editText4.addTextChangedListener(new AfterTextChangedWatcher(new InputChangedCallback(this, 3)));
        }
        ((TvCreateViewModel) this.viewModel.getValue()).state.observe(this, new FunctionObserver(1, new ActivityCallback(this, 7)));
    }
}
