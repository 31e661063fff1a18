/*
 * Binds a friends-list title row to a YourFriendsListViewModel held in mViewModel. There is no
 * observed LiveData, so executeBindings acts only on a full rebind (bit 2). It then sets the row's
 * action label and description and attaches a click listener. A click dispatches
 * OnAddNewTrackerClicked through the view model's events; the view model is read at click time, so
 * setting a new one (bit 1) updates no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.StringIds;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.table.TableRowTitle;
import me.dravomex.friendship.friendslist.YourFriendsListViewModel;
import me.dravomex.friendship.friendslist.OnAddNewTrackerClicked;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

/**
 * Implementing OnClickListener.Listener routes the title row's action click back into
 * _internalCallbackOnClick.
 */
public class FriendsTrackerRowBinding extends FriendsListBinding implements OnClickListener.Listener {

    @Nullable
    public final View.OnClickListener mCallback158;
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TableRowTitle titleRow;

    public FriendsTrackerRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the base class is set up.
    private FriendsTrackerRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        // Passes 0 observer slots, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        this.titleRow = (TableRowTitle) objArr[0];
        this.titleRow.setTag((Object) null);
        setRootTag(root);
        // The id 1 is never checked, because the click handler ignores sourceId.
        this.mCallback158 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // With no view model bound, the click is dropped.
        boolean hasViewModel = true;
        YourFriendsListViewModel currentViewModel = this.mViewModel;
        if (currentViewModel == null) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            currentViewModel.events.dispatchEvent(OnAddNewTrackerClicked.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ResourceStringDesc actionLabel = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 matters here; bit 1 from setVariable leads to no view update.
        long staticFlags = dirtyFlags & 2L;
        ResourceStringDesc actionDescription;
        if (staticFlags != 0L) {
            actionLabel = StringResolver.resource(StringIds.INSTANCE.getActionLabel());
            actionDescription = StringResolver.resource(StringIds.INSTANCE.getActionDescription());
        } else {
            actionDescription = null;
        }
        if (staticFlags != 0L) {
            this.titleRow.setOnActionClickedListener(this.mCallback158);
            WidgetBindingAdaptersKt.setTitleAndAction(this.titleRow, actionLabel, actionDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 so the next pass applies the label, description and listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is accepted; any other id returns false and changes nothing.
        if (62 != variableId) {
            return false;
        }
        // Storing the view model is all a click needs, since the handler reads this field when
        // clicked.
        this.mViewModel = (YourFriendsListViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }
}
