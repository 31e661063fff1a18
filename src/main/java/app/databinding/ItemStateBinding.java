/*
 * Holds an icon, a title and a subtitle for an item whose state is four bindable values: a
 * selected index, a left and a right StringDesc text, and a selected flag. The views are fixed in
 * the constructor. The four values change through abstract setters that a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;

@SuppressWarnings("unchecked")
public abstract class ItemStateBinding extends ViewDataBinding {
    /**
     * Primitive defaults apply until a value is set: 0 here, and false for selected.
     */
    @Bindable
    public int selectedIndex;
    @Bindable
    public StringDesc leftItem;
    @Bindable
    public StringDesc rightItem;
    @Bindable
    public boolean selected;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts null for either text, so implementations must handle a missing StringDesc.
     */
    public abstract void setLeftItem(@Nullable StringDesc leftItem);
    public abstract void setSelected(boolean selected);
    public abstract void setSelectedIndex(int selectedIndex);
    public abstract void setRightItem(@Nullable StringDesc rightItem);
}
