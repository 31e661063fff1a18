package moves

/** The holder of the Pokémon definitions that the charged move queries read (what MetadataModule.createPokemonInfoProvider gives). */
typealias MoveRepository = provider.PokemonInfoProvider
