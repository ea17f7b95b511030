package credentials

import R1.c_2
import S1.a_2

/**
 * Thrown when creating a public key credential fails with a DOM error. The exception type is
 * [TYPE_PREFIX] followed by the type of the DOM error.
 */
class CreatePublicKeyCredentialDomException private constructor(
    domExceptionType: String,
    errorMessage: String?
) :
    c_2(
       checkedType(TYPE_PREFIX + domExceptionType),
        errorMessage,
    ) {
    /**
     * The public constructor takes the DOM error object and uses its a as the type suffix appended
     * to TYPE_PREFIX.
     */
    constructor(
        domError: a_2,
        errorMessage: String?
    ) : this(domError.a, errorMessage)

    private companion object {
        const val TYPE_PREFIX = "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/"
        private fun checkedType(domExceptionType: String): String {
            // Fails with IllegalArgumentException on an empty type; since the prefix is always
            // prepended, this check cannot fail for any suffix, including an empty one.
            require(domExceptionType.isNotEmpty()) { "type must not be empty" }
            return domExceptionType
        }

    }
}
