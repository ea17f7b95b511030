@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

class FormContent(
    private val uiState: create.ui.CreateUiState,
    private val modifier: androidx.compose.ui.Modifier,
    private val onConfirm: () -> Unit,
    private val focusManager: s0.i_2,
    private val onTextChange: (String) -> Unit,
    private val onRemove: () -> Unit,
    private val onSubtitleChange: (String) -> Unit,
    private val onTitleChange: (String) -> Unit,
    private val onDetailChange: (String) -> Unit,
    private val onTagChange: (String) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole form is skipped only when the caller reports nothing changed and the composer
        // allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (uiState.isLoading) {
            composer.startReplaceableGroup(646351004)
            progress.LoadingIndicator.show(0, composer)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(646808750)
            val baseModifier = Modifier
            val paddingModifier = androidx.datastore.preferences.protobuf.d_2.A(
                baseModifier,
                androidx.datastore.preferences.protobuf.d_2.z(composer), true
            )
            val rowPolicy = F.u_2.a(F.j_2.c, n0.c_2.x, composer, 0)

            // Outer column node
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = n0.a_2.c(composer, paddingModifier)
            val constructor = ComposeUiNode.Constructor
            // Every node is built in this order: start the node, create or reuse it, then set
            // measure policy, locals, key hash and modifier. Each startReusableNode needs a
            // matching endNode. This one is closed at the end, after the two rows.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            b0.b_2.z(composer, setMeasurePolicy, rowPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            b0.b_2.z(composer, setLocals, columnLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids needless node updates.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                s1.e_2.A(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            b0.b_2.z(composer, setModifier, columnModifier)

            val largeSpacing = 16f
            // The header has a top padding of 16 and a height of 120, and it is clipped to
            // headerShape so the click area follows the shape.
            val headerModifier = androidx.compose.foundation.layout.c_2.j(
                androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, largeSpacing, 0.0f, 0.0f, 13), 120f
            )
            val alignedHeader = headerModifier.then(HorizontalAlignElement(n0.c_2.y))
            val headerShape = M.f_2.a
            val clippedHeader = androidx.datastore.preferences.protobuf.d_2.m(alignedHeader, headerShape)
            composer.startReplaceableGroup(1026748307)
            val confirm = onConfirm
            val confirmChanged = composer.changed(confirm)
            var confirmAction = composer.rememberedValue()
            val empty = Composer.Empty
            // The click action is rebuilt only when onConfirm changes or nothing is remembered
            // yet. Otherwise the same instance is reused across recompositions.
            if (confirmChanged || confirmAction == empty) {
                confirmAction = callbacks.ActionLambda(confirm, 16)
                composer.updateRememberedValue(confirmAction)
            }
            val onHeaderClick = confirmAction as () -> Unit
            composer.endReplaceableGroup()
            fc.a_2.b(
                androidx.compose.foundation.a_2.d(7, onHeaderClick, null, clippedHeader, false),
                headerShape, da.a_2.a, null, 4,
                j0.d_2.e(1541218988, header.HeaderContent(uiState, 4), composer),
                composer, 1769856, 24
            )

            val nameModifier = androidx.compose.foundation.layout.a_2.p(
                baseModifier, largeSpacing, largeSpacing, largeSpacing, 0.0f, 8
            )
            val nameLabel = h8.l_2.U(2131886233, composer)
            // A null name is shown as an empty field.
            val name = uiState.name ?: ""
            val nameOptions = N.a0_2(1, 6, 112, true)
            composer.startReplaceableGroup(1026798013)
            val focus = focusManager
            val nameFocusChanged = composer.changedInstance(focus)
            var nameAction = composer.rememberedValue()
            // Each remembered focus handler depends only on focusManager. A new manager instance
            // replaces it.
            if (nameFocusChanged || nameAction == empty) {
                nameAction = ImeActionHandler(focus, 0)
                composer.updateRememberedValue(nameAction)
            }
            val nameImeAction = nameAction as (Any?) -> Unit
            composer.endReplaceableGroup()
            // Name edits go to onTextChange.
            fields.LabeledTextField.render(
                nameModifier, nameLabel, name, null, false, nameOptions,
                N.Z_2(null, nameImeAction, 59), onTextChange, null, null, composer, 0, 0, 1592
            )

            // First row of fields
            val rowArrangement = F.j_2.g
            val rowAlignment = n0.c_2.v
            val firstRowPolicy = F.q0_2.a(rowArrangement, rowAlignment, composer, 54)
            val firstRowKeyHash = composer.compoundKeyHash
            val firstRowLocals = composer.currentCompositionLocalMap
            val firstRowModifier = n0.a_2.c(composer, baseModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            b0.b_2.z(composer, setMeasurePolicy, firstRowPolicy)
            b0.b_2.z(composer, setLocals, firstRowLocals)
            if (composer.inserting || composer.rememberedValue() != firstRowKeyHash) {
                s1.e_2.A(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash)
            }
            b0.b_2.z(composer, setModifier, firstRowModifier)
            val rowScope = F.u0_2.a
            val smallSpacing = 8f
            // Ready has start 16 and end 8, and sets has start 8 and end 16. The gap between them
            // is 8 + 8 = 16, the same as the outer margins.
            val readyModifier = androidx.compose.foundation.layout.a_2.p(
                rowScope.b(baseModifier), largeSpacing, largeSpacing, smallSpacing, 0.0f, 8
            )
            val readyLabel = h8.l_2.U(2131886237, composer)
            val readyPlaceholder = h8.l_2.U(2131886238, composer)
            val readyOptions = N.a0_2(3, 6, 113, false)
            composer.startReplaceableGroup(-1233171259)
            val readyFocusChanged = composer.changedInstance(focus)
            var readyAction = composer.rememberedValue()
            if (readyFocusChanged || readyAction == empty) {
                readyAction = ImeActionHandler(focus, 1)
                composer.updateRememberedValue(readyAction)
            }
            val readyImeAction = readyAction as (Any?) -> Unit
            composer.endReplaceableGroup()
            val readyActions = N.Z_2(null, readyImeAction, 59)
            val readyIcon = FormSlots.readyTimeIcon
            // Ready edits go to onSubtitleChange.
            fields.LabeledTextField.render(
                readyModifier, readyLabel, uiState.readyTime, readyPlaceholder, false, readyOptions,
                readyActions, onSubtitleChange, null, readyIcon, composer, 0, 6, 560
            )
            val setsModifier = androidx.compose.foundation.layout.a_2.p(
                rowScope.b(baseModifier), smallSpacing, largeSpacing, largeSpacing, 0.0f, 8
            )
            val setsLabel = h8.l_2.U(2131886235, composer)
            val setsPlaceholder = h8.l_2.U(2131886236, composer)
            val setsOptions = N.a0_2(3, 6, 113, false)
            composer.startReplaceableGroup(-1233125500)
            val setsFocusChanged = composer.changedInstance(focus)
            var setsAction = composer.rememberedValue()
            if (setsFocusChanged || setsAction == empty) {
                setsAction = ImeActionHandler(focus, 2)
                composer.updateRememberedValue(setsAction)
            }
            val setsImeAction = setsAction as (Any?) -> Unit
            composer.endReplaceableGroup()
            val setsActions = N.Z_2(null, setsImeAction, 59)
            // Sets edits go to onTitleChange.
            fields.LabeledTextField.render(
                setsModifier, setsLabel, uiState.numberOfSets, setsPlaceholder, false, setsOptions,
                setsActions, onTitleChange, null, null, composer, 0, 0, 1584
            )
            // This closes the first row's node. The second row starts as a sibling inside the
            // column.
            composer.endNode()

            // Second row of fields
            val secondRowPolicy = F.q0_2.a(rowArrangement, rowAlignment, composer, 54)
            val secondRowKeyHash = composer.compoundKeyHash
            val secondRowLocals = composer.currentCompositionLocalMap
            val secondRowModifier = n0.a_2.c(composer, baseModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            b0.b_2.z(composer, setMeasurePolicy, secondRowPolicy)
            b0.b_2.z(composer, setLocals, secondRowLocals)
            if (composer.inserting || composer.rememberedValue() != secondRowKeyHash) {
                s1.e_2.A(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash)
            }
            b0.b_2.z(composer, setModifier, secondRowModifier)
            // The second row uses the same 16/8 and 8/16 padding split as the first.
            val goModifier = androidx.compose.foundation.layout.a_2.p(
                rowScope.b(baseModifier), largeSpacing, largeSpacing, smallSpacing, 0.0f, 8
            )
            val goLabel = h8.l_2.U(2131886231, composer)
            val goPlaceholder = h8.l_2.U(2131886232, composer)
            val goOptions = N.a0_2(3, 6, 113, false)
            composer.startReplaceableGroup(-1233043035)
            val goFocusChanged = composer.changedInstance(focus)
            var goAction = composer.rememberedValue()
            if (goFocusChanged || goAction == empty) {
                goAction = ImeActionHandler(focus, 3)
                composer.updateRememberedValue(goAction)
            }
            val goImeAction = goAction as (Any?) -> Unit
            composer.endReplaceableGroup()
            val goActions = N.Z_2(null, goImeAction, 59)
            val goIcon = FormSlots.goTimeIcon
            // Go edits go to onDetailChange.
            fields.LabeledTextField.render(
                goModifier, goLabel, uiState.goTime, goPlaceholder, false, goOptions,
                goActions, onDetailChange, null, goIcon, composer, 0, 6, 560
            )
            val restModifier = androidx.compose.foundation.layout.a_2.p(
                rowScope.b(baseModifier), smallSpacing, largeSpacing, largeSpacing, 0.0f, 8
            )
            val restLabel = h8.l_2.U(2131886239, composer)
            val restPlaceholder = h8.l_2.U(2131886240, composer)
            // Unlike the other numeric fields, rest uses 7 as the second option. Its action is a
            // DoneAction rather than a focus move.
            val restOptions = N.a0_2(3, 7, 113, false)
            composer.startReplaceableGroup(-1232968546)
            val stateChanged = composer.changedInstance(uiState)
            val remove = onRemove
            // DoneAction captures uiState, onRemove and focusManager, so a change in any of them
            // rebuilds it.
            val doneChanged = stateChanged or composer.changed(remove) or composer.changedInstance(focus)
            var doneAction = composer.rememberedValue()
            if (doneChanged || doneAction == empty) {
                doneAction = keyboard.DoneAction(uiState, remove, focus, 1)
                composer.updateRememberedValue(doneAction)
            }
            val restImeAction = doneAction as (Any?) -> Unit
            composer.endReplaceableGroup()
            // The handler goes in the first slot here, while the other fields pass theirs in the
            // second slot.
            val restActions = N.Z_2(restImeAction, null, 62)
            val restIcon = FormSlots.restTimeIcon
            // Rest edits go to onTagChange.
            fields.LabeledTextField.render(
                restModifier, restLabel, uiState.restTime, restPlaceholder, false, restOptions,
                restActions, onTagChange, null, restIcon, composer, 0, 6, 560
            )
            composer.endNode()

            val buttonModifier = androidx.datastore.preferences.protobuf.d_2.n(
                androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
            )
            val wideSpacing = 24f
            val paddedButton = androidx.compose.foundation.layout.a_2.p(
                buttonModifier, largeSpacing, wideSpacing, largeSpacing, 0.0f, 8
            )
            val buttonShape = M.f_2.b(wideSpacing)
            composer.startReplaceableGroup(1027110675)
            // The save click wraps onRemove, the same callback that the rest field's DoneAction
            // receives.
            val saveChanged = composer.changed(remove)
            var saveAction = composer.rememberedValue()
            if (saveChanged || saveAction == empty) {
                saveAction = callbacks.ActionLambda(remove, 17)
                composer.updateRememberedValue(saveAction)
            }
            val onSaveClick = saveAction as () -> Unit
            composer.endReplaceableGroup()
            val buttonLabel = FormSlots.saveButtonLabel
            // The button is enabled only while uiState.isSaveEnabled is true.
            android.support.v4.media.session.a_2.d(
                onSaveClick, paddedButton, uiState.isSaveEnabled, null, buttonShape,
                null, null, null, buttonLabel, composer, 805306368, 472
            )
            // A spacer of height 24 below the button keeps it off the bottom edge.
            F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, wideSpacing))
            // This closes the outer column opened before the header. The replaceable group is
            // ended after it, so the nesting stays balanced.
            composer.endNode()
            composer.endReplaceableGroup()
        }
    }
}
