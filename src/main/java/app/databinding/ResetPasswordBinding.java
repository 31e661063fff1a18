/*
 * Holds a reset-password screen's text input field and the input layout around it, plus a bindable
 * view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.auth.resetpassword.ResetPasswordViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    public ResetPasswordViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument order is the edit text first, then its layout.
     */
    public ResetPasswordBinding(Object obj, View view, int i, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(obj, view, i);
        this.inputEditText = textInputEditText;
        this.inputLayout = textInputLayout;
    }

    /**
     * Abstract, so code typed against this base can set the view model while a concrete subclass
     * supplies the body.
     */
    public abstract void setViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);
}
