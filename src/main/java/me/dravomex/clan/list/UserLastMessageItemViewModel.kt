/*
 * Serves as one row of a mixed list that can show either a conversation or a joined clan. It holds
 * a child view model for each kind, and bind hands the model to the matching child while clearing
 * the other. The two visibility flags let the layout show only the child that currently has data.
 * The click callbacks passed in are forwarded unchanged to the children.
 */
package me.dravomex.clan.list

import app.clan.ClanPreviewPrefs
import app.clan4.JoinedClanViewModel
import alert.support.Bindable2 as Bindable
import alert.support.DateFormatting
import conversation.ConversationItemState
import auth.AuthManager
import app.observable.MutableObservableData as MutableLiveData
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.ConversationItem
import me.dravomex.network.model.LastMessageItem
import me.dravomex.network.model.UserJoinedClanItem

class UserLastMessageItemViewModel(
    dateUtils: DateFormatting,
    authManager: AuthManager,
    clanStorage: ClanPreviewPrefs,
    onConversationClicked: (ConversationItem) -> Unit,
    onJoinedClanClicked: (UserJoinedClanItem) -> Unit,
    featureFlags: FeatureFlags
) : Bindable<LastMessageItem> {

    /**
     * Holds the last model given to bind, including null.
     */
    private var lastItem: LastMessageItem? = null

    @JvmField val isConversationVisible = MutableLiveData(false)
    /**
     * onConversationUserClicked is a no-op here, so tapping the user inside a conversation row
     * triggers nothing.
     */
    @JvmField val conversationViewModel = ConversationItemState(
        dateUtils,
        onItemClicked = onConversationClicked,
        onConversationUserClicked = {},
        featureFlags = featureFlags
    )
    @JvmField val isClanVisible = MutableLiveData(false)
    @JvmField val clanViewModel = JoinedClanViewModel(
        authManager,
        clanStorage,
        onJoinedClanClicked = onJoinedClanClicked
    )

    /**
     * Each branch binds one child and passes null to the other, so data from a previous bind does
     * not linger in the hidden child. A null model or any other LastMessageItem subtype clears
     * both children and hides both.
     */
    override fun bind(model: LastMessageItem?) {
        lastItem = model
        when (model) {
            is ConversationItem -> {
                conversationViewModel.bind(model)
                clanViewModel.bind(null)
                isConversationVisible.value = true
                isClanVisible.value = false
            }
            is UserJoinedClanItem -> {
                conversationViewModel.bind(null)
                clanViewModel.bind(model)
                isConversationVisible.value = false
                isClanVisible.value = true
            }
            else -> {
                conversationViewModel.bind(null)
                clanViewModel.bind(null)
                isConversationVisible.value = false
                isClanVisible.value = false
            }
        }
    }
}
