/*
 * Supplies the pages of a tabbed pager. The number of pages, their fragments and their titles all
 * depend on AppState.currentApp: PokeZone and PokeRaid get two pages, and the other three apps get
 * one. getCount, getItem and getPageTitle each read currentApp on every call, so they agree only
 * while it doesn't change under a live adapter. For two-page apps, position 0 takes the first
 * branch and any other position takes the second. getItem and getPageTitle must keep the same
 * branch order so that each tab's title matches its fragment.
 */
package app.nav

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.core2.AppState
import me.dravomex.app.App
import app.databinding.StatefulDataBinding
import app.clan4.UserLastMessagesFragment
import app.conversation.LastRaidMessagesFragment
import app.icons.StringIds
import app.observable.StringResolver
import conversation.ConversationListFragment
import raid.joinedroom.JoinedBrideNorListFragment

internal class MainPagerAdapter(
  private val context: Context,
  fm: FragmentManager
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  public override fun getCount(): Int = when (AppState.currentApp) {
      App.PokeZone -> 2
      App.PriveZo -> 1
      App.PokeRaid -> 2
      App.PokeMate -> 1
      App.PokeBattle -> 1
    }

  /**
   * Returns a new fragment instance on each call, as FragmentStatePagerAdapter expects.
   * Single-page apps ignore position.
   */
  public override fun getItem(position: Int): Fragment = when (AppState.currentApp) {
      App.PokeZone -> if (position == 0) {
        UserLastMessagesFragment()
      } else {
        LastRaidMessagesFragment()
      }
      App.PriveZo -> ConversationListFragment<StatefulDataBinding>()
      App.PokeRaid -> if (position == 0) {
        JoinedBrideNorListFragment()
      } else {
        ConversationListFragment<StatefulDataBinding>()
      }
      App.PokeMate -> ConversationListFragment<StatefulDataBinding>()
      App.PokeBattle -> ConversationListFragment<StatefulDataBinding>()
    }

  public override fun getPageTitle(position: Int): CharSequence = when (AppState.currentApp) {
      App.PokeZone -> if (position == 0) {
        StringResolver.resource(StringIds.userMessagesTitle).toString(context)
      } else {
        StringResolver.resource(StringIds.raidsTitle).toString(context)
      }
      App.PriveZo -> StringResolver.resource(StringIds.conversationsTitle).toString(context)
      App.PokeRaid -> if (position == 0) {
        StringResolver.resource(StringIds.raidsTitle).toString(context)
      } else {
        StringResolver.resource(StringIds.conversationsTitle).toString(context)
      }
      App.PokeMate -> StringResolver.resource(StringIds.conversationsTitle).toString(context)
      App.PokeBattle -> StringResolver.resource(StringIds.conversationsTitle).toString(context)
    }
}
