/*
 * Declares ten bindable values with abstract setters that a subclass implements, plus five
 * forwarding setters with generic row names. The forwarding setters call nothing but the abstract
 * setters, so all dirty marking and rebind work stays in the subclass. A caller can therefore
 * drive this row through either set of names, with the same effect.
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

/** Binding of item_setting_text: an icon, a title, a description, a footer and the free-label toggle. */
public abstract class RaidDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    /**
     * The toggle is a nested binding, not a view, so its own views and variables are reached
     * through it.
     */
    @NonNull
    public final ToggleBinding toggleBinding;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView footer;

    @Bindable
    public String subtitle;
    /**
     * A boxed Boolean, so unlike loading it can be null as well as true or false.
     */
    @Bindable
    public Boolean enabled;
    /**
     * An int, not an Integer: setIcon stores its value here, so an unset icon reads 0 rather than
     * null.
     */
    @Bindable
    public int count;
    @Bindable
    public StringDesc primaryItem;
    @Bindable
    public StringDesc secondaryItem;
    @Bindable
    public StringDesc tertiaryItem;
    @Bindable
    public StringDesc quaternaryItem;
    @Bindable
    public String caption;
    @Bindable
    public Integer badge;
    /**
     * A primitive boolean, so it defaults to false and can never be null.
     */
    @Bindable
    public boolean loading;

    public RaidDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title, ToggleBinding toggleBinding, TextView description, TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.toggleBinding = toggleBinding;
        this.description = description;
        this.footer = footer;
    }

    /**
     * Only declared here. Storing the value and scheduling a rebind are left to the subclass's
     * implementation.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setCount(int count);

    public abstract void setPrimaryItem(@Nullable StringDesc primaryItem);

    public abstract void setSecondaryItem(@Nullable StringDesc secondaryItem);

    public abstract void setTertiaryItem(@Nullable StringDesc tertiaryItem);

    public abstract void setQuaternaryItem(@Nullable StringDesc quaternaryItem);

    public abstract void setCaption(@Nullable String caption);

    public abstract void setBadge(@Nullable Integer badge);

    public abstract void setLoading(boolean loading);

    // The row setters the raid filter content binding calls: the icon (count), the title
    // (primaryItem), the chosen value (tertiaryItem) and the hint under it (quaternaryItem). The
    // row has no divider, so showDivider changes nothing.
    public void setIcon(int icon) {
        // For example, setIcon(5) becomes setCount(5), so whatever the subclass binds from count
        // now receives 5.
        setCount(icon);
    }

    public void setTitle(@Nullable StringDesc title) {
        setPrimaryItem(title);
    }

    public void setValue(@Nullable StringDesc value) {
        setTertiaryItem(value);
    }

    public void setHint(@Nullable StringDesc hint) {
        setQuaternaryItem(hint);
    }

    public void setShowDivider(boolean showDivider) {
    }
}
