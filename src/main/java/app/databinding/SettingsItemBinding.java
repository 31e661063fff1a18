package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Settings row bound through six separate variables, not one model. Each is a boxed type, so any
 * may be null, and each has its own setter.
 */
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

    /**
     * Boxed Integer: null is distinct from a count of zero.
     */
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

}
