package me.dravomex.ingame

object InGameModule {
    /**
     * One manager for the whole process, built on first access.
     */
    val pokemonGoScreenDetectionManager by lazy { PokemonGoScreenDetectionManager() }
}
