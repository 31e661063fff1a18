/*
 * Routes a dialog button click to the promoted users fragment's view model. The action is chosen
 * by the kind passed at construction: 0 confirms profile removal, 1 dispatches a verify-profile
 * event, and any other value dispatches a get-more-coins event. The dialog and the clicked button
 * index are not used to choose the action.
 */
package app.friendship2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import me.dravomex.friendship.promoted.PromotedUsersFragment;
import me.dravomex.friendship.promotion.PromotedUsersViewModel;
import me.dravomex.friendship.promotion.PromotedUsersViewModelOnGetMoreCoinsButtonClicked;
import me.dravomex.friendship.promotion.VerifyProfileButtonClicked;

public final class PromotedUsersClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final PromotedUsersFragment fragment;

	/**
	 * kind is not range-checked; every value other than 0 and 1 selects the get-more-coins event.
	 */
	public PromotedUsersClickListener(PromotedUsersFragment promotedUsersFragment, int i) {
        this.kind = i;
        this.fragment = promotedUsersFragment;
    }

    @Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.kind) {
			case 0:
				PromotedUsersFragment promotedUsersFragment = (PromotedUsersFragment) this.fragment;
				int i3 = PromotedUsersFragment.ANONYMOUS_STATIC_FLAG;
				// Throws if the fragment given at construction was null.
				Intrinsics.checkNotNullParameter(promotedUsersFragment, "this$0");
				PromotedUsersViewModel viewModel = promotedUsersFragment.getViewModel();
				viewModel.onRemoveProfileConfirmed();
				return;
			case 1:
				PromotedUsersFragment promotedUsersFragment2 = (PromotedUsersFragment) this.fragment;
				int i4 = PromotedUsersFragment.ANONYMOUS_STATIC_FLAG;
				Intrinsics.checkNotNullParameter(promotedUsersFragment2, "this$0");
				// The verify and coins actions go through the view model's event dispatcher, while
				// removal calls a view model method directly.
				promotedUsersFragment2.getViewModel().eventsDispatcher.dispatchEvent(VerifyProfileButtonClicked.INSTANCE);
				return;
			default:
				PromotedUsersFragment promotedUsersFragment3 = (PromotedUsersFragment) this.fragment;
				int i5 = PromotedUsersFragment.ANONYMOUS_STATIC_FLAG;
				Intrinsics.checkNotNullParameter(promotedUsersFragment3, "this$0");
				promotedUsersFragment3.getViewModel().eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnGetMoreCoinsButtonClicked.INSTANCE);
				return;
		}
	}
}
