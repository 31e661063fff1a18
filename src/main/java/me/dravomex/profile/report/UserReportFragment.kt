/*
 * Shows a form for reporting a user. The view model is built from the reportInfo navigation
 * argument, and one radio button is created for each of its report options. Each button's id is
 * set to the option's order, so a checked id maps back to its option. Messages from the view model
 * appear as toasts, and finish navigates up.
 */
package me.dravomex.profile.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.UserReportBinding
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import report.UserReportFragmentArgs
import text.StringDesc
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel

class UserReportFragment : BaseBindingFragment<UserReportViewModel, UserReportBinding>(), UserReportViewModel.ViewEvents {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_user_report
    override fun getViewModelClass(): Class<UserReportViewModel> = UserReportViewModel::class.java

    /**
     * createViewModel reads navArgs.reportInfo, so the fragment must have been navigated to with
     * these arguments.
     */
    private val navArgs: UserReportFragmentArgs by navArgs()

    override fun createViewModel(): ScopedViewModel {
        return ProfileModule.provideUserReportViewModel(navArgs.reportInfo)
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create radio buttons for each report option
        viewModel.reportOptions.forEach {
            // Because attachToRoot is false, the button takes its layout params from reasonGroup
            // but is added only by the addView call below.
            val radioButton = LayoutInflater.from(context).inflate(R.layout.item_user_report_option, binding.reasonGroup, false) as RadioButton
            radioButton.text = it.text.toString(requireContext())
            // For example, an option with order 3 gets button id 3, and checking it reports id 3
            // to the listener. If two options share an order, the lookup matches the first one.
            radioButton.id = it.order
            binding.reasonGroup.addView(radioButton)
        }

        // When no option has the checked id, for example -1 after the check is cleared, nothing is
        // selected.
        binding.reasonGroup.setOnCheckedChangeListener { _, checkedId -> viewModel.reportOptions.find { it.order == checkedId }?.let(viewModel::selectOption) }

        setupToolbarDefault(binding.viewBoundToolbar.root as Toolbar)
    }

    override fun handleEvent(event: StringDesc) {
        // A detached fragment drops the message without showing a toast.
        val context = context ?: return

        showToast(event, context)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
