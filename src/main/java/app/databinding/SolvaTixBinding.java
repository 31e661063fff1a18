/*
 * Keeps the toolbar binding and the footer text view as final references set once by the
 * constructor. The SolvaTixViewModel is exposed through a public bindable field, and subclasses
 * read it to fill the screen.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.userrating.rate.SolvaTixViewModel;

/**
 * Rate guests screen. toolbar is a nested ToolbarBinding3, and footerText is a plain text
 * view.
 */
public abstract class SolvaTixBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding3 toolbar;
    @NonNull
    public final TextView footerText;
    @Bindable
    public SolvaTixViewModel viewModel;

    public SolvaTixBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ToolbarBinding3 toolbar
        ,TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.footerText = footerText;

    }
}
