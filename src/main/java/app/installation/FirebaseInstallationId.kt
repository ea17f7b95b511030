package app.installation

/**
 * A struct to hold the Firebase Installation ID (FID) and its corresponding authentication token.
 *
 * This data class is used to encapsulate both the FID, which is the unique identifier for an
 * app instance, and the authentication token.
 *
 * @param fid The Firebase Installation ID. This is a unique identifier for an instance of the
 *            application. It may be null.
 * @param authToken The authentication token for Firebase. It may also be null.
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
