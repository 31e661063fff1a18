/*
 * Binds one friendship request row to a FriendRequestListViewModel. setVariable stores the model,
 * and executeBindings reads eight LiveData values from it and applies them to the avatar, badge,
 * verified icon, progress bar, title, subtitle and action button. mDirtyFlags holds one bit per
 * observed slot 0 to 7 (1 through 128), plus 256 for a new model and 512 for full invalidation.
 * Each value is recomputed and applied only under a mask built from its slot bits plus 256 and
 * 512. onFieldChange turns LiveData changes into slot bits. Two click callbacks send root taps to
 * the decline handler and action-button taps to the accept handler, both for the model's current
 * item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.friends.FriendRequestListViewModel;
import app.icons.DrawableIds;
import app.icons.StringIds;
import me.dravomex.design.TextButton;
import me.dravomex.network.model.FriendshipRequestItem;
import app.observable.ObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.StringDesc;

public class FriendshipRequestItemBinding extends MediaButtonItemBinding implements OnClickListener.Listener {
    /**
     * Source id 2. It is attached to actionButton, and its taps reach the accept handler.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 1. It is attached to the root layout, and its taps reach the decline handler.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    /**
     * Pending-work bit set, accessed only inside synchronized(this) in the code shown. Zero means
     * no pass is owed.
     */
    public long mDirtyFlags;
    /**
     * Progress bar from mapped index 7. Its visibility is driven by both cancelEnabled (mask 896)
     * and acceptEnabled (mask 769).
     */
    @NonNull
    public final ProgressBar mboundView1;
    /**
     * Root layout from mapped index 0, despite its name.
     */
    @NonNull
    public final ConstraintLayout mboundView5;
    /**
     * Verified marker from mapped index 5. Its drawable is set on full invalidation and its
     * visibility comes from slot 6.
     */
    @NonNull
    public final ImageView verifiedIcon;

    public FriendshipRequestItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 yields an eight-entry array, indices 0 to 7, cast in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // Views are mapped once and handed to the super constructor.
    private FriendshipRequestItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots, matching onFieldChange cases 0 to 7.
        super(bindingComponent, root, 8,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextButton) bindings[6]);
        // This value is replaced by 512 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        this.badge.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[0];
        this.mboundView5.setTag(null);
        this.verifiedIcon = (ImageView) bindings[5];
        this.verifiedIcon.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[7];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        // Links the root view to this binding so binding lookups from the view return this object.
        setRootTag(root);
        // Both callbacks must exist before invalidateAll, because the first full pass attaches
        // them.
        this.mCallback14 = new OnClickListener(this, 1);
        this.mCallback13 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is part of every mask in executeBindings, so this one bit forces every value to
            // be re-read and every view to be reapplied.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is held here. Other ids return false and leave the state unchanged.
        if (62 != variableId) {
            return false;
        }
        // The cast throws ClassCastException for any other type. A null model is accepted and
        // yields null or false for every value.
        this.mItemModel = (FriendRequestListViewModel) variable;
        synchronized (this) {
            // Bit 256 is in every mask, so a new model re-reads all eight LiveData values and
            // re-registers their observers.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as follows: 0 acceptEnabled, 1 selfFlaggedState, 2 declineEnabled, 3
        // levelBadgeSource, 4 userName, 5 levelBadge, 6 isVerified, 7 cancelEnabled. For example,
        // an isVerified change arrives as slot 6 and sets bit 64, which the next pass reads
        // through mask 832 = 512 + 256 + 64. Only fieldId 0 is accepted.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 7:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            // Slots outside 0 to 7 are never registered, so nothing is marked.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change landing mid-pass sets new
        // bits and leads to another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once so every value in this pass comes from the same object.
        FriendRequestListViewModel itemModel2 = this.mItemModel;
        StringDesc acceptText;
        int verifiedIconRes;
        int badgeRes;
        int levelBadgeIconRes;
        // Resources that never change per item are resolved only on full invalidation. The zero
        // and null defaults are never applied, because the apply block at 597 checks the same 512
        // bit.
        if ((dirtyFlags & 512) != 0) {
            acceptText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getAcceptLabel());
            verifiedIconRes = DrawableIds.INSTANCE.getVerifiedIcon().getDrawableResId();
            badgeRes = DrawableIds.INSTANCE.getRequestBadge().getDrawableResId();
            levelBadgeIconRes = DrawableIds.INSTANCE.getLevelBadgeIcon().getDrawableResId();
        } else {
            acceptText = null;
            verifiedIconRes = 0;
            badgeRes = 0;
            levelBadgeIconRes = 0;
        }
        boolean acceptEnabledGetValue;
        boolean selfFlaggedStateGetValue;
        boolean cancelEnabledGetValue;
        StringDesc levelBadgeSourceGetValue;
        boolean levelBadgeGetValue;
        boolean isVerifiedGetValue;
        String userNameGetValue;
        boolean declineEnabledGetValue;
        // 1023 covers bits 0 to 9. With no bit set, every value keeps its default and no view is
        // touched.
        if ((dirtyFlags & 1023) != 0) {
            if ((dirtyFlags & 776) != 0) {
                ObservableData levelBadgeSource = itemModel2 != null ? itemModel2.getLevelBadgeSource() : null;
                LiveData liveData = levelBadgeSource != null ? levelBadgeSource.getLiveData() : null;
                updateLiveDataRegistration(3, liveData);
                levelBadgeSourceGetValue = liveData != null ? (StringDesc) liveData.getValue() : null;
            } else {
                levelBadgeSourceGetValue = null;
            }
            if ((dirtyFlags & 769) != 0) {
                ObservableData acceptEnabled = itemModel2 != null ? itemModel2.getAcceptEnabled() : null;
                LiveData liveData = acceptEnabled != null ? acceptEnabled.getLiveData() : null;
                updateLiveDataRegistration(0, liveData);
                acceptEnabledGetValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                acceptEnabledGetValue = false;
            }
            if ((dirtyFlags & 772) != 0) {
                ObservableData declineEnabled = itemModel2 != null ? itemModel2.getDeclineEnabled() : null;
                LiveData liveData = declineEnabled != null ? declineEnabled.getLiveData() : null;
                updateLiveDataRegistration(2, liveData);
                declineEnabledGetValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                declineEnabledGetValue = false;
            }
            // 786 = 512 + 256 + 16 + 2 joins the userName and selfFlaggedState slots because the
            // avatar needs both. A change to either one re-reads both values.
            if ((dirtyFlags & 786) != 0) {
                ObservableData<Boolean> selfFlaggedState;
                ObservableData userName;
                if (itemModel2 != null) {
                    selfFlaggedState = itemModel2.getSelfFlaggedState();
                    userName = itemModel2.getUserName();
                } else {
                    userName = null;
                    selfFlaggedState = null;
                }
                LiveData<Boolean> selfFlaggedData = selfFlaggedState != null ? selfFlaggedState.getLiveData() : null;
                // Both slots are re-registered whenever this block runs. A null model or null
                // ObservableData passes null, which leaves the slot without an observer.
                updateLiveDataRegistration(1, selfFlaggedData);
                LiveData liveData = userName != null ? userName.getLiveData() : null;
                updateLiveDataRegistration(4, liveData);
                Boolean selfFlagged = selfFlaggedData != null ? selfFlaggedData.getValue() : null;
                userNameGetValue = liveData != null ? (String) liveData.getValue() : null;
                // safeUnbox maps a null flag to false, which hides the badge through the check at
                // 605.
                selfFlaggedStateGetValue = ViewDataBinding.safeUnbox(selfFlagged);
            } else {
                userNameGetValue = null;
                selfFlaggedStateGetValue = false;
            }
            // 896 = 512 + 256 + 128 is the mask for slot 7.
            if ((dirtyFlags & 896) != 0) {
                ObservableData cancelEnabled = itemModel2 != null ? itemModel2.getCancelEnabled() : null;
                LiveData liveData = cancelEnabled != null ? cancelEnabled.getLiveData() : null;
                updateLiveDataRegistration(7, liveData);
                cancelEnabledGetValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                cancelEnabledGetValue = false;
            }
            if ((dirtyFlags & 832) != 0) {
                ObservableData isVerified = itemModel2 != null ? itemModel2.isVerified() : null;
                LiveData liveData = isVerified != null ? isVerified.getLiveData() : null;
                updateLiveDataRegistration(6, liveData);
                isVerifiedGetValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                isVerifiedGetValue = false;
            }
            if ((dirtyFlags & 800) != 0) {
                ObservableData<Boolean> levelBadge = itemModel2 != null ? itemModel2.getLevelBadge() : null;
                LiveData<Boolean> liveData = levelBadge != null ? levelBadge.getLiveData() : null;
                updateLiveDataRegistration(5, liveData);
                levelBadgeGetValue = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                levelBadgeGetValue = false;
            }
        } else {
            isVerifiedGetValue = false;
            userNameGetValue = null;
            selfFlaggedStateGetValue = false;
            declineEnabledGetValue = false;
            cancelEnabledGetValue = false;
            levelBadgeGetValue = false;
            acceptEnabledGetValue = false;
            levelBadgeSourceGetValue = null;
        }
        // The avatar adapter receives both the name and the self-flagged state computed together
        // under mask 786.
        if ((786 & dirtyFlags) != 0) {
            ViewBindingAdaptersKt.setUserAvatar(this.icon, userNameGetValue, selfFlaggedStateGetValue);
        }
        // Listeners and static content are set only on full invalidation. The click handlers read
        // mItemModel at tap time, so a new model needs no rewiring.
        if ((dirtyFlags & 512) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.badge, badgeRes);
            this.mboundView5.setOnClickListener(this.mCallback14);
            ViewBindingAdaptersKt.setSrcRes(this.verifiedIcon, verifiedIconRes);
            // levelBadgeIconRes goes into the first of the four drawable arguments of titleText;
            // the other three are null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.titleText, levelBadgeIconRes, null, null, null);
            this.actionButton.setOnClickListener(this.mCallback13);
            ViewBindingAdaptersKt.setTextButtonText(this.actionButton, acceptText);
        }
        // 770 = 512 + 256 + 2 is a subset of 786. Whenever it matches, selfFlaggedStateGetValue
        // was computed above rather than left at its default.
        if ((dirtyFlags & 770) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.badge, selfFlaggedStateGetValue);
        }
        if ((dirtyFlags & 832) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.verifiedIcon, isVerifiedGetValue);
        }
        // The progress bar and the action button both receive the negation of cancelEnabled.
        if ((dirtyFlags & 896) != 0) {
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.mboundView1, !cancelEnabledGetValue);
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.actionButton, !cancelEnabledGetValue);
        }
        // The progress bar is also driven by acceptEnabled. When masks 896 and 769 both match in
        // one pass, this call runs after the one above.
        if ((dirtyFlags & 769) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView1, acceptEnabledGetValue);
        }
        if ((dirtyFlags & 776) != 0) {
            // titleText shows the level badge StringDesc from slot 3, and its visibility comes
            // from levelBadge in slot 5 under mask 800.
            WidgetBindingAdaptersKt.setBoundText(this.titleText, levelBadgeSourceGetValue);
        }
        if ((dirtyFlags & 800) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.titleText, levelBadgeGetValue);
        }
        // 784 = 512 + 256 + 16 is a subset of 786, so userNameGetValue is always computed when
        // this check passes.
        if ((784 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, userNameGetValue);
        }
        if ((dirtyFlags & 772) != 0) {
            // The action button's enabled state follows declineEnabled from slot 2 under mask 772.
            this.actionButton.setEnabled(declineEnabledGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean z = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                FriendRequestListViewModel itemModel2 = this.mItemModel;
                if (itemModel2 != null) {
                    z = true;
                }
                if (z) {
                    FriendshipRequestItem item = itemModel2.getCurrentItem();
                    if (item != null) {
                        // An action-button tap passes the current request to the accept handler.
                        itemModel2.getOnAcceptClick().invoke(item);
                    }
                }
            }
        } else {
            FriendRequestListViewModel itemModel3 = this.mItemModel;
            if (itemModel3 != null) {
                z = true;
            }
            if (z) {
                FriendshipRequestItem itemModel4 = itemModel3.getCurrentItem();
                if (itemModel4 != null) {
                    // A root tap passes the current request to the decline handler.
                    itemModel3.getOnDeclineClick().invoke(itemModel4);
                }
            }
        }
    }
}
