package com.evmerio.tabatatimer.presentation.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelLazy;

import com.evmerio.tabatatimer.R;
import com.evmerio.tabatatimer.core.analytics.AnalyticsEvent;
import com.evmerio.tabatatimer.core.analytics.AnalyticsManager;
import com.evmerio.tabatatimer.databinding.ActivityCreateBinding;
import com.evmerio.tabatatimer.common.extensions.ActivityUtils;
import com.evmerio.tabatatimer.common.extensions.EditTextExtensionsKt;
import com.evmerio.tabatatimer.common.extensions.WorkoutBundleMapper;
import com.evmerio.tabatatimer.common.model.Workout;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Displays and allows the user to create workout configurations.
 */
public final class CreateActivity extends BaseCreateActivity {

  public static final Companion Companion = new Companion();

  private ActivityCreateBinding binding;

  @Inject public AnalyticsManager analyticsManager;

  private final Lazy viewModel$delegate;

  /**
   * The view model is created lazily on first getValue, scoped to this activity's store, so it
   * survives configuration changes.
   */
  public CreateActivity() {
    ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
    viewModel$delegate =
        new ViewModelLazy(
            Reflection.b(CreateViewModel.class),
            new ViewModelStoreProvider(this),
            factoryProducer);
  }

  /**
   * Activity creation point. Inflates the layout and attaches the click listener to the create
   * button
   *
   * @param savedInstanceState Default androidx Callback
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The binding must be set before bindListeners, which reads its fields.
    binding = ActivityCreateBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentView(view);

    // Lets bound layout expressions observe LiveData for as long as this activity is alive.
    binding.setLifecycleOwner(this);

    bindListeners();
  }

  /**
   * Reads all the input fields and creates a workout configuration. If there is an input error
   * shows an error message to the user
   *
   * @return The workout configuration created, or null if an input is invalid
   */
  private Workout readWorkout() {

    // Read all the input fields
    EditText nameInput = binding.nameEditText.getEditText();
    // A missing field yields the text "null" rather than an empty name, since String.valueOf is
    // given a null object.
    String name = String.valueOf(nameInput != null ? nameInput.getText() : null);
    EditText readyInput = binding.readyEditText.getEditText();
    // Empty or non-numeric text gives null, which the checks below report as an input error.
    Long ready = StringsKt.toLongOrNull(
        String.valueOf(readyInput != null ? readyInput.getText() : null));
    EditText goInput = binding.goEditText.getEditText();
    Long go = StringsKt.toLongOrNull(
        String.valueOf(goInput != null ? goInput.getText() : null));
    EditText restInput = binding.restEditText.getEditText();
    Long rest = StringsKt.toLongOrNull(
        String.valueOf(restInput != null ? restInput.getText() : null));
    EditText setsInput = binding.setsEditText.getEditText();
    Integer sets = StringsKt.toIntOrNull(
        String.valueOf(setsInput != null ? setsInput.getText() : null));

    // Every check runs even after one fails, so all invalid fields show an error together. Checks
    // run in reverse screen order, so the last requestFocus call, on the topmost invalid field, is
    // the one that holds.
    boolean errorFound = false;

    // Rest only has to parse; zero or a negative value passes here, unlike ready, go and sets.
    if (rest == null) {
      binding.restEditText.setError(getString(R.string.create_screen_item_rest_time_error));
      binding.restEditText.requestFocus();
      errorFound = true;
    }

    if (go == null || go < 1) {
      binding.goEditText.setError(getString(R.string.create_screen_item_go_time_error));
      binding.goEditText.requestFocus();
      errorFound = true;
    }

    if (sets == null || sets < 1) {
      binding.setsEditText.setError(
          getString(R.string.create_screen_item_number_of_sets_error));
      binding.setsEditText.requestFocus();
      errorFound = true;
    }

    if (ready == null || ready < 1) {
      binding.readyEditText.setError(getString(R.string.create_screen_item_ready_time_error));
      binding.readyEditText.requestFocus();
      errorFound = true;
    }

    // A Workout is built only when every check passed; otherwise null tells the caller to do
    // nothing.
    return !errorFound ? new Workout(null, name, ready, go, rest, sets, null,
        null, 193, null) : null;
  }

  /*
   * Obtains an instance of the view model from the viewModelProvider.
   */
  private CreateViewModel obtainViewModel() {
    return (CreateViewModel) viewModel$delegate.getValue();
  }

  /*
   * Binds touch and input listeners to process user input.
   */
  private void bindListeners() {
    // Analytics is logged before createWorkout, so an event is sent even if creation later fails.
    binding.createButton.setOnClickListener(v -> {
      Workout workout = readWorkout();
      if (workout != null) {

        // Report new workout creation to analytics backend
        getAnalyticsManager().logEvent(AnalyticsEvent.CREATE_WORKOUT,
            WorkoutBundleMapper.toBundle(workout));

        // Trigger workout creation
        obtainViewModel().createWorkout(workout);
      }
    });

    // Clear input errors as the user types
    EditText readyInput = binding.readyEditText.getEditText();
    // Each input's error is cleared on typing so a stale message does not stay after the user
    // corrects it.
    if (readyInput != null) {
      EditTextExtensionsKt.onTextChanged(readyInput, () -> {
        binding.readyEditText.setError(null);
        return Unit.INSTANCE;
      });
    }
    EditText goInput = binding.goEditText.getEditText();
    if (goInput != null) {
      EditTextExtensionsKt.onTextChanged(goInput, () -> {
        binding.goEditText.setError(null);
        return Unit.INSTANCE;
      });
    }
    EditText restInput = binding.restEditText.getEditText();
    if (restInput != null) {
      EditTextExtensionsKt.onTextChanged(restInput, () -> {
        binding.restEditText.setError(null);
        return Unit.INSTANCE;
      });
    }
    EditText setsInput = binding.setsEditText.getEditText();
    if (setsInput != null) {
      EditTextExtensionsKt.onTextChanged(setsInput, () -> {
        binding.setsEditText.setError(null);
        return Unit.INSTANCE;
      });
    }

    // Listen to workout creation events
    obtainViewModel().getResult().observe(
        this,
        state -> {

          // Only the created event or an error state gets a response; any other state is ignored.
          if (Intrinsics.areEqual(state, CreateEvent.WorkoutCreated.INSTANCE)) {
            // Workout created
            finishWithOk();
          } else if (state instanceof CreateErrorState) {
            // Workout creation error
            ActivityUtils.showMessage$default(this,
                "Error: " + ((CreateErrorState) state).getError(), 0, 2, null);
          }
        });
  }

  /*
   * Finishes the activity
   */
  private void finishWithOk() {
    Intent intent = new Intent();
    // An empty result intent; the caller only sees RESULT_OK.
    setResult(RESULT_OK, intent);
    finish();
  }

  public final AnalyticsManager getAnalyticsManager() {
    return analyticsManager;
  }

  // Static methods

  /**
   * Start create new {@link Workout} activity
   */
  public static final class Companion {

    private Companion() {
    }

    public final void start(Activity context) {
      Intent intent = new Intent(context, CreateActivity.class);
      // The caller must use request code 1 to recognise this result in onActivityResult.
      context.startActivityForResult(intent, 1);
    }
  }
}
