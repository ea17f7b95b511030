package start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The tests' walk of a screen's Compose nodes: each Compose root's tree under [view], depth first. */
fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> semanticsTree(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Each Compose root's tree under [view], level by level, measured first as a drawn frame does: the tests
 * that take the first match find the shallowest node (a row before the texts inside it).
 */
fun semanticsLevels(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)) { level ->
        level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsLevels(view.getChildAt(it)) }
    else -> emptyList()
}

/** [node] and every node below it, depth first. */
fun semanticsTree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::semanticsTree)

/** The texts [node] shows. */
fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The node that takes a tap on [node]: itself or its nearest clickable parent, null where none is. */
fun clickTarget(node: SemanticsNode): SemanticsNode? = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
