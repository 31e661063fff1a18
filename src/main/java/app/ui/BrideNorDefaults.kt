/*
 * Holds one shared default text, resolved once from a string resource when the object is first
 * used.
 */
package app.ui

import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.StringDesc

object BrideNorDefaults {
    @JvmField
    val DefaultState: StringDesc? = StringResolver.resource(StringIds.invite_add_pokemon_as_star)
}
