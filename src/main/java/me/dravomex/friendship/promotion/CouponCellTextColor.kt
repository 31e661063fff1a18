package me.dravomex.friendship.promotion

import core.App
import app.core2.AppState
import me.dravomex.network.model.Coupon

object CouponCellTextColor : (List<Coupon>, Boolean) -> String? {
  override fun invoke(p1: List<Coupon>, p2: Boolean): String? {
    val selectedCoupons = p1
    val enabled = p2
    // Branch order matches CouponCellText and CouponIcon, so text, color and icon agree for the
    // same list and flag.
    return if (selectedCoupons.isEmpty() && enabled) {
      // With no else branch, every App value must be listed in each when.
      when (AppState.currentApp) {
        App.POKEZEN -> "#262833"
        App.POKECONNECT, App.POKEDECK -> "#192038"
        App.DRAVOMEX -> "#27262C"
        App.RAIDBATTLE -> "#192038"
      }
    } else if (selectedCoupons.isEmpty() && !enabled) {
      when (AppState.currentApp) {
        App.POKEZEN -> {
          "#BF262833"
        }
        App.POKECONNECT, App.POKEDECK -> "#636A79"
        App.DRAVOMEX -> "#4D4B58"
        App.RAIDBATTLE -> "#636A79"
      }
    } else if (selectedCoupons.isNotEmpty()) {
      // Applied coupons reuse the same colors as the enabled placeholder.
      when (AppState.currentApp) {
        App.POKEZEN -> "#262833"
        App.POKECONNECT, App.POKEDECK -> "#192038"
        App.DRAVOMEX -> "#27262C"
        App.RAIDBATTLE -> "#192038"
      }
    } else {
      null
    }
  }
}
