/*
 * Fills a remove-ads card whose title, subtitle and icon come from fixed string and drawable ids,
 * not from any view model. Nothing is observed, so the only dirty bit in use is 0x2, set by
 * invalidateAll. executeBindings resolves the three resources and writes them whenever that bit is
 * pending.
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

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.ads.remove.RemoveAdsViewModel;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import app.observable.StringResolver;

public class RemoveAdsBinding6 extends RemoveAdsBinding5 {

    public RemoveAdsBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the icon, and 2 and 3 the text views
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RemoveAdsBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no LiveData or observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding tests; no code here sets 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // Id 62 is accepted and handed to setViewModel, which stores nothing, so setting a
            // view model never schedules a rebind.
            setViewModel((RemoveAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoveAdsViewModel ViewModel) {
        // the layout binds nothing from the view model
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceStringDesc subtitleText = null;
        ResourceStringDesc titleText = null;
        int iconRes = 0;

        // Resources are resolved only when a full refresh is pending; otherwise the locals stay
        // null and 0 and go unused.
        if ((dirtyFlags & 0x2L) != 0) {
                subtitleText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRemoveAdsSubtitle());
                titleText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRemoveAdsTitle());
                iconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRemoveAdsIcon());
        }
        // The write block repeats the same 0x2 test, so the views are written exactly when the
        // values above were resolved.
        if ((dirtyFlags & 0x2L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleView, titleText);
            ViewBindingAdaptersKt.setSrcRes(this.iconView, iconRes);
            WidgetBindingAdaptersKt.setTextValue(this.subtitleView, subtitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
