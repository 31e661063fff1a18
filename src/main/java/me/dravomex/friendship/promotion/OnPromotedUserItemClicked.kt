/*
 * Handles a click on a promoted user item by dispatching one of two event types, chosen by
 * AppState.currentApp. PriveZo gets the first event type, and every other listed app gets the
 * second. Both event types carry the item and go through the view model's events dispatcher.
 */
package me.dravomex.friendship.promotion

import me.dravomex.app.App
import app.core2.AppState
import me.dravomex.network.model.PromotedUserItem
import me.dravomex.friendship.promotion.PromotedUsersViewModelOnPromotedUserItemClicked1 as PromotedUserItemClickedFirst
import me.dravomex.friendship.promotion.PromotedUsersViewModelOnPromotedUserItemClicked2 as PromotedUserItemClickedSecond

class OnPromotedUserItemClicked(private val viewModel: PromotedUsersViewModel) : (PromotedUserItem) -> Unit {
  override fun invoke(p1: PromotedUserItem) {
    when (AppState.currentApp) {
      // The PokeZone, PokeRaid, PokeMate and PokeBattle branches are identical, so changing one
      // app's behavior means editing only its own branch.
      App.PokeZone -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedSecond(p1))
      }
      App.PriveZo -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedFirst(p1))
      }
      App.PokeRaid -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedSecond(p1))
      }
      App.PokeMate -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedSecond(p1))
      }
      App.PokeBattle -> {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUserItemClickedSecond(p1))
      }
    }
  }
}
