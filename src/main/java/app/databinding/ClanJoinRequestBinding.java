/*
 * Binds one clan join request row. The avatar, status and verified icons, level and name texts,
 * and approve and decline icon buttons follow nine LiveData values of the view model. Each
 * LiveData change sets its own bit in mDirtyFlags through onFieldChange; a new view model sets
 * 0x200 and invalidateAll sets 0x400. executeBindings takes and clears the bits, re-reads the
 * LiveData groups whose masks match, and updates only the views tied to those groups. Row, decline
 * and approve clicks return through three callback ids to _internalCallbackOnClick, which passes
 * the selected item to the matching callback.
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
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import clan.ClanJoinRequestViewModel;
import app.icons.DrawableIds;
import me.dravomex.design.button.IconButton;
import me.dravomex.network.model.ClanJoinRequestItem;
import app.raid3.BrideNorUtilsKt;

public class ClanJoinRequestBinding extends ClanJoinRequestBindingBase implements OnClickListener.Listener {

    /**
     * Callback id 1, set on the root layout; it leads to the view model's details callback.
     */
    @Nullable
    public final View.OnClickListener onRootClick;
    /**
     * Callback id 2, set on declineButton; it leads to the decline callback.
     */
    @Nullable
    public final View.OnClickListener onSecondaryClick;
    /**
     * Callback id 3, set on approveButton; it leads to the approve callback.
     */
    @Nullable
    public final View.OnClickListener onTertiaryClick;

    @NonNull
    public final ConstraintLayout root;
    /**
     * Bits: 0x1 reject-visible, 0x2 loading, 0x4 request-sent, 0x8 has-badge, 0x10 clan name, 0x20
     * join-visible, 0x40 can-cancel, 0x80 action-enabled, 0x100 clan badge, 0x200 new view model,
     * 0x400 full invalidation. All access happens under synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public ClanJoinRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight tagged views: index 0 is the root layout, and indices 1 to 7 go to the base class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    // The views have to be mapped before the super constructor can receive them.
    private ClanJoinRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        // 9 is the count of observable local fields, ids 0 to 8 as dispatched in onFieldChange.
        super(bindingComponent, view, 9
                , (IconButton) views[7]
                , (IconButton) views[6]
                , (ImageView) views[1]
                , (ImageView) views[2]
                , (ImageView) views[4]
                , (TextView) views[5]
                , (TextView) views[3]
        );

        this.approveButton.setTag(null);
        this.declineButton.setTag(null);
        this.avatar.setTag(null);
        this.statusIcon.setTag(null);
        this.verifiedIcon.setTag(null);
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        this.levelText.setTag(null);
        this.usernameText.setTag(null);
        setRootTag(view);
        // listeners
        onRootClick = new OnClickListener(this, 1);
        onSecondaryClick = new OnClickListener(this, 2);
        onTertiaryClick = new OnClickListener(this, 3);

        // Replaces the initial -1 with 0x400 alone, so the first pass attaches all listeners,
        // loads the fixed icons and reads every view-model value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 62 sets the view model. 0x200 is in every LiveData mask, so all nine values are
        // re-read on the next pass. Listeners and fixed icons depend on 0x400 alone and are left
        // untouched.
        if (62 == variableId) {
            viewModel = (ClanJoinRequestViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; because 0x400 matches every mask, no pending update is
            // lost.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the updateLiveDataRegistration calls, not the order of the blocks in
        // executeBindings. For example, id 7 is action-enabled and is read together with id 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRejectVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsRequestSent((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelHasBadge((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelClanName((LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelIsJoinVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelCanCancel((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelIsActionEnabled((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelClanBadge((LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }

    /**
     * Same pattern for all nine handlers: only fieldId 0 sets the field's bit and returns true,
     * which schedules a rebind.
     */
    private boolean onChangeViewModelIsRejectVisible(LiveData<Boolean> ViewModelIsRejectVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRequestSent(LiveData<Boolean> ViewModelIsRequestSent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasBadge(LiveData<Boolean> ViewModelHasBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClanName(LiveData<String> ViewModelClanName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsJoinVisible(LiveData<Boolean> ViewModelIsJoinVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanCancel(LiveData<Boolean> ViewModelCanCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsActionEnabled(LiveData<Boolean> ViewModelIsActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClanBadge(LiveData<StringDesc> ViewModelClanBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags_;
        synchronized (this) {
            // Copy and clear under the lock, so bits set during this pass survive for the next
            // one.
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClanJoinRequestViewModel ViewModel = this.viewModel;
        StringDesc vmClanBadgeValue = null;
        String vmClanNameValue = null;
        Boolean vmIsRejectVisibleValue = null;
        Boolean vmIsActionEnabledValue = null;
        Boolean vmIsJoinVisibleValue = null;
        Boolean vmIsLoadingValue = null;
        boolean vmCanCancelValue = false;
        boolean vmIsRequestSentValue = false;
        boolean vmHasBadgeValue = false;

        // 0x7ff covers all eleven bits; with none set, the LiveData reads are skipped.
        if ((mDirtyFlags_ & 0x7ffL) != 0) {
            // Reject-visible (0x1) and action-enabled (0x80) share one block because both feed
            // declineButton. A change to either re-reads both, so the button always gets a
            // matching pair.
            if ((mDirtyFlags_ & 0x681L) != 0) {
                ObservableData vmIsRejectVisibleData = null;
                ObservableData vmIsActionEnabledData = null;
                if (ViewModel != null) {
                    vmIsRejectVisibleData = ViewModel.isRejectVisible();
                    vmIsActionEnabledData = ViewModel.isActionEnabled();
                }
                LiveData vmIsRejectVisibleOptional = (vmIsRejectVisibleData != null) ? (MutableLiveData) vmIsRejectVisibleData.liveData : null;
                updateLiveDataRegistration(0, vmIsRejectVisibleOptional);
                LiveData vmIsActionEnabledOptional = (vmIsActionEnabledData != null) ? (MutableLiveData) vmIsActionEnabledData.liveData : null;
                updateLiveDataRegistration(7, vmIsActionEnabledOptional);
                // These stay boxed and may be null; setIconButtonState receives null when the view
                // model, the LiveData or its value is missing.
                vmIsRejectVisibleValue = vmIsRejectVisibleOptional != null ? (Boolean) vmIsRejectVisibleOptional.getValue() : null;
                vmIsActionEnabledValue = vmIsActionEnabledOptional != null ? (Boolean) vmIsActionEnabledOptional.getValue() : null;
            }
            if ((mDirtyFlags_ & 0x700L) != 0) {
                ObservableData vmClanBadgeData = null;
                if (ViewModel != null) {
                    vmClanBadgeData = ViewModel.getClanBadge();
                }
                LiveData vmClanBadgeOptional = (vmClanBadgeData != null) ? (MutableLiveData) vmClanBadgeData.liveData : null;
                updateLiveDataRegistration(8, vmClanBadgeOptional);
                if (vmClanBadgeOptional != null) {
                    vmClanBadgeValue = (StringDesc) vmClanBadgeOptional.getValue();
                }
            }
            // Can-cancel (0x40) and clan name (0x10) are read together because the avatar uses
            // both. Example: only the name changes, so the flags are 0x10, and 0x10 & 0x650 is
            // non-zero. Both values are re-read, the avatar and usernameText update, and
            // statusIcon (mask 0x640) is skipped.
            if ((mDirtyFlags_ & 0x650L) != 0) {
                ObservableData<Boolean> vmCanCancelData = null;
                ObservableData vmClanNameData = null;
                if (ViewModel != null) {
                    vmCanCancelData = ViewModel.getCanCancel();
                    vmClanNameData = ViewModel.getClanName();
                }
                // This one uses the typed getLiveData() while most others cast the liveData field;
                // both results go through updateLiveDataRegistration alike.
                LiveData<Boolean> vmCanCancelOptional = (vmCanCancelData != null) ? vmCanCancelData.getLiveData() : null;
                updateLiveDataRegistration(6, vmCanCancelOptional);
                LiveData vmClanNameOptional = (vmClanNameData != null) ? (MutableLiveData) vmClanNameData.liveData : null;
                updateLiveDataRegistration(4, vmClanNameOptional);
                Boolean vmCanCancelBoxed = vmCanCancelOptional != null ? vmCanCancelOptional.getValue() : null;
                if (vmClanNameOptional != null) {
                    vmClanNameValue = (String) vmClanNameOptional.getValue();
                }
                // A null can-cancel becomes false, which hides statusIcon and is what the avatar
                // receives.
                vmCanCancelValue = ViewDataBinding.safeUnbox(vmCanCancelBoxed);
            }
            if ((mDirtyFlags_ & 0x604L) != 0) {
                ObservableData vmIsRequestSentData = null;
                if (ViewModel != null) {
                    vmIsRequestSentData = ViewModel.isRequestSent();
                }
                LiveData vmIsRequestSentOptional = (vmIsRequestSentData != null) ? (MutableLiveData) vmIsRequestSentData.liveData : null;
                updateLiveDataRegistration(2, vmIsRequestSentOptional);
                // A missing or null request-sent value becomes false and hides verifiedIcon.
                vmIsRequestSentValue = ViewDataBinding.safeUnbox(vmIsRequestSentOptional != null ? (Boolean) vmIsRequestSentOptional.getValue() : null);
            }
            if ((mDirtyFlags_ & 0x608L) != 0) {
                ObservableData<Boolean> vmHasBadgeData = null;
                if (ViewModel != null) {
                    vmHasBadgeData = ViewModel.getHasBadge();
                }
                LiveData<Boolean> vmHasBadgeOptional = (vmHasBadgeData != null) ? vmHasBadgeData.getLiveData() : null;
                updateLiveDataRegistration(3, vmHasBadgeOptional);
                vmHasBadgeValue = ViewDataBinding.safeUnbox(vmHasBadgeOptional != null ? vmHasBadgeOptional.getValue() : null);
            }
            // Join-visible (0x20) and loading (0x2) are paired because both feed approveButton.
            if ((mDirtyFlags_ & 0x622L) != 0) {
                ObservableData vmIsJoinVisibleData = null;
                ObservableData vmIsLoadingData = null;
                if (ViewModel != null) {
                    vmIsJoinVisibleData = ViewModel.isJoinVisible();
                    vmIsLoadingData = ViewModel.isLoading();
                }
                LiveData vmIsJoinVisibleOptional = (vmIsJoinVisibleData != null) ? (MutableLiveData) vmIsJoinVisibleData.liveData : null;
                updateLiveDataRegistration(5, vmIsJoinVisibleOptional);
                LiveData vmIsLoadingOptional = (vmIsLoadingData != null) ? (MutableLiveData) vmIsLoadingData.liveData : null;
                updateLiveDataRegistration(1, vmIsLoadingOptional);
                if (vmIsJoinVisibleOptional != null) {
                    vmIsJoinVisibleValue = (Boolean) vmIsJoinVisibleOptional.getValue();
                }
                if (vmIsLoadingOptional != null) {
                    vmIsLoadingValue = (Boolean) vmIsLoadingOptional.getValue();
                }
            }
        }
        int iconResValue = 0;
        int iconResValue2 = 0;
        int resValue3 = 0;
        int resValue4 = 0;
        int resValue5 = 0;
        // Fixed icons are resolved only on a full invalidation, so a new view model alone does not
        // reload them. When the bit is clear, the values stay 0, but the block that uses them is
        // skipped too.
        if ((mDirtyFlags_ & 0x400L) != 0) {
            iconResValue = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getDeclineIcon());
            iconResValue2 = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getStatusIcon());
            resValue3 = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getApproveIcon());
            resValue4 = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getVerifiedIcon());
            resValue5 = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getLevelIcon());
        }
        if ((mDirtyFlags_ & 0x400L) != 0) {
            // Approve uses callback id 3 and decline uses id 2; _internalCallbackOnClick maps
            // those ids to onApprove and onDecline.
            this.approveButton.setOnClickListener(onTertiaryClick);
            this.approveButton.setImageResource(resValue3);
            this.declineButton.setOnClickListener(onSecondaryClick);
            this.declineButton.setImageResource(iconResValue);
            ViewBindingAdaptersKt.setSrcRes(this.statusIcon, iconResValue2);
            ViewBindingAdaptersKt.setSrcRes(this.verifiedIcon, resValue4);
            this.root.setOnClickListener(onRootClick);
            // The level icon is passed as the first of the four drawable arguments, and the other
            // three are null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.levelText, resValue5, null, null, null);
        }
        if ((mDirtyFlags_ & 0x622L) != 0) {
            WidgetBindingAdaptersKt.setIconButtonState(this.approveButton, vmIsJoinVisibleValue, vmIsLoadingValue);
        }
        if ((mDirtyFlags_ & 0x681L) != 0) {
            WidgetBindingAdaptersKt.setIconButtonState(this.declineButton, vmIsRejectVisibleValue, vmIsActionEnabledValue);
        }
        if ((mDirtyFlags_ & 0x650L) != 0) {
            ViewBindingAdaptersKt.setUserAvatar(this.avatar, vmClanNameValue, vmCanCancelValue);
        }
        // 0x640 is a subset of 0x650, so vmCanCancelValue has always been read in this pass
        // whenever this block runs.
        if ((mDirtyFlags_ & 0x640L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.statusIcon, vmCanCancelValue);
        }
        if ((mDirtyFlags_ & 0x604L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.verifiedIcon, vmIsRequestSentValue);
        }
        // levelText's text follows the clan badge (0x100), while its visibility follows has-badge
        // (0x8), so each can change without the other.
        if ((mDirtyFlags_ & 0x700L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.levelText, vmClanBadgeValue);
        }
        if ((mDirtyFlags_ & 0x608L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.levelText, vmHasBadgeValue);
        }
        if ((mDirtyFlags_ & 0x610L) != 0) {
            // Uses the clan name read in the 0x650 block, whose mask includes 0x10.
            TextViewBindingAdapter.setText(this.usernameText, vmClanNameValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each id reads the selected item at click time, and nothing is invoked when the view
        // model or the item is null. Ids other than 1, 2 and 3 do nothing.
        final ClanJoinRequestViewModel ViewModel = this.viewModel;
        boolean ClanJoinRequestViewModelJavaLangObjectNull = false;
        switch (sourceId) {
            case 3: {
                ClanJoinRequestViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ClanJoinRequestViewModelJavaLangObjectNull) {
                    ClanJoinRequestItem currentItem = ViewModel.getSelectedItem();
                    if (currentItem != null) {
                        ViewModel.getOnApprove().invoke(currentItem);
                    }
                }
                break;
            }
            case 2: {
                ClanJoinRequestViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ClanJoinRequestViewModelJavaLangObjectNull) {
                    ClanJoinRequestItem currentItem = ViewModel.getSelectedItem();
                    if (currentItem != null) {
                        ViewModel.getOnDecline().invoke(currentItem);
                    }
                }
                break;
            }
            case 1: {
                ClanJoinRequestViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ClanJoinRequestViewModelJavaLangObjectNull) {
                    ClanJoinRequestItem currentItem = ViewModel.getSelectedItem();
                    if (currentItem != null) {
                        ViewModel.getOnDetails().invoke(currentItem);
                    }
                }
                break;
            }
        }
    }
}
