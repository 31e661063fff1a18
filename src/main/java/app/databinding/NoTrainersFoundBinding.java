/*
 * Binds an empty friends-list state: a title, an explanatory text and an invite button, all filled
 * from fixed string resources. invalidateAll sets bit 2, the only bit executeBindings tests, so
 * the texts and the click listener are applied once per full invalidation. Setting the view model
 * sets bit 1, which changes no view. The click handler reads the view model at click time and
 * dispatches a login action on its event channel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.friendslist.YourFriendsListViewModel;
import me.dravomex.friendship.friendslist.NoTrainersFoundLoginAction;
import app.observable.StringResolver;
import app.icons.StringIds;

public class NoTrainersFoundBinding extends FriendsListBinding2 implements OnClickListener.Listener {

    // Dirty bits of the bound values; -1 marks everything as dirty.
    public long mDirtyFlags;

    /**
     * Callback id 1 for the invite button; its clicks land in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback35;

    public NoTrainersFoundBinding(@Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 4, null, null));
    }

    private NoTrainersFoundBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false;
        // binding indexes 3, 2 and 1 must match the layout's tagged views.
        super(DataBindingComponent, root, 0, ((PrimaryButton) bindings[3]), ((TextView) bindings[2]), ((TextView) bindings[1]));
        this.mDirtyFlags = -1;
        this.inviteButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        this.mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The id is not checked because there is only one listener; with a null view model the click
     * is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        YourFriendsListViewModel yourFriendsListViewModel = this.viewModel;
        if ((yourFriendsListViewModel != null) == true) {
            yourFriendsListViewModel.events.dispatchEvent(NoTrainersFoundLoginAction.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        dev.icerock.moko.resources.desc.ResourceStringDesc stringDesc;
        dev.icerock.moko.resources.desc.ResourceStringDesc buttonText;
        dev.icerock.moko.resources.desc.ResourceStringDesc stringDesc2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Strings are built only when bit 2 is set. Otherwise the locals stay null and the write
        // block below is skipped too, so null is never written to the views.
        if ((j & 2) != 0) {
            stringDesc2 = StringResolver.resource(StringIds.INSTANCE.getNoTrainersFoundTitle());
            stringDesc = StringResolver.resource(StringIds.INSTANCE.getNoTrainersFoundText());
            buttonText = StringResolver.resource(StringIds.INSTANCE.getNoTrainersFoundButton());
        } else {
            buttonText = null;
            stringDesc = null;
            stringDesc2 = null;
        }
        if ((j & 2) != 0) {
            this.inviteButton.setOnClickListener(this.mCallback35);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.inviteButton, buttonText);
            WidgetBindingAdaptersKt.setTextValue(this.title, stringDesc2);
            WidgetBindingAdaptersKt.setTextValue(this.emptyText, stringDesc);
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
     * Only id 62 is accepted, stored as the view model; other ids return false. Bit 1 only
     * schedules a pass, and that pass updates nothing because no mask contains bit 1.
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
