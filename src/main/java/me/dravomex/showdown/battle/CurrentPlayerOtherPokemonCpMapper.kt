/*
 * Builds one CP label for each entry of atom.pokemonList, keeping the same order. Each label is
 * the CP label resource, then a space, then the formatted cp number. An entry gets null when its
 * second or that value's cp is null.
 */
package me.dravomex.showdown.battle

import me.dravomex.extensions.format
import app.icons.StringIds
import text.DisplayText
import textutil.plus
import textutil.resourceText
import textutil.toText

object CurrentPlayerOtherPokemonCpMapper :
    (PvpShowdownBattleViewModel.PokemonInfoAtom) -> List<DisplayText?> {
    override fun invoke(atom: PvpShowdownBattleViewModel.PokemonInfoAtom): List<DisplayText?> {
        return atom.pokemonList.map {
            it.second?.cp?.let {
                resourceText(StringIds.cpLabel) + " ".toText() + format(StringIds.numberFormat, it)
            }
        }
    }
}
