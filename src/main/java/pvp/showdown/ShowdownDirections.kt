package pvp.showdown

// The showdown screens' nav directions, under the names they use.

typealias ToAuthDirections = app.ui.ToAuthDirections
typealias ToPvpShowdownEditPokemonDirections = ToPvpShowdownEditPokemon
