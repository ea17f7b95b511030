/*
 * One class serves several unrelated roles, chosen by the constructor used: a Task continuation
 * that refreshes a reCAPTCHA token, a Room helper holding type converters and adapters, a bounded
 * message queue flushed by a coroutine, a bridge from action-mode callbacks to wrapped menus, and
 * a builder of a red-black sorted map. The four untyped fields hold different objects per role.
 * Each method casts them to the types its own constructor stored, so calling it on an instance
 * from another constructor typically fails at a cast.
 */
package app.data.room

import actionmode.ActionModeWrapper
import actionmode.BaseActionMode
import android.content.Context
import android.os.Message
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import auth.RecaptchaTokenSource
import collection.SmallArrayMap
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaei
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters
import handler.ClientHandler
import java.util.Collections
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.MenuItemWrapper
import menu.MenuModel
import menu.MenuWrapper
import menucompat.CompatMenuItem
import recaptcha.TokenContinuation
import session.SendQueuedMessagesBlock
import sortedmap.BlackNode
import sortedmap.ChunkSizes
import sortedmap.EmptyNode
import sortedmap.RedBlackSortedMap
import sortedmap.RedNode
import sortedmap.TreeNode
import sortedmap.ValueNode

class AlarmRepeatDao : Continuation<Any?, Any?> {
    /**
     * Holds the tenant, the database, the coroutine context, the action-mode callback or the key
     * list, depending on the constructor.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var store: Any? = null

    /**
     * Holds the token continuation, the statement adapter, the ClientHandler, the menu cache, or
     * the last node appended while building a tree.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Holds the token source, the insertion adapter, the Context or the value map; the queue
     * constructor leaves it null.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Recaptcha role: then() reads the tenant, token source, action and continuation back from
     * these four fields.
     */
    constructor(tenant: String, authSource: Any?, action: Any?, continuation: Any?) {
        primary = tenant
        secondary = authSource
        store = action
        extra = continuation
    }

    companion object {
        // Returns the most recent message with the given code, or null when there is none.
        @JvmStatic
        fun latestMessageWithCode(client: AlarmRepeatDao, messages: ArrayList<Message>, code: Int): Message? {
            val matching = ArrayList<Message>()
            for (message in messages) {
                if (message.what == code) {
                    matching.add(message)
                }
            }
            // The largest getWhen() wins; on ties maxByOrNull keeps the earlier entry, so whens of
            // 10, 30 and 30 return the first 30.
            return matching.maxByOrNull { it.getWhen() }
        }

        // Builds a balanced tree bottom-up from the sorted keys, one chunk per bit of the size.
        @JvmStatic
        fun buildFrom(
            keys: MutableList<Any?>,
            values: Map<Any?, Any?>,
            comparator: Comparator<Any?>
        ): RedBlackSortedMap {
            // The builder keeps a reference to keys, so sorting the list afterwards still changes
            // what it reads; the caller's list is sorted in place.
            val builder = AlarmRepeatDao(keys, values)
            Collections.sort(keys, comparator)
            val chunks = ChunkSizes(keys.size)
            var bit = chunks.length - 1
            var remaining = keys.size
            // remaining is lowered before each append, so chunks are taken from the end of the
            // sorted keys toward the front. With remaining 7 and a chunk of 4, the chunk starts at
            // index 3 and covers keys[3..6].
            while (bit >= 0) {
                val isClear = (chunks.bits and (1 shl bit).toLong()) == 0L
                // Bits are visited from high to low; for bit 2 the chunk holds 2^2 = 4 keys.
                val chunkSize = Math.pow(2.0, bit.toDouble()).toInt()
                bit--
                remaining -= chunkSize
                if (isClear) {
                    builder.appendChunk(2, chunkSize, remaining)
                    continue
                }
                builder.appendChunk(2, chunkSize, remaining)
                remaining -= chunkSize
                builder.appendChunk(1, chunkSize, remaining)
            }
            // store keeps the first appended node, which becomes the root; if nothing was appended
            // it is still null and EmptyNode is used.
            val root: TreeNode = (builder.store as ValueNode?) ?: EmptyNode.INSTANCE
            return RedBlackSortedMap(root, comparator)
        }
    }

    /**
     * appendChunk passes sizes of the form 2^bit - 1, so each split puts equal halves around the
     * middle. For example, size 7 from start 0 puts keys[0..2] on the left, keys[3] at the root
     * and keys[4..6] on the right. Every node is black and takes its value from the map by key.
     */
    fun buildSubtree(start: Int, size: Int): TreeNode {
        if (size == 0) {
            return EmptyNode.INSTANCE
        }
        val values = secondary as Map<Any?, Any?>
        val keys = primary as List<Any?>
        if (size == 1) {
            val key = keys[start]
            return BlackNode(key, values[key], null, null)
        }
        val half = size / 2
        val middle = start + half
        val left = buildSubtree(start, half)
        val right = buildSubtree(middle + 1, half)
        val key = keys[middle]
        return BlackNode(key, values[key], left, right)
    }

