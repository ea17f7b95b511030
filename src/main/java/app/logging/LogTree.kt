/*
 * Routes debug, warning and error logging either to the planted trees or to Crashlytics, depending
 * on the mode fixed at construction. In mode 0 each public logging call is forwarded to every tree
 * in the shared LogTrees array. In any other mode the call goes to log, which formats the text,
 * appends any throwable's stack trace and writes one tagged line to Crashlytics. Mode 1 also drops
 * debug and verbose priorities. plant adds a tree and rebuilds the array that the forwarding loops
 * read.
 */
package app.logging

import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.PrintWriter
import java.io.StringWriter

// Mode 0 forwards every call to the planted trees, any other mode records to Crashlytics.
class LogTree(val mode: Int) {
    /**
     * Per-thread tag read by log. log removes it after reading it, so a tag applies only to the
     * next log call on that thread.
     */
    val tagHolder = ThreadLocal<String>()

    fun debug(message: String?, vararg args: Any?) {
        when (mode) {
            0 -> {
                for (tree in LogTrees.treesArray) {
                    tree.debug(message, *args)
                }
            }
            else -> log(Log.DEBUG, null, message, *args)
        }
    }

    /**
     * In Crashlytics modes the message is null, so log uses the exception's stack trace as the
     * text and also records the exception at error priority. A null exception makes the call do
     * nothing there.
     */
    fun logException(e: Exception?) {
        when (mode) {
            0 -> {
                for (tree in LogTrees.treesArray) {
                    tree.logException(e)
                }
            }
            else -> log(Log.ERROR, e, null)
        }
    }

    fun error(message: String?, vararg args: Any?) {
        when (mode) {
            0 -> {
                for (tree in LogTrees.treesArray) {
                    tree.error(message, *args)
                }
            }
            else -> log(Log.ERROR, null, message, *args)
        }
    }

    fun errorWithCause(e: Throwable?, message: String?, vararg args: Any?) {
        when (mode) {
            0 -> {
                for (tree in LogTrees.treesArray) {
                    tree.errorWithCause(e, message, *args)
                }
            }
            else -> log(Log.ERROR, e, message, *args)
        }
    }

    /**
     * Adds the tree under the lock on LogTrees.trees and replaces treesArray with a new array, so
     * the forwarding loops iterate a snapshot rather than the mutable list. Planting the receiver
     * itself throws IllegalArgumentException.
     */
    fun plant(tree: LogTree) {
        require(tree !== this) { "Cannot plant Timber into itself." }
        synchronized(LogTrees.trees) {
            LogTrees.trees.add(tree)
            LogTrees.treesArray = LogTrees.trees.toTypedArray()
        }
    }

    /**
     * Builds the final text, then writes it to Crashlytics. Example in mode 1: log(Log.ERROR,
     * null, "x=%d", 5) formats to "x=5" and logs "E/<tag>: x=5", while the same call at Log.DEBUG
     * is dropped.
     */
    fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        var message = message
        val tag = tagHolder.get()

        if (tag != null) {
            tagHolder.remove()
        }

        val modeLoggable =  if (mode == 1) priority != Log.VERBOSE && priority != Log.DEBUG else true
        if (modeLoggable) {

            // With no message, the stack trace alone becomes the text. String.format runs only
            // when arguments are present, so a message containing % is left untouched when there
            // are none.
            if (message.isNullOrEmpty()) {
                if (t == null) {
                    return  // Swallow message if it's null and there's no throwable.
                }
                message = getStackTraceString(t)
            } else {
                if (args.isNotEmpty()) {
                    message = String.format(message, *args)
                }
                if (t != null) {
                    message += "\n" + getStackTraceString(t)
                }
            }
            when (mode) {
                0 -> {
                    // In mode 0 the public methods forward to the trees instead of calling log, so
                    // only a direct log call reaches this branch, and it throws.
                    throw AssertionError()
                }
                else -> {
                    run {
                        // Throws NullPointerException when the default FirebaseApp has no
                        // Crashlytics component.
                        val component =
                            FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
                                ?: throw NullPointerException("FirebaseCrashlytics " + "component is not present.")

                        val priorityTag =
                            when (priority) {
                                Log.ASSERT -> "A"
                                Log.ERROR -> "E"
                                Log.WARN -> "W"
                                Log.INFO -> "I"
                                Log.DEBUG -> "D"
                                else -> "V"
                            } + "/" + tag + ": " + message


                        component.log(priorityTag)

                        // At warn priority a throwable adds a second line with its message, and at
                        // error priority the throwable is recorded. Other priorities keep only the
                        // stack trace already in the message.
                        if (t != null) {


                            when (priority) {
                                Log.WARN -> {
                                    val priorityTag2 =
                                        when (priority) {
                                            Log.ASSERT -> "A"
                                            Log.ERROR -> "E"
                                            Log.WARN -> "W"
                                            Log.INFO -> "I"
                                            Log.DEBUG -> "D"
                                            else -> "V"
                                        } + "/" + tag + ": " + t.message

                                    component.log(priorityTag2)
                                }
                                Log.ERROR -> {
                                    component.recordException(t)

                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Renders printStackTrace output into a string, flushing the writer first so nothing stays
     * buffered.
     */
    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    fun warn(message: String?, vararg args: Any?) {
        when (mode) {
            0 -> {
                for (tree in LogTrees.treesArray) {
                    tree.warn(message, *args)
                }
            }
            else -> log(Log.WARN, null, message, *args)
        }
    }


}
