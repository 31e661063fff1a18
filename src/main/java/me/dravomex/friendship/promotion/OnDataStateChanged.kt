/*
 * Forwards every Resource update of the promoted users response to the view model's
 * onDataStateChanged, as a function value.
 */
package me.dravomex.friendship.promotion

import app.resource.Resource
import me.dravomex.network.model.PromotedUsersResponse

class OnDataStateChanged(private val viewModel: PromotedUsersViewModel): (Resource<PromotedUsersResponse>) -> Unit {
  override fun invoke(p1: Resource<PromotedUsersResponse>) {
    viewModel.onDataStateChanged(p1)
  }
}
