/*
 * Binds one auto-join reservation slot card to its view model. The card and three text views from
 * the base binding show the slot's style, title, time range and icon text, and the card is visible
 * only while the slot has an item. A new view model, a full invalidation or any LiveData change
 * reported through onFieldChange sets bits in mDirtyFlags and leads to a rebind. executeBindings
 * takes and clears those bits, re-reads and re-registers only the matching LiveData, and updates
 * the views. A card click goes through clickListener to _internalCallbackOnClick, which hands the
 * current item to the view model's click callback.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import app.icons.DrawableIds;
import kotlin.NoWhenBranchMatchedException;
import me.dravomex.network.model.AutoJoinReservationSlotItem;
import me.dravomex.raid.autojoin.AutoJoinReservationSlotItemViewModel;
import me.pokemate.R;
import navigation.SlotStyleBindingAdapter;

public class AutoJoinSlotItemBinding extends AutoJoinReservationSlotItemBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    @NonNull
    public final MaterialCardView card;
    /**
     * Single listener with callback id 1. It is attached to the card only on a full invalidation
     * (bit 0x40), and it routes clicks to _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Pending-change bits: 0x1 style, 0x2 title, 0x4 time range, 0x8 has-item and 0x10 icon, each
     * set by its onChange method; 0x20 means a new view model and 0x40 a full invalidation. The
     * field starts at -1, but the constructor's invalidateAll replaces that with 0x40. It is read
     * and written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public AutoJoinSlotItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects the four tagged views of the layout: index 0 is the card and
        // indices 1 to 3 go to the base class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // The views have to be mapped before the super constructor can receive them.
    private AutoJoinSlotItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        // 5 is the count of observable local fields, matching ids 0 to 4 used with
        // updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, view, 5
                , (TextView) views[3]
                , (TextView) views[2]
                , (TextView) views[1]
        );

        card = (MaterialCardView) views[0];
        // The tags that mapBindings used to locate the views are cleared once the views are held
        // in fields.
        card.setTag(null);
        timeText.setTag(null);
        slotText.setTag(null);
        nameText.setTag(null);
        setRootTag(view);
        clickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);

        // Sets only bit 0x40, so the first pass attaches the listener, loads the time icon and
        // reads every view-model value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (62 == variableId) {
            setViewModel((AutoJoinReservationSlotItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AutoJoinReservationSlotItemViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // 0x20 is part of every per-field mask in executeBindings (0x61, 0x62, 0x64, 0x68,
            // 0x70), so a new view model re-reads and re-registers all five LiveData. The click
            // listener and time icon are not redone, because they need 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending bits; nothing is lost because 0x40 matches every
            // mask in executeBindings.
            mDirtyFlags = 0x40L;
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
        // localFieldId is the slot given to updateLiveDataRegistration: 0 style, 1 title, 2 time
        // range, 3 has-item, 4 icon. Unknown ids return false and schedule no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStyleOptional((LiveData<AutoJoinReservationSlotItemViewModel.SlotStyle>) object, fieldId);
            case 1:
                return onChangeViewModelTitleOptional((LiveData<StringDesc>) object, fieldId);
            case 2:
                return onChangeViewModelTimeRangeOptional((LiveData<StringDesc>) object, fieldId);
            case 3:
                return onChangeViewModelHasItemOptional((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelIconOptional((LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStyleOptional(LiveData<AutoJoinReservationSlotItemViewModel.SlotStyle> ViewModelStyleOptional, int fieldId) {
        // Same pattern for all five handlers: only fieldId 0 sets the field's bit, and the true
        // result makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleOptional(LiveData<StringDesc> ViewModelTitleOptional, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeRangeOptional(LiveData<StringDesc> ViewModelTimeRangeOptional, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasItemOptional(LiveData<Boolean> ViewModelHasItemOptional, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconOptional(LiveData<StringDesc> ViewModelIconOptional, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags_;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives while the views
            // are being updated therefore sets a fresh bit for the next pass instead of being
            // lost.
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AutoJoinReservationSlotItemViewModel ViewModel = this.viewModel;
        StringDesc vmTitle = null;
        StringDesc vmIconValue = null;
        StringDesc vmTimeRangeValue = null;
        AutoJoinReservationSlotItemViewModel.SlotStyle vmStyleValue = null;
        LiveData vmStyleOptional;
        LiveData vmTitleOptional;
        LiveData vmHasItemOptional;
        LiveData vmTimeRangeOptional;
        LiveData vmIconOptional;
        boolean vmHasItemValue = false;
        ObservableData vmStyleData;
        ObservableData vmTitleData;
        ObservableData vmIconData;
        ObservableData vmTimeRangeData;
        ObservableData vmHasItemData;

        // 0x7f covers all seven bits; when none is set, no LiveData is read.
        if ((mDirtyFlags_ & 0x7fL) != 0) {
            // Example: a style change sets only 0x1. 0x1 & 0x61 is non-zero, but 0x1 matches none
            // of the other four masks, so title, time range, has-item and icon keep their current
            // view contents.
            if ((mDirtyFlags_ & 0x61L) != 0) {
                vmStyleData = null;
                if (ViewModel != null) {
                    vmStyleData = ViewModel.getStyle();
                }
                vmStyleOptional = (vmStyleData != null) ? (MutableLiveData) vmStyleData.liveData : null;
                // Re-registering under id 0 moves the observer to the new LiveData after a
                // view-model swap, or drops observation when the LiveData is null.
                updateLiveDataRegistration(0, vmStyleOptional);
                if (vmStyleOptional != null) {
                    vmStyleValue = (AutoJoinReservationSlotItemViewModel.SlotStyle) vmStyleOptional.getValue();
                }
            }
            if ((mDirtyFlags_ & 0x62L) != 0) {
                vmTitleData = null;
                if (ViewModel != null) {
                    vmTitleData = ViewModel.getTitle();
                }
                vmTitleOptional = (vmTitleData != null) ? (MutableLiveData) vmTitleData.liveData : null;
                updateLiveDataRegistration(1, vmTitleOptional);
                if (vmTitleOptional != null) {
                    vmTitle = (StringDesc) vmTitleOptional.getValue();
                }
            }
            if ((mDirtyFlags_ & 0x64L) != 0) {
                vmTimeRangeData = null;
                if (ViewModel != null) {
                    vmTimeRangeData = ViewModel.getTimeRange();
                }
                vmTimeRangeOptional = (vmTimeRangeData != null) ? (MutableLiveData) vmTimeRangeData.liveData : null;
                updateLiveDataRegistration(2, vmTimeRangeOptional);
                if (vmTimeRangeOptional != null) {
                    vmTimeRangeValue = (StringDesc) vmTimeRangeOptional.getValue();
                }
            }
            if ((mDirtyFlags_ & 0x68L) != 0) {
                vmHasItemData = null;
                if (ViewModel != null) {
                    vmHasItemData = ViewModel.getHasItem();
                }
                vmHasItemOptional = (vmHasItemData != null) ? (MutableLiveData) vmHasItemData.liveData : null;
                updateLiveDataRegistration(3, vmHasItemOptional);
                // safeUnbox turns a missing view model, missing LiveData or null value into false,
                // which hides the card below.
                vmHasItemValue = ViewDataBinding.safeUnbox(vmHasItemOptional != null ? (Boolean) vmHasItemOptional.getValue() : null);
            }
            if ((mDirtyFlags_ & 0x70L) != 0) {
                vmIconData = null;
                if (ViewModel != null) {
                    vmIconData = ViewModel.getIcon();
                }
                vmIconOptional = (vmIconData != null) ? (MutableLiveData) vmIconData.liveData : null;
                updateLiveDataRegistration(4, vmIconOptional);
                if (vmIconOptional != null) {
                    vmIconValue = (StringDesc) vmIconOptional.getValue();
                }
            }
        }
        int iconResValue = 0;
        // Only a full invalidation resolves the time icon and attaches the click listener; neither
        // depends on the view model.
        if ((mDirtyFlags_ & 0x40L) != 0) {
            iconResValue = DrawableIds.INSTANCE.getSlotTimeIcon().getDrawableResId();
        }
        if ((mDirtyFlags_ & 0x40L) != 0) {
            this.card.setOnClickListener(clickListener);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.timeText, null, null, iconResValue, null);
        }
        // A null style skips the whole block, leaving the card tint, drawables and text styles as
        // they were.
        if ((mDirtyFlags_ & 0x61L) != 0 && vmStyleValue != null) {
            // card tint by slot style
            ColorStateList cardTint;
            // Ordinal 0 tints the card white and ordinal 1 uses colorPrimary. Any other ordinal
            // throws NoWhenBranchMatchedException, so a new SlotStyle constant needs a branch
            // here.
            switch (vmStyleValue.ordinal()) {
                case 0:
                    cardTint = ColorStateList.valueOf(ContextCompat.getColor(this.card.getContext(), R.color.white));
                    break;
                case 1:
                    cardTint = ColorStateList.valueOf(ContextCompat.getColor(this.card.getContext(), R.color.colorPrimary));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.card.setBackgroundTintList(cardTint);
            SlotStyleBindingAdapter.setSlotStyle(this.timeText, vmStyleValue);

            // only the start drawable follows the slot style, the other ones are kept
            int slotIconRes = vmStyleValue == AutoJoinReservationSlotItemViewModel.SlotStyle.Selected
                    ? DrawableIds.INSTANCE.getSlotSelectedIcon().getDrawableResId()
                    : DrawableIds.INSTANCE.getSlotIcon().getDrawableResId();
            // Selected gets the selected slot icon and every other style gets the plain one.
            // getCompoundDrawablesRelative returns start, top, end and bottom, so indices 1 to 3
            // are passed back unchanged.
            this.slotText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(this.slotText.getContext(), slotIconRes),
                    this.slotText.getCompoundDrawablesRelative()[1],
                    this.slotText.getCompoundDrawablesRelative()[2],
                    this.slotText.getCompoundDrawablesRelative()[3]);
            SlotStyleBindingAdapter.setSlotStyle(this.slotText, vmStyleValue);
            SlotStyleBindingAdapter.setSlotStyle(this.nameText, vmStyleValue);
        }
        if ((mDirtyFlags_ & 0x68L) != 0) {
            // The card is shown only when has-item is true; a null value counts as false.
            ViewBindingAdaptersKt.setVisibleIf(this.card, vmHasItemValue);
        }
        if ((mDirtyFlags_ & 0x70L) != 0) {
            // timeText shows the icon LiveData's text, slotText the time range and nameText the
            // title. Each update runs only when its own field bit, 0x20 or 0x40 is set.
            WidgetBindingAdaptersKt.setTextValue(this.timeText, vmIconValue);
        }
        if ((mDirtyFlags_ & 0x64L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.slotText, vmTimeRangeValue);
        }
        if ((mDirtyFlags_ & 0x62L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.nameText, vmTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because clickListener (id 1) is the only callback. Nothing
        // happens when the view model or its current item is null.
        final AutoJoinReservationSlotItemViewModel ViewModel = this.viewModel;
        boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            AutoJoinReservationSlotItem currentItem = ViewModel.getItem();
            if (currentItem != null) {
                ViewModel.getOnItemClick().invoke(currentItem);
            }
        }
    }
}
