/*
 * Abstract data binding for a progress row keeping an icon, a title and a subtitle text, with a
 * bindable ProgressViewModel read by a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.progress.ProgressViewModel;

public abstract class ProgressBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public ProgressViewModel mViewModel;

    /**
     * Parameters are ordered by view type, which differs from the field order; each field takes
     * the parameter of the same name.
     */
    public ProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ProgressBar progressBar
        , TextView subtitleText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
