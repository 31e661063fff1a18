/*
 * Binds a view made of a create button and an included stateful-data layout to a
 * UserEliteRaidListViewModel. dirtyFlags uses three bits: 0x1 when the included binding reports a
 * change, 0x2 when the view model is set, and 0x4 for a full rebind. executeBindings sets the
 * button's label and click listener only on a full rebind, passes the view model to the included
 * binding when 0x2 or 0x4 is set, and then rebinds that child. The single click listener forwards
 * to onReportEliteRaidButtonClicked.
 */
package app.databinding;

import dev.icerock.moko.resources.desc.StringDesc;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.elite.list.UserEliteRaidListViewModel;
import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.StringResolver;
import app.icons.StringIds;

public class ViewUserEliteRaidListBinding extends UserEliteRaidListBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * The -1 start value is replaced by invalidateAll in the constructor, so the first pass sees
     * only 0x4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final PrimaryButton createEliteRaidButton;
    @Nullable
    public final View.OnClickListener onCreateClick;

    static {
        // Four slots: the root (slot 0) includes view_stateful_data_with_banner into slot 2, the
        // create button takes slot 1, and the id-mapped button area takes slot 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[] { "view_stateful_data_with_banner" }, new int[] { 2 }, new int[] { R.layout.view_stateful_data_with_banner });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.buttonAreaCreateEliteRaid, 3);
    }

    public ViewUserEliteRaidListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    // The views are mapped once and handed on, so the super constructor can take them.
    private ViewUserEliteRaidListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the count of observable registration ids; only id 0, the contained binding
        // registered below, reaches onFieldChange.
        super(bindingComponent, root, 1, (ButtonArea) bindings[3], (StatefulDataBinding) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        createEliteRaidButton = (PrimaryButton) bindings[1];
        createEliteRaidButton.setTag(null);
        setContainedBinding(this.buttonArea);
        setRootTag(root);
        onCreateClick = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only variable id 62 is handled. A new view model sets 0x2, so the next pass hands it to the
     * included binding.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 62 is the variable id of the view model
        if (62 != i) {
            return false;
        }
        mViewModel = (UserEliteRaidListViewModel) obj;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    /**
     * Mask 6 covers a new view model (0x2) and a full rebind (0x4). For example, setVariable alone
     * leaves a snapshot of 0x2, so rebindAll is 0, the label and listener are left alone, and only
     * setViewModel runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserEliteRaidListViewModel viewModel = this.mViewModel;
        // 4 is set by invalidateAll and marks a full rebind
        long rebindAll = 4L & dirtyFlags;
        StringDesc createLabel = rebindAll != 0L ? StringResolver.INSTANCE.resource(StringIds.INSTANCE.getReportEliteRaid()) : null;
        long viewModelChanged = dirtyFlags & 6L;
        if (viewModelChanged == 0L || viewModel == null) {
            viewModel = null;
        }
        if (rebindAll != 0L) {
            this.createEliteRaidButton.setOnClickListener(this.onCreateClick);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.createEliteRaidButton, createLabel);
        }
        if (viewModelChanged != 0L) {
            this.buttonArea.setViewModel(viewModel);
        }
        executeBindingsOn(this.buttonArea);
    }

    /**
     * Sets 0x4 in place of all other bits and invalidates the child too, so both rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.buttonArea.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or the child has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.buttonArea.setLifecycleOwner(owner);
    }

    /**
     * Only id 0, the included binding, is watched. Field 0 sets 0x1 and returns true, and any
     * other field or id returns false. Bit 0x1 drives no view update here, since the child is
     * rebound on every pass anyway.
     */
    @Override
    public boolean onFieldChange(int num, Object obj, int version) {
        boolean changed = false;
        if (num != 0) {
            return false;
        }
        StatefulDataBinding actionAreaBinding = (StatefulDataBinding) obj;
        if (version == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Only one listener, id 1, exists, so num is not checked. With no view model set, the click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int num, View view) {
        UserEliteRaidListViewModel userEliteRaidListViewModel;
        if ((userEliteRaidListViewModel = this.mViewModel) != null) {
            userEliteRaidListViewModel.onReportEliteRaidButtonClicked();
        }
    }
}
