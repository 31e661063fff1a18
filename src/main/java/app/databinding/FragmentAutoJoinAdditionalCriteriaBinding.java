/*
 * Binds the auto-join criteria screen: setViewModel stores the view model, onFieldChange sets a
 * bit when one of five observed LiveData changes, and executeBindings re-reads only the groups
 * whose bits are set, through read, which moves each slot's registration to the current model's
 * LiveData. The included subscription box is a nested binding: invalidateAll, hasPendingBindings
 * and setLifecycleOwner pass through to it, and executeBindings ends by running its bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.raid.autojoin.AutoJoinAdditionalCriteriaViewModel;
import me.dravomex.subscription.SubscriptionStatusInfoViewModel;
import me.pokemate.R;

/**
 * Binds an AutoJoinAdditionalCriteriaViewModel to fragment_auto_join_additional_criteria: the
 * activate button shows the total cost (and the undiscounted one) and starts the activate flow,
 * the subscription status box follows subscriptionStatusInfo, the criteria notice and the
 * selected pokemon text fill their lines. Dirty bits: 0x1 totalCost, 0x2 oldCoinAmountText,
 * 0x4 subscriptionStatusInfo, 0x8 criteriaNotice, 0x10 selectedPokemonText, 0x20 a new view
 * model, 0x40 a full rebind.
 */
public class FragmentAutoJoinAdditionalCriteriaBinding extends AutoJoinCriteriaBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Thirteen view slots; the included view_subscription_state_box goes into slot 12, under
        // the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"view_subscription_state_box"}, new int[] {12},
                new int[] {R.layout.view_subscription_state_box});
    }

    /**
     * Starts non-zero, so the binding counts as pending even before the constructor's
     * invalidateAll sets the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Reads viewModel at tap time, so a click after setViewModel(null) does nothing and a click
     * after a swap reaches the new model.
     */
    @NonNull
    private final View.OnClickListener mCallback = view -> {
        AutoJoinAdditionalCriteriaViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.activateButtonClickFlowWithoutSubscriptionDialog();
        }
    };

    public FragmentAutoJoinAdditionalCriteriaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private FragmentAutoJoinAdditionalCriteriaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one per LiveData that read registers (0 to 4); the other
        // arguments are the views at their mapBindings positions.
        super(bindingComponent, root, 5,
                (TwoSidedButton) bindings[10],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (SubscriptionStatusBinding) bindings[12],
                (ScrollView) bindings[11],
                (TextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (View) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.twoSidedButton.setTag(null);
        this.criteriaLabel.setTag(null);
        this.summaryText.setTag(null);
        // Makes footerPanel's rebind requests go through this binding.
        setContainedBinding(this.footerPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the
        // subscription box.
        footerPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has some.
        return footerPanel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is accepted and routed through setViewModel; any other id returns
        // false.
        if (62 != variableId) {
            return false;
        }
        setViewModel((AutoJoinAdditionalCriteriaViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AutoJoinAdditionalCriteriaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 alone sends executeBindings through all four value groups, since every mask
            // includes it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding's LiveData observers follow the same lifecycle.
        footerPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, a change of the criteria notice (slot 3) sets 0x8,
        // and only the 0x68 block reruns.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers the LiveData under the slot and returns its current value. */
    private Object read(int localFieldId, @Nullable dev.icerock.moko.mvvm.livedata.LiveData<?> data) {
        LiveData<?> liveData = data != null ? data.ld() : null;
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutoJoinAdditionalCriteriaViewModel viewModel = this.viewModel;
        // 0x63 is bits 0, 1, 5 and 6. Both cost values are read together whenever either changes,
        // because setTwoSidedText takes them in one call.
        if ((dirtyFlags & 0x63L) != 0) {
            StringDesc totalCost = (StringDesc) read(0, viewModel != null ? viewModel.getTotalCost() : null);
            StringDesc oldCoinAmount = (StringDesc) read(1, viewModel != null ? viewModel.getOldCoinAmountText() : null);
            ViewBindingAdaptersKt.setTwoSidedText(twoSidedButton, null, totalCost, oldCoinAmount);
        }
        // 0x64 is bits 2, 5 and 6. The box gets the status info and is shown only while that info
        // is non-null.
        if ((dirtyFlags & 0x64L) != 0) {
            SubscriptionStatusInfoViewModel statusInfo = (SubscriptionStatusInfoViewModel) read(2, viewModel != null ? viewModel.getSubscriptionStatusInfo() : null);
            footerPanel.setViewModel(statusInfo);
            ViewBindingAdaptersKt.setVisibleIf(footerPanel.getRoot(), statusInfo != null);
        }
        // 0x68 and 0x70 follow the same pattern for slots 3 and 4: each block reruns on its own
        // bit, a new view model or a full rebind.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(criteriaLabel, (String) read(3, viewModel != null ? viewModel.getCriteriaNotice() : null));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(summaryText, (StringDesc) read(4, viewModel != null ? viewModel.getSelectedPokemonText() : null));
        }
        // The click listener is set only on a full rebind, because mCallback reads the current
        // view model itself.
        if ((dirtyFlags & 0x40L) != 0) {
            twoSidedButton.setOnClickListener(mCallback);
        }
        // Runs the included box's pending bindings after this pass has given it the new status
        // info.
        executeBindingsOn(footerPanel);
    }
}
