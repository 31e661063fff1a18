/*
 * Binds a subscription details screen to a SubscriptionDetailsViewModel. The observed statusText
 * value (observer slot 0) feeds the status text view, the view model's mega icon number feeds one
 * image, and a fixed progress drawable feeds another. setVariable, invalidateAll and onFieldChange
 * only set bits in mDirtyFlags and request a rebind; executeBindings then takes the bits and
 * writes just the views they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class SubscriptionDetailsBinding5 extends SubscriptionDetailsBindingBase  {

    /**
     * Views that have an id but no binding expression, mapped to slots 4-7 of the array
     * mapBindings returns so the constructor can pass them to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clSubPackets, 4);
        sViewsWithIds.put(R.id.llScreenHeader, 5);
        sViewsWithIds.put(R.id.llScreenHeaderInvisible, 6);
        sViewsWithIds.put(R.id.rvBenefits, 7);
    }
    // bit 0: viewModel.statusText, bit 1: viewModel, bit 2: values that only change on a full rebind
    public long mDirtyFlags = -1L;

    public SubscriptionDetailsBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SubscriptionDetailsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the local observer slots: only slot 0, statusText, is observed.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.megaIconView.setTag(null);
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough, as it falls inside every mask in executeBindings (0x4,
                // 0x6 and 0x7).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            // Bit 1 matches 0x6 and 0x7 but not 0x4, so a new view model refreshes the mega icon
            // and status text without resolving the fixed progress icon again.
            this.viewModel = (me.dravomex.subscription.details.SubscriptionDetailsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelStatusText, int fieldId) {
        // Bit 0 passes only the 0x7 mask, so a new status text rewrites the text view and nothing
        // else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dravomex.subscription.details.SubscriptionDetailsViewModel viewModel = this.viewModel;
        int megaIconRes = 0;
        long iconFlags = dirtyFlags & 0x4L;
        // The progress icon id depends on no view model, so it is resolved only on a full rebind
        // (bit 2) and otherwise stays 0 and unused.
        int iconRes = iconFlags != 0 ? app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getIcon_progress()) : 0;
        dev.icerock.moko.resources.desc.StringDesc statusTextValue = null;
        long statusTextFlags = dirtyFlags & 0x7L;

        if (statusTextFlags != 0) {
            app.observable.ObservableData viewModelStatusText;
            if (viewModel != null) {
                viewModelStatusText = viewModel.statusText;
            } else {
                viewModelStatusText = null;
            }
            LiveData statusTextData;
            if (viewModelStatusText != null) {
                // Slot 0 follows the liveData of the current view model; with no view model or no
                // statusText the slot is cleared and the text is set to null.
                statusTextData = (MutableLiveData) viewModelStatusText.liveData;
            } else {
                statusTextData = null;
            }
            updateLiveDataRegistration(0, statusTextData);
            if (statusTextData != null) {
                statusTextValue = (dev.icerock.moko.resources.desc.StringDesc) statusTextData.getValue();
            }
            // Example: a statusText change gives dirtyFlags 0x1, and 0x1 & 0x6 is 0, so the mega
            // icon is neither read nor written; with no view model megaIconRes stays 0 and
            // setSrcRes receives 0.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                megaIconRes = ((Number) viewModel.getMegaIcon()).intValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.megaIconView, megaIconRes);
        }
        if (iconFlags != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.iconView, iconRes);
        }
        if (statusTextFlags != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.statusTextView, statusTextValue);
        }
    }
}
