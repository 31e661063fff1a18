package app.friendship2;

import android.content.DialogInterface;

import com.badoo.reaktive.single.DoOnAfterKt$d;
import com.badoo.reaktive.single.VariousKt;
import com.badoo.reaktive.single.VariousKt$a;

import codec.Intrinsics;

import lang.Lazy;

import java.util.Objects;

import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.friendship.FriendshipManager;
import me.dravomex.friendship.FriendshipManager$removePromotion$1;
import me.dravomex.friendship.FriendshipRepository;
import me.dravomex.friendship.FriendshipRepository$removePromotion$1;
import me.dravomex.friendship.promoted.PromotedUsersFragment;
import me.dravomex.friendship.promotion.PromotedUsersViewModel;
import me.dravomex.friendship.promotion.PromotedUsersViewModel$onGetMoreCoinsButtonClicked$1;
import me.dravomex.friendship.promotion.PromotedUsersViewModel$onRemoveProfileConfirmed$1;
import me.dravomex.friendship.promotion.PromotedUsersViewModel$onRemoveProfileConfirmed$2;
import me.dravomex.friendship.promotion.PromotedUsersViewModel$onVerifyProfileButtonClicked$1;

import reactive.Single;
import reactive.SingleSubscriptions;
import reactive.ValueObserver;

/**
 * Dialog button handler: kind 0 confirms removing the promotion, 1 asks to verify the profile, and
 * any other value asks for more coins.
 */
public final class PromotedUsersClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final PromotedUsersFragment fragment;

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
				Intrinsics.checkNotNullParameter(promotedUsersFragment, "this$0");
				PromotedUsersViewModel viewModel = promotedUsersFragment.getViewModel();
				FriendshipManager friendshipManager = viewModel.friendshipManager;
				FriendshipRepository repository = friendshipManager.repository;
				// Fails with NullPointerException before any work is built if the manager has no
				// repository.
				Objects.requireNonNull(repository);
				FriendshipRepository$removePromotion$1 removeFromRepository = new FriendshipRepository$removePromotion$1(repository);
				Lazy lazy = VariousKt.a;
				// Building the Single starts nothing; the removal runs only once it is subscribed
				// below.
				Single single = ReaktiveExtensionsKt.singleSubscribeComputation(new VariousKt$a(removeFromRepository));
				FriendshipManager$removePromotion$1 afterRemoval = new FriendshipManager$removePromotion$1(friendshipManager);
				// The manager's follow-up is attached after the repository removal, so it runs
				// only after that step.
				DoOnAfterKt$d doOnAfter = new DoOnAfterKt$d(single, afterRemoval);
				// This subscribe call is what starts the chain; the two view model callbacks
				// receive its outcome.
				SingleSubscriptions.subscribe(new ValueObserver(doOnAfter), false, null, new PromotedUsersViewModel$onRemoveProfileConfirmed$1(viewModel), new PromotedUsersViewModel$onRemoveProfileConfirmed$2(viewModel), 3);
				return;
			case 1:
				PromotedUsersFragment promotedUsersFragment2 = (PromotedUsersFragment) this.fragment;
				int i4 = PromotedUsersFragment.ANONYMOUS_STATIC_FLAG;
				Intrinsics.checkNotNullParameter(promotedUsersFragment2, "this$0");
				// Cases 1 and default only dispatch an event; the view model decides what happens
				// next.
				promotedUsersFragment2.getViewModel().eventsDispatcher.dispatch(PromotedUsersViewModel$onVerifyProfileButtonClicked$1.instance);
				return;
			default:
				PromotedUsersFragment promotedUsersFragment3 = (PromotedUsersFragment) this.fragment;
				int i5 = PromotedUsersFragment.ANONYMOUS_STATIC_FLAG;
				Intrinsics.checkNotNullParameter(promotedUsersFragment3, "this$0");
				promotedUsersFragment3.getViewModel().eventsDispatcher.dispatch(PromotedUsersViewModel$onGetMoreCoinsButtonClicked$1.INSTANCE);
				return;
		}
	}
}
