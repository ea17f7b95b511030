/*
 * Builds the home screen: a grid list with a workouts section, filled from the view model's
 * workout list, and a fixed options section with stopwatch, create and about entries. onCreate
 * inflates the layout binding and then runs setupList, which wires the adapter, the grid manager
 * and both sections, and registers listeners for workouts and workout stats. Item clicks log an
 * analytics event before opening their screen. Removing a workout goes through a confirm dialog,
 * and a stats update may start a review flow. The public static helpers let the package's action
 * and observer classes reach this activity's private state.
 */
package com.evmerio.tabatatimer.presentation.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.a0;
import androidx.lifecycle.i0;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.tabatatimer.R;
import com.evmerio.tabatatimer.core.analytics.AnalyticsEvent;
import com.evmerio.tabatatimer.core.analytics.AnalyticsManager;
import com.evmerio.tabatatimer.databinding.ActivityMainBinding;
import com.evmerio.tabatatimer.domain.mapper.WorkoutBundleMapper;
import com.evmerio.tabatatimer.domain.model.Workout;
import com.evmerio.tabatatimer.domain.model.WorkoutStats;
import com.evmerio.tabatatimer.presentation.about.AboutActivity;
import com.evmerio.tabatatimer.presentation.create.CreateActivity;
import com.evmerio.tabatatimer.presentation.home.items.ActionItem;
import com.evmerio.tabatatimer.presentation.home.items.SectionTitle;
import com.evmerio.tabatatimer.presentation.platform.ReviewManager;
import com.evmerio.tabatatimer.presentation.stopwatch.StopwatchActivity;

import e.b.a.c_2;
import e.b.a.f_2;
import e.b.a.l;

import h.n;
import h.t.d.j_2;
import h.t.d.k;
import h.t.d.r;

public final class MainActivity extends BaseActivity {

    // Total span count of the grid; items pick their share of it
    private static final int ACTION_ITEM_SPAN_COUNT = 12;

    /**
     * Must be assigned from outside before any click, dialog or review path runs;
     * getAnalyticsManager and requestReview end in a throw while it is null.
     */
    public AnalyticsManager analyticsManager;

    /**
     * Read only by requestReview; like analyticsManager it must be set before a stats update asks
     * for a review, or that path ends in a throw.
     */
    public ReviewManager reviewManager;

    /**
     * Set in onCreate before setupList; bindingOf and setupList reach a throw if it is still null,
     * so nothing may read it earlier.
     */
    private ActivityMainBinding binding;

    /**
     * Created in setupList and kept for the activity's life; the same instance takes the span
     * constant, feeds the grid manager and holds both sections.
     */
    private f_2 groupAdapter;

    private final h.f_2 viewModel;

