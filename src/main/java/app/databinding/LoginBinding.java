/*
 * Exposes the login screen's views as final fields: an included header binding, an included form
 * binding, username and password input layouts, login, register and forgot-password buttons, and a
 * message text view. A bindable view model field sits alongside them. The constructor hands the
 * root and observable field count to ViewDataBinding, then stores each reference.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.auth.login.LoginViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final StringItemBinding headerView;
    @NonNull
    public final ToolbarBinding formView;
    @NonNull
    public final TextInputLayout usernameLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextButton forgotPasswordButton;
    /**
     * The login action uses a PrimaryButton, while register and forgotten password are plain
     * TextButtons.
     */
    @NonNull
    public final PrimaryButton loginButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextButton registerButton;
    @Bindable
    public LoginViewModel viewModel;

    public LoginBinding(Object bindingComponent, View root, int fieldCount,
            StringItemBinding headerView, ToolbarBinding formView, TextInputLayout usernameLayout, TextInputLayout passwordLayout, TextButton forgotPasswordButton, PrimaryButton loginButton, TextView messageView, TextButton registerButton) {
        super(bindingComponent, root, fieldCount);
        this.headerView = headerView;
        this.formView = formView;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.messageView = messageView;
        this.registerButton = registerButton;
    }
}
