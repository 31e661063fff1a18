/*
 * Binds a frame holding one label whose text is a fixed string resource. The binding has no
 * variables and watches nothing, so invalidateAll is its only trigger. invalidateAll sets bit 0x1,
 * and executeBindings then resolves the string and sets it on the label.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.icons.StringIds;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class SingleTextBinding extends LabelBinding2 {

        // views
        @NonNull
        public final FrameLayout rootFrame;

    public SingleTextBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2
                , null, null));
    }
    private SingleTextBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame .setTag(null);
        this.label .setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceStringDesc singleTextBindingAdapterResolve = null;
        // Both the lookup and the setter test bit 0x1, so the string is resolved only when it will
        // be applied. After the first pass the flags stay 0 and later passes change nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            singleTextBindingAdapterResolve = StringResolver.resource(StringIds.INSTANCE.getSingleTextLabel());
        }
        if ((dirtyFlags & 0x1L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.label, singleTextBindingAdapterResolve);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
