/*
 * Binds a UserReservationViewModel to the reservation screen. setVariable stores the model and
 * marks 0x1, invalidateAll marks 0x2, and executeBindings consumes both. A full pass wires the
 * reserve button's click listener, whose callback routes taps to the model, and sets the toolbar
 * title and the button text. Either bit passes the model on to buttonBar. The toolbar and
 * buttonBar bindings are contained, so invalidation, pending checks, lifecycle owner and execution
 * are relayed to both.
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

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.StringResolver;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.reservation.reservation.UserReservationViewModel;
import me.pokemate.R;

/**
 * Binding of fragment_user_reservation: the toolbar and stateful-list includes, and the button in
 * the button area, whose tap goes to UserReservationViewModel.onReserveRoomActionClicked. Bits:
 * 0x1 a new viewModel, 0x2 full rebind (with the title and the button's text).
 */
public class FragmentUserReservationBinding extends UserReservationBinding
        implements me.pokemate.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the reserve button, 2 the toolbar include, 3 the
        // stateful-data include and 4 the button area. Both includes sit under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_bound_toolbar", "view_stateful_data"}, new int[] {2, 3},
                new int[] {R.layout.view_bound_toolbar, R.layout.view_stateful_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonArea, 4);
    }

    @NonNull
    public final PrimaryButton reserveButton;
    @NonNull
    public final View.OnClickListener reserveClickListener;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserReservationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUserReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ButtonArea) bindings[4], (StatefulDataBinding) bindings[3],
                (ToolbarBinding) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.reserveButton = (PrimaryButton) bindings[1];
        this.reserveButton.setTag(null);
        setContainedBinding(this.buttonBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Source id 1 is handed back as sourceId. This binding has one listener, and the callback
        // ignores the id.
        this.reserveClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once into a local, so the null check and the call see the same model. A tap while
        // no model is set does nothing.
        UserReservationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onReserveRoomActionClicked();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x2 is part of both masks in executeBindings, so it alone
            // triggers every block.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings() || buttonBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 62, the viewModel variable, is accepted.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (UserReservationViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        buttonBar.setLifecycleOwner(lifecycleOwner);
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
        // Only on a full pass, because the listener and texts do not depend on the model. A new
        // model alone (0x1) leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.reserveButton.setOnClickListener(this.reserveClickListener);
            // the screen's title and the reserve button's word, fixed texts set on the full rebind
            this.toolbar.setTitle(StringResolver.resource(StringIds.INSTANCE.getUserReservation()).toString(getRoot().getContext()));
            ViewBindingAdaptersKt.setPrimaryButtonText(this.reserveButton, StringResolver.resource(StringIds.INSTANCE.getReserveRoomButton()));
        }
        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 != 0, so buttonBar
        // gets the model even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonBar.setViewModel(this.viewModel);
        }
        // Both contained bindings are flushed on every pass, after the model has been handed over.
        executeBindingsOn(toolbar);
        executeBindingsOn(buttonBar);
    }
}
