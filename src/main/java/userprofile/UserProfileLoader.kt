package userprofile

import app.user.UserProfile
import plandata.UserProfileDao

class UserProfileLoader(val accountDao: UserProfileDao) {

    /**
     * Reads the stored profile row and maps it to the domain model, or returns null when none exists.
     */
    suspend fun getUserProfile(): UserProfile? {
        val entity = accountDao.getUserProfile() ?: return null
        // Field order must match the UserProfile constructor; a reordered same-typed pair would
        // compile and silently swap values.
        @Suppress("UNCHECKED_CAST")
        return UserProfile(entity.userId, entity.name, entity.goals as Map<String, Int>, entity.currentMaxReps as Map<String, Int>, entity.createdAt)
    }
}
