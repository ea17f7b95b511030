/*
 * Runs one of many small deferred actions, chosen by kind, against target, which each branch casts
 * to the type it needs. Many branches first clear a pending flag or field on the target and then
 * do the deferred step: settling a sheet, flushing queued input commands, checking semantics or
 * content capture changes, moving app locales into the platform, or saving queued strings and
 * metadata. A kind paired with a target of the wrong type fails at run time with a cast error. The
 * branches share no state beyond the target object each one receives.
 */
package ui.widgets

import actions.UiAction

import app.ui.layer.AccessibilityBridge
import app.ui.layer.HostView
import app.ui.layer.NodeEntry
import app.ui.layer.NodeSnapshot

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import cydeno.ComponentHost
import cydeno.RunnableHolder

import callbacks.UiCallback

import calls.CallState

import capture.CaptureEvent
import capture.CaptureEventType
import capture.ContentCaptureTracker

import collection.CompactSetIterator

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import deferred.DeferredAction

import delegate.AppDelegate
import delegate.AppDelegateImpl
import delegate.LocaleListCalls
import delegate.LocaleManagerCalls

import endicon.DropdownDelegate
import endicon.EndIconDelegate

import errors.ErrorFactory

import focus.ViewRunnable

import fragments.FragmentNode
import fragments.FragmentRecord
import fragments.FragmentTask

import input.InputCommand
import input.InputCommandProcessor

import keyboard.KeyboardHandle

import lifecycle.LifecycleDispatcher
import lifecycle.LifecycleEvent

import locale.Locales
import locale.PlatformLocales

import metadata.PendingMapWriter

import nodes.NodeUpdater

import pairs.WriterBinding

import queue.PersistentQueue

import richtext.StyledText

import semantics.NodeProperties
import semantics.PropertyKey

import session2.KeyValueMap
import session2.MetadataWriter

import softinput.SoftInputController

import storage.LocaleStorage

import sync.CallScheduler
import sync.RetryTask
import sync.StreamObserver

import tasks.CancellableJob

import toggle.ToggleFlags

import util.ArrayUtils

import work.WorkProcessor
import work.WorkRunnable

import workqueue.TaskExecutor

import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Values 0 to 27 of kind each have their own branch in run, and every other value falls to the
 * last branch, which treats target as a PersistentQueue. Kind 7 casts target to a nullable type,
 * so a null target there is skipped rather than thrown on.
 */
class UiTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val settle = target as SheetSettleTask
                settle.posted = false
                val behavior: SideSheetBehavior<*> = settle.behavior
                val dragHelper = behavior.i
                // While the drag helper reports more settling, settleTo is called again with the
                // same targetState. Only after that stops, and only when behavior.h is 2, is
                // behavior.r called instead.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settle.settleTo(settle.targetState)
                } else if (behavior.h == 2) {
                    behavior.r(settle.targetState)
                }
            }
            1 -> {
                (target as EndIconDelegate).setIconShown(true)
            }
            2 -> {
                val holder = target as DropdownDelegate
                // The popup's live state is passed to setPopupState before popupShowing is
                // overwritten, so that call can still read the previously stored value.
                val open = holder.autoCompleteView.isPopupShowing
                holder.setPopupState(open)
                holder.popupShowing = open
            }
            3 -> {
                val layout = target as TextInputLayout
                layout.d.requestLayout()
            }
            4 -> {
                val action = target as HostView
                // Cleared before the check below, so the flag is false even when the throw
                // happens.
                action.hoverExitPending = false
                val event = action.lastHoverEvent!!
                // Masked action 10 is MotionEvent.ACTION_HOVER_EXIT. A null lastHoverEvent already
                // fails at the !! above, and any other stored action throws.
                if (event.getActionMasked() == 10) {
                    action.sendMotionEvent(event)
                } else {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            5 -> {
                val holder = target as AccessibilityBridge
                // Each step has its own trace section with endSection in finally, so a throw still
                // closes it. Layout is forced before the semantics check runs.
                Trace.beginSection("measureAndLayout")
                try {
                    holder.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    holder.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // Reached only when both steps return, so if either throws, semanticsCheckPending
                // stays true.
                holder.semanticsCheckPending = false
            }
            6 -> {
                DeferredAction.perform(target as DeferredAction)
            }
            7 -> {
                // A null target skips the cancel instead of throwing.
                val binding = target as CancellableJob?
                binding?.cancel(null)
            }
            8 -> {
                val wrapper = target as InputCommandProcessor
                var startInput: Boolean? = null
                // Cleared before the early return below, so the processor drops its reference to
                // this run on both paths.
                wrapper.pendingRunnable = null
                val view = wrapper.view
                val wasFocused = view.isFocused
                val recorder = wrapper.commands
                // Commands apply when this view has focus, or when no other text editor in its
                // view hierarchy does. Otherwise they are discarded without effect.
                if (!wasFocused) {
                    val focusedView = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        // Another text editor holds the focus: drop the queued commands
                        recorder.clear()
                        return
                    }
                }
                val content = recorder.content
                val size = recorder.size
                var showKeyboard: Boolean? = null
                // Commands are folded in order and later ones win. Ordinal 0 sets start and show,
                // and ordinal 1 sets stop and hide. Ordinals 2 and 3 set showKeyboard to whether
                // the command is ShowKeyboard, unless input was stopped. For ordinals 0 then 1,
                // both flags end false. For ordinal 1 then ShowKeyboard, the ShowKeyboard is
                // ignored and the keyboard is hidden.
                for (i in 0 until size) {
                    val command = content[i] as InputCommand
                    when (command.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = startInput
                        }
                        1 -> {
                            startInput = false
                            showKeyboard = startInput
                        }
                        // keyboard commands only count while input is not stopped
                        2, 3 -> {
                            // A null startInput, meaning no start or stop command came before,
                            // still lets keyboard commands through.
                            if (startInput != false) {
                                showKeyboard = command == InputCommand.ShowKeyboard
                            }
                        }
                    }
                }
                // finish processing the commands
                recorder.clear()
                // A start restarts input before the keyboard is shown or hidden, while a stop
                // restarts input only after the keyboard change.
                val ime = wrapper.ime
                // restart input
                if (startInput == true) {
                    ((ime.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(ime.view as View)
                }
                // Null means no command touched the keyboard, so its state is left as it is.
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((ime.keyboard as KeyboardHandle).controller as SoftInputController).show()
                    } else {
                        ((ime.keyboard as KeyboardHandle).controller as SoftInputController).hide()
                    }
                }
                if (startInput == false) {
                    ((ime.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(ime.view as View)
                }
            }
            9 -> {
                val view: View = target as EditText
                // Focus is requested now, and ViewRunnable kind 1 goes on the view's message
                // queue, so it runs on a later pass after this request.
                view.requestFocus()
                view.post(ViewRunnable(view, 1))
            }
            10 -> {
                (target as com.google.android.material.timepicker.f_2).m()
            }
            11 -> {
                val holder = target as RunnableHolder
                // The runnable is cleared only after it returns, so a throw leaves it set. A null
                // runnable makes this branch do nothing.
                val runnable = holder.runnable
                if (runnable != null) {
                    runnable.run()
                    holder.runnable = null
                }
            }
            12 -> {
                ComponentHost.runDeferred(target as ComponentHost)
            }
            13 -> {
                val flags = target as ToggleFlags
                // enabled stays true only when it was true and suppressed is false. True with
                // suppressed true becomes false, and false never turns true here.
                flags.enabled = flags.enabled && !flags.suppressed
            }
            14 -> {
                // The locale step runs only on API 33 and later, but localesSynced is set at the
                // end on every SDK.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 33) {
                    val context = target as Context
                    val name = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. Once the holder service
                    // is enabled below, later runs find it enabled and skip this whole block.
                    if (context.packageManager.getComponentEnabledSetting(name) != 1) {
                        val locales: Locales
                        if (sdk >= 33) {
                            // Only the first delegate that still has a context is asked
                            var localeService: Any? = null
                            // Delegates are held through weak references, so cleared references
                            // and delegates without a context are passed over. If no delegate
                            // yields a LocaleManager, the result is Locales.EMPTY.
                            val iterator = CompactSetIterator(AppDelegate.activeDelegates)
                            while (iterator.hasNext()) {
                                val delegate = (iterator.next() as WeakReference<*>).get() as AppDelegate? ?: continue
                                val delegateContext = (delegate as AppDelegateImpl).context ?: continue
                                localeService = delegateContext.getSystemService("locale")
                                break
                            }
                            locales = if (localeService != null) {
                                Locales(PlatformLocales(LocaleManagerCalls.getApplicationLocales(localeService)))
                            } else {
                                Locales.EMPTY
                            }
                        } else {
                            locales = AppDelegate.requestedLocales ?: Locales.EMPTY
                        }
                        // Saved tags from LocaleStorage are applied only when the platform holds
                        // no app locales, so locales that are already set are not overwritten.
                        if (locales.impl.isEmpty()) {
                            val tags = LocaleStorage.readLocales(context)
                            val systemService = context.getSystemService("locale")
                            if (systemService != null) {
                                LocaleManagerCalls.setApplicationLocales(systemService, LocaleListCalls.forLanguageTags(tags))
                            }
                        }
                        // Flag 1 is PackageManager.DONT_KILL_APP. Enabling comes after the locale
                        // copy, so a throw above leaves the component disabled and the block runs
                        // again on a later call.
                        context.packageManager.setComponentEnabledSetting(name, 1, 1)
                    }
                }
                AppDelegate.localesSynced = true
            }
            15 -> {
                val node = target as FragmentNode
                val manager = node.childManager
                val state = node.savedState
                // The saved state goes to the child manager's state store, and the node drops its
                // reference only after restoreState returns.
                manager.stateStore.restoreState(state)
                node.savedState = null
            }
            16 -> {
                val metrics = target as FragmentRecord
                val iterator = metrics.listeners.iterator()
                // Any listener still registered here is an error, and the exception
                // NodeUpdater.errorFor builds from the iterator is thrown. An empty list does
                // nothing.
                if (iterator.hasNext()) {
                    throw NodeUpdater.errorFor(iterator)
                }
            }
            17 -> {
                val selectable = target as CallScheduler
                val pending = selectable.pendingCall
                if (pending != null) {
                    val state = pending.state as CallState
                    // The pending call completes only if it is neither closed nor cancelled.
                    // scheduled is cleared in every case, including when there is no pending call.
                    if (!state.closed && !state.cancelled) {
                        pending.complete()
                    }
                }
                selectable.scheduled = null
            }
            18 -> {
                (target as RetryTask).execute()
            }
            19 -> {
                val stream = (target as StreamObserver).stream
                // The work is handed to the stream's own executor as FragmentTask kind 16 instead
                // of running on this thread.
                stream.executor.execute(FragmentTask(stream, 16))
            }
            // Kinds 20 and 21 do the same thing: invoke the UiCallback.
            20 -> {
                (target as UiCallback).invoke()
            }
            21 -> {
                (target as UiCallback).invoke()
            }
            22 -> {
                (target as UiAction).invoke()
            }
            23 -> {
                val holder = target as ContentCaptureTracker
                // While tracking is disabled, nothing happens and checkPending keeps its value.
                if (holder.isEnabled()) {
                    val owner = holder.view
                    // Layout is forced before any node map is read.
                    owner.measureAndLayout(true)
                    val data = holder.previousNodes
                    // Report the nodes that are gone; each metadata byte below 128 marks a used slot
                    val oldKeys = data.keys
                    val oldMetadata = data.metadata
                    // These maps use packed metadata. Each Long holds eight one-byte slot markers,
                    // and a byte below 128 marks a used slot whose key is at index group * 8 +
                    // slot. The scan ends at group metadata.size - 2.
                    val oldLast = oldMetadata.size - 2
                    if (oldLast >= 0) {
                        var group = 0
                        while (true) {
                            var slots = oldMetadata[group]
                            // Both constants equal 0x8080808080808080. The test is false, and the
                            // group is skipped, when every byte has its high bit set and its
                            // lowest bit clear, meaning none of its eight slots is used.
                            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                // count is 8 for every group before the last and 7 for the last.
                                // With metadata of size 3, last is 1: group 0 reads 8 slots, and
                                // group 1 reads 7, because inv of 0 is -1 and -1 ushr 31 is 1.
                                val count = 8 - (group - oldLast).inv().ushr(31)
                                for (slot in 0 until count) {
                                    if ((slots and 255L) < 128L) {
                                        val id = oldKeys[(group shl 3) + slot]
                                        // A node from the last run that is absent now gets a
                                        // VIEW_DISAPPEAR event, and eventSignal is offered Unit
                                        // once per such event.
                                        if (!holder.currentNodes().contains(id)) {
                                            holder.pendingEvents.add(CaptureEvent(id, holder.eventTime, CaptureEventType.VIEW_DISAPPEAR, null))
                                            holder.eventSignal.offer(Unit)
                                        }
                                    }
                                    // Moves the next slot's marker byte into the low eight bits.
                                    slots = slots shr 8
                                }
                                // Only the last group has count 7, so this break ends the scan
                                // right after that group.
                                if (count != 8) break
                            }
                            if (group == oldLast) break
                            ++group
                        }
                    }
                    // Compares the current semantics tree with the root saved by the previous run,
                    // so it must come before previousRoot is replaced at the end.
                    holder.compareSubtree(owner.getSemanticsOwner().rootNode(), holder.previousRoot)
                    // Report text changes of the current nodes
                    val newValues = holder.currentNodes()
                    val newKeys = newValues.keys
                    val newMetadata = newValues.metadata
                    val newLast = newMetadata.size - 2
                    if (newLast >= 0) {
                        var group = 0
                        while (true) {
                            var slots = newMetadata[group]
                            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                val count = 8 - (group - newLast).inv().ushr(31)
                                for (slot in 0 until count) {
                                    if ((slots and 255L) < 128L) {
                                        val key = newKeys[(group shl 3) + slot]
                                        // oldNode is null for a node first seen in this pass. Such
                                        // a node has its text reported unconditionally, while a
                                        // known node reports only a changed first text entry.
                                        val oldNode = data.get(key) as NodeSnapshot?
                                        val newEntry = newValues.get(key) as NodeEntry?
                                        val node = newEntry?.node ?: throw ErrorFactory.build("no value for specified key")
                                        val config = node.config
                                        val nodeId = node.id
                                        val properties = config.values
                                        if (oldNode == null) {
                                            val propertyKeys = properties.keys
                                            val propertyMetadata = properties.metadata
                                            val propertyLast = propertyMetadata.size - 2
                                            if (propertyLast >= 0) {
                                                var propertyGroup = 0
                                                while (true) {
                                                    var propertySlots = propertyMetadata[propertyGroup]
                                                    if ((propertySlots.inv() shl 7) and propertySlots and -0x7f7f7f7f7f7f7f80L
                                                        != -9187201950435737472L) {
                                                        val propertyCount = 8 - (propertyGroup - propertyLast).inv().ushr(31)
                                                        for (propertySlot in 0 until propertyCount) {
                                                            if ((propertySlots and 255L) < 128L) {
                                                                // Only the text property matters in this scan, and
                                                                // every other key is passed over.
                                                                val property = propertyKeys[(propertyGroup shl 3) + propertySlot] as PropertyKey
                                                                val textKey = NodeProperties.text
                                                                if (property == textKey) {
                                                                    // Reports the first StyledText of the list. An
                                                                    // absent list gives null, and Kotlin's toString on
                                                                    // null yields the string "null".
                                                                    val list = properties.get(textKey) as List<*>?
                                                                    holder.notifyTextChanged(nodeId, (if (list != null)
                                                                        ArrayUtils.firstOrNull(list) as StyledText? else null).toString())
                                                                }
                                                            }
                                                            propertySlots = propertySlots shr 8
                                                        }
                                                        if (propertyCount != 8) break
                                                    }
                                                    if (propertyGroup == propertyLast) break
                                                    ++propertyGroup
                                                }
                                            }
                                        } else {
                                            val propertyKeys = properties.keys
                                            val propertyMetadata = properties.metadata
                                            val propertyLast = propertyMetadata.size - 2
                                            if (propertyLast >= 0) {
                                                var propertyGroup = 0
                                                while (true) {
                                                    var propertySlots = propertyMetadata[propertyGroup]
                                                    if ((propertySlots.inv() shl 7) and propertySlots and -0x7f7f7f7f7f7f7f80L
                                                        != -9187201950435737472L) {
                                                        val propertyCount = 8 - (propertyGroup - propertyLast).inv().ushr(31)
                                                        for (propertySlot in 0 until propertyCount) {
                                                            if ((propertySlots and 255L) < 128L) {
                                                                val property = propertyKeys[(propertyGroup shl 3) + propertySlot] as PropertyKey
                                                                val textKey = NodeProperties.text
                                                                if (property == textKey) {
                                                                    // The old text comes from the snapshot stored by the
                                                                    // last run, which is still in data because data is
                                                                    // cleared only after this loop.
                                                                    val list = oldNode.config.values.get(textKey) as List<*>?
                                                                    val oldText = if (list != null) ArrayUtils.firstOrNull(list) as StyledText?
                                                                        else null
                                                                    val newList = properties.get(textKey) as List<*>?
                                                                    val newText: StyledText?
                                                                    if (newList != null) {
                                                                        newText = ArrayUtils.firstOrNull(newList) as StyledText?
                                                                    } else {
                                                                        newText = null
                                                                    }
                                                                    // Equal texts send nothing. A text removed since the
                                                                    // last run differs from the old one and is reported
                                                                    // as "null".
                                                                    if (oldText != newText) {
                                                                        holder.notifyTextChanged(nodeId, newText.toString())
                                                                    }
                                                                }
                                                            }
                                                            propertySlots = propertySlots shr 8
                                                        }
                                                        if (propertyCount != 8) break
                                                    }
                                                    if (propertyGroup == propertyLast) break
                                                    ++propertyGroup
                                                }
                                            }
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == newLast) break
                            ++group
                        }
                    }
                    // All comparisons are done at this point, so the old snapshots can be dropped
                    // and rebuilt from the current nodes.
                    data.clear()
                    // Remember the current nodes for the next comparison
                    val current = holder.currentNodes()
                    val currentKeys = current.keys
                    val currentValues = current.values
                    val currentMetadata = current.metadata
                    val currentLast = currentMetadata.size - 2
                    if (currentLast >= 0) {
                        var group = 0
                        while (true) {
                            var slots = currentMetadata[group]
                            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                val count = 8 - (group - currentLast).inv().ushr(31)
                                for (slot in 0 until count) {
                                    if ((slots and 255L) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = currentKeys[index]
                                        val entry = currentValues[index] as NodeEntry
                                        // Each current node is stored as a NodeSnapshot under its
                                        // key. The next run reads these as oldNode and as the
                                        // baseline for disappearances.
                                        data.set(key, NodeSnapshot(entry.node, holder.currentNodes()))
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == currentLast) break
                            ++group
                        }
                    }
                    holder.previousRoot = NodeSnapshot(owner.getSemanticsOwner().rootNode(), holder.currentNodes())
                    // Cleared only after previousNodes and previousRoot are both updated, so a
                    // throw earlier leaves the check pending.
                    holder.checkPending = false
                }
            }
            24 -> {
                val owner = target as LifecycleDispatcher
                // pauseSent is set before ON_PAUSE is dispatched, and ON_STOP follows only if it
                // is still true afterwards. Anything that clears it during the pause dispatch
                // therefore prevents the stop.
                owner.pauseSent = true
                val event = LifecycleEvent.ON_PAUSE
                val registry = owner.registry
                registry.handleEvent(event)
                if (owner.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP)
                }
            }
            25 -> {
                val processor = target as WorkProcessor
                // WorkRunnable kind 2 is handed to the processor's executor rather than run here.
                val task = WorkRunnable(processor, 2)
                (processor.executor as TaskExecutor).execute(task)
            }
            26 -> {
                val s = target as PendingMapWriter
                (s.pendingTask as AtomicReference<Any?>).set(null)
                var nextValue: Map<*, *>? = null
                // Reading the marked map and clearing its mark happen together under the lock on
                // s, so a change marked after this point stays marked. An unmarked map leaves
                // nextValue null, and nothing is written.
                synchronized(s) {
                    val marked = s.dirtyMap as AtomicMarkableReference<KeyValueMap>
                    if (marked.isMarked) {
                        nextValue = marked.reference.snapshot()
                        marked.set(marked.reference, false)
                    }
                }
                val map = nextValue
                if (map != null) {
                    // The write runs outside the lock and goes through the bound writer under its
                    // key and s.category.
                    val d1 = s.writerRef as WriterBinding
                    (d1.writer as MetadataWriter).write(d1.key as String, map, s.category)
                }
            }
            27 -> {
                (target as CarouselLayoutManager).n0()
            }
            else -> {
                val builder = target as PersistentQueue
                // Other code that also locks this deque cannot change it while it is joined and
                // stored.
                synchronized(builder.items as ArrayDeque<*>) {
                    val edits = (builder.preferences as SharedPreferences).edit()
                    // Join the queued entries, each one followed by the separator
                    val result = (builder.items as ArrayDeque<String>).fold(StringBuilder()) { acc, key ->
                        with(acc) { append(key); append(builder.separator as String) }
                    }
                    // Each item is followed by the separator, so items a and b with separator ";"
                    // store "a;b;", and an empty queue stores an empty string. commit writes
                    // synchronously.
                    edits.putString(builder.key as String, result.toString()).commit()
                }
            }
        }
    }
}
