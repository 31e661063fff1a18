package me.dravomex.friendship.promotion

import core.App
import app.core2.AppState
import me.dravomex.network.model.PromotedUserItem

class OnPromotedUserItemClicked(private val viewModel: PromotedUsersViewModel) : (PromotedUserItem) -> Unit {
  override fun invoke(p1: PromotedUserItem) {
    // Only POKECONNECT dispatches the First event; every other app gets Second. Having no else
    // branch means any new App value must be handled here.
    when (AppState.currentApp) {
      App.POKEZEN -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedSecond(p1))
      }
      App.POKECONNECT -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedFirst(p1))
      }
      App.POKEDECK -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedSecond(p1))
      }
      App.RAIDBATTLE -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedSecond(p1))
      }
      App.DRAVOMEX -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedSecond(p1))
      }
    }
  }
}
