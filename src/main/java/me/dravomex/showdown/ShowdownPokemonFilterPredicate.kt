/*
 * Decides whether a pokemon selector entry is shown. With the filter off every entry passes.
 * Otherwise an entry passes only if its move info has stamina, attack and defense and it is not
 * excluded. Exclusion comes from the definitions' excluded variants for each dex, the manager's
 * default id set, and team preview dexes not yet selected.
 */
package me.dravomex.showdown

import app.pvp.analytics.PvpSilhouetteStore as PvpShowdownManager
import app.metadata.query.PokemonSelectorItem

class ShowdownPokemonFilterPredicate(
    private val isFilterOn: Boolean,
    private val manager: PvpShowdownManager,
    private val selectedPokemonList: List<PokemonSelectorItem>,
) : (PokemonSelectorItem) -> Boolean {

    override fun invoke(selectorItem: PokemonSelectorItem): Boolean {
        if (!isFilterOn) {
            return true
        } else {
            // A null variant is treated as 0 for the exclusion checks, but the raw value is what
            // gets passed to the lookup.
            val variant = selectorItem.variant ?: 0
            val details =
                manager.pokemonDefinitions.getMoveInfo(
                    dex = selectorItem.dex,
                    variant = selectorItem.variant,
                )
            // Entries lacking any of the three stats fall through to return false at the end.
            if ((variant != 0 || details != null) && details?.stamina != null && details.attack != null && details.defense != null) {
                // Pairs keep dex and variant together, so a preview entry counts as selected only
                // when both match. Example: selected [(25, null)] and preview [(25, null), (6, 1)]
                // leave unselectedPreviewDexes as [6], so every dex 6 entry is rejected whatever
                // its variant.
                val selectedPokemon =
                    selectedPokemonList
                        .map { (it.dex to it.variant) }
                // Dex numbers of team preview pokemon that are not among the selected ones.
                val unselectedPreviewDexes =
                    manager
                        .fetchTeamPreview()
                        .map {
                            it.first?.dex to it.first?.variant
                        }
                        .filter { !selectedPokemon.contains(it) }
                        .map { it.first }
                return !(manager.pokemonDefinitions.excludedVariants[selectorItem.dex]?.contains(variant) == true ||
                    (
                        PvpShowdownManager.DEFAULT_DEX_IDS.contains(variant) ||
                            unselectedPreviewDexes.contains(selectorItem.dex)
                    ))
            }
        }
        // Reached only with the filter on and incomplete stats.
        return false
    }
}
