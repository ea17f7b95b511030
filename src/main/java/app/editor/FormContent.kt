/*
 * Builds the create form by hand against the Composer. While `uiState.isLoading` is true it shows
 * only a progress spinner. Otherwise it shows a scrolling column holding a round clickable icon
 * header, a name field, two rows of two numeric fields and a full-width button. Every layout node
 * is opened with startReusableNode, created or reused, given its measure policy, locals, key hash
 * and modifier, and closed with endNode, and these calls must stay balanced. Each callback lambda
 * is remembered in its own replaceable group and rebuilt only when something it captures has
 * changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.materialize
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.util.call
import app.compose.util.value
import app.planner.ui.LabeledTextField
import androidx.compose.runtime.currentComposer

@OptIn(InternalComposeApi::class)
class FormContent(
    private val uiState: create.ui.CreateUiState,
    private val modifier: androidx.compose.ui.Modifier,
    private val onConfirm: () -> Unit,
    private val focusManager: FocusManager,
    private val onTextChange: (String) -> Unit,
    private val onRemove: () -> Unit,
    private val onSubtitleChange: (String) -> Unit,
    private val onTitleChange: (String) -> Unit,
    private val onDetailChange: (String) -> Unit,
    private val onTagChange: (String) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of `changed` equal 2 and the composer allows skipping, the
        // previous output is kept and none of the body runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (uiState.isLoading) {
            // The loading and form branches use different group keys. Switching between them
            // replaces one group's slot state with the other's, so the two never reuse each
            // other's remembered values.
            composer.startReplaceableGroup(646351004)
            composer.call { CircularProgressIndicator() }
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(646808750)
            val baseModifier = Modifier
            // rememberScrollState keeps the scroll position across recompositions, so the column
            // does not jump back to the top when the state changes.
            val paddingModifier = baseModifier.verticalScroll(composer.value { rememberScrollState() })
            // Despite its name, `rowPolicy` is a column policy: children are stacked from the top
            // and aligned to the start.
            val rowPolicy = composer.value { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }

            // Outer column node
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            // The node's values are read before startReusableNode so that they describe the
            // position where the column is placed.
            val columnModifier = composer.materialize(paddingModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // While inserting (first composition at this position) a new node is created.
            // Otherwise the node already in the tree is reused and only changed values are
            // reapplied.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The updater applies a value to the node only while inserting or when it differs from
            // the value remembered in the slot. Unchanged policies and modifiers therefore cause
            // no work on the node.
            updater(composer, setMeasurePolicy, rowPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            updater(composer, setLocals, columnLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when the stored hash differs.
            // setKeyHash stores the hash first, so the next pass compares against it.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            updater(composer, setModifier, columnModifier)

            val largeSpacing = 16f
            // Only the header uses the `modifier` parameter. The rest of the form builds on a
            // plain Modifier. The header is 120dp square with 16dp of space above it.
            val headerModifier = modifier.padding(top = largeSpacing.dp).size(120.dp)
            val alignedHeader = headerModifier.then(HorizontalAlignElement(Alignment.CenterHorizontally))
            val headerShape = CircleShape
            // Clipping to the circle before `clickable` keeps the click area and ripple inside the
            // round shape.
            val clippedHeader = alignedHeader.clip(headerShape)
            composer.startReplaceableGroup(1026748307)
            val confirm = onConfirm
            val confirmChanged = composer.changed(confirm)
            var confirmAction = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that has never been filled. A new lambda is therefore
            // built on first composition or when onConfirm changes, and the remembered one is
            // reused otherwise.
            if (confirmChanged || confirmAction == empty) {
                confirmAction = { confirm() }
                composer.updateRememberedValue(confirmAction)
            }
            val onHeaderClick = confirmAction as () -> Unit
            composer.endReplaceableGroup()
            // The header shows the selected icon; a click opens the icon sheet.
            composer.call {
                // Clicking the header runs onConfirm. The surface uses the theme's primary colour
                // and 4dp elevation.
                Surface(clippedHeader.clickable(onClick = onHeaderClick), headerShape, MaterialTheme.colors.primary, elevation = 4.dp) {
                    Image(painterResource(uiState.selectedIcon.iconRes), stringResource(uiState.selectedIcon.labelRes))
                }
            }

            // The name field has 16dp of padding on the start, top and end, and none on the
            // bottom. The first row's top padding supplies the gap below it.
            val nameModifier = baseModifier.padding(start = largeSpacing.dp, top = largeSpacing.dp, end = largeSpacing.dp)
            val nameLabel = composer.value { stringResource(2131886233) }
            // A null name is shown as an empty field.
            val name = uiState.name ?: ""
            val nameOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            composer.startReplaceableGroup(1026798013)
            val focus = focusManager
            val nameFocusChanged = composer.changedInstance(focus)
            var nameAction = composer.rememberedValue()
            if (nameFocusChanged || nameAction == empty) {
                // Kind 0 moves focus down, from the name field to the ready field in the first
                // row.
                nameAction = ImeActionHandler(focus, 0)
                composer.updateRememberedValue(nameAction)
            }
            val nameImeAction = nameAction as KeyboardActionScope.() -> Unit
            composer.endReplaceableGroup()
            composer.call {
                // Edits to the name are passed to onTextChange.
                LabeledTextField(nameModifier, nameLabel, name, null, false, nameOptions, KeyboardActions(onNext = nameImeAction), onTextChange)
            }

            // First row of fields
            val rowArrangement = Arrangement.Start
            val rowAlignment = Alignment.CenterVertically
            val firstRowPolicy = composer.value { rowMeasurePolicy(rowArrangement, rowAlignment) }
            val firstRowKeyHash = composer.compoundKeyHash
            val firstRowLocals = composer.currentCompositionLocalMap
            // Both rows use the plain Modifier, so only the padding of each field spaces them out.
            val firstRowModifier = composer.materialize(baseModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            updater(composer, setMeasurePolicy, firstRowPolicy)
            updater(composer, setLocals, firstRowLocals)
            if (composer.inserting || composer.rememberedValue() != firstRowKeyHash) {
                setKeyHash(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash)
            }
            updater(composer, setModifier, firstRowModifier)
            val rowScope = RowScopeInstance
            val smallSpacing = 8f
            // With weight 1 each, the two fields share the row equally. The outer edges get 16dp,
            // and the inner edges get 8dp each, so the gap between the fields is 8 + 8 = 16dp,
            // matching the outer margins.
            val readyModifier = with(rowScope) { baseModifier.weight(1f) }.padding(start = largeSpacing.dp, top = largeSpacing.dp, end = smallSpacing.dp)
            val readyLabel = composer.value { stringResource(2131886237) }
            val readyPlaceholder = composer.value { stringResource(2131886238) }
            val readyOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
            composer.startReplaceableGroup(-1233171259)
            val readyFocusChanged = composer.changedInstance(focus)
            var readyAction = composer.rememberedValue()
            if (readyFocusChanged || readyAction == empty) {
                // Kind 1 moves focus right, from the ready field to the sets field.
                readyAction = ImeActionHandler(focus, 1)
                composer.updateRememberedValue(readyAction)
            }
            val readyImeAction = readyAction as KeyboardActionScope.() -> Unit
            composer.endReplaceableGroup()
            val readyActions = KeyboardActions(onNext = readyImeAction)
            val readyIcon = ScreenLambdas.titleLambda
            composer.call {
                // The ready field shows uiState.readyTime with a placeholder and a trailing icon
                // drawn by ScreenLambdas.titleLambda. Its edits go to onSubtitleChange.
                LabeledTextField(readyModifier, readyLabel, uiState.readyTime, readyPlaceholder, false, readyOptions, readyActions, onSubtitleChange, trailingIcon = { readyIcon(currentComposer, 0) })
            }
            val setsModifier = with(rowScope) { baseModifier.weight(1f) }.padding(start = smallSpacing.dp, top = largeSpacing.dp, end = largeSpacing.dp)
            val setsLabel = composer.value { stringResource(2131886235) }
            val setsPlaceholder = composer.value { stringResource(2131886236) }
            val setsOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
            composer.startReplaceableGroup(-1233125500)
            val setsFocusChanged = composer.changedInstance(focus)
            var setsAction = composer.rememberedValue()
            if (setsFocusChanged || setsAction == empty) {
                // Kind 2 moves focus down, from the sets field to the second row.
                setsAction = ImeActionHandler(focus, 2)
                composer.updateRememberedValue(setsAction)
            }
            val setsImeAction = setsAction as KeyboardActionScope.() -> Unit
            composer.endReplaceableGroup()
            val setsActions = KeyboardActions(onNext = setsImeAction)
            composer.call {
                // The sets field has no trailing icon, and its edits go to onTitleChange.
                LabeledTextField(setsModifier, setsLabel, uiState.numberOfSets, setsPlaceholder, false, setsOptions, setsActions, onTitleChange, trailingIcon = null)
            }
            // Closes the first row node opened by startReusableNode above. The second row must
            // start after this so that it becomes a sibling, not a child.
            composer.endNode()

            // Second row of fields
            val secondRowPolicy = composer.value { rowMeasurePolicy(rowArrangement, rowAlignment) }
            val secondRowKeyHash = composer.compoundKeyHash
            val secondRowLocals = composer.currentCompositionLocalMap
            val secondRowModifier = composer.materialize(baseModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            updater(composer, setMeasurePolicy, secondRowPolicy)
            updater(composer, setLocals, secondRowLocals)
            if (composer.inserting || composer.rememberedValue() != secondRowKeyHash) {
                setKeyHash(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash)
            }
            updater(composer, setModifier, secondRowModifier)
            val goModifier = with(rowScope) { baseModifier.weight(1f) }.padding(start = largeSpacing.dp, top = largeSpacing.dp, end = smallSpacing.dp)
            val goLabel = composer.value { stringResource(2131886231) }
            val goPlaceholder = composer.value { stringResource(2131886232) }
            val goOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
            composer.startReplaceableGroup(-1233043035)
            val goFocusChanged = composer.changedInstance(focus)
            var goAction = composer.rememberedValue()
            if (goFocusChanged || goAction == empty) {
                // Kind 3 moves focus right, from the go field to the rest field.
                goAction = ImeActionHandler(focus, 3)
                composer.updateRememberedValue(goAction)
            }
            val goImeAction = goAction as KeyboardActionScope.() -> Unit
            composer.endReplaceableGroup()
            val goActions = KeyboardActions(onNext = goImeAction)
            val goIcon = ScreenLambdas.dialogLambda
            composer.call {
                // The go field's trailing icon comes from ScreenLambdas.dialogLambda, and its
                // edits go to onDetailChange.
                LabeledTextField(goModifier, goLabel, uiState.goTime, goPlaceholder, false, goOptions, goActions, onDetailChange, trailingIcon = { goIcon(currentComposer, 0) })
            }
            val restModifier = with(rowScope) { baseModifier.weight(1f) }.padding(start = smallSpacing.dp, top = largeSpacing.dp, end = largeSpacing.dp)
            val restLabel = composer.value { stringResource(2131886239) }
            val restPlaceholder = composer.value { stringResource(2131886240) }
            // Only the last field uses Done instead of Next, so its keyboard action is handled by
            // the lambda below rather than by an ImeActionHandler.
            val restOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
            composer.startReplaceableGroup(-1232968546)
            val stateChanged = composer.changedInstance(uiState)
            val remove = onRemove
            // Using `or` rather than `||` makes all three changed checks run on every pass. A
            // short-circuit would skip some of them and shift the slots later reads expect. The
            // lambda captures all three values, so a change in any of them rebuilds it.
            val doneChanged = stateChanged or composer.changed(remove) or composer.changedInstance(focus)
            var doneAction = composer.rememberedValue()
            if (doneChanged || doneAction == empty) {
                // Done on the last field closes the keyboard and saves a valid form.
                doneAction = { _: KeyboardActionScope -> focus.clearFocus(); if (uiState.isValidForm) remove() }
                composer.updateRememberedValue(doneAction)
            }
            val restImeAction = doneAction as KeyboardActionScope.() -> Unit
            composer.endReplaceableGroup()
            val restActions = KeyboardActions(onDone = restImeAction)
            val restIcon = ScreenLambdas.confirmLambda
            composer.call {
                // The rest field's trailing icon comes from ScreenLambdas.confirmLambda, and its
                // edits go to onTagChange.
                LabeledTextField(restModifier, restLabel, uiState.restTime, restPlaceholder, false, restOptions, restActions, onTagChange, trailingIcon = { restIcon(currentComposer, 0) })
            }
            // Closes the second row node, so that the button that follows is placed in the column.
            composer.endNode()

            val buttonModifier = baseModifier.fillMaxWidth()
            val wideSpacing = 24f
            // The button spans the full width, with 16dp on each side and 24dp above the second
            // row. Its corners use the same 24dp radius.
            val paddedButton = buttonModifier.padding(start = largeSpacing.dp, top = wideSpacing.dp, end = largeSpacing.dp)
            val buttonShape = RoundedCornerShape(wideSpacing.dp)
            composer.startReplaceableGroup(1027110675)
            val saveChanged = composer.changed(remove)
            var saveAction = composer.rememberedValue()
            // The click lambda is rebuilt only when onRemove changes. The Done action above calls
            // the same onRemove, but only if the form is valid.
            if (saveChanged || saveAction == empty) {
                saveAction = { remove() }
                composer.updateRememberedValue(saveAction)
            }
            val onSaveClick = saveAction as () -> Unit
            composer.endReplaceableGroup()
            val buttonLabel = ScreenLambdas.cancelLambda
            composer.call {
                // The button is enabled only while uiState.isValidForm is true. Its label is drawn
                // by ScreenLambdas.cancelLambda inside the button's RowScope.
                Button(onSaveClick, paddedButton, uiState.isValidForm, shape = buttonShape) { buttonLabel.invoke(this, currentComposer, 0) }
            }
            // Leaves 24dp of empty space below the button inside the scrolling column.
            composer.call { Spacer(baseModifier.height(wideSpacing.dp)) }
            // Closes the outer column node, which was opened first.
            composer.endNode()
            // Ends the form group that was opened with key 646808750.
            composer.endReplaceableGroup()
        }
    }
}

/** Updater.set on the node being built (the compiled form of a layout's node setters). */
private fun <T> updater(composer: Composer, setter: ComposeUiNode.(T) -> Unit, value: T) =
    Updater<ComposeUiNode>(composer).set(value, setter)

/** Writes the composite key hash to a new node or one whose stored hash differs. */
private fun setKeyHash(hash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
    // The hash is remembered before the setter runs, so the comparison on the next pass sees the
    // value now on the node. At every call site `hash` and `value` are the same number.
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}
