package app.auth

import app.user.User
import app.user.UserData
import app.user.UserNotFoundException
import java.util.Date
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.perf.FirebasePerformance
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class FirebaseAccountManager(
    private val auth: FirebaseAuth,
    firebaseDatabase: FirebaseDatabase,
) {
    private val database = firebaseDatabase.reference

    private var lastFetchTime: Long = 0L
    private var cachedUser: User? = null

    /** Forgets the cached user, so the next read builds it from the signed-in Firebase user. */
    fun clearCache() {
        cachedUser = null
        lastFetchTime = 0L
    }

    /**
     * Signs in anonymously and returns the signed-in user, or null if that fails.
     */
    suspend fun getAnonymousUser(): FirebaseUser? {
        return try {
            auth.signInAnonymously().await().user
        } catch (e: Exception) {
            Timber.e(e, "getAnonymousUser")
            null
        }
    }

    /**
     * Resolves the current [User] from FirebaseAuth and the Realtime Database.
     * The result holds the user, null when no user exists, or an unexpected error.
     */
    suspend fun getUser(): Result<User?> {
        val trace = FirebasePerformance.getInstance().newTrace("getUser")
        trace.start()

        return try {
            val result = resolveUser(false)
            trace.stop()
            // UserNotFoundException can arrive either inside the Result or as a thrown exception,
            // and both cases become success(null).
            if (result.exceptionOrNull() is UserNotFoundException) Result.success(null)
            else result
        } catch (e: Exception) {
            trace.stop()
            if (e is UserNotFoundException) Result.success(null)
            else Result.failure(e)
        }
    }

    /**
     * Returns the cached user if it was fetched less than five minutes ago, otherwise
     * builds it from the signed-in (or, if requested, a new anonymous) Firebase user.
     */
    suspend fun resolveUser(createAnonymousUser: Boolean = false): Result<User> {
        return try {
            val now = System.currentTimeMillis()

            // A cached user is reused for 300_000 ms, which is five minutes; after that the user
            // and its data are read again. A sign-in since then (another uid) reads the new user.
            if (cachedUser != null && cachedUser!!.id == auth.currentUser?.uid && now - lastFetchTime < 300_000) {
                Timber.tag("FirebaseAccountManager").d("Returning cached user")
                return Result.success(cachedUser!!)
            }

            var firebaseUser = auth.currentUser
            if (firebaseUser == null && createAnonymousUser) {
                firebaseUser = getAnonymousUser()
            }

            // A missing Firebase user is reported as UserNotFoundException, which getUser turns
            // into a successful null rather than an error.
            if (firebaseUser == null) return Result.failure(UserNotFoundException())

            // A failed or empty "user_data" read fails the whole lookup, and the cache is left
            // unchanged.
            val userData = getUserData().getOrElse { return Result.failure(it) }

            val user = User(
                firebaseUser.uid,
                firebaseUser.displayName ?: "",
                firebaseUser.email ?: "",
                firebaseUser.isAnonymous,
                userData,
            )

            cachedUser = user
            // The fetch time is read again here, so the five minutes count from when the database
            // read finished.
            lastFetchTime = System.currentTimeMillis()

            Timber.tag("FirebaseAccountManager").d("Returning user from Firebase")
            Result.success(user)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Reads the signed-in user's "user_data" node from the database.
     */
    suspend fun getUserData(): Result<UserData> = suspendCoroutine { continuation ->
        try {
            val uid = auth.currentUser!!.uid
            database
                .child("users")
                .child(uid)
                .child("user_data")
                .get()
                .addOnSuccessListener { snapshot ->
                    if (snapshot.child("created").value == null) {
                        // A new account has no creation date yet: the current time is written and used
                        // (as the first commit's listener, app/calendar/week/ClickHandler kind 2, does).
                        val now = System.currentTimeMillis()
                        database.updateChildren(hashMapOf<String, Any>("/users/$uid/user_data/created" to now))
                        continuation.resume(Result.success(UserData(Date(now))))
                    } else continuation.resume(runCatching { snapshot.getValue(UserData::class.java)!! })
                }
                .addOnFailureListener { continuation.resume(Result.failure(it)) }
        } catch (e: Exception) {
            Timber.e(e, "getUserData")
            // Reached when no user is signed in, because currentUser!! throws before any request
            // is sent.
            continuation.resumeWithException(Exception("getNames null user"))
        }
    }

    suspend fun loadOnBackground() = withContext(Dispatchers.IO) {
        resolveUser(false)
    }

    suspend fun saveMessagingToken(value: String) = withContext(Dispatchers.IO) {
        val user = auth.currentUser ?: return@withContext Result.failure<Unit>(Exception("No valid user"))
        try {
            // The path is relative to the database root, so only the token field is written and
            // other user_data fields are left untouched.
            val path = "/users/${user.uid}/user_data/cloud_messaging_token"
            database.updateChildren(hashMapOf<String, Any>(path to value)).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
