package alert.support

import android.util.Patterns

/**
 * Checks that a text has the form of an email address.
 */
object EmailValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
