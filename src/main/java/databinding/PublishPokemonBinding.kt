package databinding

/** The publish screen's binding (fragment_publish_pokemon), under the name its fragment uses. */
typealias PublishPokemonBinding = app.databinding.PublishActivityBindingBase
