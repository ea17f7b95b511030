package app.callbacks

import app.logging.LogTrees
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Listens for the end of a task; [kind] 8 (the one the app builds) is the end of the in-app review
 * flow. Play does not say whether the user rated the app, so the end is only logged.
 */
class TaggedAction(val kind: Int) : OnCompleteListener<Void> {
    /**
     * Runs on success and failure alike; kind is not read, so every kind logs this line.
     */
    override fun onComplete(task: Task<Void>) {
        LogTrees.debug("In-app review flow finished (success: ${task.isSuccessful})")
    }
}