    // Color 1 makes a red node, any other value a black one.
    fun appendChunk(color: Int, chunkSize: Int, start: Int) {
        // The chunk's first key heads it, and its remaining chunkSize - 1 keys form the subtree
        // passed as the last child.
        val subtree = buildSubtree(start + 1, chunkSize - 1)
        val key = (primary as List<Any?>)[start]
        val values = secondary as Map<Any?, Any?>
        val node: ValueNode
        if (color == 1) {
            node = RedNode(key, values[key], null, subtree)
        } else {
            node = BlackNode(key, values[key], null, subtree)
        }
        // The first node becomes both the root (store) and the tail (extra); each later node goes
        // to the tail's attach and becomes the new tail.
        if (store as ValueNode? == null) {
            store = node
            extra = node
            return
        }
        (extra as ValueNode).attach(node)
        extra = node
    }

    /**
     * Matches by identity and skips null slots, so each mode instance gets one wrapper, created on
     * first use and reused after that.
     */
    fun getActionModeWrapper(mode: BaseActionMode): ActionModeWrapper {
        val wrappers = store as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * A new item wrapper is made on every click, while the mode wrapper is reused.
     */
    fun onActionItemClicked(mode: BaseActionMode, item: MenuItem): Boolean {
        val wrapper = getActionModeWrapper(mode)
        val itemWrapper = MenuItemWrapper(secondary as Context, item as CompatMenuItem)
        return (primary as ActionMode.Callback).onActionItemClicked(wrapper, itemWrapper)
    }

    fun onCreateActionMode(mode: BaseActionMode, menuModel: MenuModel): Boolean {
        val wrapper = getActionModeWrapper(mode)
        val menus = extra as SmallArrayMap<Any?, Any?>
        // Menu wrappers are cached per MenuModel, so repeated creation for the same model reuses
        // one MenuWrapper.
        var menu = menus.get(menuModel) as Menu?
        if (menu == null) {
            menu = MenuWrapper(secondary as Context, menuModel)
            menus.put(menuModel, menu)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(wrapper, menu)
    }

    fun enqueueMessage(message: Message) {
        val queue = store as LinkedBlockingDeque<Message>
        // offer does not block: once the deque holds its 20 messages, it returns false and the
        // message is dropped.
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size)
            return
        }
        Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.")
    }

    fun sendQueuedMessages(messageCode: Int) {
        // drainTo empties the queue into this list. The new message, with arg1 and arg2 of 0, then
        // goes last, after every earlier queued one. The send runs in a coroutine on the stored
        // context.
        val messages = ArrayList<Message>()
        (store as LinkedBlockingDeque<Message>).drainTo(messages)
        val message = Message.obtain(null, messageCode, 0, 0)
        messages.add(message)
        CoroutineScope(primary as CoroutineContext).launch(block = SendQueuedMessagesBlock(this, messages, null))
    }

    /**
     * A failed task is retried only when its exception passes zzaei.zzc. In that case the tenant's
     * token is refreshed with the stored action and chained to the stored continuation. Success
     * and other failures return the original task.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val exception = task.exception
            // A failed task must carry an exception; a null one throws here.
            Preconditions.checkNotNull(exception)
            if (zzaei.zzc(exception)) {
                val loggable = Log.isLoggable("RecaptchaCallWrapper", Log.INFO)
                val tenant = primary as String
                if (loggable) {
                    Log.i(
                        "RecaptchaCallWrapper",
                        "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant "
                                + tenant
                    )
                }
                val action = store as RecaptchaAction
                return (secondary as RecaptchaTokenSource).refreshToken(tenant, true, action)
                    .continueWithTask(extra as TokenContinuation)
            }
        }
        return task
    }

    /**
     * Room role: the converters go in store, the insertion and statement adapters in secondary and
     * extra, and primary holds the database.
     */
    constructor(db: WorkoutsDatabase_Impl) {
        store = TypeConverters(18)
        primary = db
        secondary = InsertionAdapter(this, db, 1)
        extra = StatementAdapter(db, 1)
    }

    /**
     * Queue role: capacity 20 bounds enqueueMessage, and the handler receives this instance.
     */
    constructor(backgroundDispatcher: CoroutineContext) {
        primary = backgroundDispatcher
        store = LinkedBlockingDeque<Message>(20)
        extra = ClientHandler(this, 4)
    }

    /**
     * Action-mode role: the wrapper list starts empty and is filled by getActionModeWrapper.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        secondary = context
        primary = callback
        store = ArrayList<ActionModeWrapper?>()
        extra = SmallArrayMap<Any?, Any?>(0)
    }

    /**
     * Tree role: store and extra stay null until appendChunk adds the first node.
     */
    constructor(keys: List<Any?>, values: Map<Any?, Any?>) {
        primary = keys
        secondary = values
    }
}
