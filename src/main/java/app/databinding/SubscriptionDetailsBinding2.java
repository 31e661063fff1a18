/*
 * Binds a subscription details layout. The view model's expiry label and expiry visibility
 * LiveData drive expirationText, the bound adapter is set on itemList, and expirationText and
 * expirationCard get fixed colours on full invalidation. setVariable and LiveData changes record
 * dirty bits. executeBindings takes and clears the bits under the instance lock and updates only
 * the views those bits guard.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.observable.ObservableData;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.subscription.details.SubscriptionDetailsViewModel;
import me.dravomex.view.BaseRecyclerViewAdapter;

public class SubscriptionDetailsBinding2 extends SubscriptionDetailsBinding {

    // Bits 0-1 track the observed LiveData fields, 0x4 the adapter, 0x8 the view model and 0x10 the static bindings.
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView expirationText;
    @NonNull
    public final CardView expirationCard;

    public SubscriptionDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views by binding index: 0 is the root LinearLayout, 1 is
        // expirationText, 2 is expirationCard and 3 is itemList.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SubscriptionDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 2 matches the two LiveData ids registered in executeBindings. The
        // text and card are assigned here because the superclass constructor does not take them.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (RecyclerView) bindings[3]);
        this.rootLayout.setTag(null);
        this.expirationText = (TextView) bindings[1];
        this.expirationText.setTag(null);
        this.expirationCard = (CardView) bindings[2];
        this.expirationCard.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Only the static bit 0x10 is set. Every mask in executeBindings includes it, so the first
        // pass binds all views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change flagged during this pass
        // triggers a later pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseRecyclerViewAdapter adapter = this.adapter;
        SubscriptionDetailsViewModel viewModel = this.viewModel;
        // The adapter is set again on an adapter change (0x4) or on full invalidation (0x10).
        // Example: setVariable(4, a) sets 0x4, and 0x4 & 0x1b is 0, so no LiveData is touched and
        // only setAdapter runs.
        long adapterFlags = 0x14L & dirtyFlags;
        // These defaults stand when a read is skipped. Apply steps use the same masks as the
        // reads, so a default never reaches a view.
        boolean expirationVisible = false;
        StringDesc expirationLabel = null;
        // 0x1b is either LiveData bit plus the view model and static bits. A view model change
        // therefore re-reads and re-registers both values, registering null when the model is
        // null.
        if ((dirtyFlags & 0x1bL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                // viewModel.expirationLabelText
                ObservableData expirationLabelData = viewModel != null ? viewModel.getExpiryLabel() : null;
                LiveData expirationLabelLiveData = expirationLabelData != null ? (MutableLiveData) expirationLabelData.liveData : null;
                // Local field 0 now follows this LiveData, or none if it is null, so later label
                // changes come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, expirationLabelLiveData);
                expirationLabel = expirationLabelLiveData != null ? (StringDesc) expirationLabelLiveData.getValue() : null;
            } else {
                expirationLabel = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                // viewModel.expirationTextVisible
                ObservableData<Boolean> expirationVisibleData = viewModel != null ? viewModel.isExpiryVisible() : null;
                LiveData<Boolean> expirationVisibleLiveData = expirationVisibleData != null ? expirationVisibleData.getLiveData() : null;
                updateLiveDataRegistration(1, expirationVisibleLiveData);
                // safeUnbox turns a missing Boolean into false.
                expirationVisible = ViewDataBinding.safeUnbox(
                        expirationVisibleLiveData != null ? expirationVisibleLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.expirationText, expirationLabel);
        }
        // The colour strings are constants, so they are applied only when the static bit is set.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewBindingAdaptersKt.setTextColorHex(this.expirationText, "#874DD1");
            ViewBindingAdaptersKt.setCardBackgroundColorHex(this.expirationCard, "#F9EFFF");
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.expirationText, expirationVisible);
        }
        if (adapterFlags != 0L) {
            // itemList
            this.itemList.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a pass is still owed, including the static bit right after
        // construction.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced, and because 0x10 is in every mask, the next pass still
            // refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the expiry label and 1 is the expiry visibility. Any other id is not
     * observed here and returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatesExpirationLabelText((LiveData<StringDesc>) object, fieldId);
            case 1:
                return onChangeViewModelStatesExpirationTextVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for any change of the observed value.
    private boolean onChangeViewModelStatesExpirationLabelText(LiveData<StringDesc> expirationLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This works like the label handler but sets 0x2, so the next pass re-reads only the
     * visibility and calls only setVisibleIf.
     */
    private boolean onChangeViewModelStatesExpirationTextVisible(LiveData<Boolean> expirationTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Id 4 is the adapter and id 62 the view model. Each one stores its value, marks its bit,
        // notifies property listeners and requests a rebind. Objects of the wrong type throw
        // ClassCastException at the cast.
        if (4 == variableId) {
            this.adapter = (BaseRecyclerViewAdapter) object;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (62 == variableId) {
            this.viewModel = (SubscriptionDetailsViewModel) object;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            // Any other variable id is reported as not belonging to this layout.
            return false;
        }
        return true;
    }

}
