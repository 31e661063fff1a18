/*
 * Forwards callbacks from Android, AndroidX, Google Mobile Ads and billing code to the single
 * target object passed to the constructor, which also fixes a mode number for that target type.
 * Every callback except onMenuItemClick ignores the mode and casts the target straight to the type
 * it expects, so an instance works only through the listener interface that matches its
 * constructor. onMenuItemClick is shared by several fragments, so it switches on the mode to pick
 * the fragment, then maps the clicked item id to an action on that fragment's view model. No state
 * is kept beyond the mode and the target.
 */
package app.listeners;

import app.logging.Logger2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.location.LocationManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import app.billing.BillingResult;

import me.dravomex.ads.AdsAnalytics;
import me.dravomex.ads.RewardedVideoDialogFragment;
import me.dravomex.clan.channel.ClanChannelFloatingWindowFragment;
import me.dravomex.clan.channel.ClanChannelViewModel;
import me.dravomex.clan.explore.ExploreClansFragment;
import me.dravomex.conversation.directmessage.ConversationFloatingWindowFragment;
import me.dravomex.conversation.directmessage.ConversationViewModel;
import me.dravomex.conversation.bridenor.BrideNorViewModel;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onMoveUpActionClicked$1;
import me.dravomex.conversation.bridenor.floatingwindow.BrideNorFloatingWindowFragment;
import me.dravomex.coupon.selector.CouponSelectorViewModel;
import me.dravomex.coupon.selector.CouponSelectorViewModel$onUseCouponCodeButtonClicked$1;
import me.dravomex.coupon.selector.floatingwindow.CouponSelectorFloatingWindowFragment;
import me.dravomex.elite.explore.ExploreEliteRaidGymsFragment;
import me.dravomex.iab.BillingClientProxy;
import me.dravomex.permission.notification.NotificationPermissionViewModel$onPlatformPermissionDialogAllowSelected$1;
import me.dravomex.permission.notification.NotificationPermissionViewModel$onPlatformPermissionDialogDoNotAllowSelected$1;
import me.dravomex.raid.autojoin.AutoJoinFloatingWindowFragment;
import me.dravomex.raid.autojoin.AutoJoinViewModel;
import me.dravomex.raid.coordinator.RaidCoordinatorFragment;
import me.dravomex.raid.coordinator.RaidCoordinatorRoomFloatingWindowFragment;
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardFloatingWindowFragment;
import me.pokemate.R;

import notification.permission.NotificationPermissionFragment;
import notification.permission.NotificationPermissionViewModel;

import app.ui2.BaseFloatingBindingFragment;
import app.ui2.BaseBindingFragment;

import app.dialog.DialogListenerHolder;

import codec.Intrinsics;

import strings.StringBuilders;

/**
 * One onMenuItemClick body serves both the Toolbar and the PopupMenu listener, because both
 * interfaces declare the same onMenuItemClick(MenuItem) signature returning boolean.
 */
public final class CallbackDispatcher implements SharedElementCallback.OnSharedElementsReadyListener, CancellationSignal.OnCancelListener, InputConnectionCompat.OnCommitContentListener, OnUserEarnedRewardListener, Toolbar.OnMenuItemClickListener, DialogListenerHolder.Listener, ActivityResultCallback, PopupMenu.OnMenuItemClickListener {
    // Selects which target type this instance was created for and how callbacks are dispatched.
    public final int mode;
    /**
     * Stored as Object and cast back on each callback to the type its constructor accepted, so
     * calling a callback that belongs to another mode throws ClassCastException.
     */
    public final Object target;

    /**
     * Mode 0: only onSharedElementsReady uses this target. Modes 1 to 3 serve location cancel,
     * content commit and rewards, and the fragment and billing constructors below take the rest.
     */
    public CallbackDispatcher(android.app.SharedElementCallback.OnSharedElementsReadyListener target) {
        this.mode = 0;
        this.target = target;
    }

    public CallbackDispatcher(View target) {
        this.mode = 2;
        this.target = target;
    }

    public CallbackDispatcher(LocationManagerCompat.CancellableLocationListener target) {
        this.mode = 1;
        this.target = target;
    }

    public CallbackDispatcher(RewardedVideoDialogFragment target) {
        this.mode = 3;
        this.target = target;
    }

    public CallbackDispatcher(ClanChannelFloatingWindowFragment target) {
        this.mode = 4;
        this.target = target;
    }

    public CallbackDispatcher(ExploreClansFragment target) {
        this.mode = 5;
        this.target = target;
    }

    public CallbackDispatcher(ConversationFloatingWindowFragment target) {
        this.mode = 6;
        this.target = target;
    }

    public CallbackDispatcher(BrideNorFloatingWindowFragment target) {
        this.mode = 7;
        this.target = target;
    }

    public CallbackDispatcher(CouponSelectorFloatingWindowFragment target) {
        this.mode = 8;
        this.target = target;
    }

