package app.nav

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.core2.AppState
import app.clan4.UserLastMessagesFragment
import app.conversation.LastRaidMessagesFragment
import app.icons.StringIds
import app.observable.StringResolver
import conversation.ConversationListFragment
import raid.joinedroom.JoinedBrideNorListFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other pages stay
 * started.
 */
internal class MainPagerAdapter(
  private val context: Context,
  fm: FragmentManager
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  /**
   * Count, items and titles all switch on AppState.currentApp; each app's page count must match
   * the positions handled below.
   */
  public override fun getCount(): Int = when (AppState.currentApp) {
      AppState.App.DRAVOMEX -> 2
      AppState.App.CLAN4 -> 1
      AppState.App.POKERAID -> 2
      AppState.App.MYTEAMJCJC -> 1
      AppState.App.RAIDRV -> 1
    }

  public override fun getItem(position: Int): Fragment = when (AppState.currentApp) {
      // Two-page apps treat position 0 as the first page and any other position as the second.
      AppState.App.DRAVOMEX -> if (position == 0) {
        UserLastMessagesFragment()
      } else {
        LastRaidMessagesFragment()
      }
      AppState.App.CLAN4 -> ConversationListFragment()
      AppState.App.POKERAID -> if (position == 0) {
        JoinedBrideNorListFragment()
      } else {
        ConversationListFragment()
      }
      AppState.App.MYTEAMJCJC -> ConversationListFragment()
      AppState.App.RAIDRV -> ConversationListFragment()
    }

  /**
   * Titles must follow the same per-app order as getItem, e.g. POKERAID: raids, then
   * conversations.
   */
  public override fun getPageTitle(position: Int): CharSequence = when (AppState.currentApp) {
      AppState.App.DRAVOMEX -> if (position == 0) {
        StringResolver.resource(StringIds.userMessagesTitle).resolve(context)
      } else {
        StringResolver.resource(StringIds.raidsTitle).resolve(context)
      }
      AppState.App.CLAN4 -> StringResolver.resource(StringIds.conversationsTitle).resolve(context)
      AppState.App.POKERAID -> if (position == 0) {
        StringResolver.resource(StringIds.raidsTitle).resolve(context)
      } else {
        StringResolver.resource(StringIds.conversationsTitle).resolve(context)
      }
      AppState.App.MYTEAMJCJC -> StringResolver.resource(StringIds.conversationsTitle).resolve(context)
      AppState.App.RAIDRV -> StringResolver.resource(StringIds.conversationsTitle).resolve(context)
    }
}
