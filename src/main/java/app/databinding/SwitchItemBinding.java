/*
 * Abstract binding for a row with an icon, a switch, a label, a counter text, an included toggle
 * binding and a description, plus eleven bindable values that a generated subclass applies through
 * the eleven abstract setters. setTitle and setSubtitle are each overloaded, so the argument's
 * type picks the target: a String goes to the abstract setter, while a StringDesc goes to
 * setStartIcon or setLeftIcon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;

public abstract class SwitchItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatTextView counter;
    /**
     * includedBinding holds the included toggle layout's binding, while toggle is the
     * SwitchCompat; in the constructor the parameter named toggle is the ToggleBinding.
     */
    @NonNull
    public final ToggleBinding includedBinding;
    @NonNull
    public final TextView description;

    @Bindable
    public String subtitle;
    @Bindable
    public Boolean enabled;
    @Bindable
    public Integer maxValue;
    @Bindable
    public StringDesc leftIcon;
    @Bindable
    public StringDesc startIcon;
    @Bindable
    public StringDesc endIcon;
    /**
     * selected is a primitive, unlike the other flags, so it starts as false rather than null.
     */
    @Bindable
    public boolean selected;
    @Bindable
    public Integer minValue;
    @Bindable
    public String title;
    @Bindable
    public Boolean visible;
    @Bindable
    public Boolean checked;

    public SwitchItemBinding(Object obj, View view, int i, ImageView imageView,
                             SwitchCompat switchCompat, TextView textView, AppCompatTextView appCompatTextView, ToggleBinding toggle, TextView textView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.toggle = switchCompat;
        this.label = textView;
        this.counter = appCompatTextView;
        this.includedBinding = toggle;
        this.description = textView2;
    }

    public abstract void setMinValue(@Nullable Integer num);

    public abstract void setSubtitle(@Nullable String str);

    public abstract void setEndIcon(@Nullable StringDesc stringDesc);

    public abstract void setTitle(@Nullable String str);

    public abstract void setSelected(boolean selected);

    public abstract void setStartIcon(@Nullable StringDesc stringDesc);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setMaxValue(@Nullable Integer num);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setLeftIcon(@Nullable StringDesc stringDesc);

    // The row setters the raid filter content binding calls: the icon (maxValue), the label
    // (startIcon) and the description under it (leftIcon). The row has no divider and its switch
    // always shows, so showDivider and toggleable change nothing.
    public void setIcon(int icon) {
        // The int is boxed to an Integer for setMaxValue, so this path never passes null.
        setMaxValue(icon);
    }

    /**
     * Because setTitle(String) also exists, a bare null argument matches both overloads and will
     * not compile without a cast.
     */
    public void setTitle(@Nullable StringDesc title) {
        setStartIcon(title);
    }

    public void setSubtitle(@Nullable StringDesc subtitle) {
        setLeftIcon(subtitle);
    }

    public void setShowDivider(boolean showDivider) {
    }

    public void setToggleable(@Nullable Boolean toggleable) {
    }
}
