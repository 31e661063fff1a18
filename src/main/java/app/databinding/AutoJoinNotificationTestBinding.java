/*
 * Holds typed references to the views of an auto-join notification test screen, plus a bindable
 * view model, for a concrete ViewDataBinding subclass to fill in. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding. It then copies each view
 * argument into its final field, so every view reference is fixed once the object exists. The view
 * model field is the only value here that can change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.raid.autojoin.notification.AutoJoinNotificationTestViewModel;

@SuppressWarnings("unchecked")
public abstract class AutoJoinNotificationTestBinding extends ViewDataBinding {
    @Bindable
    public AutoJoinNotificationTestViewModel viewModel;
    @NonNull
    public final SecondaryButton cancelButton;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final PrimaryButton secondaryPrimaryButton;
    @NonNull
    public final ImageView firstImage;
    /**
     * Holds a nested ToolbarBinding. It is filled from the buttonArea1 argument, not from the
     * ButtonArea-typed buttonArea argument.
     */
    @NonNull
    public final ToolbarBinding buttonArea;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final PrimaryButton fifthPrimaryButton;
    @NonNull
    public final PrimaryButton thirdPrimaryButton;
    @NonNull
    public final PrimaryButton fourthPrimaryButton;

    /**
     * Arguments are matched by position, and the parameter order differs from the field order, so
     * a caller must follow this signature and not the field list. For example, the third, fourth
     * and fifth primary buttons arrive in that order here, while the fields list them fifth,
     * third, fourth.
     */
    public AutoJoinNotificationTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SecondaryButton cancelButton, PrimaryButton primaryButton
        , PrimaryButton secondaryPrimaryButton, PrimaryButton thirdPrimaryButton
        , PrimaryButton fourthPrimaryButton, PrimaryButton fifthPrimaryButton
        , ButtonArea buttonArea
        , ConstraintLayout contentLayout, ProgressBar progressBar, ImageView firstImage
        , ImageView secondImage, ToolbarBinding buttonArea1, TextView titleText
        , TextView messageText, TextView statusText) {
        // Java requires the super call first, so ViewDataBinding is initialised before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.primaryButton = primaryButton;
        this.secondaryPrimaryButton = secondaryPrimaryButton;
        this.firstImage = firstImage;
        this.buttonArea = buttonArea1;
        this.titleText = titleText;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.messageText = messageText;
        this.fifthPrimaryButton = fifthPrimaryButton;
        this.thirdPrimaryButton = thirdPrimaryButton;
        this.fourthPrimaryButton = fourthPrimaryButton;
    }

}
