package me.dravomex.showdown.battle

object CurrentPlayerOtherPokemonCpAlphaMapper :
    (List<Float>) -> List<Float> {
    /**
     * Keeps the list's length and order, so indices match the input.
     */
    override fun invoke(pokemonList: List<Float>): List<Float> {
        // Full opacity for zero values, half opacity otherwise
        return pokemonList.map { value ->
            if (value == 0.0f) 1.0f else 0.5f
        }
    }
}
