/*
 * Nothing here is observed. Every rebind reads rating, displayStars, displaySubscribedAvatar and
 * username directly from the view model, so a later change inside the same UserRating shows only
 * after setViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners2.ViewBindingAdaptersKt;
import app.icons.DrawableIds;
import app.navigation5.BrideNorRatingViewModel;
import app.raid3.BrideNorUtilsKt;

/**
 * Binds one user rating row from a plain BrideNorRatingViewModel.UserRating: avatar, subscriber
 * badge, name and star rating. Dirty bits: 0x1 the view model was set, 0x2 a full rebind.
 */
public class RatingBarBinding extends RatingBinding2  {

    public long dirtyFlags = -1L;
    @NonNull
    public final TextView titleView;

    public RatingBarBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private RatingBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no LiveData slots, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, view, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (RatingBar) bindings[4]
        );
        this.icon.setTag(null);
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BrideNorRatingViewModel.UserRating viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 60, the same id that setVariable accepts.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrideNorRatingViewModel.UserRating viewModel = this.mViewModel;
        // subscribedAvatarIconRes stays 0 on passes without 0x2, but it is applied only under that
        // same 0x2 check.
        int subscribedAvatarIconRes = 0;
        Integer viewModelRating = null;
        String viewModelUsername = null;
        // Both bits re-read the view model: setting it (0x1) or a full rebind (0x2), which is what
        // the constructor triggers.
        long viewModelFlags = dirtyFlags & 0x3L;
        boolean viewModelDisplayStarsUnboxed;
        boolean viewModelDisplaySubscribedAvatarUnboxed;
        int viewModelRatingUnboxed;
        if (viewModelFlags != 0L) {
            Boolean viewModelDisplayStars;
            Boolean viewModelDisplaySubscribedAvatar;
            // With a null view model all four values stay null and unbox to 0 and false. The name
            // is cleared, the rating becomes 0, and the badge and stars are both passed false.
            if (viewModel != null) {
                // read viewModel.rating
                viewModelRating = viewModel.getRating();
                // read viewModel.displayStars
                viewModelDisplayStars = viewModel.getDisplayStars();
                // read viewModel.displaySubscribedAvatar
                viewModelDisplaySubscribedAvatar = viewModel.getDisplaySubscribedAvatar();
                // read viewModel.username
                viewModelUsername = viewModel.getUsername();
            } else {
                viewModelUsername = null;
                viewModelDisplayStars = null;
                viewModelDisplaySubscribedAvatar = null;
            }
            // safeUnbox turns null into 0 or false instead of throwing.
            viewModelRatingUnboxed = ViewDataBinding.safeUnbox(viewModelRating);
            viewModelDisplayStarsUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayStars);
            viewModelDisplaySubscribedAvatarUnboxed = ViewDataBinding.safeUnbox(viewModelDisplaySubscribedAvatar);
        } else {
            viewModelRatingUnboxed = 0;
            viewModelDisplayStarsUnboxed = false;
            viewModelDisplaySubscribedAvatarUnboxed = false;
        }
        // The badge drawable does not depend on the view model, so it is looked up and set only on
        // a full rebind, not on setViewModel.
        long iconFlags = dirtyFlags & 0x2L;
        if (iconFlags != 0L) {
            subscribedAvatarIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSubscribedAvatarIcon());
        }
        if (viewModelFlags != 0L) {
            // The same subscribed flag feeds both setUserAvatar and the badge's visibility, so the
            // two stay in step.
            ViewBindingAdaptersKt.setUserAvatar(this.icon, viewModelUsername, viewModelDisplaySubscribedAvatarUnboxed);
            ViewBindingAdaptersKt.setVisibleIf(this.avatar, viewModelDisplaySubscribedAvatarUnboxed);
            TextViewBindingAdapter.setText(this.titleView, viewModelUsername);
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRatingUnboxed);
            ViewBindingAdaptersKt.setVisibleIf(this.ratingBar, viewModelDisplayStarsUnboxed);
        }
        if (iconFlags != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.avatar, subscribedAvatarIconRes);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false and leaves the view model unchanged.
        if (60 == variableId) {
            setViewModel((BrideNorRatingViewModel.UserRating) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
