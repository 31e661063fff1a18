/*
 * Declares the binding for the floating_window_collapsed layout, with a bindable
 * FloatingWindowService slot and the status text view. The static inflate method is the entry
 * point, and DataBindingUtil creates the concrete subclass generated for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.view.FloatingWindowService;

public abstract class FloatingWindowBinding extends ViewDataBinding {

    public static final int DEFAULT = 0;

    // variables
    @Bindable
    public FloatingWindowService service;
    // views
    @NonNull
    public final TextView statusText;

    public FloatingWindowBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
    }

    /**
     * DataBindingUtil.inflate returns the binding generated for floating_window_collapsed, typed
     * here as this class. attachToRoot follows LayoutInflater rules: when it is true the view is
     * added to root, and when root is null no layout params are applied.
     */
    @NonNull
    public static FloatingWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.floating_window_collapsed, root, attachToRoot);
    }
}
