package databinding

// The recycler list binding (bound_recycler_view_no_divider's) under the name the suggested Pokémon window imports
typealias RecyclerListBinding = app.databinding.RecyclerListBinding
