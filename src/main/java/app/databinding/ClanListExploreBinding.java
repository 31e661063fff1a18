/*
 * Binds a row that invites the user to explore clans: an icon, a title, and a primary button whose
 * click reaches UserClanListViewModel.onExploreClansButtonClicked. The texts and icon ignore the
 * view model. They are computed from the current app state on each full invalidation, which is
 * tracked by dirty bit 0x2. Bit 0x1 only records that a view model was set, because the shared
 * OnClickListener callback reads the model at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.NoWhenBranchMatchedException;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.core2.AppState;
import dev.icerock.moko.resources.ImageResource;
import me.dravomex.clan.list.UserClanListViewModel;
import me.dravomex.design.PrimaryButton;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;

public class ClanListExploreBinding extends ClanListItemBinding2 implements OnClickListener.Listener {
    @Nullable
    public final View.OnClickListener exploreClickListener;
    /**
     * This is a bit field of pending work: 0x1 marks a new view model and 0x2 a full invalidation.
     * It starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public ClanListExploreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped from the root: index 0 is the ConstraintLayout, 1 an ImageView, 2
        // a TextView and 3 the PrimaryButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ClanListExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PrimaryButton) bindings[3], (ConstraintLayout) bindings[0],
                (ImageView) bindings[1], (TextView) bindings[2]);
        this.primaryButton.setTag(null);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.exploreClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click that arrives before any view model is set is ignored.
        UserClanListViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onExploreClansButtonClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsPair;
        synchronized (this) {
            dirtyFlagsPair = dirtyFlags;
            dirtyFlags = 0L;
        }
        int iconRes = 0;
        dev.icerock.moko.resources.desc.ResourceStringDesc buttonText = null;
        // Only the full-invalidation bit leads to view work. Setting the view model (0x1) changes
        // nothing on screen.
        long staticFlags = dirtyFlagsPair & 2L;
        dev.icerock.moko.resources.desc.ResourceStringDesc titleText;
        if (staticFlags != 0L) {
            // The icon depends on the current app state
            int ordinal = AppState.INSTANCE.getCurrentApp().ordinal();
            ImageResource iconImage;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        iconImage = DrawableIds.INSTANCE.getExploreClansIconSecondary();
                    } else {
                        if (ordinal != 3 && ordinal != 4) {
                            throw new NoWhenBranchMatchedException();
                        }
                        iconImage = DrawableIds.INSTANCE.getExploreClansIcon();
                    }
                } else {
                    iconImage = DrawableIds.INSTANCE.getExploreClansIcon();
                }
            } else {
                iconImage = DrawableIds.INSTANCE.getExploreClansIconPrimary();
            }
            iconRes = iconImage.getDrawableResId();
            titleText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getExploreClansTitle());
            buttonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getExploreClansButton());
        } else {
            titleText = null;
        }
        // The listener, texts and icon are applied together, and only on a full-invalidation pass.
        if (staticFlags != 0L) {
            primaryButton.setOnClickListener(exploreClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(primaryButton, buttonText);
            ViewBindingAdaptersKt.setSrcRes(icon, iconRes);
            WidgetBindingAdaptersKt.setTextValue(nameText, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending 0x1 is dropped; that bit needs no view
            // work anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 62 is the binding id of the viewModel variable
        if (62 == variableId) {
            mViewModel = (UserClanListViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are tracked (the field count passed up is 0), so there is never a
        // change to handle.
        return false;
    }
}
