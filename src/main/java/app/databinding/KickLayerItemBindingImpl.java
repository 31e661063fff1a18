/*
 * Binds one member row of a kick list. A KickLayerItemViewModel supplies LiveData for the name,
 * vote text, badge, background color and several visibility flags, which the binding writes into a
 * background view, avatar, icons, progress bar, texts and a secondary button. Kick and remove
 * clicks go back to the model along with its member. A 64-bit dirty mask coordinates the work:
 * setViewModel, invalidateAll and onFieldChange set bits, and executeBindings snapshots and clears
 * the mask, then refreshes only the views whose bits are set. Observer slot numbers in
 * executeBindings must match the bit cases in onFieldChange.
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

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.coin.ui.IapPromotionBinding;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import me.dravomex.design.SecondaryButton;
import me.dravomex.network.model.BrideNorMemberItem;
import me.dravomex.raid.coordinator.KickLayerItemViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class KickLayerItemBindingImpl extends KickLayerItemBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Pending-work bitmask. Bits 0x1 to 0x80 are the eight LiveData slots (slot n is 1 << n),
     * 0x100 marks a new view model and 0x200 a full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 0x200.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener removeClickListener;
    @Nullable
    public final View.OnClickListener kickClickListener;

    /**
     * mapBindings gathers the layout's 10 tagged views into the array that the private constructor
     * unpacks by index.
     */
    public KickLayerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private KickLayerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching slots 0 to 7. The bindings indices decide
        // which layout view becomes each field.
        super(bindingComponent, root, 8
            , (View) bindings[1]
            , (SecondaryButton) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.backgroundView.setTag(null);
        this.secondaryButton.setTag(null);
        this.removeIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        removeClickListener = new me.pokemate.generated.callback.OnClickListener(this, 2);
        kickClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads the view model and its member at click time and drops the click if either is null. Id
     * 1 invokes onKickClick and id 2 onRemoveClick, each with the member.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        if (callbackId == 1) {
            KickLayerItemViewModel viewModel = mViewModel;
            if (viewModel != null) {
                BrideNorMemberItem member = viewModel.getMember();
                if (member != null) {
                    viewModel.getOnKickClick().invoke(member);
                }
            }
        } else if (callbackId == 2) {
            KickLayerItemViewModel viewModel = mViewModel;
            if (viewModel != null) {
                BrideNorMemberItem member = viewModel.getMember();
                if (member != null) {
                    viewModel.getOnRemoveClick().invoke(member);
                }
            }
        }
    }

    /**
     * Stores the model and sets 0x100, so every LiveData group is re-read and registered again
     * against the new model. The static label, icons and listeners do not depend on the model and
     * are left alone. setVariable also calls this for id 62.
     */
    @Override
    public void setViewModel(@Nullable KickLayerItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so changes that arrive during this pass set new bits
        // and are handled in a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        KickLayerItemViewModel viewModel = mViewModel;
        // bit 0x200 marks a full rebind: static label, icons and click listeners
        long staticDirty = 0x200L & dirtyFlags;
        ResourceStringDesc removeButtonLabel;
        int infoIconRes;
        int removeIconRes;
        // The remove label and the two icon drawables are resolved only on a full rebind. The null
        // and zero placeholders are never written, because their view updates check the same bit.
        if (staticDirty != 0L) {
            removeButtonLabel = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRemoveButtonLabel());
            infoIconRes = DrawableIds.INSTANCE.getInfoIcon().getDrawableResId();
            removeIconRes = DrawableIds.INSTANCE.getRemoveIcon().getDrawableResId();
        } else {
            removeButtonLabel = null;
            infoIconRes = 0;
            removeIconRes = 0;
        }
        boolean canRemoveValue;
        Integer labelResValue;
        boolean expired;
        String backgroundColorValue;
        String memberNameValue;
        StringDesc voteTextValue;
        boolean showRemoveLabelValue;
        boolean selectedValue;
        // 0x3ff spans all bits in use. Each group mask pairs 0x300 (new model or full rebind) with
        // the slot bits it reads. For example, 0x30c = 0x200 | 0x100 | 0x8 | 0x4 covers slots 3
        // and 2.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // The can-remove flag and member name are read together because the avatar takes both,
            // so a change in slot 2 or 3 re-reads both. The name and info-icon updates below use
            // the narrower masks 0x304 and 0x308, which sit inside 0x30c, so they also get fresh
            // values.
            if ((dirtyFlags & 0x30cL) != 0L) {
                ObservableData<Boolean> canRemove;
                ObservableData<String> memberName;
                if (viewModel != null) {
                    canRemove = viewModel.getCanRemoveData();
                    memberName = viewModel.getMemberName();
                } else {
                    canRemove = null;
                    memberName = null;
                }
                LiveData<Boolean> canRemoveData = canRemove != null ? canRemove.getLiveData() : null;
                updateLiveDataRegistration(3, canRemoveData);
                LiveData<String> memberNameData = memberName != null ? memberName.getLiveData() : null;
                updateLiveDataRegistration(2, memberNameData);
                Boolean canRemoveBoxed = canRemoveData != null ? canRemoveData.getValue() : null;
                memberNameValue = memberNameData != null ? memberNameData.getValue() : null;
                // A null Boolean unboxes to false here, so a missing flag counts as off.
                canRemoveValue = ViewDataBinding.safeUnbox(canRemoveBoxed);
            } else {
                memberNameValue = null;
                canRemoveValue = false;
            }
            // Worked case: the selected LiveData in slot 5 changes and onFieldChange sets 0x20.
            // The next pass enters only this group (0x20 & 0x320 != 0), and only the root-layout
            // visibility update is written.
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableData selected = viewModel != null ? viewModel.getSelected() : null;
                LiveData selectedData = selected != null ? (MutableLiveData) selected.liveData : null;
                updateLiveDataRegistration(5, selectedData);
                selectedValue = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : null);
            } else {
                selectedValue = false;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableData labelRes = viewModel != null ? viewModel.getLabelRes() : null;
                LiveData labelResData = labelRes != null ? (MutableLiveData) labelRes.liveData : null;
                updateLiveDataRegistration(1, labelResData);
                labelResValue = labelResData != null ? (Integer) labelResData.getValue() : null;
            } else {
                labelResValue = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableData isExpired = viewModel != null ? viewModel.isExpired() : null;
                LiveData isExpiredData = isExpired != null ? (MutableLiveData) isExpired.liveData : null;
                updateLiveDataRegistration(7, isExpiredData);
                expired = ViewDataBinding.safeUnbox(isExpiredData != null ? (Boolean) isExpiredData.getValue() : null);
            } else {
                expired = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableData<? extends StringDesc> voteText = viewModel != null ? viewModel.getVoteText() : null;
                LiveData<? extends StringDesc> voteTextData = voteText != null ? voteText.getLiveData() : null;
                updateLiveDataRegistration(6, voteTextData);
                voteTextValue = voteTextData != null ? voteTextData.getValue() : null;
            } else {
                voteTextValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableData backgroundColor = viewModel != null ? viewModel.getBackgroundColor() : null;
                LiveData backgroundColorData = backgroundColor != null ? (MutableLiveData) backgroundColor.liveData : null;
                updateLiveDataRegistration(4, backgroundColorData);
                backgroundColorValue = backgroundColorData != null ? (String) backgroundColorData.getValue() : null;
            } else {
                backgroundColorValue = null;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableData showRemoveLabel = viewModel != null ? viewModel.getShowRemoveLabel() : null;
                LiveData showRemoveLabelData = showRemoveLabel != null ? (MutableLiveData) showRemoveLabel.liveData : null;
                updateLiveDataRegistration(0, showRemoveLabelData);
                showRemoveLabelValue = ViewDataBinding.safeUnbox(showRemoveLabelData != null ? (Boolean) showRemoveLabelData.getValue() : null);
            } else {
                showRemoveLabelValue = false;
            }
        } else {
            selectedValue = false;
            memberNameValue = null;
            backgroundColorValue = null;
            showRemoveLabelValue = false;
            voteTextValue = null;
            canRemoveValue = false;
            labelResValue = null;
            expired = false;
        }
        // The background is styled from the color string and the kick_layer_item_radius dimension
        // read from the view's resources. It runs before the static block but touches a different
        // view, so the two steps do not interfere.
        if ((dirtyFlags & 0x310L) != 0L) {
            View background = this.backgroundView;
            IapPromotionBinding.bindPromotionStyle(background, "", backgroundColorValue, background.getResources().getDimension(R.dimen.kick_layer_item_radius));
        }
        // Listeners are attached only on a full rebind. They read mViewModel at click time, so a
        // later setViewModel needs no new attachment.
        if (staticDirty != 0L) {
            this.secondaryButton.setOnClickListener(kickClickListener);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, removeButtonLabel);
            this.removeIcon.setOnClickListener(removeClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.removeIcon, removeIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.infoIcon, infoIconRes);
        }
        if ((dirtyFlags & 0x30cL) != 0L) {
            ViewBindingAdaptersKt.setUserAvatar(this.avatarImage, memberNameValue, canRemoveValue);
        }
        // The badge icon gets its drawable from slot 1 and its visibility from slot 7, under
        // separate masks, so either can change without rewriting the other.
        if ((dirtyFlags & 0x302L) != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.badgeIcon, labelResValue);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.badgeIcon, expired);
        }
        if ((0x308L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.infoIcon, canRemoveValue);
        }
        // Visibility of the whole row follows the selected flag.
        if ((dirtyFlags & 0x320L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.rootLayout, selectedValue);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, showRemoveLabelValue);
        }
        if ((0x304L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, memberNameValue);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, voteTextValue);
        }
    }

    /**
     * True while any dirty bit remains, including the 0x200 set during construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every group and view mask in executeBindings includes 0x200, so this single bit forces all
     * values to be re-read and all views rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Maps observer slot n (0 to 7) to bit 1 << n and returns true only for field id 0, which lets
     * the base class schedule a rebind. Unknown slots or other field ids return false without
     * marking anything.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            case 6:
                flag = 0x40L;
                break;
            case 7:
                flag = 0x80L;
                break;
            default:
                return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 62 and hands it to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((KickLayerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
