/*
 * Binds one subscription packet card to a SubscriptionPacketItemViewModel. Five LiveData values
 * feed the card background, the card stroke, the photo URL, the title text and two spacers that
 * follow the selected flag. Each is registered under its own local id and maps to one dirty bit,
 * which onFieldChange sets and executeBindings clears. A single click listener on the root layout,
 * attached on a full rebind, hands the view model's current item to its onItemSelected callback.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import app.listeners2.ViewBindingAdaptersKt;
import kotlin.jvm.internal.Intrinsics;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import me.dravomex.subscription.packets.SubscriptionPacketItemViewModel;
import me.pokemate.R;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import subscription.SubscriptionPacket;

public class SubscriptionPacketItemBinding extends SubscriptionPacketBinding implements OnClickListener.Listener {

    /**
     * Maps R.id.vHelper to binding slot 6, so mapBindings also fills that slot with the view found
     * by its id. That view is then passed to the superclass as the last view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 strokeColorHex, 0x2 title, 0x4 subtitle, 0x8 selected, 0x10 color, 0x20 the
     * view model was set, 0x40 a full rebind. Each value's mask adds 0x20 and 0x40 to its own bit,
     * for example 0x64 for the subtitle.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.vHelper, 6);
    }

    public SubscriptionPacketItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the slot count, one per mapped view, including the vHelper entry at index 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private SubscriptionPacketItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 LiveData slots, matching local ids 0 to 4.
        super(bindingComponent, view, 5
        , (MaterialCardView) bindings[2]
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[4]
        , (View) bindings[3]
        , (View) bindings[5]
        , (View) bindings[6]
        );
        this.card.setTag(null);
        this.photo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.topSpacer.setTag(null);
        this.middleSpacer.setTag(null);
        setRootTag(view);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int whichView, View view) {
        // whichView is not checked because only one listener, id 1, exists. The click is dropped
        // when the view model or its item is null.
        SubscriptionPacketItemViewModel viewModel = this.mViewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            SubscriptionPacket item = viewModel.getItem();
            if (item != null) {
                viewModel.getOnItemSelected().invoke(item);
            }
        }
    }

    public void setViewModel(@Nullable SubscriptionPacketItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 falls in every value mask, so the next pass re-reads all five LiveData. It
            // skips the listener, fallback image and title color, because those need 0x40.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionPacketItemViewModel viewModel = this.mViewModel;
        long listenerFlags = dirtyFlags & 0x40L;
        // The fallback drawable is resolved only on a full rebind. Otherwise it stays 0 and is not
        // applied.
        int packetPhotoFallbackRes = listenerFlags != 0L ? BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPacketPhotoFallback()) : 0;
        String subtitleValue;
        String colorValue;
        boolean selectedValueUnboxed;
        String strokeColorHexValue;
        String titleValue;
        if ((dirtyFlags & 0x7fL) != 0L) {
            // The subtitle LiveData is read here and later given to setImageUrl on the photo, so
            // it supplies the image URL rather than any text.
            if ((dirtyFlags & 0x64L) != 0L) {
                // read viewModel.subtitle.liveData
                ObservableData subtitle = (viewModel != null) ? viewModel.getSubtitle() : null;
                LiveData subtitleData = (subtitle != null) ? (MutableLiveData) subtitle.liveData : null;
                // Registering under local id 2 swaps the observer to the current view model's
                // LiveData, and drops it when the view model or the value holder is null.
                updateLiveDataRegistration(2, subtitleData);
                subtitleValue = (subtitleData != null) ? (String) subtitleData.getValue() : null;
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                // read viewModel.color.liveData
                ObservableData color = (viewModel != null) ? viewModel.getColor() : null;
                LiveData colorData = (color != null) ? (MutableLiveData) color.liveData : null;
                updateLiveDataRegistration(4, colorData);
                colorValue = (colorData != null) ? (String) colorData.getValue() : null;
            } else {
                colorValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // read viewModel.selected.liveData
                ObservableData selected = (viewModel != null) ? viewModel.getSelected() : null;
                LiveData selectedData = (selected != null) ? (MutableLiveData) selected.liveData : null;
                updateLiveDataRegistration(3, selectedData);
                selectedValueUnboxed = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : null);
            } else {
                selectedValueUnboxed = false;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                // read viewModel.strokeColorHex.getLiveData()
                ObservableData<String> strokeColorHex = (viewModel != null) ? viewModel.getStrokeColorHex() : null;
                LiveData<String> strokeColorHexData = (strokeColorHex != null) ? strokeColorHex.getLiveData() : null;
                updateLiveDataRegistration(0, strokeColorHexData);
                strokeColorHexValue = (strokeColorHexData != null) ? strokeColorHexData.getValue() : null;
            } else {
                strokeColorHexValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                // read viewModel.title.liveData
                ObservableData title = (viewModel != null) ? viewModel.getTitle() : null;
                LiveData titleData = (title != null) ? (MutableLiveData) title.liveData : null;
                updateLiveDataRegistration(1, titleData);
                titleValue = (titleData != null) ? (String) titleData.getValue() : null;
            } else {
                titleValue = null;
            }
        } else {
            titleValue = null;
            colorValue = null;
            strokeColorHexValue = null;
            subtitleValue = null;
            selectedValueUnboxed = false;
        }
        // Card background follows color (0x10) and stroke follows strokeColorHex (0x1)
        // independently, so one can change without touching the other.
        if ((dirtyFlags & 0x70L) != 0L) {
            ViewBindingAdaptersKt.setCardBackgroundColorHex(this.card, colorValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            MaterialCardView card = this.card;
            Intrinsics.checkNotNullExpressionValue(card, "view");
            // a missing or malformed color leaves the stroke unchanged
            try {
                card.setStrokeColor(ColorStateList.valueOf(Color.parseColor(strokeColorHexValue)));
            } catch (Exception e) {}
        }
        if (listenerFlags != 0L) {
            ViewBindingAdaptersKt.setFailureImage(this.photo, packetPhotoFallbackRes);
            this.rootLayout.setOnClickListener(clickListener);
            // The title text color is fixed and applied only on a full rebind, while the title
            // text itself follows the 0x2 bit.
            ViewBindingAdaptersKt.setTextColorHex(this.title, "#874DD1");
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingAdaptersKt.setImageUrl(this.photo, subtitleValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // Both spacers share the selected flag. A null or missing value unboxes to false.
            ViewBindingAdaptersKt.setVisibleIf(this.topSpacer, selectedValueUnboxed);
            ViewBindingAdaptersKt.setVisibleIf(this.middleSpacer, selectedValueUnboxed);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x40. Because 0x40 lies in every mask, no pending
            // update is lost.
            dirtyFlags = 0x40L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the selected LiveData changes, arrives as localFieldId 3 and sets 0x8. The next
        // pass matches only the 0x68 checks, so only the two spacers are updated.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStrokeColorHex((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStrokeColorHex(androidx.lifecycle.LiveData<java.lang.String> ViewModelStrokeColorHex, int fieldId) {
        // Handlers react only to fieldId 0 and return true so that a rebind is requested. Other
        // field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted. It is routed through setViewModel, so the dirty bit and the
        // notification match a direct call.
        if (62 == variableId) {
            setViewModel((SubscriptionPacketItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
