/*
 * Returns the coupon cell text color as a hex string, chosen by selection state and by
 * AppState.currentApp. An enabled empty cell and a cell with any selected coupons share the same
 * per-app colors, while a disabled empty cell gets its own per-app color.
 */
package me.dravomex.friendship.promotion

import me.dravomex.app.App
import app.core2.AppState
import me.dravomex.network.model.Coupon

object CouponCellTextColor : (List<Coupon>, Boolean) -> String? {
  override fun invoke(p1: List<Coupon>, p2: Boolean): String? {
    val selectedCoupons = p1
    val enabled = p2
    return if (selectedCoupons.isEmpty() && enabled) {
      // Each when is an expression with no else branch, so it must name every App value; a new app
      // needs a color in all three blocks.
      when (AppState.currentApp) {
        App.PokeZone -> "#262833"
        App.PriveZo, App.PokeRaid -> "#192038"
        App.PokeBattle -> "#27262C"
        App.PokeMate -> "#192038"
      }
    } else if (selectedCoupons.isEmpty() && !enabled) {
      when (AppState.currentApp) {
        App.PokeZone -> {
          "#BF262833"
        }
        App.PriveZo, App.PokeRaid -> "#636A79"
        App.PokeBattle -> "#4D4B58"
        App.PokeMate -> "#636A79"
      }
    } else if (selectedCoupons.isNotEmpty()) {
      when (AppState.currentApp) {
        App.PokeZone -> "#262833"
        App.PriveZo, App.PokeRaid -> "#192038"
        App.PokeBattle -> "#27262C"
        App.PokeMate -> "#192038"
      }
    } else {
      null
    }
  }
}
