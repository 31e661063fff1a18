/*
 * Shows the trade tab: a toolbar with up navigation above a tab strip linked to a pager of trade
 * pages. createViewModel builds a ToolbarViewModel around a log dispatcher and adds an Android
 * logger when AppState reports a first launch. onCreate enables options-menu handling so that the
 * toolbar's home item reaches onOptionsItemSelected, which navigates up. onViewCreated then wires
 * the toolbar, pager adapter and tabs onto the binding set up by the base class.
 */
package me.dravomex.trade

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import app.ui.common.setupToolbar
import app.core2.AppState
import app.databinding.TabPagerBinding
import app.logging.LogDispatcher
import app.logging.Logger2
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.negotiation.NegotiationModule
import me.pokemate.R
import alert.support.AndroidLogger
import tradetab.ToolbarViewModel
import tradetab.TradePagerAdapter
import app.ui2.PropertyBindingFragment as BaseBindingFragment
import app.viewmodel.ScopedViewModel

class TradeTabFragment : BaseBindingFragment<ToolbarViewModel, TabPagerBinding>() {
    override val bindingClass: Class<ToolbarViewModel>
        get() = ToolbarViewModel::class.java

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.fragment_trade_tab

    override fun createViewModel(): ScopedViewModel {
        // Makes sure the negotiation module is initialized.
        NegotiationModule
        // On first launch, log calls go both to an AndroidLogger and to a nested Crashlytics
        // dispatcher. Otherwise they go only to Crashlytics.
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(
                arrayOf<Logger2>(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return ToolbarViewModel(logger)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment does not receive onOptionsItemSelected for the toolbar's
        // home button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.tbTradeTab.toolbar, true)
        // childFragmentManager makes this fragment own the page fragments, so they follow its
        // lifecycle.
        binding.pager.adapter = TradePagerAdapter(requireContext(), childFragmentManager)
        // The tabs are built from the pager's adapter, so the adapter must be set on the line
        // above first.
        binding.tabLayout.setupWithViewPager(binding.pager)
    }
}
