package me.dravomex.friendship.promotion

import me.dravomex.repository.StatefulData

class OnDataStateChanged(private val viewModel: PromotedUsersViewModel): (StatefulData) -> Unit {
  override fun invoke(p1: StatefulData) {
    // Adapter so the view-model method can be passed as a function.
    viewModel.onDataStateChanged(p1)
  }
}