    /**
     * Both providers only keep a reference to this activity and read its store or factory when
     * their c() is called; getViewModel later reads the result through getValue().
     */
    public MainActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        viewModel = new i0<>(r.b(MainViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
    }

    /**
     * Gives WorkoutsObserver access to the private binding; it ends in a throw if called before
     * onCreate has assigned it.
     */
    public static final ActivityMainBinding bindingOf(MainActivity activity) {
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            j_2.o("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Lets ReviewFlowDone and the dialog listeners reach the private getViewModel.
     */
    public static final MainViewModel viewModelOf(MainActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Entry point for the stats listener in setupList; every update goes to requestReview, which
     * decides for itself whether to act.
     */
    public static final void onWorkoutStatsChanged(MainActivity activity, WorkoutStats workoutStats) {
        activity.requestReview(workoutStats);
    }

    /**
     * Called by RemoveWorkoutAction, so a workout item's remove action opens the confirm dialog
     * instead of deleting at once.
     */
    public static final void onRemoveRequested(MainActivity activity, Workout workout) {
        activity.showRemoveDialog(workout);
    }

    /**
     * Builds the options section under the more-options title with three action items in this
     * order: stopwatch, create, about. columns is passed unchanged to each item, and each click
     * logs an event before starting its screen with this activity as context.
     */
    private final l buildOptionsSection(int columns) {
        String title = getString(R.string.home_stopwatch_more_options_section_title);
        j_2.d(title, "getString(R.string.home_\u2026re_options_section_title)");
        SectionTitle sectionTitle = new SectionTitle(title);
        l stopwatchSection = new l(sectionTitle);

        String stopwatchTitle = getString(R.string.home_stopwatch_action);
        j_2.d(stopwatchTitle, "getString(R.string.home_stopwatch_action)");
        final class StopwatchClick extends k implements h.t.c.a {
            StopwatchClick() {
                super(0);
            }

            public final void invoke() {
                AnalyticsManager.logEvent$default(MainActivity.this.getAnalyticsManager(),
                        AnalyticsEvent.NAVIGATE_CREATE_WORKOUT, null, 2, null);
                StopwatchActivity.Companion.start(MainActivity.this);
            }

            /**
             * c() only runs invoke() and returns n.a, so callers get the side effects and no
             * result; the other two click classes and ReviewFlowDone follow the same pattern.
             */
            @Override
            public Object c() {
                invoke();
                return n.a;
            }
        }
        StopwatchClick stopwatchClick = new StopwatchClick();
        stopwatchSection.f(new ActionItem(stopwatchTitle, R.drawable.ic_home_screen_stopwatch, columns, stopwatchClick));

        String createTitle = getString(R.string.home_create_action);
        j_2.d(createTitle, "getString(R.string.home_create_action)");
        final class CreateClick extends k implements h.t.c.a {
            CreateClick() {
                super(0);
            }

            public final void invoke() {
                AnalyticsManager.logEvent$default(MainActivity.this.getAnalyticsManager(),
                        AnalyticsEvent.NAVIGATE_CREATE_WORKOUT, null, 2, null);
                CreateActivity.Companion.start(MainActivity.this);
            }

            @Override
            public Object c() {
                invoke();
                return n.a;
            }
        }
        CreateClick createClick = new CreateClick();
        stopwatchSection.f(new ActionItem(createTitle, R.drawable.ic_home_screen_add, columns, createClick));

        String aboutTitle = getString(R.string.home_stopwatch_about_section_title);
        j_2.d(aboutTitle, "getString(R.string.home_\u2026atch_about_section_title)");
        final class AboutClick extends k implements h.t.c.a {
            AboutClick() {
                super(0);
            }

            public final void invoke() {
                AnalyticsManager.logEvent$default(MainActivity.this.getAnalyticsManager(),
                        AnalyticsEvent.NAVIGATE_ABOUT, null, 2, null);
                AboutActivity.Companion.start(MainActivity.this);
            }

            @Override
            public Object c() {
                invoke();
                return n.a;
            }
        }
        AboutClick aboutClick = new AboutClick();
        stopwatchSection.f(new ActionItem(aboutTitle, R.drawable.ic_home_screen_info, columns, aboutClick));

        return stopwatchSection;
    }

    /**
     * Starts with no items; its contents are added only by WorkoutsObserver when workout lists
     * arrive.
     */
    private final l createEmptySection() {
        return new l();
    }

    /**
     * Each call goes through viewModel.getValue(), so the instance comes from the holder built in
     * the constructor rather than from a field of its own.
     */
    private final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    /**
     * Does nothing unless the stats say a review is due. When one is due, it first logs
     * REQUEST_USER_REVIEW with the count under workoutsCount, then launches the review flow. For
     * example, stats with 5 workouts log workoutsCount=5 before the flow starts.
     */
    private final void requestReview(WorkoutStats workoutStats) {
        if (workoutStats.shouldRequestReview()) {
            Bundle bundle = new Bundle();
            bundle.putInt("workoutsCount", workoutStats.getWorkoutsCount());
            AnalyticsManager manager = analyticsManager;
            if (manager == null) {
                j_2.o("analyticsManager");
                throw null;
            }
            manager.logEvent(AnalyticsEvent.REQUEST_USER_REVIEW, bundle);
            ReviewManager review = reviewManager;
            if (review == null) {
                j_2.o("reviewManager");
                throw null;
            }
            // Passed to launchReviewFlow as its callback; it only records on the view model,
            // through addReviewRequested, that a review was requested.
            final class ReviewFlowDone extends k implements h.t.c.a {
                ReviewFlowDone() {
                    super(0);
                }

                public final void invoke() {
                    MainActivity.viewModelOf(MainActivity.this).addReviewRequested();
                }

                @Override
                public Object c() {
                    invoke();
                    return n.a;
                }
            }
            review.launchReviewFlow(this, new ReviewFlowDone());
        }
    }

    /**
     * Order matters: the adapter gets ACTION_ITEM_SPAN_COUNT before the grid manager is built from
     * its G() value and given its H() result, and the list gets both before any sections are
     * added.
     */
    private final void setupList() {
        f_2 adapter = new f_2();
        this.groupAdapter = adapter;
        if (adapter == null) {
            j_2.o("groupAdapter");
            throw null;
        }
        adapter.P(ACTION_ITEM_SPAN_COUNT);
        c_2 spanAdapter = this.groupAdapter;
        if (spanAdapter == null) {
            j_2.o("groupAdapter");
            throw null;
        }
        int spanCount = spanAdapter.G();
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        c_2 lookupAdapter = this.groupAdapter;
        if (lookupAdapter == null) {
            j_2.o("groupAdapter");
            throw null;
        }
        layoutManager.f3(lookupAdapter.H());
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            j_2.o("binding");
            throw null;
        }
        RecyclerView list = binding.list;
        list.setLayoutManager(layoutManager);
        f_2 listAdapter = this.groupAdapter;
        if (listAdapter == null) {
            j_2.o("groupAdapter");
            throw null;
        }
        list.setAdapter(listAdapter);

        // columns comes from the home_list_span_count resource and is shared by the options items
        // and, through WorkoutsObserver, by every workout item.
        int columns = getResources().getInteger(R.integer.home_list_span_count);

        l workoutsSection = createEmptySection();
        l moreOptionsSection = buildOptionsSection(columns);
        c_2 workoutsAdapter = this.groupAdapter;
        if (workoutsAdapter == null) {
            j_2.o("groupAdapter");
            throw null;
        }
        // workoutsSection is added before moreOptionsSection, and the same object goes to
        // WorkoutsObserver, so later workout lists change the section already held by the adapter.
        workoutsAdapter.B(workoutsSection);
        c_2 optionsAdapter = this.groupAdapter;
        if (optionsAdapter == null) {
            j_2.o("groupAdapter");
            throw null;
        }
        optionsAdapter.B(moreOptionsSection);

        // The activity is passed as owner for both registrations; WorkoutsObserver rebuilds
        // workoutsSection from each list, and the stats listener forwards each value to
        // requestReview.
        getViewModel().getWorkouts().h(this, new WorkoutsObserver<>(this, workoutsSection, columns));
        getViewModel().getWorkoutStats().h(this, new a0() {
            @Override
            public final void a(Object value) {
                WorkoutStats workoutStats = (WorkoutStats) value;
                MainActivity.onWorkoutStatsChanged(MainActivity.this, workoutStats);
            }
        });
    }

    /**
     * The title includes the workout's name. Cancel only logs CANCEL_DELETE_WORKOUT; remove first
     * asks the view model to delete the workout and then logs DELETE_WORKOUT. Both events carry
     * the workout mapped to a Bundle by WorkoutBundleMapper.
     */
    private final void showRemoveDialog(Workout workout) {
        new e.a.b.c.r.b(this)
                .k(getResources().getString(R.string.home_dialog_remove_title, workout.getName()))
                .s(getResources().getString(R.string.home_dialog_remove_text))
                .t(getResources().getString(R.string.home_dialog_cancel_remove_action),
                new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface cancelDeleteDialog, int which) {
                MainActivity.this.getAnalyticsManager().logEvent(AnalyticsEvent.CANCEL_DELETE_WORKOUT,
                        WorkoutBundleMapper.toBundle(workout));
            }
        }).v(getResources().getString(R.string.home_dialog_remove_action),
                new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface deleteDialog, int which) {
                MainActivity.viewModelOf(MainActivity.this).deleteWorkout(workout);
                MainActivity.this.getAnalyticsManager().logEvent(AnalyticsEvent.DELETE_WORKOUT,
                        WorkoutBundleMapper.toBundle(workout));
            }
        }).l();
    }

    /**
     * Used by StartWorkoutAction and this activity's callbacks; it ends in a throw, never
     * returning null, when the field was not set.
     */
    public final AnalyticsManager getAnalyticsManager() {
        AnalyticsManager manager = analyticsManager;
        if (manager == null) {
            j_2.o("analyticsManager");
            throw null;
        }
        return manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is stored before setupList runs, because setupList and later
        // WorkoutsObserver reads depend on it.
        ActivityMainBinding inflated = ActivityMainBinding.inflate(getLayoutInflater());
        j_2.d(inflated, "ActivityMainBinding.inflate(layoutInflater)");
        binding = inflated;
        if (inflated == null) {
            j_2.o("binding");
            throw null;
        }
        View root = inflated.getRoot();
        j_2.d(root, "binding.root");
        setContentView(root);
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only after onCreate, so the view model is asked to refresh the
        // workouts count whenever this screen returns to the front.
        getViewModel().refreshWorkoutsCount();
    }
}
