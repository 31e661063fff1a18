/*
 * Abstract data binding for a location lookup view made of an icon, a progress bar and a status
 * text. These are bound from a LocationGetterViewModel that a subclass reads in its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.geo.LocationGetterViewModel;

public abstract class LocationGetterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    // variables
    @Bindable
    public LocationGetterViewModel mViewModel;

    /**
     * Each view argument becomes the same-named final field; the component, the root and the local
     * field count pass straight to ViewDataBinding.
     */
    public LocationGetterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ProgressBar progressBar
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
