/*
 * Binds a layout that wraps an included item layout and a single text button to a tracker request
 * view model. The included child binding receives the view model as its item, and it is
 * invalidated, asked about pending work and given the lifecycle owner together with this binding.
 * It is also executed at the end of every executeBindings pass. Dirty bits: 0x1 marks a change
 * reported by the child, 0x2 a new view model and 0x4 a full rebind. A button click passes the
 * view model's selected item to its callback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.friendship4.TrackerRequestUserItemViewModel;
import me.dravomex.design.TextButton;
import me.dravomex.network.model.FriendshipTrackerRequestItem;
import me.pokemate.R;
import app.icons.StringIds;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.StringDesc;

public class FriendshipTrackerBinding2 extends NestedContentBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1L;
    @NonNull
    public final TextButton button;
    @Nullable
    public final View.OnClickListener onClickListener;

    static {
        includes.setIncludes(0, new String[]{"item_friendship_tracker_common"}, new int[]{2},
                new int[]{R.layout.item_friendship_tracker_common});
    }

    public FriendshipTrackerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, null));
    }
    private FriendshipTrackerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the included binding and is handled by onChangeContent.
        super(bindingComponent, root, 1
            , (FriendshipTrackerItemBinding3) bindings[2]
            );
        // Links the child to this binding, so the child's rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.content);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button = (TextButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        onClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full rebind refreshes both layouts in the same pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own mask is
        // clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (62 == variableId) {
                this.viewModel = (TrackerRequestUserItemViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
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
                return onChangeContent((FriendshipTrackerItemBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(FriendshipTrackerItemBinding3 Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 makes hasPendingBindings true. executeBindings tests only 0x2
                    // and 0x4, and it runs the child on every pass.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData observed by the child follows the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackerRequestUserItemViewModel viewModel = this.viewModel;
        // Bit 0x4 is set only by a full rebind
        long fullRebindFlag = 0x4L & dirtyFlags;
        StringDesc buttonText = fullRebindFlag != 0L ? StringResolver.resource(StringIds.INSTANCE.getAssignButton()) : null;
        // 0x6 covers a new view model or a full rebind. A pass started only by bit 0x1 leaves the
        // child's item unchanged.
        long viewModelFlag = dirtyFlags & 0x6L;
        if (viewModelFlag == 0L || viewModel == null) {
            viewModel = null;
        }
        if (viewModelFlag != 0L) {
            this.content.setItem(viewModel);
        }
        if (fullRebindFlag != 0L) {
            this.button.setOnClickListener(onClickListener);
            app.listeners2.ViewBindingAdaptersKt.setTextButtonText(this.button, buttonText);
        }
        // Runs the child's pending bindings last, so the child sees the item set above.
        ViewDataBinding.executeBindingsOn(content);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        TrackerRequestUserItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // sourceId is not checked because only listener 1 exists. A missing view model or
            // selected item makes the click do nothing.
            FriendshipTrackerRequestItem selectedItem = viewModel.selectedItem;
            if (selectedItem != null) {
                viewModel.onItemSelected.invoke(selectedItem);
            }
        }
    }
}
