package habits

/**
 * Brings the habit logs stored on the device and in the cloud into line.
 */
interface HabitLogSyncManager {
    /**
     * The outcome, failure included, comes back as the Result.
     */
    suspend fun sync(): Result<Unit>
}
