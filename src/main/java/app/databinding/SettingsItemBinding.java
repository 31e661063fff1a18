/*
 * Abstract binding for a settings-style row with an icon and two texts; it exposes six nullable
 * bindable variables whose setters the concrete binding implements. The helper methods at the end
 * map other variable names and types onto those setters. A StringDesc title becomes a String
 * resolved with the root view's context, and a String subtitle is wrapped in a RawStringDesc
 * status.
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
import dev.icerock.moko.resources.desc.RawStringDesc;

public abstract class SettingsItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @Bindable
    public StringDesc mStatus;

    @Bindable
    public Boolean mEnabled;

    @Bindable
    public Boolean mChecked;

    @Bindable
    public Integer mCount;

    @Bindable
    public String mTitle;

    @Bindable
    public Boolean mVisible;

    public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setTitle(@Nullable String title);

    public abstract void setStatus(@Nullable StringDesc status);

    public abstract void setChecked(@Nullable Boolean checked);

    /*
     * The option row's variables as the edit-pokemon screen sets them, on the concrete binding's
     * own: the title text and the subtitle (status) line, the icon's tint, the row's enabled
     * state (visible), its translucency (checked) and the title's visibility (enabled).
     */
    public void setIconColor(int iconColor) {
        // The plain color int tints the whole drawable in the default SRC_ATOP mode. It bypasses
        // the binding variables, so it is applied at once.
        icon.setColorFilter(iconColor);
    }

    public void setTitle(@Nullable StringDesc title) {
        // The text is resolved once, with the root's current context, so it reflects a later
        // configuration change only when this is called again; a null title passes through as
        // null.
        setTitle(title != null ? title.toString(getRoot().getContext()) : null);
    }

    public void setSubtitle(@Nullable String subtitle) {
        // A null subtitle clears the status; otherwise the text is wrapped unchanged, so "Lv 20"
        // becomes a raw description with the same text.
        setStatus(subtitle != null ? new RawStringDesc(subtitle) : null);
    }

    public void setItemEnabled(@Nullable Boolean itemEnabled) {
        setVisible(itemEnabled);
    }

    public void setEditable(@Nullable Boolean editable) {
        setChecked(editable);
    }

    public void setActionEnabled(@Nullable Boolean actionEnabled) {
        setEnabled(actionEnabled);
    }
}
