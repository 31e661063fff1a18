/*
 * Binds a static info banner. On a full invalidation it tints the icon with a fixed color resource
 * and sets the title and subtitle from string resources looked up through StringResolver and
 * StringIds. It has no variables and no observed LiveData, so its only dirty bit, 0x1, comes from
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;
import app.listeners2.WidgetBindingAdaptersKt;
import app.icons.StringIds;
import app.observable.StringResolver;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class InfoBannerBinding extends CardBinding {

    // fields for Data Binding.  do not add any fields that do not come from the layout.
    public long mDirtyFlags = -1L;

    public InfoBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private InfoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields. The four mapped views are cast and passed in the
        // order the base constructor takes them.
        super(bindingComponent, root, 0
                // views
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.root.setTag(null);
        icon.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variables exist here, so nothing is stored and the result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is registered for observation, so no field change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int iconTint = 0;
        ResourceStringDesc titleTextStringDesc = null;
        // Bit 0x1 is set only by invalidateAll, so any later pass does nothing until the next full
        // invalidation.
        long initialFlags = dirtyFlags & 0x1L;
        ResourceStringDesc subtitleTextStringDesc;

        if (initialFlags != 0L) {
            titleTextStringDesc = StringResolver.resource(StringIds.INSTANCE.getInfoBannerTitle());
            // The tint color is read through the icon's own context.
            iconTint = ContextCompat.getColor(icon.getContext(), R.color.infoIconTint);
            subtitleTextStringDesc = StringResolver.resource(StringIds.INSTANCE.getInfoBannerSubtitle());
        } else {
            subtitleTextStringDesc = null;
        }
        if (initialFlags != 0L) {
            icon.setImageTintList(ColorStateList.valueOf(iconTint));
            WidgetBindingAdaptersKt.setTextValue(titleText, titleTextStringDesc);
            WidgetBindingAdaptersKt.setTextValue(subtitleText, subtitleTextStringDesc);
        }
    }
}
