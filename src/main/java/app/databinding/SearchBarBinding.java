/*
 * Declares the views and four bindable values of a search filter header, and leaves to subclasses
 * how each value reaches the views. The constructor stores the icon, label and divider; the
 * setters are abstract, so a concrete binding decides how a new value updates the screen.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Binding of view_zone_filter_header: a filter icon, a label and a divider. */
public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;

    /**
     * A Kotlin no-argument function returning Unit, so a Kotlin lambda can be stored here
     * directly.
     */
    @Bindable
    public Function0<Unit> dataValue;
    @Bindable
    public Integer count;
    @Bindable
    public StringDesc selectedItem;
    @Bindable
    public Boolean enabled;

    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView label, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.divider = divider;
    }

    public abstract void setDataValue(@Nullable Function0<Unit> dataValue);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setSelectedItem(@Nullable StringDesc selectedItem);

    public abstract void setEnabled(@Nullable Boolean enabled);
}
