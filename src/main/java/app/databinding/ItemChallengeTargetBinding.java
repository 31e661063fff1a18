/*
 * Shows one challenge target by observing three LiveData values of a ChallengeTargetBinder and
 * copying them into the title, subtitle and icon views. setViewModel, or setVariable with id 62,
 * sets the view-model bit and schedules a rebind. A change to any observed value comes back
 * through onFieldChange as that value's own bit. executeBindings then refreshes only the views
 * whose own bit, the view-model bit or the full-rebind bit is set. Every flag read and write
 * happens under the binding's monitor, so a change that arrives during a pass is kept for the next
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.challenge2.ChallengeTargetBinder;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.R;

/**
 * One challenge target row (item_challenge_target): the target's icon, title and description.
 * Bits 0x1-0x4 are the observed title, subtitle and icon, 0x8 a new view model, 0x10 a full
 * rebind.
 */
public class ItemChallengeTargetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @Nullable
    private ChallengeTargetBinder mViewModel;
    /**
     * Starts at -1, and the constructor's invalidateAll replaces it with the full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1;

    public ItemChallengeTargetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root, and slots 1-3 are read as icon, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemChallengeTargetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, the ids 0-2 that executeBindings registers for title, subtitle and icon.
        super(bindingComponent, root, 3);
        root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemChallengeTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_challenge_target, root, attachToRoot, null);
    }

    @Nullable
    public ChallengeTargetBinder getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ChallengeTargetBinder viewModel) {
        // The field is written before the bit is set, so the scheduled pass reads the new binder.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is reported back as not taken.
        if (62 != variableId) {
            return false;
        }
        setViewModel((ChallengeTargetBinder) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the observed value itself (fieldId 0) on ids 0-2 counts; for example,
        // id 1 sets 0x2, the subtitle bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bit set by a LiveData change during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChallengeTargetBinder viewModel = mViewModel;
        // 0x19 is title 0x1 | view model 0x8 | full 0x10; 0x1a and 0x1c follow the same pattern
        // for subtitle and icon.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<String> data = viewModel != null ? viewModel.getTitle().getLiveData() : null;
            // Re-registering id 0 moves the observer to the current binder's LiveData, or drops it
            // when there is no binder, so a previous binder's title no longer dirties this row.
            updateLiveDataRegistration(0, data);
            // With no binder or no value, null is passed as the text.
            TextViewBindingAdapter.setText(this.title, data != null ? data.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<String> data = viewModel != null ? viewModel.getSubtitle().getLiveData() : null;
            updateLiveDataRegistration(1, data);
            TextViewBindingAdapter.setText(this.subtitle, data != null ? data.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<Integer> data = viewModel != null ? viewModel.getIconRes().getLiveData() : null;
            updateLiveDataRegistration(2, data);
            // The icon value is an Integer handed straight to setSrcRes; a null binder passes
            // null.
            ViewBindingAdaptersKt.setSrcRes(this.icon, data != null ? data.getValue() : null);
        }
    }
}
