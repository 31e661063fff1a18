/*
 * Collects the trainer profile's buttons, containers, nested sub-bindings, images and text views
 * into final fields, and keeps the profile view model behind a protected field with a getter. A
 * subclass calls the protected constructor with every view in one fixed order. The constructor
 * first hands the binding component, root and local field count to ViewDataBinding, then stores
 * each view. After construction only mViewModel can change, and getViewModel reads it and may
 * return null while nothing has been assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.profile.trainer.ProfileViewModel;

/**
 * Base of the trainer profile content binding (fragment_profile_content), as the data-binding
 * compiler writes it: one field per view with an id or a binding, in the order
 * ProfileTrainerBindingImpl passes them, and the view model variable.
 */
public abstract class ProfileContentBinding extends ViewDataBinding {
    /**
     * The buttons are typed by their design class: two PrimaryButton fields and three
     * SecondaryButton fields. The types limit what can be assigned, but not which of two
     * same-typed views ends up where.
     */
    @NonNull
    public final me.dravomex.design.PrimaryButton addFriendButton;
    @NonNull
    public final me.dravomex.design.SecondaryButton friendOptionButton;
    @NonNull
    public final me.dravomex.design.SecondaryButton pendingRequestButton;
    @NonNull
    public final me.dravomex.design.SecondaryButton messageButton;
    @NonNull
    public final me.dravomex.design.PrimaryButton ownerMainButton;
    @NonNull
    public final ConstraintLayout clFriendStatusButtonHolder;
    /**
     * friendButton is typed as a ConstraintLayout, not as one of the button classes. Go by the
     * type when calling methods on it.
     */
    @NonNull
    public final ConstraintLayout friendButton;
    /**
     * infoDualValue, requestsDualValue and rowTwoPicker are held as DualValueBinding and
     * TwoPickerBinding objects rather than as views.
     */
    @NonNull
    public final DualValueBinding infoDualValue;
    @NonNull
    public final ConstraintLayout infoPokeZone;
    @NonNull
    public final ConstraintLayout mainInfoLayout;
    @NonNull
    public final DualValueBinding requestsDualValue;
    @NonNull
    public final TwoPickerBinding rowTwoPicker;
    /**
     * rowView is a CardView, while rowView4 to rowView8 are ImageView values. The numbers in the
     * names do not tell the type, so check the declaration.
     */
    @NonNull
    public final CardView rowView;
    @NonNull
    public final ImageView rowView4;
    @NonNull
    public final ImageView rowView5;
    @NonNull
    public final ImageView rowView6;
    @NonNull
    public final ImageView rowView7;
    @NonNull
    public final ImageView rowView8;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView buttonAvatarStatus;
    @NonNull
    public final ImageView imageIcon;
    /**
     * topGroup is a ConstraintLayout Barrier. It is a helper that draws nothing and positions
     * other views from the edge of the views it references.
     */
    @NonNull
    public final Barrier topGroup;
    @NonNull
    public final TextView nameBoy;
    @NonNull
    public final TextView pickerOne;
    @NonNull
    public final TextView pickerTwo;
    @NonNull
    public final TextView pickerTwoDescription;
    @NonNull
    public final TextView pickerTwoTitle;
    @NonNull
    public final TextView pickerTwoValue;
    @NonNull
    public final TextView plusButton6;
    @NonNull
    public final TextView requestTitle;
    @NonNull
    public final TextView rowTwoDescription;
    @NonNull
    public final TextView rowTwoTitle;
    @NonNull
    public final TextView rowTwoValue;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userNameLabel;

    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * Being protected, it can only be called by subclasses and by classes in app.databinding. Its
     * 35 view arguments include thirteen TextView and eight ImageView values, so a reordering
     * compiles and quietly mismatches fields.
     */
    protected ProfileContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.dravomex.design.PrimaryButton addFriendButton
        , me.dravomex.design.SecondaryButton friendOptionButton
        , me.dravomex.design.SecondaryButton pendingRequestButton
        , me.dravomex.design.SecondaryButton messageButton
        , me.dravomex.design.PrimaryButton ownerMainButton
        , ConstraintLayout clFriendStatusButtonHolder
        , ConstraintLayout friendButton
        , DualValueBinding infoDualValue
        , ConstraintLayout infoPokeZone
        , ConstraintLayout mainInfoLayout
        , DualValueBinding requestsDualValue
        , TwoPickerBinding rowTwoPicker
        , CardView rowView
        , ImageView rowView4
        , ImageView rowView5
        , ImageView rowView6
        , ImageView rowView7
        , ImageView rowView8
        , ImageView avatarView
        , ImageView buttonAvatarStatus
        , ImageView imageIcon
        , Barrier topGroup
        , TextView nameBoy
        , TextView pickerOne
        , TextView pickerTwo
        , TextView pickerTwoDescription
        , TextView pickerTwoTitle
        , TextView pickerTwoValue
        , TextView plusButton6
        , TextView requestTitle
        , TextView rowTwoDescription
        , TextView rowTwoTitle
        , TextView rowTwoValue
        , TextView userName
        , TextView userNameLabel
        ) {
        // Must run before the assignments; it also gives ViewDataBinding the root view and the
        // local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.addFriendButton = addFriendButton;
        this.friendOptionButton = friendOptionButton;
        this.pendingRequestButton = pendingRequestButton;
        this.messageButton = messageButton;
        this.ownerMainButton = ownerMainButton;
        this.clFriendStatusButtonHolder = clFriendStatusButtonHolder;
        this.friendButton = friendButton;
        this.infoDualValue = infoDualValue;
        this.infoPokeZone = infoPokeZone;
        this.mainInfoLayout = mainInfoLayout;
        this.requestsDualValue = requestsDualValue;
        this.rowTwoPicker = rowTwoPicker;
        this.rowView = rowView;
        this.rowView4 = rowView4;
        this.rowView5 = rowView5;
        this.rowView6 = rowView6;
        this.rowView7 = rowView7;
        this.rowView8 = rowView8;
        this.avatarView = avatarView;
        this.buttonAvatarStatus = buttonAvatarStatus;
        this.imageIcon = imageIcon;
        this.topGroup = topGroup;
        this.nameBoy = nameBoy;
        this.pickerOne = pickerOne;
        this.pickerTwo = pickerTwo;
        this.pickerTwoDescription = pickerTwoDescription;
        this.pickerTwoTitle = pickerTwoTitle;
        this.pickerTwoValue = pickerTwoValue;
        this.plusButton6 = plusButton6;
        this.requestTitle = requestTitle;
        this.rowTwoDescription = rowTwoDescription;
        this.rowTwoTitle = rowTwoTitle;
        this.rowTwoValue = rowTwoValue;
        this.userName = userName;
        this.userNameLabel = userNameLabel;
    }

    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }
}
