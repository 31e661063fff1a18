package app.profile

import app.icons.StringIds
import app.observable.g_2

object ProfileConstants {

    val NONE: ProfileConstants? = null

    /**
     * Both titles are built once, on first access to the object.
     */
    val storageTitle = g_2.i(StringIds.STORAGE_TITLE)
    val wishlistTitle = g_2.i(StringIds.WISHLIST_TITLE)
}
