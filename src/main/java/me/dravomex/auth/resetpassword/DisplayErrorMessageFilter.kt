/*
 * Predicate that passes only non-null error messages.
 */
package me.dravomex.auth.resetpassword

import dev.icerock.moko.resources.desc.StringDesc

object DisplayErrorMessageFilter : (StringDesc?) -> Boolean {
    override fun invoke(message: StringDesc?): Boolean {
        return message != null
    }
}