    public CallbackDispatcher(ExploreEliteRaidGymsFragment target) {
        this.mode = 9;
        this.target = target;
    }

    public CallbackDispatcher(BillingClientProxy target) {
        this.mode = 10;
        this.target = target;
    }

    public CallbackDispatcher(AutoJoinFloatingWindowFragment target) {
        this.mode = 12;
        this.target = target;
    }

    public CallbackDispatcher(RaidCoordinatorFragment target) {
        this.mode = 13;
        this.target = target;
    }

    public CallbackDispatcher(RaidCoordinatorRoomFloatingWindowFragment target) {
        this.mode = 14;
        this.target = target;
    }

    public CallbackDispatcher(RaidCoordinatorDashboardFloatingWindowFragment target) {
        this.mode = 15;
        this.target = target;
    }

    /**
     * Mode 11 goes with this constructor even though it is declared last. onMenuItemClick has no
     * branch for it; only onActivityResult uses this target.
     */
    public CallbackDispatcher(NotificationPermissionFragment target) {
        this.mode = 11;
        this.target = target;
    }

    @Override // androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener
    public final void onSharedElementsReady() {
        // Hands the wrapped platform listener to the compat helper and does nothing else itself.
        ActivityCompat.SharedElementCallback21Impl.a((android.app.SharedElementCallback.OnSharedElementsReadyListener) this.target);
    }

