/*
 * Holds the edit profile form's two buttons and seven input layouts with the EditProfileViewModel
 * they show. EditProfileBinding3 passes the views to the constructor, and code outside the binding
 * reads the current model through getViewModel, since the field itself is protected.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.PrimaryButton;
import me.dravomex.profile.edit.EditProfileViewModel;

/**
 * Abstract binding of fragment_edit_profile_content (the edit profile form); EditProfileBinding3 is
 * its concrete class.
 */
public abstract class EditProfileBindingBase extends ViewDataBinding {

    @NonNull
    public final PrimaryButton editButton;
    @NonNull
    public final PrimaryButton verifyButton;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final TextInputLayout countryLayout;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextInputLayout welsaLixLayout;
    @NonNull
    public final TextInputLayout levelLayout;
    @NonNull
    public final TextInputLayout stateLayout;
    @NonNull
    public final TextInputLayout usernameLayout;
    @Bindable
    protected EditProfileViewModel mViewModel;

    /**
     * Stores the nine views as received; the superclass keeps the binding component, the root and
     * the observable slot count.
     */
    protected EditProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            PrimaryButton editButton, PrimaryButton verifyButton, TextInputLayout cityLayout,
            TextInputLayout countryLayout, TextInputLayout descriptionLayout, TextInputLayout welsaLixLayout,
            TextInputLayout levelLayout, TextInputLayout stateLayout, TextInputLayout usernameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.verifyButton = verifyButton;
        this.cityLayout = cityLayout;
        this.countryLayout = countryLayout;
        this.descriptionLayout = descriptionLayout;
        this.welsaLixLayout = welsaLixLayout;
        this.levelLayout = levelLayout;
        this.stateLayout = stateLayout;
        this.usernameLayout = usernameLayout;
    }

    /**
     * Returns null until a model is set, so callers must check the result before using it.
     */
    @Nullable
    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }
}
