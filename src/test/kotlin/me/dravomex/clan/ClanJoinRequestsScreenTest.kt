/*
 * Tests clan join requests through the clan info screen, both as the owner and as the trainer
 * asking. rows() collects the data bindings of the recycler's attached children, and request and
 * member pick a row by binding type and exact shown name. Both return null when nothing matches,
 * which lets them serve as run.await conditions. The first test checks opening a profile,
 * accepting, declining, and the member dialog's profile and kick actions against GetClanCall
 * results and the requests the server recorded. The second asks to join from the header button and
 * becomes a member once the owner accepts.
 */
package me.dravomex.clan

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClanJoinRequestBinding
import app.databinding.ClanMemberItemBinding
import com.badoo.reaktive.single.blockingGet
import me.dravomex.clan.info.ClanInfoFragment
import me.dravomex.network.model.ClanLocation
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The clan info (to_clan_info) as its owner sees it: two trainers ask to join, one is accepted and one denied; the new member's actions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ClanJoinRequestsScreenTest : ScreenTest(fresh = true) {
    /**
     * Only children currently attached to the RecyclerView are seen, and mapNotNull drops any
     * child without a data binding.
     */
    private fun rows(): List<ViewDataBinding> {
        val list = (run.screen as ClanInfoFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) }
    }

    /**
     * Request rows are matched on usernameText and member rows on clanNameLabel, each by exact
     * whole text.
     */
    private fun request(name: String) = rows().filterIsInstance<ClanJoinRequestBinding>().firstOrNull { it.usernameText.text.toString() == name }
    private fun member(name: String) = rows().filterIsInstance<ClanMemberItemBinding>().firstOrNull { it.clanNameLabel.text.toString() == name }
    // an icon button takes taps on its icon
    private fun tap(button: View) = button.findViewById<View>(R.id.ivAction)!!.performClick()
    /**
     * Reads the button from the most recent dialog, so it must be called after that dialog is
     * showing.
     */
    private fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which)

    @Test
    fun theOwnerAcceptsOneRequestDeniesTheOtherThenOpensAndKicksTheNewMember() {
        run.signUp("ash")
        // The repository is read after signing up. The clan created with it lists ash as its only
        // member until a request is accepted.
        val ash = ClanModule.clanManager.repository
        val clan = CreateClanCall(ash, "Cerulean", "raids at dusk", ClanLocation(52.5, 13.4, 10.0), ClanLogo.default, ClanColor.Primary.hex, false)().id!!
        // without the clan's link a join is a request for the owner to answer
        val misty = ClanRepository(NetworkFactory.createRequestManager(), run.otherTrainer("misty"))
        // Each other trainer gets its own request manager and repository, kept apart from the
        // signed-up user.
        val brock = ClanRepository(NetworkFactory.createRequestManager(), run.otherTrainer("brock"))
        // An empty code is passed instead of the share link, so the join is a request the owner
        // has to answer.
        assertTrue(JoinClanCall(misty, clan, "")().isSuccess)
        assertTrue(JoinClanCall(brock, clan, "")().isSuccess)
        // The app starts only after both requests exist, so the screen's first load can list both.
        run.start()
        run.navigate(R.id.to_clan_info, bundleOf("clanId" to clan))
        assertTrue(run.await { request("misty") != null && request("brock") != null })

        run.draw("clan_requests")
        // a tap on a request's row, not its buttons, opens the trainer's profile and leaves the request unanswered
        request("misty")!!.root.performClick()
        assertTrue(run.await { run.host.navController.currentDestination?.id == R.id.navigation_profile })
        val asked = GetClanCall(ash, clan)().clan!!
        // The profile opened must be misty's, shown by the userId argument matching her join
        // request.
        assertEquals(asked.joinRequests!!.single { it.username == "misty" }.userId, run.host.navController.currentBackStackEntry!!.arguments!!.getInt("userId"))
        // The members are still only ash, so tapping the row did not answer the request.
        assertEquals(listOf("ash"), asked.members!!.map { it.username })
        run.host.navController.navigateUp()
        assertTrue(run.await { run.screen is ClanInfoFragment && request("misty") != null })
        // An approval must move misty from the request rows to the member rows.
        request("misty")!!.approveButton.let(::tap)
        assertTrue(run.await { member("misty") != null && request("misty") == null })
        request("brock")!!.declineButton.let(::tap)
        assertTrue(run.await { request("brock") == null })
        run.draw("clan_members")
        assertTrue("misty" in run.shownTexts() && "brock" !in run.shownTexts())
        assertTrue(member("misty")!!.root.height > 0)
        val answered = GetClanCall(ash, clan)().clan!!
        assertEquals(listOf("ash", "misty"), answered.members!!.map { it.username })
        assertTrue(answered.joinRequests.isNullOrEmpty())
        // After the decline, brock's own view of the clan has no join status.
        assertEquals(null, GetClanCall(brock, clan)().clan!!.joinStatus)

        // the member's actions: the profile
        member("misty")!!.removeButton.let(::tap)
        // In the member's action dialog, the positive button opens the profile.
        assertTrue(run.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { run.host.navController.currentDestination?.id == R.id.navigation_profile })
        // The last member is misty, since the members were just read as ash then misty.
        assertEquals(answered.members!!.last().userId, run.host.navController.currentBackStackEntry!!.arguments!!.getInt("userId"))
        run.host.navController.navigateUp()
        assertTrue(run.await { run.screen is ClanInfoFragment && member("misty") != null })

        // and the kick (not a ban)
        member("misty")!!.removeButton.let(::tap)
        assertTrue(run.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        val actions = ShadowDialog.getLatestDialog()
        // The negative button opens a second, confirming dialog. The await below tells it apart
        // from the first by identity.
        dialogButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(run.await { ShadowDialog.getLatestDialog().let { it !== actions && it.isShowing } })
        // The positive button of the confirming dialog performs the kick.
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { member("misty") == null })
        assertEquals(listOf("ash"), GetClanCall(ash, clan)().clan!!.members!!.map { it.username })
        // The kick request's body must flag the kick as not permanent.
        assertTrue("\"is_permanently_kick\":false" in server.lastRequestTo("clan/kick/$clan")!!.body)
    }
    /** Joining another trainer's clan from its info: the header's join button asks; accepted by the owner, the trainer is a member. */
    @Test
    fun aTrainerAsksToJoinAnotherClanFromItsInfoAndIsAMemberOnceAccepted() {
        val misty = ClanRepository(NetworkFactory.createRequestManager(), run.otherTrainer("misty"))
        // The clan is created by misty before ash signs up, so ash is an outsider.
        val clan = CreateClanCall(misty, "Cerulean", "raids at dusk", ClanLocation(52.5, 13.4, 10.0), ClanLogo.default, ClanColor.Primary.hex, false)().id!!
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_clan_info, bundleOf("clanId" to clan))
        // The lambda re-reads the rows on every call, so each check sees the current header
        // binding.
        val header = { rows().filterIsInstance<app.databinding.ClanInfoBinding6>().firstOrNull() }
        assertTrue(run.await { header()?.primaryButton?.isShown == true && member("misty") != null })
        run.draw("clan_join")
        header()!!.primaryButton.performClick()
        // Waits both for the join request to reach the server and for isJoinPending to become
        // true.
        assertTrue(run.await { server.lastRequestTo("clan/join/$clan") != null && (run.screen as ClanInfoFragment).viewModel.isJoinPending.value == true })
        // After the request, the header shows its secondary button.
        assertTrue(run.await { header()?.secondaryButton?.isShown == true })

        // misty accepts; the clan info, opened again, lists ash as a member
        val request = GetClanCall(misty, clan)().clan!!.joinRequests!!.single()
        assertEquals("ash", request.username)
        // blockingGet waits for misty's reply before the screen is opened again.
        assertTrue(misty.replyClanJoinRequest(request.joinRequestId!!, me.dravomex.network.model.ClanJoinAction.ACCEPTED).blockingGet().isSuccess)
        // Navigating to the clan info again loads it afresh, which must now show ash as a member.
        run.navigate(R.id.to_clan_info, bundleOf("clanId" to clan))
        assertTrue(run.await { (run.screen as ClanInfoFragment).viewModel.isCurrentUserMember.value == true && member("ash") != null })
        run.draw("clan_joined")
        assertTrue(member("ash")!!.root.height > 0)
    }
}
