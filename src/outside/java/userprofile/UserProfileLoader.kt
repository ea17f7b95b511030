package userprofile

import app.user.UserProfile
import dao.AccountDao

class UserProfileLoader(val accountDao: AccountDao) {

    /**
     * Reads the stored profile row and maps it to the domain model, or returns null when none exists.
     */
    suspend fun getUserProfile(): UserProfile? {
        val entity = accountDao.getUserProfile() ?: return null
        // Field order must match the UserProfile constructor; a reordered same-typed pair would
        // compile and silently swap values.
        return UserProfile(entity.id, entity.name, entity.settings, entity.goals, entity.startDate)
    }
}