    /**
     * When the cancellation signal fires, the stored location listener's cancel() is called.
     */
    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        ((LocationManagerCompat.CancellableLocationListener) this.target).cancel();
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Passes the stored View and the commit arguments to the compat helper unchanged. The
        // helper's boolean becomes the listener's answer on whether the content was accepted.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardedVideoDialogFragment rewardedVideoDialogFragment = (RewardedVideoDialogFragment) this.target;
        Intrinsics.checkNotNullParameter(rewardedVideoDialogFragment, "this$0");
        // The fragment's rewarded flag is raised before the completion event is logged. The
        // analytics object is fetched through adsAnalytics.getValue() each time a reward arrives.
        rewardedVideoDialogFragment.rewarded = true;
        ((AdsAnalytics) rewardedVideoDialogFragment.adsAnalytics.getValue()).analytics.logEvent("pt_rb_complete");
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Starts as true. The single-action branches set it to false for any other item id, so the
        // toolbar or popup learns whether the click was consumed.
        boolean handled = true;
        switch (this.mode) {
            case 4: {
                // Each branch recovers its fragment from target and asks it for the view model on
                // every click instead of caching one. Here only the share-clan item is handled.
                BaseFloatingBindingFragment fragment = (ClanChannelFloatingWindowFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (menuItem.getItemId() == R.id.action_share_clan) {
                    ((ClanChannelViewModel) fragment.getFloatingViewModel()).shareClan();
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                BaseFloatingBindingFragment fragment = (ConversationFloatingWindowFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int itemId = menuItem.getItemId();
                // Conversation menu: the archive, block and report ids each call their own view
                // model action, and any other id is reported as not handled.
                if (itemId != R.id.action_archive_conversation) {
                    if (itemId != R.id.action_block) {
                        if (itemId != R.id.action_report) {
                            handled = false;
                        } else {
                            ((ConversationViewModel) fragment.getFloatingViewModel()).reportUser();
                        }
                    } else {
                        ((ConversationViewModel) fragment.getFloatingViewModel()).blockUser();
                    }
                } else {
                    ((ConversationViewModel) fragment.getFloatingViewModel()).archiveConversation();
                }
                return handled;
            }
            case 7: {
                BaseFloatingBindingFragment fragment = (BrideNorFloatingWindowFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Room menu with six ids: close, show members, leave, make public, move up and
                // share. Unknown ids fall to the empty default.
                switch (menuItem.getItemId()) {
                    case R.id.action_close_raid_room:
                        ((BrideNorViewModel) fragment.getFloatingViewModel()).closeBrideNor();
                        break;
                    case R.id.action_display_members:
                        ((BrideNorViewModel) fragment.getFloatingViewModel()).displayMembers();
                        break;
                    case R.id.action_leave_raid_room:
                        ((BrideNorViewModel) fragment.getFloatingViewModel()).leaveBrideNor();
                        break;
                    case R.id.action_make_raid_room_public:
                        ((BrideNorViewModel) fragment.getFloatingViewModel()).makeBrideNorPublic();
                        break;
                    case R.id.action_move_up: {
                        BrideNorViewModel brideNorViewModel = (BrideNorViewModel) fragment.getFloatingViewModel();
                        // Move-up calls no view model method. It posts an event object built
                        // around the view model to roomEvents, and whoever observes that stream
                        // acts on it.
                        brideNorViewModel.roomEvents.postEvent(new BrideNorViewModel$onMoveUpActionClicked$1(brideNorViewModel));
                        break;
                    }
                    case R.id.action_share:
                        ((BrideNorViewModel) fragment.getFloatingViewModel()).shareBrideNor();
                        break;
                    default:
                        break;
                }
                // This branch returns true for every id, including unknown ones, unlike the other
                // branches.
                return true;
            }
            case 8: {
                BaseFloatingBindingFragment fragment = (CouponSelectorFloatingWindowFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Claiming a coupon posts the shared singleton event to selectorEvents instead of
                // calling a view model method.
                if (menuItem.getItemId() == R.id.action_claim_coupon) {
                    ((CouponSelectorViewModel) fragment.getFloatingViewModel()).selectorEvents
                            .postEvent(CouponSelectorViewModel$onUseCouponCodeButtonClicked$1.INSTANCE);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                BaseFloatingBindingFragment fragment = (AutoJoinFloatingWindowFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (menuItem.getItemId() == R.id.deactivate) {
                    ((AutoJoinViewModel) fragment.getFloatingViewModel()).deactivate();
                } else {
                    handled = false;
                }
                return handled;
            }
            // This target extends BaseBindingFragment, not the floating base, so its view model
            // comes from getViewModel().
            case 13: {
                BaseBindingFragment fragment = (RaidCoordinatorFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (menuItem.getItemId() == R.id.action_make_raid_room_public) {
                    ((RaidCoordinatorViewModel) fragment.getViewModel()).makeRoomPublic();
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                RaidCoordinatorRoomFloatingWindowFragment fragment = (RaidCoordinatorRoomFloatingWindowFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (menuItem.getItemId() == R.id.action_make_raid_room_public) {
                    RaidCoordinatorViewModel coordinatorViewModel = fragment.coordinatorViewModel;
                    // This fragment's view model is read from the coordinatorViewModel field, not
                    // from a getter. A null field means it was never assigned.
                    if (coordinatorViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("coordinatorViewModel");
                        // The helper call above is expected to throw. This throw null keeps the
                        // branch from reaching makeRoomPublic if it ever returns, failing with
                        // NullPointerException.
                        throw null;
                    }
                    coordinatorViewModel.makeRoomPublic();
                } else {
                    handled = false;
                }
                return handled;
            }
            // Any mode without its own case lands here, including 15, the dashboard constructor's
            // mode. The target must then really be the dashboard fragment or this cast fails.
            default: {
                BaseFloatingBindingFragment fragment = (RaidCoordinatorDashboardFloatingWindowFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (menuItem.getItemId() == R.id.action_make_raid_room_public) {
                    ((RaidCoordinatorViewModel) fragment.getFloatingViewModel()).makeRoomPublic();
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }

    /**
     * Declares no interface override here, so it is reached only where a caller invokes it
     * directly on an instance built from the BillingClientProxy constructor.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        BillingClientProxy billingClientProxy = (BillingClientProxy) this.target;
        Intrinsics.checkNotNullParameter(billingClientProxy, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // The response code is logged first, for every update, whichever branch follows.
        Logger2.DefaultImpls.log$default(billingClientProxy.logger, "BillingClientProxy",
                StringBuilders.create("purchasesUpdatedListener ").append(billingResult.responseCode).toString(), null, 4, null);
        // Code 6 goes to purchasesCallback as an Error whose message carries the code. Any other
        // code forwards the purchase list; for example, code 0 with a list of two purchases calls
        // onPurchases with that list.
        if (billingResult.responseCode == 6) {
            billingClientProxy.purchasesCallback.onError(new Error(
                    StringBuilders.create("Purchases callback returned response code ").append(billingResult.responseCode).toString()));
        } else if (purchases != null) {
            billingClientProxy.purchasesCallback.onPurchases(purchases);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        NotificationPermissionFragment notificationPermissionFragment = (NotificationPermissionFragment) this.target;
        // The permission launcher's result is expected to be a Boolean. A null result would make
        // booleanValue() throw NullPointerException.
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(notificationPermissionFragment, "this$0");
        if (!bool.booleanValue()) {
            // After a denial, a true rationale answer for POST_NOTIFICATIONS sets
            // permissionRequired to true and leaves the alert up. Otherwise the denial is treated
            // as final.
            if (notificationPermissionFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                notificationPermissionFragment.getViewModel().permissionRequired.setValue(Boolean.TRUE);
            } else {
                // A final denial hides the alert and posts the do-not-allow event, mirroring the
                // grant path below with the other event.
                NotificationPermissionViewModel viewModel = notificationPermissionFragment.getViewModel();
                viewModel.alertManager.hideAlert();
                viewModel.events.postEvent(NotificationPermissionViewModel$onPlatformPermissionDialogDoNotAllowSelected$1.INSTANCE);
            }
        } else {
            // A grant hides the alert first, then posts the allow event.
            NotificationPermissionViewModel viewModel2 = notificationPermissionFragment.getViewModel();
            viewModel2.alertManager.hideAlert();
            viewModel2.events.postEvent(NotificationPermissionViewModel$onPlatformPermissionDialogAllowSelected$1.INSTANCE);
        }
    }
}
