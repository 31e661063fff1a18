package me.dravomex.showdown.edit

import app.databinding.PokemonEditBindingBase

/** The screen's toolbar include, as its fragment names it. */
val PokemonEditBindingBase.tbPvpShowdownEditPokemon get() = toolbar
