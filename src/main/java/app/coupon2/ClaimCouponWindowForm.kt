package app.coupon2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.ui2.FloatingViewModelWindow
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.coupon.claim.ClaimCouponViewModel
import me.dravomex.view.FloatingWindowService

/**
 * The floating binding window in the form the claim-coupon window reads: no type arguments, the
 * service as it is handed (the factory always gives one), its layout as a property, bound to the
 * view model. The claim's messages reach the window as the text form it shows ([ui.text.StringDesc]).
 */
abstract class ClaimCouponWindowForm(service: FloatingWindowService?) :
    FloatingViewModelWindow<ScopedViewModel>(service!!), ClaimCouponViewModel.ClaimCouponEvents {

    protected lateinit var binding: ViewDataBinding

    @get:LayoutRes
    abstract val layoutId: Int

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateWindow(inflater, layoutId, null)
        return binding.root
    }

    override fun markViewCreated() {
        super.markViewCreated()
        bindViewModel(binding)
    }

    abstract fun showError(error: ui.text.StringDesc)

    override fun showError(error: StringDesc) = showError(object : ui.text.StringDesc {
        override fun resolve(context: Context): String = error.toString(context)
    })
}
