/*
 * Builds the interaction-day selector when its event runs: a picker listing days 1 through
 * maxInteractionDay with the current choice preselected, whose pick goes back to the view model
 * through DaySelectedLambda.
 */
package me.dravomex.friendship.friendslist

import alert.support.PickerOption
import alert.support.SelectorDefinition
import app.observable.StringResolver
import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerInteractionDayItem
import kotlin.Unit

class DaySelectorClickedLambda(
  private val selectedOption: Int?,
  private val maxInteractionDay: Int,
  private val viewModel: YourFriendsListViewModel,
  private val info: FriendshipTrackerInfo
) : (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(p1: YourFriendsListViewModel.Events) {
    p1.showSelector(
        SelectorDefinition(
            title = StringResolver.resolve(StringIds.interactionDaySelectorTitle),
            selectedValue =
                selectedOption?.run(::FriendshipTrackerInteractionDayItem),
            options = (1..maxInteractionDay).map { value ->
              PickerOption(
                  title = format(StringIds.numberFormat, value),
                  value = FriendshipTrackerInteractionDayItem(value)
              )
            },
            null),
        DaySelectedLambda(
            viewModel, info
        ))
  }
}
