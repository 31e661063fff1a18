/*
 * Holds shared profile title strings as StringResolver resources, created once when the object is
 * first accessed.
 */
package app.profile

import app.icons.StringIds
import app.observable.StringResolver

object ProfileConstants {

    /**
     * NONE is always null.
     */
    val NONE: ProfileConstants? = null

    val storageTitle = StringResolver.resource(StringIds.STORAGE_TITLE)
    val wishlistTitle = StringResolver.resource(StringIds.WISHLIST_TITLE)
}
