/*
 * Builds the opponent's CP text from the CP label, a raw space and the formatted CP value.
 */
package me.dravomex.showdown.battle

import me.dravomex.extensions.format
import me.dravomex.showdown.model.PokemonState
import app.observable.StringResolver
import app.icons.StringIds
import dev.icerock.moko.resources.desc.plus
import text.LocalizedText

internal object OpponentCpText : Function1<PokemonState?, LocalizedText?> {
    override fun invoke(activeInFocusOpponent: PokemonState?): LocalizedText? {
        // A null state or a null cp returns null before any text is resolved.
        val cp = activeInFocusOpponent?.cp ?: return null
        return StringResolver.resource(StringIds.cpLabel) + StringResolver.raw(" ") +
            format(StringIds.cpValue, cp)
    }
}
