/*
 * Binds a raid guest status row, made of a ConstraintLayout with image views and a progress bar,
 * to a RaidCoordinatorDashboardGuestStateItemViewModel. Eight LiveData values are observed under
 * local field ids 0 to 7. Each change handler sets bit 1 << id, setViewModel sets 0x100 and
 * invalidateAll sets 0x200. executeBindings clears the flags under the lock, rereads only the
 * values whose masks match, and applies them through ViewBindingAdaptersKt, mostly as setVisibleIf
 * calls.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardGuestStateItemViewModel;

public class RaidGuestStateItemBinding extends GuestListItemBinding {

    /**
     * Bits 0 to 7 follow the local field ids, 0x100 means the view model was replaced, and 0x200
     * means a full invalidate. Every mask in executeBindings includes 0x300, so either of those
     * reruns all blocks. It starts at -1L until the constructor's invalidateAll sets it to 0x200.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RaidGuestStateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views with no included layouts: slot 0 is the root, and slots 1 to 5 go to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private RaidGuestStateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field id count for ids 0 to 7. Mapped slots 1, 2, 4, 5 and 3 are passed
        // to the superclass's view parameters in that order.
        super(bindingComponent, root, 8, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ProgressBar) bindings[5], (ImageView) bindings[3]);
        avatarView.setTag(null);
        emptyIcon.setTag(null);
        delayedIcon.setTag(null);
        spinner.setTag(null);
        subscribedIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // First pass: 0x200 forces every block, including the one-time source for the subscribed
        // icon.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RaidCoordinatorDashboardGuestStateItemViewModel viewModel = this.viewModel;

        boolean delayed = false;
        boolean hasMember = false;
        boolean displayAvatar = false;
        String displayName = null;
        boolean isEmpty = false;
        boolean isSubscribed = false;
        Integer messageResId = null;
        // These defaults apply when the view model or its ObservableData is null. Booleans unbox
        // to false through safeUnbox, so setVisibleIf receives false, while displayName and
        // messageResId stay null.
        boolean showSpinner = false;

        if ((dirtyFlags & 0x3FFL) != 0L) {
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.isDelayed();
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = (MutableLiveData<Boolean>) observableData.liveData;
                }
                updateLiveDataRegistration(3, live1);
                delayed = ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.getHasMember();
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = (MutableLiveData<Boolean>) observableData.liveData;
                }
                updateLiveDataRegistration(0, live1);
                hasMember = ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
            }
            // The avatar flag and the display name are read together because setUserAvatar needs
            // both. A change to either one (bit 0x2 or 0x4) re-registers and rereads both LiveData
            // values.
            if ((dirtyFlags & 0x306L) != 0L) {
                ObservableData<Boolean> displayAvatarData = null;
                ObservableData<String> displayNameData = null;
                if (viewModel != null) {
                    displayAvatarData = viewModel.getDisplayAvatar();
                    displayNameData = viewModel.getDisplayName();
                }
                LiveData<Boolean> live1 = null;
                if (displayAvatarData != null) {
                    live1 = displayAvatarData.getLiveData();
                }
                updateLiveDataRegistration(1, live1);
                LiveData<String> live2 = null;
                if (displayNameData != null) {
                    live2 = (MutableLiveData<String>) displayNameData.liveData;
                }
                updateLiveDataRegistration(2, live2);
                Boolean displayAvatarValue = live1 != null ? live1.getValue() : null;
                displayName = live2 != null ? live2.getValue() : null;
                displayAvatar = ViewDataBinding.safeUnbox(displayAvatarValue);
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.isEmpty();
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = (MutableLiveData<Boolean>) observableData.liveData;
                }
                updateLiveDataRegistration(6, live1);
                isEmpty = ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.isSubscribed();
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = (MutableLiveData<Boolean>) observableData.liveData;
                }
                updateLiveDataRegistration(5, live1);
                isSubscribed = ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableData<Integer> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.getMessageResId();
                }
                LiveData<Integer> live1 = null;
                if (observableData != null) {
                    live1 = (MutableLiveData<Integer>) observableData.liveData;
                }
                updateLiveDataRegistration(7, live1);
                if (live1 != null) {
                    messageResId = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.getShowSpinner();
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = (MutableLiveData<Boolean>) observableData.liveData;
                }
                updateLiveDataRegistration(4, live1);
                showSpinner = ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
            }
        }

        // bit 0x200 is only set by invalidateAll(), i.e. on the first binding
        long initialBinding = dirtyFlags & 0x200L;
        // The subscribed icon drawable is looked up only on the initial pass. The 0 otherwise
        // chosen is never applied, because setSrcRes below runs under the same test.
        int subscribedIconRes = initialBinding != 0L ? DrawableIds.INSTANCE.getSubscribedIcon().getDrawableResId() : 0;

        if ((dirtyFlags & 0x301L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(avatarView, hasMember);
        }
        if ((dirtyFlags & 0x306L) != 0L) {
            ViewBindingAdaptersKt.setUserAvatar(avatarView, displayName, displayAvatar);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(emptyIcon, isEmpty);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // delayedIcon gets its source from messageResId (bit 0x80), which may be null, and its
            // visibility separately from delayed (bit 0x8).
            ViewBindingAdaptersKt.setSrcRes(delayedIcon, messageResId);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(delayedIcon, delayed);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(spinner, showSpinner);
        }
        if (initialBinding != 0L) {
            ViewBindingAdaptersKt.setSrcRes(subscribedIcon, subscribedIconRes);
        }
        // subscribedIcon visibility follows displayAvatar under mask 0x302. It is therefore
        // updated when bit 0x2 is set, but not when only displayName (0x4) changed.
        if ((dirtyFlags & 0x302L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(subscribedIcon, displayAvatar);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            // The root's visibility follows isSubscribed, which is id 5, bit 0x20.
            ViewBindingAdaptersKt.setVisibleIf(rootLayout, isSubscribed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 0x200 = 512. That bit alone reruns every block, so earlier
            // individual bits need not be kept.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHasMember((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeDisplayAvatar((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeDisplayName((LiveData<String>) object, fieldId);
            case 3:
                return onChangeDelayed((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeShowSpinner((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeIsSubscribed((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeIsEmpty((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeMessageResId((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHasMember(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeDisplayAvatar(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeDisplayName(LiveData<String> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeDelayed(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeShowSpinner(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeIsSubscribed(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeIsEmpty(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Id 7 sets 128 = 0x80, which the 0x380 masks test for delayedIcon's source.
     */
    private boolean onChangeMessageResId(LiveData<Integer> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int var, @Nullable Object value) {
        boolean hasVariable = true;
        if (62 == var) {
            setViewModel((RaidCoordinatorDashboardGuestStateItemViewModel) value);
        } else {
            hasVariable = false;
        }
        return hasVariable;
    }

    @Override
    public void setViewModel(@Nullable RaidCoordinatorDashboardGuestStateItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
}
