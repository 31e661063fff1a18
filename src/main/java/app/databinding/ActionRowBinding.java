/*
 * Binds one Item to a row made of an icon and a text label, and passes taps on the row to the
 * item's click callback. setVariable stores the item and sets bit 1 of dirtyFlags, and
 * invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock. When
 * either bit is set it pushes the icon and text; it attaches the click listener only when bit 2 is
 * set. The listener is created once in the constructor and calls back into
 * _internalCallbackOnClick, which reads the item held at the moment of the tap.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui2.TextIconListAdapter.Item;
import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class ActionRowBinding extends ImageTextBinding6 implements me.pokemate.generated.callback.OnClickListener.Listener {
    /**
     * Pending-update bits: 1 means the item changed and 2 means a full rebind. The field starts at
     * -1, so every bit reads as pending, until invalidateAll in the constructor replaces it with
     * 2. It is read and written only under the object lock.
     */
    public long dirtyFlags;
    @Nullable
    public final View.OnClickListener clickListener;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ActionRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped: index 0 is the root layout, 1 the text view and 2 the image
        // view, as the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Takes the views found once by mapBindings.
    private ActionRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.avatar.setTag((Object) null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.nameText.setTag((Object) null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. The row has only this
        // one listener, so the callback does not check the id.
        this.clickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (46 == variableId) {
            this.itemState = (Item) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        StringDesc nameTextUnwrapped = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Item itemState2 = this.itemState;
        Integer iconRes = null;
        // Mask 3 covers both the item bit and the full-rebind bit. With a null item, iconRes and
        // the text stay null and are still pushed below, so the views are reset rather than left
        // showing the previous item.
        if ((dirtyFlags2 & 3) != 0 && itemState2 != null) {
            iconRes = itemState2.getIcon();
            nameTextUnwrapped = itemState2.getText();
        }
        if ((dirtyFlags2 & 3) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.avatar, iconRes);
            WidgetBindingAdaptersKt.setTextValue(this.nameText, nameTextUnwrapped);
        }
        // The listener object never changes after construction, so it only needs attaching on a
        // full rebind.
        if ((dirtyFlags2 & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean itemStateJavaLangObjectNull = false;
        Item itemState2 = this.itemState;
        // The item is read when the tap happens, so a tap after setVariable but before the next
        // executeBindings already reaches the new item. A null item or a null callback makes the
        // tap do nothing.
        if (itemState2 != null) {
            itemStateJavaLangObjectNull = true;
        }
        if (itemStateJavaLangObjectNull) {
            Function0<Unit> onItemClicked = itemState2.getOnItemClicked();
            if (onItemClicked != null) {
                onItemClicked.invoke();
            }
        }
    }
}
