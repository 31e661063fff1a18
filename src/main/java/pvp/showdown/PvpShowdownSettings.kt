/*
 * Persists showdown Pokémon per league and slot, along with two onboarding flags, in a
 * PreferenceStore. Each Pokémon field is stored under its own key built from the league's
 * analyticsName, the slot index and the field name. savePokemon and loadPokemon must therefore get
 * the same league and index to round-trip. Image URLs are only read here, under keys from imageKey
 * that depend on slot, dex and shininess but not on league.
 */
package pvp.showdown

import app.preferences.BooleanPreference
import app.store.PreferenceStore
import me.dravomex.battle.matcher.League
import me.dravomex.showdown.model.PvpShowdownPokemon

class PvpShowdownSettings(val settings: PreferenceStore) {
    var isPvpShowdownOnboardingDialogDisplayed: Boolean by BooleanPreference(settings, "pvp_showdown_onboarding_dialog_displayed", false)
    var isPvpShowdownOnboardingCompleted: Boolean by BooleanPreference(settings, "pvp_showdown_onboarding_completed", false)

    /**
     * Returns null as soon as any required field is missing, so a partly saved slot loads as
     * empty. variant falls back to 0, and the second charged move may be absent.
     */
    fun loadPokemon(league: League, index: Int): PvpShowdownPokemon? {
        val dex = settings.getIntOrNull(key(league, index, "dex")) ?: return null
        val variant = settings.getInt(key(league, index, "variant"), 0)
        val level = settings.getDoubleOrNull(key(league, index, "level")) ?: return null
        val attackIV = settings.getIntOrNull(key(league, index, "attack_iv")) ?: return null
        val defenceIV = settings.getIntOrNull(key(league, index, "defence_iv")) ?: return null
        val staminaIV = settings.getIntOrNull(key(league, index, "stamina_iv")) ?: return null
        val fastMoveId = settings.getIntOrNull(key(league, index, "fast_move_id")) ?: return null
        val chargedMoveId = settings.getIntOrNull(key(league, index, "charged_move_id")) ?: return null
        val chargedMove2Id = settings.getIntOrNull(key(league, index, "charged_move_2_id"))
        val isShadow = settings.getBooleanOrNull(key(league, index, "is_shadow")) ?: return null
        val isShiny = settings.getBooleanOrNull(key(league, index, "is_shiny")) ?: return null
        return PvpShowdownPokemon(
                dex = dex,
                variant = variant,
                level = level,
                attackIV = attackIV,
                defenceIV = defenceIV,
                staminaIV = staminaIV,
                fastMoveId = fastMoveId,
                chargedMoveId = chargedMoveId,
                chargedMove2Id = chargedMove2Id,
                isShadow = isShadow,
                isShiny = isShiny
        )
    }

    fun savePokemon(pokemon: PvpShowdownPokemon, league: League, index: Int) {
        settings.putInt(key(league, index, "dex"), pokemon.dex)
        settings.putInt(key(league, index, "variant"), pokemon.variant)
        settings.putDouble(key(league, index, "level"), pokemon.level)
        settings.putInt(key(league, index, "attack_iv"), pokemon.attackIV)
        settings.putInt(key(league, index, "defence_iv"), pokemon.defenceIV)
        settings.putInt(key(league, index, "stamina_iv"), pokemon.staminaIV)
        settings.putInt(key(league, index, "fast_move_id"), pokemon.fastMoveId)
        settings.putInt(key(league, index, "charged_move_id"), pokemon.chargedMoveId)
        // When there is no second charged move, its key is removed rather than left holding an
        // older value, so loadPokemon then reads it as null.
        pokemon.chargedMove2Id?.let {
            settings.putInt(key(league, index, "charged_move_2_id"), it)
        } ?: settings.remove(key(league, index, "charged_move_2_id"))
        settings.putBoolean(key(league, index, "is_shadow"), pokemon.isShadow)
        settings.putBoolean(key(league, index, "is_shiny"), pokemon.isShiny)
    }

    fun imageUrl(index: Int, dex: Int, isShiny: Boolean): String? {
        return settings.getStringOrNull(imageKey(index, dex, isShiny))
    }

    /**
     * For example, a league whose analyticsName is great, with index 2 and field dex, gives the
     * key great_2_dex.
     */
    private fun key(league: League, index: Int, key: String) = "${league.analyticsName}_${index}_${key}"

    /**
     * For index 1 and dex 25 this gives pokemon_image_url_1_25, or shiny_pokemon_image_url_1_25
     * when isShiny is true.
     */
    fun imageKey(index: Int, dex: Int, isShiny: Boolean): String {
        return if (isShiny) "shiny_pokemon_image_url_${index}_${dex}" else "pokemon_image_url_${index}_${dex}"
    }
}
