package me.dravomex.raid.autojoin

import app.observable.StringResolver
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import app.icons.StringIds

/**
 * The title depends only on whether an StringDesc is selected; null gives the empty-state text.
 */
object PokemonSelectorTitleFunction : (StringDesc?) -> ResourceStringDesc {
    override fun invoke(p1: StringDesc?): ResourceStringDesc {
        return if (p1 != null) {
            StringResolver.resource(
                StringIds.pokemonSelectorSelected
            )
        } else {
            StringResolver.resource(
                StringIds.pokemonSelectorEmpty
            )
        }
    }
}
