/*
 * Runs as a RoomEvents receiver. It takes the list in bannerText, drops items whose isOwner is
 * true (null counts as not owner), keeps the non-null usernames and joins them with ", ". For the
 * items (owner, "Ann"), (not owner, "Bo") and (null username) the text is "Bo". A null list or a
 * blank result shows nothing.
 */
package me.dravomex.raid.member

import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import app.observable.StringResolver
import app.icons.StringIds

class BrideNorMembersViewModelOnCopyTrainerNamesButtonClicked1(
    private val viewModel: BrideNorMembersViewModel,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            (viewModel.bannerText.value as List<BrideNorMemberItem>?)
                ?.filter { item -> item.isOwner != true }
                ?.mapNotNull { item -> item.username }
                ?.let { names -> names.joinToString(separator = ", ") }
                ?.takeIf { text -> text.isNotBlank() }
                ?.let { text ->
                    showRaidMessage(
                        StringResolver.resource(StringIds.trainerNamesTitle),
                        text,
                    )
                    // The same joined text is shown twice: first as the raid message body, then
                    // formatted into trainerNamesMessage for the title.
                    showTitle(format(StringIds.trainerNamesMessage, text))
                }
        }
    }
}
