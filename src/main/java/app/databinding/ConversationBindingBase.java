/*
 * Holds the header's buttons, opponent card, icons, texts and state indicator together with the
 * ConversationViewModel they show. A concrete subclass passes the found views to the constructor
 * and implements setViewModel. DirectMessageBindingBase holds this type as its conversationHeader,
 * so the header can be given the same model type as the whole screen.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.dravomex.conversation.directmessage.ConversationViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;

/**
 * Binding of view_pvp_matcher_conversation_header, the PvP opponent header of a direct-message
 * conversation, bound to a ConversationViewModel.
 */
public abstract class ConversationBindingBase extends ViewDataBinding {
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final ButtonArea buttonArea;
    @NonNull
    public final ConstraintLayout clTrainer;
    @NonNull
    public final MaterialCardView cvOpponentInfo;
    @NonNull
    public final ImageView copyIcon;
    @NonNull
    public final ImageView trainerIcon;
    @NonNull
    public final ImageView opponentIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView friendshipText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView launchText;
    /**
     * Declared as a plain View, so only View-level properties are reachable through this field.
     */
    @NonNull
    public final View vStateIndicator;
    @Bindable
    public ConversationViewModel mViewModel;

    /**
     * Stores the fourteen views in the order received; the superclass keeps the binding component,
     * the root and the number of observable slots.
     */
    public ConversationBindingBase(Object bindingComponent, View root, int localFieldCount, PrimaryButton primaryButton,
            ButtonArea buttonArea, ConstraintLayout clTrainer, MaterialCardView cvOpponentInfo, ImageView copyIcon,
            ImageView trainerIcon, ImageView opponentIcon, TextView titleText, TextView subtitleText, TextView nameText,
            TextView friendshipText, TextView codeText, TextView launchText, View vStateIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.buttonArea = buttonArea;
        this.clTrainer = clTrainer;
        this.cvOpponentInfo = cvOpponentInfo;
        this.copyIcon = copyIcon;
        this.trainerIcon = trainerIcon;
        this.opponentIcon = opponentIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.friendshipText = friendshipText;
        this.codeText = codeText;
        this.launchText = launchText;
        this.vStateIndicator = vStateIndicator;
    }

    /**
     * Takes null, which leaves the header with no model to show; how the value reaches mViewModel
     * is up to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable ConversationViewModel viewModel);
}
