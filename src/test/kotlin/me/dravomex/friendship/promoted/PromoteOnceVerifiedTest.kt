package me.dravomex.friendship.promoted

import alert.support.LocaleInfo
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPromotedUserBinding
import app.databinding.ProfileVerificationFragmentBinding
import app.databinding.PromotedUsersBinding3
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.dravomex.coupon.selector.CouponSelectorFragment
import me.dravomex.friendship.community.CommunityTabFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.ClaimCouponRequest
import me.dravomex.network.model.ClaimCouponResponse
import me.dravomex.network.model.CouponHistoryListResponse
import me.dravomex.network.model.RedeemChallengeCodeRequest
import me.dravomex.network.model.RedeemChallengeCodeResponse
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.network.model.UserPromotionRequest
import me.dravomex.network.model.UserPromotionType
import me.dravomex.profile.verify.FrameworkImageDecoding
import me.dravomex.profile.verify.ProfileVerificationViewModel
import me.dravomex.profile.verify.TrainerScreenshots
import me.dravomex.profile.verify.VerifyProfileFragment
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * From the start: the Community tab's promoted trainers page sends an unverified trainer to verify their profile;
 * verified, the trainer comes back, picks a coupon in the coupon cell and adds themself to the list, which then shows them;
 * the backend takes the price less the coupon's amount in coins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [FrameworkImageDecoding::class])
class PromoteOnceVerifiedTest : ScreenTest(fresh = true) {
    private fun page() = (run.screen as CommunityTabFragment).childFragmentManager.fragments.filterIsInstance<PromotedUsersFragment>().single()
    private fun list(): RecyclerView = page().contentBinding.recyclerView
    private fun header() = DataBindingUtil.findBinding<ViewDataBinding>(list().getChildAt(0)) as PromotedUsersBinding3
    private fun names() = list().let { list -> (0 until list.childCount).mapNotNull {
        (DataBindingUtil.findBinding<ViewDataBinding>(list.getChildAt(it)) as? ItemPromotedUserBinding)?.usernameText?.text?.toString() } }
    private fun addButton() = header().let { listOf(it.primaryButton, it.twoSidedButton) }.single { it.isShown }
    private fun message(dialog: AlertDialog) = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
    private fun dialog(after: Any? = null) = ShadowDialog.getLatestDialog().takeIf { it !== after && it?.isShowing == true } as AlertDialog?

    @Test
    fun anUnverifiedTrainerVerifiesComesBackAndPromotesThemselfWithACoupon() {
        // misty is promoted already; ash (not verified) holds a welcome coupon
        run.otherTrainer("misty").requestWithBody(HttpMethod.Post, "promoted_users", UserPromotionRequest.serializer(),
            BaseResultCodeResponse.serializer()) { UserPromotionRequest(UserPromotionType.REWARD, emptyList(), LocaleInfo().getCountryCode()) }
        run.signUp("ash", "123456789012")
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "coupon/claim", ClaimCouponRequest.serializer(),
            ClaimCouponResponse.serializer()) { ClaimCouponRequest("WELCOME") }

        run.start()
        run.activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_community
        // the list shown, not only its rows there: the page's two loads at its start (its subscription, the replayed login state) may hide it after the first answer
        assertTrue(run.await { run.screen is CommunityTabFragment && runCatching { names() == listOf("misty") && list().isShown }.getOrDefault(false) })
        run.draw("promoted_unverified")

        // adding oneself unverified opens the verification
        addButton().performClick()
        assertTrue(run.await { run.screen is VerifyProfileFragment })
        val verify = run.screen as VerifyProfileFragment
        val binding = DataBindingUtil.getBinding<ProfileVerificationFragmentBinding>(verify.requireView())!!
        binding.primaryButton.performClick()
        run.idle()
        binding.primaryButton.performClick()
        run.idle()
        TrainerScreenshots.pick(run, "profile/ash/31")
        binding.primaryButton.performClick()
        run.idle()
        TrainerScreenshots.pick(run, "code/ash/123456789012")
        assertTrue(run.await { verify.viewModel.state.value == ProfileVerificationViewModel.State.RESULT })
        binding.primaryButton.performClick()
        run.idle()
        assertTrue(server.lastRequestTo("user/verify")!!.body.contains("\"verified\":true"))
        // verified, ash redeems the challenge code's 25 coins
        assertTrue(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "user/code_claim", RedeemChallengeCodeRequest.serializer(),
            RedeemChallengeCodeResponse.serializer()) { RedeemChallengeCodeRequest("CHALLENGE") }.isSuccess)

        // back on the promoted trainers: the coupon cell offers the coupon, and the price is the promotion's 20 coins
        assertTrue(run.await { run.screen is CommunityTabFragment && runCatching { names() == listOf("misty") && list().isShown }.getOrDefault(false) })
        run.draw("promoted_back")
        val cell = header().couponCellTextView.text.toString()
        assertTrue(cell, header().couponBarrier.isShown && !cell.contains("Authentication required"))
        // verified now, adding oneself asks to confirm the price (not the verification again); ash cancels to use the coupon
        addButton().performClick()
        assertTrue(run.await { dialog() != null || run.screen !is CommunityTabFragment })
        assertFalse("verification asked again", run.screen is VerifyProfileFragment)
        assertTrue(message(dialog()!!).startsWith("Confirm add message 60 20 "))
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        run.idle()

        // the coupon cell opens the coupon selector; the welcome coupon is taken
        header().couponBarrier.performClick()
        assertTrue(run.await { (run.screen as? CouponSelectorFragment)?.recyclerView?.childCount == 1 })
        val selector = run.screen as CouponSelectorFragment
        selector.recyclerView.getChildAt(0).performClick()
        run.idle()
        DataBindingUtil.getBinding<app.databinding.CouponSelectorBinding>(selector.requireView())!!.primaryButton.performClick()
        assertTrue(run.await { run.screen is CommunityTabFragment && runCatching { page().viewModel.selectedCoupons.value?.size == 1 }.getOrDefault(false) })
        assertTrue(run.await { runCatching { header().twoSidedButton.isShown }.getOrDefault(false) })
        run.draw("promoted_coupon")

        // add, confirm: the backend takes the promotion with the coupon (now used), and the list shows ash
        val coupon = page().viewModel.selectedCoupons.value!!.single().id
        addButton().performClick()
        assertTrue(run.await { dialog() != null })
        val confirm = dialog()!!
        assertTrue(message(confirm).startsWith("Confirm add message 60 10 "))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { names() == listOf("misty", "ash") && dialog(confirm) != null })
        assertEquals("Success message", message(dialog(confirm)!!))
        val used = NetworkFactory.createTradeService().request(HttpMethod.Get, "coupon/history", CouponHistoryListResponse.serializer(), null).coupons!!
        assertEquals(listOf(coupon), used.filter { it.usedDate != null }.map { it.id })
        // the backend took what the confirmation said: 20 less the coupon's 10, so 10 of the 25 coins
        assertEquals(15, NetworkFactory.createTradeService().request(HttpMethod.Get, "iab/items", UserCoinResponse.serializer(), null).userCoinAmount)
        run.draw("promoted_done")
        run.stop()
    }
}
