/*
 * Builds the main screen's composable tree as one Function2 class in which kind picks a layer. The
 * outermost layer (any kind other than 0 or 1) wraps everything in ProvideWindowInsets and nests a
 * kind 1 instance. Kind 1 calls JavaBridge.bottomSheetLayout with DrawerContent as the sheet and a
 * kind 0 instance as the body. Kind 0 calls JavaBridge.mainScaffold with ScreenContent, the shared
 * header lambda, RoadmapContent and NavHostContent. Every layer forwards the same state holders,
 * view models and scope downward, so a new dependency must be threaded through both constructors.
 */
package app.navigation;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.compose.util.JavaBridge;
import com.google.accompanist.insets.WindowInsetsKt;
import androidx.compose.runtime.Composer;

import app.drawer.DrawerContent;

import app.habit.HabitListViewModel;

import analytics.AnalyticsLogger;

import app.report.ReportViewModel;

import app.roadmap.RoadmapContent;

import app.settings3.TimersViewModel;

import app.today.TodayViewModel;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class MainScaffoldContent2 implements Function2 {
	/**
	 * 0 is the scaffold layer, 1 is the bottom-sheet layer, and any other value is the
	 * window-insets layer that sits outermost.
	 */
	public final int kind;
	public final AnalyticsLogger analyticsLogger;
	public final MutableState colors;
	public final MutableState uiState;
	public final CoroutineScope scope;
	public final ModalBottomSheetState drawerState;
	public final MutableState shapes;
	public final ScaffoldState scaffoldState;
	public final NavHostController navController;
	public final List items;
	public final TimersViewModel timersViewModel;
	public final Function1 task;
	public final HabitListViewModel habitListViewModel;
	public final ReportViewModel reportViewModel;
	public final TodayViewModel todayViewModel;

	/**
	 * Takes every dependency plus an explicit kind; the outer two layers are created through this
	 * constructor.
	 */
	public MainScaffoldContent2(ModalBottomSheetState drawerState, MutableState colors, AnalyticsLogger analyticsLogger, CoroutineScope scope, TimersViewModel timersViewModel, MutableState uiState, ScaffoldState scaffoldState, NavHostController navController, List items, MutableState shapes, Function1 task, HabitListViewModel habitListViewModel, ReportViewModel reportViewModel, TodayViewModel todayViewModel, int kind) {
		this.kind = kind;
		this.drawerState = drawerState;
		this.colors = colors;
		this.analyticsLogger = analyticsLogger;
		this.scope = scope;
		this.timersViewModel = timersViewModel;
		this.uiState = uiState;
		this.scaffoldState = scaffoldState;
		this.navController = navController;
		this.items = items;
		this.shapes = shapes;
		this.task = task;
		this.habitListViewModel = habitListViewModel;
		this.reportViewModel = reportViewModel;
		this.todayViewModel = todayViewModel;
	}

	/**
	 * Fixes kind to 0 and takes the same kinds of values as the first constructor but in a
	 * different order. Arguments must be matched to this parameter list by position, not by the
	 * order of the other constructor.
	 */
	public MainScaffoldContent2(ScaffoldState scaffoldState, NavHostController navController, List items, AnalyticsLogger analyticsLogger, MutableState colors, MutableState uiState, CoroutineScope scope, ModalBottomSheetState drawerState, MutableState shapes, TimersViewModel timersViewModel, Function1 task, HabitListViewModel habitListViewModel, ReportViewModel reportViewModel, TodayViewModel todayViewModel) {
		this.kind = 0;
		this.scaffoldState = scaffoldState;
		this.navController = navController;
		this.items = items;
		this.analyticsLogger = analyticsLogger;
		this.colors = colors;
		this.uiState = uiState;
		this.scope = scope;
		this.drawerState = drawerState;
		this.shapes = shapes;
		this.timersViewModel = timersViewModel;
		this.task = task;
		this.habitListViewModel = habitListViewModel;
		this.reportViewModel = reportViewModel;
		this.todayViewModel = todayViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 0: {
				Composer composer = (Composer) obj;
				// Compose passes change flags in the Int argument. When their low two bits equal 2
				// and the composer reports that it may skip, the group is closed and the output
				// from the last composition is kept, so the body is not run again.
				if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// The modifier fills the available size first and then applies composedPadding
				// twice, with STATUS_BARS_PADDING and then with NAVIGATION_BARS_WITH_IME_PADDING;
				// the inner call runs first, so the order of the two paddings follows the nesting.
				Modifier modifier = ComposedPaddingModifier.INSTANCE.composedPadding(ComposedPaddingModifier.INSTANCE.composedPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ComposedPaddingModifier.STATUS_BARS_PADDING), ComposedPaddingModifier.NAVIGATION_BARS_WITH_IME_PADDING);
				// Each child is wrapped by rememberComposableLambda with a fixed key and tracking
				// on, so the same lambda object survives recompositions and only its captured
				// values are updated. ScreenLambdas.headerContent is passed as a static instance
				// that is shared by all callers.
				JavaBridge.mainScaffold(modifier, this.scaffoldState, (Function2) ComposableLambdaKt.rememberComposableLambda(2076099513, true, new ScreenContent(this.navController, this.items, this.analyticsLogger, this.colors), composer, 0), (Function3) ScreenLambdas.headerContent, (Function2) ComposableLambdaKt.rememberComposableLambda(245394807, true, new RoadmapContent(this.uiState, this.colors, this.scope, this.drawerState, this.shapes, 1), composer, 0),
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1901562049, true, new NavHostContent(this.navController, this.timersViewModel, this.analyticsLogger, this.task, this.scope, this.drawerState, this.colors, this.habitListViewModel, this.reportViewModel, this.todayViewModel, this.uiState), composer, 0), composer, 0);
				return Unit.INSTANCE;
			}
			case 1: {
				Composer composer = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// The sheet is DrawerContent with kind 3, and the body is a fresh kind 0 instance
				// built through the second constructor. Both get this layer's drawerState, which
				// is also passed to bottomSheetLayout, so sheet and body work on one state object.
				JavaBridge.bottomSheetLayout((Function3) ComposableLambdaKt.rememberComposableLambda(-988570344, true, new DrawerContent(this.colors, this.analyticsLogger, this.scope, this.drawerState, this.timersViewModel, this.uiState, 3), composer, 0), this.drawerState,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(908475199, true, new MainScaffoldContent2(this.scaffoldState, this.navController, this.items, this.analyticsLogger, this.uiState, this.shapes, this.scope, this.drawerState, this.colors, this.timersViewModel, this.task, this.habitListViewModel, this.reportViewModel, this.todayViewModel), composer, 0), composer, 0);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// The insets provider gets false for both of its boolean options. It wraps a kind
				// 1 instance built through the first constructor, with every dependency passed in
				// the order it was received here.
				WindowInsetsKt.ProvideWindowInsets(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(177996934, true, new MainScaffoldContent2(this.drawerState, this.colors, this.analyticsLogger, this.scope, this.timersViewModel, this.uiState, this.scaffoldState, this.navController, this.items, this.shapes, this.task, this.habitListViewModel, this.reportViewModel, this.todayViewModel, 1), composer, 0), composer, 384, 0);
				return Unit.INSTANCE;
			}
		}
	}
}
