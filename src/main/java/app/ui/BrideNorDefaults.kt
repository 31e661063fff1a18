package app.ui

import app.resources.Strings

object BrideNorDefaults {
    @JvmField
    val DefaultState: q9.e_2? = n9.g_2.i(Strings.invite_add_pokemon_as_star)
}
