/*
 * Binds a gym member row: name text, avatar, badge text and icon, a details icon, a verified icon
 * and an action button. Seven LiveData values of the view model feed the row, observed in slots 0
 * to 6. Each slot sets bit 1 << id through onFieldChange, while bit 0x80 marks a new view model
 * and 0x100 a full rebind. executeBindings refreshes each view only when its mask meets the
 * snapshot of these bits. A root click runs onPrimaryAction and an action-button click runs
 * onSecondaryAction, each with the selected item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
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
import app.torbetec.nav.GymMemberViewModel;
import me.dravomex.design.button.IconButton;
import me.dravomex.network.model.GymMemberItem;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import dev.icerock.moko.resources.desc.StringDesc;

public class GymMemberItemBinding extends GymMemberItemBindingBase implements OnClickListener.Listener {
    /**
     * Bits: 0x1 showDetails, 0x2 gymBadge, 0x4 gymName and 0x8 canMessage. 0x10 and 0x20 are
     * hasBadge for the badge text and the badge icon, 0x40 isVerified, 0x80 view model and 0x100
     * full rebind. invalidateAll in the constructor overwrites the all-ones start value.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    public GymMemberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private GymMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots. The casts fix each view's mapped index,
        // for example index 7 is the action button and index 3 the name text.
        super(bindingComponent, root, 7, (IconButton) bindings[7], (ImageView) bindings[5], (ImageView) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[3]);
        this.actionButton.setTag(null);
        this.badgeIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.detailsIcon.setTag(null);
        this.verifiedIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.badgeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        this.mCallback5 = new OnClickListener(this, 1);
        this.mCallback6 = new OnClickListener(this, 2);
        // Starts with bit 0x100, the only bit that sets the icons and both click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 62 is handled as the view model; other ids return false without touching the
        // flags.
        if (62 != variableId) {
            return false;
        }
        this.mViewModel = (GymMemberViewModel) variable;
        synchronized (this) {
            // 0x80 is in every mask below, so a new view model rereads and re-registers all seven
            // LiveData values.
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot id n maps to bit 1 << n for n from 0 to 6. Only fieldId 0 marks a change, so other
        // field ids and unknown slots return false.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets changes that land during this pass
            // set bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GymMemberViewModel gymMemberViewModel = this.mViewModel;
        // Bit 0x100 marks a full rebind; the static icons and click listeners are bound only then.
        long fullRebind = 0x100L & dirtyFlags;
        int detailsIconRes;
        int badgeIconRes;
        int actionIconRes;
        int verifiedIconRes;
        if (fullRebind != 0L) {
            detailsIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getDetailsIcon());
            badgeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBadgeIcon());
            actionIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getActionIcon());
            verifiedIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getVerifiedIcon());
        } else {
            detailsIconRes = 0;
            badgeIconRes = 0;
            actionIconRes = 0;
            verifiedIconRes = 0;
        }
        StringDesc gymBadge;
        String gymName;
        boolean showDetails;
        boolean showAction;
        boolean isVerified;
        boolean badgeIconVisible;
        boolean badgeTextVisible;
        if ((0x1ffL & dirtyFlags) != 0L) {
            // Mask 0x182 is the badge bit 0x2 plus the view-model and full-rebind bits. Every
            // block below follows this pattern with its own slot bit.
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableData gymBadgeData;
                if (gymMemberViewModel != null) {
                    gymBadgeData = gymMemberViewModel.getGymBadge();
                } else {
                    gymBadgeData = null;
                }
                LiveData gymBadgeLiveData;
                if (gymBadgeData != null) {
                    gymBadgeLiveData = gymBadgeData.getLiveData();
                } else {
                    gymBadgeLiveData = null;
                }
                updateLiveDataRegistration(1, gymBadgeLiveData);
                if (gymBadgeLiveData != null) {
                    gymBadge = (StringDesc) gymBadgeLiveData.getValue();
                } else {
                    gymBadge = null;
                }
            } else {
                gymBadge = null;
            }
            // showDetails and gymName are read together because the avatar takes both. A change in
            // either, 0x1 or 0x4, rereads both values.
            if ((dirtyFlags & 0x185L) != 0L) {
                ObservableData<Boolean> showDetailsData;
                ObservableData gymNameData;
                if (gymMemberViewModel != null) {
                    showDetailsData = gymMemberViewModel.getShowDetails();
                    gymNameData = gymMemberViewModel.getGymName();
                } else {
                    showDetailsData = null;
                    gymNameData = null;
                }
                LiveData<Boolean> showDetailsLiveData;
                if (showDetailsData != null) {
                    showDetailsLiveData = showDetailsData.getLiveData();
                } else {
                    showDetailsLiveData = null;
                }
                updateLiveDataRegistration(0, showDetailsLiveData);
                LiveData gymNameLiveData;
                if (gymNameData != null) {
                    gymNameLiveData = gymNameData.getLiveData();
                } else {
                    gymNameLiveData = null;
                }
                updateLiveDataRegistration(2, gymNameLiveData);
                Boolean showDetailsValue = showDetailsLiveData != null ? showDetailsLiveData.getValue() : null;
                if (gymNameLiveData != null) {
                    gymName = (String) gymNameLiveData.getValue();
                } else {
                    gymName = null;
                }
                // A null showDetails value becomes false.
                showDetails = ViewDataBinding.safeUnbox(showDetailsValue);
            } else {
                gymName = null;
                showDetails = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableData showActionData;
                if (gymMemberViewModel != null) {
                    showActionData = gymMemberViewModel.getCanMessage();
                } else {
                    showActionData = null;
                }
                LiveData showActionLiveData;
                if (showActionData != null) {
                    showActionLiveData = showActionData.getLiveData();
                } else {
                    showActionLiveData = null;
                }
                updateLiveDataRegistration(3, showActionLiveData);
                // Missing canMessage data yields false, so the action button's setVisibleIf
                // receives false.
                showAction = ViewDataBinding.safeUnbox(
                        showActionLiveData != null ? (Boolean) showActionLiveData.getValue() : null);
            } else {
                showAction = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableData isVerifiedData;
                if (gymMemberViewModel != null) {
                    isVerifiedData = gymMemberViewModel.isVerified();
                } else {
                    isVerifiedData = null;
                }
                LiveData isVerifiedLiveData;
                if (isVerifiedData != null) {
                    isVerifiedLiveData = isVerifiedData.getLiveData();
                } else {
                    isVerifiedLiveData = null;
                }
                updateLiveDataRegistration(6, isVerifiedLiveData);
                isVerified = ViewDataBinding.safeUnbox(
                        isVerifiedLiveData != null ? (Boolean) isVerifiedLiveData.getValue() : null);
            } else {
                isVerified = false;
            }
            // Mask 0x1b0 joins the two hasBadge bits. Each inner block registers the same hasBadge
            // LiveData in its own slot: 4 for the badge text and 5 for the badge icon.
            if ((dirtyFlags & 0x1b0L) != 0L) {
                ObservableData<Boolean> hasBadgeData;
                if (gymMemberViewModel != null) {
                    hasBadgeData = gymMemberViewModel.getHasBadge();
                } else {
                    hasBadgeData = null;
                }
                if ((dirtyFlags & 0x190L) != 0L) {
                    LiveData<Boolean> hasBadgeLiveData;
                    if (hasBadgeData != null) {
                        hasBadgeLiveData = hasBadgeData.getLiveData();
                    } else {
                        hasBadgeLiveData = null;
                    }
                    updateLiveDataRegistration(4, hasBadgeLiveData);
                    badgeTextVisible = ViewDataBinding.safeUnbox(
                            hasBadgeLiveData != null ? hasBadgeLiveData.getValue() : null);
                } else {
                    badgeTextVisible = false;
                }
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    LiveData<Boolean> hasBadgeLiveData;
                    if (hasBadgeData != null) {
                        hasBadgeLiveData = hasBadgeData.getLiveData();
                    } else {
                        hasBadgeLiveData = null;
                    }
                    updateLiveDataRegistration(5, hasBadgeLiveData);
                    badgeIconVisible = ViewDataBinding.safeUnbox(
                            hasBadgeLiveData != null ? hasBadgeLiveData.getValue() : null);
                } else {
                    badgeIconVisible = false;
                }
            } else {
                badgeIconVisible = false;
                badgeTextVisible = false;
            }
        } else {
            gymBadge = null;
            gymName = null;
            badgeIconVisible = false;
            isVerified = false;
            badgeTextVisible = false;
            showAction = false;
            showDetails = false;
        }
        // Applied only on a full rebind, since the icon resources and listeners do not depend on
        // the view model.
        if (fullRebind != 0L) {
            IconButton iconButton = this.actionButton;
            View.OnClickListener secondaryAction = this.mCallback6;
            // Throws if actionButton is null, before any listener is set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconButton, "view");
            // mCallback6 (source id 2, onSecondaryAction) is the button's click listener.
            iconButton.setOnClickListener(secondaryAction);
            this.actionButton.setImageResource(actionIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.badgeIcon, badgeIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.detailsIcon, detailsIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.verifiedIcon, verifiedIconRes);
            this.mboundView0.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.actionButton, showAction);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.badgeIcon, badgeIconVisible);
        }
        // Worked case: gymName emits, so onFieldChange(2, ..., 0) sets 0x4. 0x4 meets 0x185 and
        // 0x184, so the avatar and name text are updated. It misses 0x181, so the details icon
        // keeps its visibility even though showDetails was reread.
        if ((dirtyFlags & 0x185L) != 0L) {
            ViewBindingAdaptersKt.setUserAvatar(this.avatarImage, gymName, showDetails);
        }
        if ((0x181L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.detailsIcon, showDetails);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.verifiedIcon, isVerified);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.badgeText, gymBadge);
        }
        if ((0x190L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.badgeText, badgeTextVisible);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // Uses the plain text adapter because gymName is a String, not a StringDesc like the
            // badge.
            TextViewBindingAdapter.setText(this.nameText, gymName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean viewModelOnSecondaryActionNotNull;
        boolean viewModelOnPrimaryActionNotNull;
        // Source id 1 is the root click and 2 the action button; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                GymMemberViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModelOnSecondaryActionNotNull = true;
                } else {
                    viewModelOnSecondaryActionNotNull = false;
                }
                if (viewModelOnSecondaryActionNotNull) {
                    // With no view model or no selected item the click is ignored.
                    GymMemberItem item = viewModel.getSelectedItem();
                    if (item != null) {
                        viewModel.getOnSecondaryAction().invoke(item);
                    }
                }
            }
        } else {
            GymMemberViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModelOnPrimaryActionNotNull = true;
            } else {
                viewModelOnPrimaryActionNotNull = false;
            }
            if (viewModelOnPrimaryActionNotNull) {
                GymMemberItem item = viewModel2.getSelectedItem();
                if (item != null) {
                    viewModel2.getOnPrimaryAction().invoke(item);
                }
            }
        }
    }
}
