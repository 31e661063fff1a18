/*
 * Gathers the gym channel screen's views: a text input with its TextInputLayout, a send icon, a
 * divider, and two nested bindings for the content panel and the app bar. Every reference is final
 * and set once by the constructor, in the order the parameters are declared. The view model sits
 * in a public bindable field for subclasses to apply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.elite.channel.GymChannelViewModel;

public abstract class GymChannelBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final ImageView sendIcon;
    /**
     * A nested binding rather than a view, so the panel's own views and bindings are reached
     * through its fields.
     */
    @NonNull
    public final StatefulDataBinding contentPanel;
    @NonNull
    public final ToolbarBinding appBar;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final View divider;
    @Bindable
    public GymChannelViewModel viewModel;

    public GymChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextInputEditText inputEdit
        ,ImageView sendIcon
        ,StatefulDataBinding contentPanel
        ,ToolbarBinding appBar
        ,TextInputLayout inputLayout
        ,View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.sendIcon = sendIcon;
        this.contentPanel = contentPanel;
        this.appBar = appBar;
        this.inputLayout = inputLayout;
        // divider is typed as a plain View, so any view passed in that last position is accepted.
        this.divider = divider;

    }
}
