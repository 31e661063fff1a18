package pokemon

/** The showdown team's list item, under the name the showdown screen's adapter gives it. */
typealias PokemonItemViewModel = me.dravomex.showdown.model.PvpShowdownPokemonCell
