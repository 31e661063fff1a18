/*
 * Hosts the coupon-claim screen. It gets its view model from CouponModule, binds itself as that
 * model's event receiver once the model is ready, and reacts to events with a toast or by
 * navigating back. The toolbar is the root view of the code-input layout binding, and its home
 * button also navigates up.
 */
package me.dravomex.coupon.claim

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.databinding.ClaimCouponBinding
import dev.icerock.moko.resources.desc.StringDesc
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import me.dravomex.coupon.CouponModule
import me.pokemate.R
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel

class ClaimCouponFragment :
    BaseBindingFragment<ClaimCouponViewModel, ClaimCouponBinding>(),
    ClaimCouponViewModel.ClaimCouponEvents {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_claim_coupon
    override fun getViewModelClass(): Class<ClaimCouponViewModel> = ClaimCouponViewModel::class.java

    override fun createViewModel(): ScopedViewModel {
        return CouponModule.createClaimCouponViewModel()
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment would not receive the home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(
            binding.codeInputLayoutView.root as Toolbar
        )
    }

    override fun showError(error: StringDesc) {
        // If the fragment is detached, no toast is shown. The view model also sends its success
        // text through this method.
        val context = context ?: return
        showToast(error, context)
    }

    override fun onClaimSucceeded(couponId: Int?) {
        findNavController().navigateUp()
    }
}
