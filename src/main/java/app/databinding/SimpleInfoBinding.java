/*
 * Concrete binding for a fixed info layout: a linear layout holding an icon, a title and a
 * subtitle, filled from resource ids with no variables and no observed fields. The constructor
 * maps the four views, clears their tags and calls invalidateAll, which sets the single dirty bit
 * 0x1. executeBindings then resolves the icon drawable and both strings and writes them into the
 * views. Later passes find the bit clear and write nothing until invalidateAll runs again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class SimpleInfoBinding extends PlaceholderBinding {

    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public SimpleInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, since nothing here is watched for changes.
        super(bindingComponent, root, 0);
        // The four slots hold the root and then the icon, title and subtitle views, cast in that
        // order below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value; executeBindings reads no variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int iconViewIconResValue = 0;
        ResourceStringDesc titleTextVMTitle = null;
        ResourceStringDesc subtitleTextVMSubtitle = null;
        // Because the flags are copied and cleared under the lock, a second pass without an
        // invalidateAll in between writes nothing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            titleTextVMTitle = StringResolver.resource(StringIds.INSTANCE.getInfoTitle());
            // The int from getIntValue is what setSrcRes receives; the default 0 is never written,
            // because setSrcRes runs only under the same bit.
            iconViewIconResValue = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getInfoIcon());
            subtitleTextVMSubtitle = StringResolver.resource(StringIds.INSTANCE.getInfoSubtitle());
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.iconView, iconViewIconResValue);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, titleTextVMTitle);
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, subtitleTextVMSubtitle);
        }
    }
}
