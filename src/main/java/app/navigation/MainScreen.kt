package app.navigation

import analytics.AnalyticsLogger
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.compose.util.call
import app.habit.HabitListViewModel
import app.report.ReportViewModel
import app.settings3.TimersViewModel
import app.today.TodayViewModel
import cydeno.LifecycleDispatchObserver
import events.AppEventLog
import kotlinx.coroutines.CoroutineScope
import usecase.PromptConditions
import kotlinx.coroutines.launch

/**
 * The main screen: the tracker sheet over the scaffold with its bottom bar, button and the
 * navigation host of the Timers, Report and Workouts tabs, over the tabs' view models.
 */
@Composable
fun MainScreen(
    analytics: AnalyticsLogger,
    sheetState: ModalBottomSheetState,
    onReview: () -> Any,
    onPromo: () -> Any,
    onAction: (Any?) -> Any?,
) {
    val timersViewModel: TimersViewModel = viewModel()
    val habitListViewModel: HabitListViewModel = viewModel()
    val reportViewModel: ReportViewModel = viewModel()
    val todayViewModel: TodayViewModel = viewModel()
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val navController = rememberNavController()
    // The tracker sheet's open flag, the Timers tab's state and the flag a tab sets when shown.
    val sheetOpen = remember { mutableStateOf(false) }
    val timersUi by timersViewModel.timersState.collectAsState()
    val timersState = remember { mutableStateOf<Any?>(null) }
    timersState.value = timersUi
    val routeShown = remember { mutableStateOf(true) }
    // The Workouts tab shows where the Labs workouts flag is on.
    val items = listOfNotNull(TimersDestination.INSTANCE, ReportDestination.INSTANCE, WorkoutsDestination.INSTANCE.takeIf { timersUi.workoutsEnabled })
    val content = MainScaffoldContent2(
        sheetState, sheetOpen, analytics, scope, timersViewModel, timersState, scaffoldState, navController,
        items, routeShown, onAction, habitListViewModel, reportViewModel, todayViewModel, 2,
    )
    content.invoke(currentComposer, 0)
    // Back on the screen (from Settings, say): the Timers tab and the Report reload.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        val observer = LifecycleDispatchObserver(1, timersViewModel, reportViewModel)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // The account promo: an anonymous user, first open more than 3 days ago, no ad opened today.
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        if (PromptConditions(AppEventLog(context), timersViewModel.accountManager)()) onPromo()
    }
}

/** Opens (kind 1) or closes the tracker sheet. */
class SheetAction(
    private val kind: Int,
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { if (kind == 1) sheetState.show() else sheetState.hide() }
    }
}

/** The scaffold's snackbar host, in its compiled form. */
object HeaderContent : (SnackbarHostState, Composer, Int) -> Unit {
    override fun invoke(state: SnackbarHostState, composer: Composer, changed: Int) {
        composer.call { SnackbarHostContent.Content(state) }
    }
}

/** Shows the tracker sheet. */
class DrawerOpenLambda(private val sheetState: ModalBottomSheetState, ignored: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.show()
}

/** Hides the tracker sheet. */
class DrawerCloseLambda(private val sheetState: ModalBottomSheetState, ignored: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}
