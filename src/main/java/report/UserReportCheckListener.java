/*
 * Turns a checked radio button into a selected report option on the report view model. The owner
 * is either a floating report window (kind 0) or a report fragment (any other kind, set to 1), and
 * both paths fetch the owner's view model and run the same search. The checked id is matched
 * against each option's order, so a selection happens only when the buttons' ids equal those
 * orders.
 */
package report;

import android.widget.RadioGroup;

import app.ui2.BaseBindingFragment;
import app.ui2.BaseFloatingBindingFragment;
import me.dravomex.network.model.UserReportListOption;
import me.dravomex.profile.report.UserReportFragment;
import me.dravomex.profile.report.UserReportViewModel;

public final class UserReportCheckListener implements RadioGroup.OnCheckedChangeListener {

    public UserReportCheckListener(final UserReportFragment fragment) {
        kind = 1;
        owner = fragment;
    }

    public UserReportCheckListener(final UserReportWindow window) {
        kind = 0;
        owner = window;
    }

    public final int kind;

    public final Object owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        UserReportListOption option = null;
        switch (kind) {
            case 0: {
                final BaseFloatingBindingFragment window = (UserReportWindow) owner;
                final UserReportViewModel viewModel = (UserReportViewModel) window.getViewModel();
                // The linear search takes the first match, so with duplicate orders the earlier
                // option wins. An id with no matching order, such as -1 after the group is
                // cleared, selects nothing.
                for (UserReportListOption o : viewModel.reportOptions) {
                    if (o.order == checkedId) {
                        option = o;
                        break;
                    }
                }
                if (option != null) {
                    viewModel.selectOption(option);
                }
                return;
            }
            default: {
                final BaseBindingFragment fragment = (UserReportFragment) owner;
                final UserReportViewModel viewModel = (UserReportViewModel) fragment.getViewModel();
                for (UserReportListOption o : viewModel.reportOptions) {
                    if (o.order == checkedId) {
                        option = o;
                        break;
                    }
                }
                if (option != null) {
                    viewModel.selectOption(option);
                }
                return;
            }
        }
    }
}
