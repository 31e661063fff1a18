/*
 * Text that becomes a String only once a Context is given. Implementations may return null.
 */
package ui.text

import android.content.Context

interface StringDesc {

    fun resolve(context: Context): String?

    companion object
}
