package app.databinding

/** The list layouts' binding ([RecyclerListBinding]) under the name the Pokémon selector window casts to. */
typealias RecyclerListBinding3 = RecyclerListBinding
