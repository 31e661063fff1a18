/*
 * Turns the pagingState callback into a click listener on the header's root view: setPagingState
 * stores it and marks bit 0, and executeBindings then attaches or clears the listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding of view_friendship_tracker_help_header: a tap on the header runs pagingState.
 */
public class ViewFriendshipTrackerHelpHeaderBindingImpl extends PagingBinding {

    // bit 0: pagingState, bit 1: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewFriendshipTrackerHelpHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, the layout's only tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewFriendshipTrackerHelpHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes the first pass apply the listener even if setPagingState was
            // never called, which leaves the root with a null listener.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, so pagingState can only be set through setPagingState.
        return false;
    }

    @Override
    public void setPagingState(@Nullable Function0<Unit> pagingState) {
        this.mPagingState = pagingState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Function0<Unit> pagingState = this.mPagingState;
            // The lambda captures the callback that is current at bind time; a later
            // setPagingState changes nothing until the rebind it requests runs.
            getRoot().setOnClickListener(pagingState == null ? null : v -> pagingState.invoke());
        }
    }
}
