package me.dravomex.auth.resetpassword

import ui.text.StringDesc

object DisplayErrorMessageFilter : (StringDesc?) -> Boolean {
    /**
     * Passes only non-null messages, so clearing the error shows nothing.
     */
    override fun invoke(message: StringDesc?): Boolean {
        return message != null
    }
}
