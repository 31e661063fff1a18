package app.core2

import android.content.Context

object AppContextHolder {
    /**
     * Stays null until assigned, so readers must handle null.
     */
    var appContext: Context? = null

    /** The context once assigned; reading it before then throws. */
    val context: Context get() = appContext!!
}
