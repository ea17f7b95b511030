/*
 * Routes log calls at each Android priority to the planted trees. Some functions loop over the
 * volatile treesArray snapshot themselves, and the rest delegate to the shared tree, onto which
 * setTree plants further trees.
 */
package app.logging

import android.util.Log

/**
 * The planted log trees. [tree] forwards each call to every planted tree; the functions here are
 * the same calls made directly on it.
 */
object LogTrees {
    val trees = ArrayList<LogTree>()

    /**
     * Volatile so that a loop on any thread reads the latest array reference; each for loop
     * evaluates the array once, so it finishes over that same array even if the field is replaced
     * meanwhile.
     */
    @Volatile
    var treesArray = emptyArray<LogTree>()

    val tree = LogTree(0)

    fun setTree(tree: LogTree) = this.tree.plant(tree)

    fun verbose(message: String?, vararg args: Any?) {
        for (tree in treesArray) tree.log(Log.VERBOSE, null, message, *args)
    }

    fun debug(message: String?, vararg args: Any?) = tree.debug(message, *args)

    fun debug(t: Throwable?, message: String?, vararg args: Any?) {
        for (tree in treesArray) tree.log(Log.DEBUG, t, message, *args)
    }

    fun info(message: String?, vararg args: Any?) {
        for (tree in treesArray) tree.log(Log.INFO, null, message, *args)
    }

    fun warn(message: String?, vararg args: Any?) = tree.warn(message, *args)

    fun warn(t: Throwable?, message: String?, vararg args: Any?) {
        for (tree in treesArray) tree.log(Log.WARN, t, message, *args)
    }

    fun error(message: String?, vararg args: Any?) = tree.error(message, *args)

    fun error(t: Throwable?, message: String?, vararg args: Any?) = tree.errorWithCause(t, message, *args)
}
