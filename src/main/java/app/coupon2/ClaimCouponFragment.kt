/*
 * Shows the claim-coupon form in a floating window. The base form gets the service, layout,
 * toolbar id and a view model from CouponModule. Once that model is ready, its events are bound to
 * this fragment, which toasts errors and clears the service's fragments after a claim succeeds.
 */
package app.coupon2

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.ui.common.showToast
import me.dravomex.coupon.CouponModule
import me.dravomex.coupon.claim.ClaimCouponViewModel
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import app.coupon2.ClaimCouponWindowForm as BaseFloatingBindingFragment
import ui.text.StringDesc

class ClaimCouponFragment(service: FloatingWindowService?): BaseFloatingBindingFragment(service), ClaimCouponViewModel.ClaimCouponEvents {
    override val title: String = "claim_coupon"

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_claim_coupon

    @IdRes
    override val toolbarId: Int = R.id.tbClaimCoupon

    override fun showError(error: StringDesc) {
        error.showToast(service.themedContext)
    }

    /**
     * Any success, even with null pokeCoins, closes this window, back to the one beneath.
     */
    override fun onClaimSucceeded(pokeCoins: Int?) {
        service.clearFragments()
    }

    override fun createViewModel() = CouponModule.createClaimCouponViewModel()

    /**
     * The cast relies on createViewModel returning a ClaimCouponViewModel.
     */
    override fun onViewModelReady() {
        (viewModel as ClaimCouponViewModel).events.bind(service, this)
    }
}
