package habits

/**
 * Brings the habits stored on the device and in the cloud into line.
 */
interface HabitSyncManager {
    /**
     * The outcome, failure included, comes back as the Result.
     */
    suspend fun sync(): Result<Unit>
}
