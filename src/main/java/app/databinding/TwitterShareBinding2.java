/*
 * Abstract binding for a share form with a primary and a secondary button, a text input, a title
 * and a description, bound to a TwitterShareViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.coin.social.TwitterShareViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;

public abstract class TwitterShareBinding2 extends ViewDataBinding {

    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final SecondaryButton secondaryButton;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;

    /**
     * No setter is declared here, so how the model reaches the views is up to the concrete
     * subclass.
     */
    @Bindable
    public TwitterShareViewModel viewModel;

    public TwitterShareBinding2(final Object o, final View view, final int n, final PrimaryButton primaryButton, final SecondaryButton secondaryButton, final TextInputLayout textInputLayout, final TextView textView, final TextView textView2) {
        super(o, view, n);
        // Arguments are stored in order as primaryButton, secondaryButton, inputLayout, title and
        // description, so subclasses must pass their views in that order.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputLayout = textInputLayout;
        this.title = textView;
        this.description = textView2;
    }
}
