package me.dravomex.clan

import me.dravomex.screen.draw
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.clan.channel.ClanChannelFragment
import me.dravomex.clan.info.ClanInfoFragment
import me.dravomex.network.model.ClanLocation
import me.dravomex.screen.ScreenTest
import me.dravomex.screen.WindowRun
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import me.dravomex.clan.channel.ClanChannelFloatingWindowFragment
import me.dravomex.clan.list.UserClanListFragment
import me.dravomex.friendship.community.CommunityTabFragment
import me.dravomex.screen.allViews
import me.dravomex.screen.textTop
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

/** Clan chat (to_clan_channel, ClanChannelFragment) as a member sees it: another trainer's clan, joined by its link, opened from "Your clans". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ClanChatScreenTest : ScreenTest() {
    private fun send(screen: ClanChannelFragment, text: String) {
        val input = (screen.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputLayout)!!).editText!!
        input.setText(text)
        run.idle()
        screen.requireView().findViewById<android.view.View>(R.id.sendButton)!!.performClick()
    }

    /** The clans page of the Community tab ("Your clans"), opened by taps from the start; returns its view. */
    private fun openClanList(): View {
        run.activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.findViewById<View>(R.id.navigation_community)!!.performClick()
        assertTrue(run.await { run.screen is CommunityTabFragment })
        val community = run.screen as CommunityTabFragment
        community.requireView().findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.view.performClick()
        assertTrue(run.await { community.childFragmentManager.fragments.any { it is UserClanListFragment && it.isResumed } })
        return community.childFragmentManager.fragments.filterIsInstance<UserClanListFragment>().single().requireView()
    }

    /**
     * Misty's clan "Cerulean", which Ash joins by its link; Ash opens it from the Community tab's clans page, where the
     * header counts the joined clan and the clan's row opens its channel. Returns (clan, channel).
     */
    private fun openMistysClanChannel(): Pair<String, String> {
        val misty = ClanRepository(NetworkFactory.createRequestManager(), run.otherTrainer("misty"))
        val clan = CreateClanCall(misty, "Cerulean", "raids at dusk", ClanLocation(52.5, 13.4, 10.0), ClanLogo.default, ClanColor.Primary.hex, false)().id!!
        val channel = GetClanCall(misty, clan)().clan!!.channelInfo!!.defaultChannel!!.channelId!!
        run.signUp("ash")
        val ash = ClanModule.clanManager.repository
        assertTrue(JoinClanCall(ash, clan, GetClanCall(ash, clan)().clan!!.shareLink!!.substringAfterLast('/'))().isSuccess)
        run.start()

        val clans = openClanList()
        assertTrue(run.await { "Cerulean" in run.shownTexts(clans) })
        assertTrue(run.activity.getString(R.string.joinedClansTitle, "1") in run.shownTexts(clans))
        run.draw("clan-list")
        clans.allViews().single { it.isClickable && "Cerulean" in run.shownTexts(it) }.performClick()
        assertTrue(run.await { run.screen is ClanChannelFragment })
        assertEquals(channel, (run.screen as ClanChannelFragment).viewModel.channelId)
        assertTrue(run.await { "Cerulean" in run.shownTexts() })
        return clan to channel
    }

    @Test
    fun aMemberChatsWithTwoMessagesThenLeavesFromTheClanInfo() {
        val (clan, _) = openMistysClanChannel()
        val screen = run.screen as ClanChannelFragment
        send(screen, "meet at the fountain")
        assertTrue(run.await { "meet at the fountain" in run.shownTexts() })
        send(screen, "bring ice types")
        assertTrue(run.await { "bring ice types" in run.shownTexts() })
        run.draw("clan-channel")
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(list.height > 0)
        // in the order sent, the newest next to the input (the reversed list's position 0, at the bottom)
        assertTrue(list.textTop("meet at the fountain") < list.textTop("bring ice types"))
        assertEquals("bring ice types", screen.viewModel.messages.value!!.first().messagePayload!!.messageContent)

        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_clan_info))
        assertTrue(run.await { (run.screen as? ClanInfoFragment)?.viewModel?.isCurrentUserMember?.value == true })
        (run.screen as ClanInfoFragment).onOptionsItemSelected(RoboMenuItem(R.id.action_leave_clan))
        assertTrue(run.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(run.await { server.lastRequestTo("clan/leave/$clan") != null })
        assertTrue(run.await { run.screen !is ClanChannelFragment && run.screen !is ClanInfoFragment })
    }

    @Test
    fun theMenusFloatingWindowItemOpensTheChannelInAWindowWhereAMessageIsSent() {
        openMistysClanChannel()
        ShadowSettings.setCanDrawOverlays(true)
        (run.screen as ClanChannelFragment).onOptionsItemSelected(RoboMenuItem(R.id.action_show_as_floating_window))
        // the window the app started (another service may have started before it)
        val windows = WindowRun(server).startStarted()
        val window = windows.window as ClanChannelFloatingWindowFragment
        // a tap on the bubble expands the window
        windows.expand()
        windows.idle(100)
        assertTrue(run.await { window.view.isAttachedToWindow && window.viewModel.sending.value == true })

        window.view.findViewById<TextInputLayout>(R.id.inputLayout)!!.editText!!.setText("raid at the gym in 5")
        run.idle()
        window.view.findViewById<View>(R.id.sendButton)!!.performClick()
        // posted, then listed from the channel the window reloads
        assertTrue(run.await { window.recyclerView.childCount == 1 })
        assertEquals("raid at the gym in 5", window.viewModel.messages.value!!.single().messagePayload!!.messageContent)
        assertTrue(window.recyclerView.isShown && window.recyclerView.getChildAt(0).height > 0)
        draw(window.view.rootView, "clan-channel-window")
        windows.stop()
    }

    // "Your clans" of a trainer in no clan: the empty message's title counts no joined clan, as the header does
    @Test
    fun theClanListOfATrainerInNoClanCountsNone() {
        run.signUp("ash")
        run.start()
        val clans = openClanList()
        val none = run.activity.getString(R.string.joinedClansTitle, "0")
        assertTrue(run.await { server.lastRequestTo("clan/mine") != null && run.shownTexts(clans).count { it == none } == 2 })
        assertTrue(run.shownTexts(clans).none { "%1" in it })
        run.draw("clan-list-empty")
    }
}
