package filter.ui

/** The selector directions the filter screen names in this package: the ones in the build. */
typealias ToCitySelectorDirections = app.navigation6.ToCitySelectorDirections
typealias ToCountrySelectorDirections = app.navigation6.ToCountrySelectorDirections
typealias ToStateSelectorDirections = app.navigation6.ToStateSelectorDirections
typealias ToPokemonSelectorDirections = app.navigation2.ToPokemonSelectorDirections
typealias ToPokemonVariantSelectorDirections = app.navigation2.ToPokemonVariantSelectorDirections
