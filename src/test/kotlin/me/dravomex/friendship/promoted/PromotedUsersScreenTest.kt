package me.dravomex.friendship.promoted

import alert.support.LocaleInfo
import android.os.Looper
import android.widget.TextView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.databinding.PromotedUsersBinding3
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.RedeemChallengeCodeRequest
import me.dravomex.network.model.RedeemChallengeCodeResponse
import me.dravomex.network.model.VerifyProfileRequest
import me.dravomex.screen.BackendTest
import org.robolectric.shadows.ShadowDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPromotedUserBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.UserPromotionRequest
import me.dravomex.network.model.UserPromotionType
import me.dravomex.settings.SettingsFragment
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The promoted users screen, opened from the settings tab: it lists the trainers the backend promotes, and adds the signed-in
 * trainer for coins; without enough coins, the backend refuses and a warning names the price. Laid out at phone size, where the
 * header and the promoted rows fit on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PromotedUsersScreenTest : BackendTest() {
    private val service = NetworkFactory.createTradeService()

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); read().let { if (done(it)) return it }; Thread.sleep(20) }
        return read()
    }

    /** Only verified trainers may promote themselves (the profile verification flag is on). */
    private fun signUpVerified(name: String) {
        signUp(name, "111122223333")
        service.requestWithBody(HttpMethod.Post, "user/verify", VerifyProfileRequest.serializer(), BaseResponse.serializer()) {
            VerifyProfileRequest(name, "111122223333", 30, "", "", "", true)
        }
    }

    private fun promoteMisty() {
        signUp("misty", null)
        service.requestWithBody(HttpMethod.Post, "promoted_users", UserPromotionRequest.serializer(), BaseResultCodeResponse.serializer()) {
            UserPromotionRequest(UserPromotionType.REWARD, emptyList(), LocaleInfo().getCountryCode())
        }
    }

    /** Opens the promoted users screen the way the app does: the settings tab, then its promoted users row. */
    private fun openFromSettings(): Pair<ActivityController<MainActivity>, PromotedUsersFragment> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_settings
        val settings = await({ host.childFragmentManager.primaryNavigationFragment }) { it is SettingsFragment } as SettingsFragment
        settings.contentBinding.fourteenthRow.root.performClick()
        return controller to await({ host.childFragmentManager.primaryNavigationFragment }) { it is PromotedUsersFragment } as PromotedUsersFragment
    }

    // The header row comes first, then one row per promoted trainer. Read once the list is shown: the screen's two loads at its
    // start (its subscription, the replayed login state) may hide it after the first answer, its rows still there.
    private fun names(list: RecyclerView) = (0 until list.childCount).mapNotNull {
        (DataBindingUtil.findBinding<ViewDataBinding>(list.getChildAt(it)) as? ItemPromotedUserBinding)?.usernameText?.text?.toString()
    }

    /** Clicks the header's add button and confirms the price; returns the confirmation dialog. */
    private fun addOneself(list: RecyclerView): AlertDialog {
        val header = DataBindingUtil.findBinding<ViewDataBinding>(list.getChildAt(0)) as PromotedUsersBinding3
        listOf(header.primaryButton, header.twoSidedButton).single { it.isShown }.performClick()
        val confirm = await({ ShadowDialog.getLatestDialog() as AlertDialog? }) { it?.isShowing == true }!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return confirm
    }

    private fun nextDialog(after: Any?) = await({ ShadowDialog.getLatestDialog() as AlertDialog? }) { it !== after && it?.isShowing == true }!!

    @Test
    fun settingsOpensTheListOfPromotedTrainersAndAddingOneselfWithCoinsListsTheTrainer() {
        promoteMisty()
        // ash is a verified trainer with the 25 coins of a challenge code; a promotion costs 20.
        signUpVerified("ash")
        service.requestWithBody(HttpMethod.Post, "user/code_claim", RedeemChallengeCodeRequest.serializer(), RedeemChallengeCodeResponse.serializer()) {
            RedeemChallengeCodeRequest("CHALLENGE")
        }

        val (controller, screen) = openFromSettings()
        val list = screen.contentBinding.recyclerView
        assertEquals(listOf("misty"), await({ names(list) }) { it.isNotEmpty() && list.isShown })

        // The header's add button asks to confirm the price; confirming promotes the signed-in trainer.
        val confirm = addOneself(list)
        assertEquals(listOf("misty", "ash"), await({ names(list) }) { it.size == 2 })
        assertEquals(true, screen.viewModel.userInList.value)

        // Then the success message; its cancel button only closes it.
        val success = nextDialog(confirm)
        success.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, success.isShowing)
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutEnoughCoinsTheBackendRefusesAndAWarningNamesThePrice() {
        promoteMisty()
        signUpVerified("brock")
        val (controller, screen) = openFromSettings()
        val list = screen.contentBinding.recyclerView
        assertEquals(listOf("misty"), await({ names(list) }) { it.isNotEmpty() && list.isShown })

        val warning = nextDialog(addOneself(list))
        assertEquals("Insufficient coins format 20", warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(listOf("misty"), names(list))
        controller.pause().stop().destroy()
    }
}
