/*
 * Binds a PvpHistoryPokemonViewModel to the view fields inherited from ProfileAvatarBinding.
 * Eighteen LiveData values are observed, each under its own local field id from 0 to 17.
 * executeBindings copies and clears the flags under the lock. It then reruns each block whose own
 * bit is set, or all of them when renew is non-zero, re-registering that block's LiveData and
 * writing its value into one view. Image values go to setSrc or setImageUrl, text values to
 * setTextValue or setText, and Boolean values to setVisibleIf.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.pvp.history.PvpHistoryPokemonViewModel;

/**
 * One Pokémon of a PvP history team (item_pvp_history_pokemon): its picture, CP, name, the two species move types and the three moves it used, each with its type.
 */
public class ItemPvpHistoryPokemonBinding extends ProfileAvatarBinding {
    // dirty flags: bit i = observed field i, 0x40000 = view model, 0x80000 = full rebind
    public long mDirtyFlags = -1L;

    public ItemPvpHistoryPokemonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 is the root and 1-11 are the views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }

    private ItemPvpHistoryPokemonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 local fields, one per observed LiveData; the eleven views follow in the base
        // constructor's parameter order, cast from slots 1-11.
        super(bindingComponent, root, 18
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Clears the layout tag of each view after the base constructor has stored it.
        this.backgroundIconView.setTag(null);
        this.badgeView.setTag(null);
        this.avatarView.setTag(null);
        this.frameView.setTag(null);
        this.iconView.setTag(null);
        this.typeIconView.setTag(null);
        this.levelText.setTag(null);
        this.localTimeText.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets only 0x80000, which executeBindings folds into the renew mask
            // just like a new view model.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 62 is the view model id; forwarding to setViewModel means both paths set the same bit.
        if (62 == variableId) {
            setViewModel((PvpHistoryPokemonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PvpHistoryPokemonViewModel viewModel) {
        // Written before the bit is set, so the scheduled pass reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0: the observed LiveData itself changed
        if (fieldId == 0 && localFieldId < 18) {
            synchronized(this) {
                // Ids 0-17 are accepted; for example, id 5 sets 0x20, the nickname bit.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a value change that arrives during the pass
        // sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PvpHistoryPokemonViewModel viewModel = this.mViewModel;
        // renew is non-zero for a new view model (0x40000) or a full rebind (0x80000), and then
        // all eighteen blocks run.
        long renew = dirtyFlags & 0xc0000L;
        // Each block re-registers its id even when the view model is null, which detaches the
        // observer from a previous model's LiveData.
        if ((dirtyFlags & 0x1L) != 0 || renew != 0) {
            LiveData<?> data0 = viewModel != null ? viewModel.getHasSelection().getLiveData() : null;
            updateLiveDataRegistration(0, data0);
            Object value0 = data0 != null ? data0.getValue() : null;
            // A null hasSelection unboxes to false before it reaches setVisibleIf on the root.
            ViewBindingAdaptersKt.setVisibleIf(getRoot(), ViewDataBinding.safeUnbox((Boolean) value0));
        }
        if ((dirtyFlags & 0x2L) != 0 || renew != 0) {
            LiveData<?> data1 = viewModel != null ? viewModel.getFastMoveType().getLiveData() : null;
            updateLiveDataRegistration(1, data1);
            Object value1 = data1 != null ? data1.getValue() : null;
            // The cast is unchecked; a value that is not an ImageResource or null would throw
            // ClassCastException here.
            ViewBindingAdaptersKt.setSrc(this.backgroundIconView, (dev.icerock.moko.resources.ImageResource) value1);
        }
        if ((dirtyFlags & 0x4L) != 0 || renew != 0) {
            LiveData<?> data2 = viewModel != null ? viewModel.getFastMoveTypeState().getLiveData() : null;
            updateLiveDataRegistration(2, data2);
            Object value2 = data2 != null ? data2.getValue() : null;
            // The picture and its state flag have separate bits, so a new picture leaves
            // visibility alone, and the reverse is also true.
            ViewBindingAdaptersKt.setVisibleIf(this.backgroundIconView, ViewDataBinding.safeUnbox((Boolean) value2));
        }
        if ((dirtyFlags & 0x8L) != 0 || renew != 0) {
            LiveData<?> data3 = viewModel != null ? viewModel.getChargedMoveType().getLiveData() : null;
            updateLiveDataRegistration(3, data3);
            Object value3 = data3 != null ? data3.getValue() : null;
            ViewBindingAdaptersKt.setSrc(this.badgeView, (dev.icerock.moko.resources.ImageResource) value3);
        }
        if ((dirtyFlags & 0x10L) != 0 || renew != 0) {
            LiveData<?> data4 = viewModel != null ? viewModel.getChargedMoveTypeState().getLiveData() : null;
            updateLiveDataRegistration(4, data4);
            Object value4 = data4 != null ? data4.getValue() : null;
            // The same pairing of an image bit with a state-flag bit as the block above, here on
            // badgeView.
            ViewBindingAdaptersKt.setVisibleIf(this.badgeView, ViewDataBinding.safeUnbox((Boolean) value4));
        }
        if ((dirtyFlags & 0x20L) != 0 || renew != 0) {
            LiveData<?> data5 = viewModel != null ? viewModel.getNickname().getLiveData() : null;
            updateLiveDataRegistration(5, data5);
            Object value5 = data5 != null ? data5.getValue() : null;
            // The only String value in the row; it goes unchanged to setImageUrl.
            ViewBindingAdaptersKt.setImageUrl(this.avatarView, (String) value5);
        }
        if ((dirtyFlags & 0x40L) != 0 || renew != 0) {
            LiveData<?> data6 = viewModel != null ? viewModel.getFirstMoveType().getLiveData() : null;
            updateLiveDataRegistration(6, data6);
            Object value6 = data6 != null ? data6.getValue() : null;
            // These three move-type images (ids 6-8) have no state flag of their own, so they are
            // never hidden by this binding.
            ViewBindingAdaptersKt.setSrc(this.frameView, (dev.icerock.moko.resources.ImageResource) value6);
        }
        if ((dirtyFlags & 0x80L) != 0 || renew != 0) {
            LiveData<?> data7 = viewModel != null ? viewModel.getSecondMoveType().getLiveData() : null;
            updateLiveDataRegistration(7, data7);
            Object value7 = data7 != null ? data7.getValue() : null;
            ViewBindingAdaptersKt.setSrc(this.iconView, (dev.icerock.moko.resources.ImageResource) value7);
        }
        if ((dirtyFlags & 0x100L) != 0 || renew != 0) {
            LiveData<?> data8 = viewModel != null ? viewModel.getThirdMoveType().getLiveData() : null;
            updateLiveDataRegistration(8, data8);
            Object value8 = data8 != null ? data8.getValue() : null;
            ViewBindingAdaptersKt.setSrc(this.typeIconView, (dev.icerock.moko.resources.ImageResource) value8);
        }
        if ((dirtyFlags & 0x200L) != 0 || renew != 0) {
            LiveData<?> data9 = viewModel != null ? viewModel.getPokemonCategory().getLiveData() : null;
            updateLiveDataRegistration(9, data9);
            Object value9 = data9 != null ? data9.getValue() : null;
            // StringDesc values go through setTextValue; the CharSequence values further down use
            // the stock TextViewBindingAdapter instead.
            WidgetBindingAdaptersKt.setTextValue(this.levelText, (dev.icerock.moko.resources.desc.StringDesc) value9);
        }
        if ((dirtyFlags & 0x400L) != 0 || renew != 0) {
            LiveData<?> data10 = viewModel != null ? viewModel.getPokemonCategoryState().getLiveData() : null;
            updateLiveDataRegistration(10, data10);
            Object value10 = data10 != null ? data10.getValue() : null;
            // Unlike an image, this text view gets its visibility from a separate flag, id 10,
            // read after its text.
            ViewBindingAdaptersKt.setVisibleIf(this.levelText, ViewDataBinding.safeUnbox((Boolean) value10));
        }
        if ((dirtyFlags & 0x800L) != 0 || renew != 0) {
            LiveData<?> data11 = viewModel != null ? viewModel.getFirstMoveName().getLiveData() : null;
            updateLiveDataRegistration(11, data11);
            Object value11 = data11 != null ? data11.getValue() : null;
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localTimeText, (CharSequence) value11);
        }
        if ((dirtyFlags & 0x1000L) != 0 || renew != 0) {
            LiveData<?> data12 = viewModel != null ? viewModel.getFirstMoveNameState().getLiveData() : null;
            updateLiveDataRegistration(12, data12);
            Object value12 = data12 != null ? data12.getValue() : null;
            ViewBindingAdaptersKt.setVisibleIf(this.localTimeText, ViewDataBinding.safeUnbox((Boolean) value12));
        }
        if ((dirtyFlags & 0x2000L) != 0 || renew != 0) {
            LiveData<?> data13 = viewModel != null ? viewModel.getPokemonDisplayName().getLiveData() : null;
            updateLiveDataRegistration(13, data13);
            Object value13 = data13 != null ? data13.getValue() : null;
            // The display name has no state flag, unlike the three move names around it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (CharSequence) value13);
        }
        if ((dirtyFlags & 0x4000L) != 0 || renew != 0) {
            LiveData<?> data14 = viewModel != null ? viewModel.getSecondMoveName().getLiveData() : null;
            updateLiveDataRegistration(14, data14);
            Object value14 = data14 != null ? data14.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, (CharSequence) value14);
        }
        if ((dirtyFlags & 0x8000L) != 0 || renew != 0) {
            LiveData<?> data15 = viewModel != null ? viewModel.getSecondMoveNameState().getLiveData() : null;
            updateLiveDataRegistration(15, data15);
            Object value15 = data15 != null ? data15.getValue() : null;
            // The second move name follows the same text-then-flag pairing, with ids 14 and 15.
            ViewBindingAdaptersKt.setVisibleIf(this.nameText, ViewDataBinding.safeUnbox((Boolean) value15));
        }
        if ((dirtyFlags & 0x10000L) != 0 || renew != 0) {
            LiveData<?> data16 = viewModel != null ? viewModel.getThirdMoveName().getLiveData() : null;
            updateLiveDataRegistration(16, data16);
            Object value16 = data16 != null ? data16.getValue() : null;
            // Id 16 maps to bit 0x10000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, (CharSequence) value16);
        }
        if ((dirtyFlags & 0x20000L) != 0 || renew != 0) {
            LiveData<?> data17 = viewModel != null ? viewModel.getThirdMoveNameState().getLiveData() : null;
            updateLiveDataRegistration(17, data17);
            Object value17 = data17 != null ? data17.getValue() : null;
            // Id 17 maps to 0x20000, the highest field bit; 0x40000 is 1 << 18, so the view-model
            // and full-rebind bits never collide with a field id.
            ViewBindingAdaptersKt.setVisibleIf(this.statusText, ViewDataBinding.safeUnbox((Boolean) value17));
        }
    }
}
