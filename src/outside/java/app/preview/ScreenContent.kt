/*
 * Turns one of two screen states into the body laid out inside the given padding. Each public
 * constructor packs its state and callbacks into the same ten private slots, and invoke reads them
 * back by casting to the types that constructor stored there. For sessions, loading shows a
 * spinner, idle and error states only run effects, and content shows a weighted list above an
 * action bar. For reminders, the whole body is a pull-to-refresh box around the reminders content.
 */
package app.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import reminderscreen.RemindersContent
import reminderstate.RemindersState
import sessionactions.SessionActions
import sessionlist.sessionItems
import app.workout.ExerciseSession
import sessionui.ErrorState
import sessionui.SessionContentState
import sessionstate.SessionIdleState
import sessionstate.SessionLoadingState
import sessionstate.SessionUiState

/**
 * Scaffold body for two screens; [kind] 0 is the session screen, any other value the reminders screen.
 * The slots are shared by both kinds and hold different callbacks for each.
 */
internal class ScreenContent private constructor(
    private val kind: Int,
    private val state: Any,
    private val onRetry: () -> Unit,
    private val extra: Any,
    private val onDone: () -> Unit,
    private val onChange: Function2<*, *, *>,
    private val onFirst: Function<*>,
    private val onSecond: Function<*>,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit
) {

    /**
     * Slot order for sessions: extra holds the snackbar host, onDone the error-shown callback, and
     * onChange, onFirst and onSecond the click, long-click and action callbacks.
     */
    constructor(
        sn: SessionUiState,
        onLoad: () -> Unit,
        snackbarHostState: SnackbarHostState,
        onErrorShown: () -> Unit,
        onItemClick: (ExerciseSession, Int) -> Unit,
        onItemLongClick: (ExerciseSession, Int) -> Unit,
        onItemAction: (ExerciseSession, Int) -> Unit,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit
    ) : this(0, sn, onLoad, snackbarHostState, onErrorShown, onItemClick, onItemLongClick, onItemAction, onPrimaryAction, onSecondaryAction)

    /**
     * Slot order for reminders: extra holds onSelect, onDone holds onBack, onChange onToggle,
     * onFirst onDelete, onSecond onTimeChange, onPrimary onAdd and onSecondary onRetryAll.
     */
    constructor(
        state: RemindersState,
        onRetry: () -> Unit,
        onBack: () -> Unit,
        onAdd: () -> Unit,
        onToggle: (Int, Boolean) -> Unit,
        onSelect: (Int) -> Unit,
        onDelete: (Int) -> Unit,
        onRetryAll: () -> Unit,
        onTimeChange: (Int, Int, Int) -> Unit
    ) : this(1, state, onRetry, onSelect, onBack, onToggle, onDelete, onTimeChange, onAdd, onRetryAll)

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(pad: PaddingValues) {
        when (kind) {
            0 -> {
                when (val sn = state as SessionUiState) {
                    is SessionLoadingState -> {
                        Box(Modifier.fillMaxSize().padding(pad), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                    is SessionIdleState -> {
                        // Keyed on Unit, so onRetry runs once while the idle state stays composed,
                        // not on every recomposition; nothing is drawn here.
                        LaunchedEffect(Unit) { onRetry() }
                    }
                    is ErrorState -> {
                        val snackbarHostState = extra as SnackbarHostState
                        // Keyed on the message, so a new message cancels the running snackbar and
                        // starts another; when cancelled, onDone is not called for the old one.
                        LaunchedEffect(sn.message) {
                            openLinkCoroutine(snackbarHostState, sn, onDone)
                        }
                    }
                    is SessionContentState -> {
                        Box(Modifier.fillMaxSize().padding(pad)) {
                            Column(Modifier.fillMaxSize()) {
                                // These casts are checked only against the function arity at
                                // runtime, so a slot holding a callback of the wrong parameter
                                // types fails only when it is invoked.
                                val onItemClick = onChange as (ExerciseSession, Int) -> Unit
                                val onItemLongClick = onFirst as (ExerciseSession, Int) -> Unit
                                val onItemAction = onSecond as (ExerciseSession, Int) -> Unit
                                // Weight 1 gives the list all the height left after the action
                                // surface, which keeps that surface at the bottom.
                                LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp)) {
                                    sessionItems(sn, onItemClick, onItemLongClick, onItemAction)
                                }
                                Surface(Modifier.fillMaxWidth(), tonalElevation = 1.dp) {
                                    SessionActions(sn, onPrimary, onSecondary)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val reminders = state as RemindersState
                val onToggle = onChange as (Int, Boolean) -> Unit
                val onSelect = extra as (Int) -> Unit
                val onDelete = onFirst as (Int) -> Unit
                val onTimeChange = onSecond as (Int, Int, Int) -> Unit
                // The refresh indicator follows reminders.isLoading, and pulling down calls
                // onRetry rather than onRetryAll.
                PullToRefreshBox(
                    isRefreshing = reminders.isLoading,
                    onRefresh = onRetry,
                    modifier = Modifier.fillMaxSize().padding(pad)
                ) {
                    RemindersContent(reminders, onDone, onPrimary, onToggle, onSelect, onDelete, onSecondary, onTimeChange)
                }
            }
        }
    }
}
