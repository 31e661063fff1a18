/*
 * Abstract binding for a pair of text labels, each with its own bindable StringDesc; the concrete
 * subclass implements the two setters and writes each value into its label.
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

public abstract class DualValueBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;

    @Bindable
    public StringDesc firstViewModel;
    @Bindable
    public StringDesc secondViewModel;

    public DualValueBinding(Object o, View view, int n, ImageView imageView, TextView textView, TextView textView2) {
        // firstLabel and secondLabel receive the first and second TextView in argument order.
        super(o, view, n);
        this.firstLabel = textView;
        this.secondLabel = textView2;
    }

    public abstract void setFirstViewModel(@Nullable final StringDesc firstViewModel);

    public abstract void setSecondViewModel(@Nullable final StringDesc secondViewModel);
}
