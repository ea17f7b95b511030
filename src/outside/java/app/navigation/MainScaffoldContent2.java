package app.navigation;

import androidx.compose.material.a_2;
import androidx.compose.runtime.Composer;

import app.drawer.DrawerContent;

import app.habit.HabitListViewModel;

import analytics.AnalyticsLogger;

import app.report.ReportViewModel;

import app.roadmap.RoadmapContent;

import app.settings3.TimersViewModel;

import app.today.TodayViewModel;

import app.ui.UiUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Main scaffold composable. kind 0 draws the scaffold, kind 1 wraps it in the drawer, and any
 * other value wraps the drawer in the outer container.
 */
public final class MainScaffoldContent2 implements Function2 {
	public final int kind;
	public final AnalyticsLogger analyticsLogger;
	public final b0.X_2 colors;
	public final b0.X_2 uiState;
	public final CoroutineScope scope;
	public final S.y1_2 drawerState;
	public final b0.X_2 shapes;
	public final S.Z1_2 scaffoldState;
	public final y2.r_2 navController;
	public final List items;
	public final TimersViewModel timersViewModel;
	public final dc.c_2 task;
	public final HabitListViewModel habitListViewModel;
	public final ReportViewModel reportViewModel;
	public final TodayViewModel todayViewModel;

	public MainScaffoldContent2(S.y1_2 drawerState, b0.X_2 colors, AnalyticsLogger analyticsLogger, CoroutineScope scope, TimersViewModel timersViewModel, b0.X_2 uiState, S.Z1_2 scaffoldState, y2.r_2 navController, List items, b0.X_2 shapes, dc.c_2 task, HabitListViewModel habitListViewModel, ReportViewModel reportViewModel, TodayViewModel todayViewModel, int kind) {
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
	 * Builds the kind 0 scaffold variant; the argument order differs from the other constructor.
	 */
	public MainScaffoldContent2(S.Z1_2 scaffoldState, y2.r_2 navController, List items, AnalyticsLogger analyticsLogger, b0.X_2 colors, b0.X_2 uiState, CoroutineScope scope, S.y1_2 drawerState, b0.X_2 shapes, TimersViewModel timersViewModel, dc.c_2 task, HabitListViewModel habitListViewModel, ReportViewModel reportViewModel, TodayViewModel todayViewModel) {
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
				// Recomposition is skipped when the inputs are unchanged.
				if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// Fills the screen, then applies window inset and navigation bar padding so
				// content clears the system bars.
				n0.s_2 modifier = n0.a_2.a(n0.a_2.a(UiUtils.fillMaxSize(n0.p_2.a), ComposedPaddingModifier.WINDOW_INSETS_PADDING), ComposedPaddingModifier.NAVIGATION_BAR_PADDING);
				S.X1_2.a(modifier, this.scaffoldState, null, j0.d_2.e(2076099513, new ScreenContent(this.navController, this.items, this.analyticsLogger, this.colors), composer), ScreenLambdas.headerContent, j0.d_2.e(245394807, new RoadmapContent(this.uiState, this.colors, this.scope, this.drawerState, this.shapes, 1), composer), 0, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                        j0.d_2.e(1901562049, new NavHostContent(this.navController, this.timersViewModel, this.analyticsLogger, this.task, this.scope, this.drawerState, this.colors, this.habitListViewModel, this.reportViewModel, this.todayViewModel, this.uiState), composer), composer, 224256, 131012);
				return Unit.INSTANCE;
			}
			case 1: {
				Composer composer = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// Drawer content and the nested scaffold share the same drawerState, which lets
				// the drawer and the screen stay in step.
				a_2.a(j0.d_2.e(-988570344, new DrawerContent(this.colors, this.analyticsLogger, this.scope, this.drawerState, this.timersViewModel, this.uiState, 3), composer), null, this.drawerState, false, null, 0.0F, 0L, 0L, 0L,
                        j0.d_2.e(908475199, new MainScaffoldContent2(this.scaffoldState, this.navController, this.items, this.analyticsLogger, this.uiState, this.shapes, this.scope, this.drawerState, this.colors, this.timersViewModel, this.task, this.habitListViewModel, this.reportViewModel, this.todayViewModel), composer), composer, 805306886);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// Builds the kind 1 drawer variant, which in turn nests the kind 0 scaffold.
				d4.t_2.a(false, false, j0.d_2.e(177996934, new MainScaffoldContent2(this.drawerState, this.colors, this.analyticsLogger, this.scope, this.timersViewModel, this.uiState, this.scaffoldState, this.navController, this.items, this.shapes, this.task, this.habitListViewModel, this.reportViewModel, this.todayViewModel, 1), composer), composer, 384);
				return Unit.INSTANCE;
			}
		}
	}
}
