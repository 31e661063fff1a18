/*
 * Connects a screen layout to a BrideNorViewModel through Android data binding, with a toolbar
 * include, a common-content include and an ad container under the root. setVariable stores the
 * view model, sets a dirty bit and schedules a rebind. executeBindings then reads the title
 * LiveData, observes it, resolves it to text for the toolbar and passes the same view model to the
 * common include. mDirtyFlags is the shared state: each observer callback ORs in one bit, and
 * executeBindings clears them all under the object lock. Lifecycle owner, invalidation and pending
 * checks are forwarded to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.observable.ObservableData;
import me.dravomex.conversation.bridenor.BrideNorViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Binds the raid room screen: a toolbar header whose title comes from BrideNorViewModel.title,
 * plus an included common layout that receives the same viewModel.
 */
public class BrideNorBinding2 extends BrideNorHeaderBinding {
    /**
     * Declares the two layouts included directly under the root (view index 0); mapBindings places
     * their bindings in slots 2 and 3.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * The ad container is located by its id and stored in slot 1, with no binding expression of
     * its own.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Common-content include from slot 3; it is given the view model only when the view model is
     * replaced or everything is invalidated.
     */
    @Nullable
    public final BrideNorCommonBinding brideNorCommon;
    /**
     * Dirty bits: 1 = title LiveData fired, 2 = header binding changed, 4 = view model set, 8 =
     * full invalidation. Read and written only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Four slots in all: 0 root, 1 ad container, 2 toolbar include, 3 common include.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar", "fragment_raid_room_common"}, new int[]{2, 3}, new int[]{R.layout.view_bound_toolbar, R.layout.fragment_raid_room_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgAdContainer, 1);
    }

    public BrideNorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BrideNorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observer ids, matching cases 0 (title) and 1 (header) in
        // onFieldChange.
        super(bindingComponent, root, 2, (ToolbarBinding) bindings[2], (View) bindings[1]);
        mDirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        brideNorCommon = (BrideNorCommonBinding) bindings[3];
        setContainedBinding(brideNorCommon);
        setContainedBinding(header);

        setRootTag(root);
        // Overwrites the initial -1 with the single full-invalidation bit, which passes both masks
        // in executeBindings, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // set lands as a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MutableLiveData<StringDesc> titleLiveData = null;
        String simpleTitle = null;
        StringDesc title = null;
        BrideNorViewModel viewModel = this.viewModel;

        // 0xd is 1|4|8: the title is recomputed when its LiveData fired, when a new view model
        // arrives, or on full invalidation. A header-only change (bit 2) skips this block.
        boolean viewModelInitialized = (dirtyFlags & 0xdL) != 0;
        if (viewModelInitialized) {
            ObservableData titleData = null;
            if (viewModel != null) {
                titleData = viewModel.getTitle();
            }
            if (titleData != null) {
                titleLiveData = (MutableLiveData<StringDesc>) titleData.liveData;
            }
            // Points observer id 0 at the current title LiveData, so its later changes come back
            // through onChangeViewModelTitle as bit 1.
            this.updateLiveDataRegistration(0, titleLiveData);
            title = titleLiveData == null ? null : titleLiveData.getValue();
            // The StringDesc is resolved with the root view's context. With a null view model,
            // titleLiveData stays null, so the toolbar title is set to null rather than left
            // unchanged.
            simpleTitle = title == null ? null : title.toString(getRoot().getContext());
        }
        // 0xc is 4|8: a title value change alone does not re-pass the view model to the common
        // include.
        if ((dirtyFlags & 0xcL) != 0) {
            brideNorCommon.setViewModel(viewModel);
        }
        if (viewModelInitialized) {
            header.setTitle(simpleTitle);
        }
        // Included bindings run their own pending work in this same pass, after their inputs have
        // been set above.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(brideNorCommon);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        header.invalidateAll();
        brideNorCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if either include still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (brideNorCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Only whole-object changes (field id 0) mark the binding dirty.
    @Override
    public boolean onFieldChange(int mask, Object object, int i) {
        switch (mask) {
            case 0:
                return onChangeViewModelTitle((LiveData<StringDesc>) object, i);
            case 1:
                return onChangeHeader((ToolbarBinding) object, i);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<StringDesc> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeHeader(ToolbarBinding object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        header.setLifecycleOwner(owner);
        brideNorCommon.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // Only variable id 62 is accepted; any other id returns false and changes nothing.
        if (62 == variableId) {
            this.viewModel = (BrideNorViewModel) variable;
            synchronized (this) {
                // Bit 4 makes the next pass re-read the title from the new view model and hand it
                // to the common include.
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            success = false;
        }
        return success;
    }
}
