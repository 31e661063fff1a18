package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.ViewBindingAdapters;
import app.listeners2.WidgetBindingAdapters;
import click.BindingClickListener;
import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.friendslist.YourFriendsListViewModel;
import me.dravomex.friendship.friendslist.YourFriendsListViewModel$onNoTrainersFoundButtonClicked$1;
import app.observable.StringResolver;
import app.icons.StringIds;

/**
 * Binds the empty friends list view. Bit 1 is the view model and bit 2 the full invalidate;
 * executeBindings reads only bit 2.
 */
public class NoTrainersFoundBinding extends FriendsListBinding2 implements BindingClickListener.ClickHandler {

    // Dirty bits of the bound values; -1 marks everything as dirty.
    public long mDirtyFlags;

    @Nullable
    public final View.OnClickListener mCallback35;

    public NoTrainersFoundBinding(@Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        // Four bound views and no included layouts.
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 4, null, null));
    }

    private NoTrainersFoundBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(DataBindingComponent, root, 0, ((PrimaryButton) bindings[3]), ((TextView) bindings[2]), ((TextView) bindings[1]));
        this.mDirtyFlags = -1;
        this.inviteButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        this.mCallback35 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads viewModel at click time, so a model set after binding still gets the click. With no
     * model set, the click is ignored.
     */
    @Override
    public final void onClick(int i, View view) {
        YourFriendsListViewModel yourFriendsListViewModel = this.viewModel;
        if ((yourFriendsListViewModel != null) == true) {
            yourFriendsListViewModel.eventsDispatcher.dispatchEvent(YourFriendsListViewModel$onNoTrainersFoundButtonClicked$1.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        q9.d_2 stringDesc;
        q9.d_2 buttonText;
        q9.d_2 stringDesc2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The texts come from fixed string ids, so they are resolved and applied only on a full
        // invalidate. Setting the view model alone (bit 1) redraws nothing.
        if ((j & 2) != 0) {
            stringDesc2 = StringResolver.resolve(StringIds.noTrainersFoundTitle);
            stringDesc = StringResolver.resolve(StringIds.noTrainersFoundText);
            buttonText = StringResolver.resolve(StringIds.noTrainersFoundButton);
        } else {
            buttonText = null;
            stringDesc = null;
            stringDesc2 = null;
        }
        if ((j & 2) != 0) {
            this.inviteButton.setOnClickListener(this.mCallback35);
            ViewBindingAdapters.setPrimaryButtonText(this.inviteButton, buttonText);
            WidgetBindingAdapters.setTextValue(this.title, stringDesc2);
            WidgetBindingAdapters.setTextValue(this.emptyText, stringDesc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Only id 62 is accepted; it stores the model and sets bit 1.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (62 != i) {
            return false;
        }
        this.viewModel = (YourFriendsListViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }
}
