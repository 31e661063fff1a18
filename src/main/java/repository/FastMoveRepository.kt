package repository

/** The holder of the Pokémon definitions that the fast move queries read (what MetadataModule.createPokemonInfoProvider gives). */
typealias FastMoveRepository = provider.PokemonInfoProvider
