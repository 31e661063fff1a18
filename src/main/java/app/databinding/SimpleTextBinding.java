/*
 * Concrete binding for an icon-and-two-texts row whose content is fixed. It binds no variables; on
 * the first pass after invalidateAll it sets the icon from DrawableIds and the title and subtitle
 * from StringIds. Later passes do nothing until invalidateAll is called again, since bit 0 is the
 * only flag.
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

public class SimpleTextBinding extends ItemIconTextBinding {

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public SimpleTextBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: the root LinearLayout at 0 and the three tagged views, with no includes or
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SimpleTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 becomes icon, slot 3 title and slot 2 subtitle, following ItemIconTextBinding's
        // argument order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.icon.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.title.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id without storing a value, since this binding has no variables to set.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so an invalidateAll during this pass
        // schedules a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int imagePlaceholder = 0;
        ResourceStringDesc header = null;
        ResourceStringDesc subtitle = null;
        // After invalidateAll the flags are 1, and 1 & 0x1 is nonzero, so all three values are
        // resolved and applied; a second pass sees 0 and touches nothing.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            subtitle = StringResolver.resource(StringIds.INSTANCE.getIconTextSubtitle());
            imagePlaceholder = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIconTextIcon());
            header = StringResolver.resource(StringIds.INSTANCE.getIconTextTitle());
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ViewBindingAdaptersKt.setSrcRes(this.icon, imagePlaceholder);
            WidgetBindingAdaptersKt.setTextValue(this.title, header);
            WidgetBindingAdaptersKt.setTextValue(this.subtitle, subtitle);
        }
    }
}
