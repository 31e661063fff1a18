/*
 * Abstract binding for an icon and a label that carries three bindable inputs: two nullable
 * Integer values and a StringDesc. Each has its own abstract setter for the concrete subclass to
 * apply.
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

public abstract class ValueBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * Boxed Integer, so null is a possible value distinct from zero.
     */
    @Bindable
    public Integer intValue;
    @Bindable
    public Integer secondIntValue;
    @Bindable
    public StringDesc viewModel;

    public ValueBinding(Object o, View view, int n, ImageView imageView, TextView textView) {
        super(o, view, n);
        this.icon = imageView;
        this.label = textView;
    }

    public abstract void setIntValue(@Nullable final Integer intValue);

    public abstract void setSecondIntValue(@Nullable final Integer secondIntValue);

    public abstract void setViewModel(@Nullable final StringDesc viewModel);
}
