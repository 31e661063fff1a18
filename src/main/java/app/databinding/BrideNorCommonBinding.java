/*
 * Holds every view of the raid room's common body as final fields fixed by a public constructor,
 * plus a public bindable room view model. Host and guest actions each have their own button field.
 * The message list is not a single view but a nested binding (statefulData) with its own views.
 * The message input is split into its layout wrapper, its edit text and a send icon, each held
 * separately.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.conversation.bridenor.BrideNorViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;

/**
 * Binding of fragment_raid_room_common, the raid room's body under its toolbar (fragment_raid_room
 * includes it): room status, host and guest buttons, counters, the message list's stateful data
 * and the message input, bound to a BrideNorViewModel.
 */
public abstract class BrideNorCommonBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier shows no content of its own; it only gives other views an edge to
     * position against, taken from the views it references.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final PrimaryButton btnGuestMarkAsCompleted;
    @NonNull
    public final PrimaryButton btnHostRaidCompleted;
    @NonNull
    public final SecondaryButton btnHostReOpen;
    @NonNull
    public final PrimaryButton btnHostStartingRaid;
    @NonNull
    public final SecondaryButton btnInviteGuest;
    @NonNull
    public final SecondaryButton btnBroadcast;
    @NonNull
    public final ConstraintLayout clInputContainer;
    /**
     * The editable text lives here, while hint and error display belong to tilMessage, which wraps
     * it.
     */
    @NonNull
    public final TextInputEditText etMessage;
    @NonNull
    public final ImageView ivCounterInfo;
    @NonNull
    public final ImageView ivRaidStatus;
    @NonNull
    public final ImageView ivSend;
    /**
     * A nested binding whose views and model are reached through it; nothing here hands it the
     * room view model.
     */
    @NonNull
    public final StatefulDataBinding statefulData;
    @NonNull
    public final TextInputLayout tilMessage;
    @NonNull
    public final TextView tvCountersTitle;
    @NonNull
    public final TextView tvCopyCounters;
    @NonNull
    public final TextView tvInputNotice;
    @NonNull
    public final TextView tvMoveUpWarning;
    @NonNull
    public final TextView tvRaidStatusTitle;
    @Bindable
    public BrideNorViewModel viewModel;

    /**
     * Nineteen views passed by position. Buttons of the same type sit next to each other, so a
     * swapped pair still compiles and lands in each other's fields.
     */
    public BrideNorCommonBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier,
            PrimaryButton btnGuestMarkAsCompleted, PrimaryButton btnHostRaidCompleted, SecondaryButton btnHostReOpen,
            PrimaryButton btnHostStartingRaid, SecondaryButton btnInviteGuest, SecondaryButton btnBroadcast,
            ConstraintLayout clInputContainer, TextInputEditText etMessage, ImageView ivCounterInfo,
            ImageView ivRaidStatus, ImageView ivSend, StatefulDataBinding statefulData, TextInputLayout tilMessage,
            TextView tvCountersTitle, TextView tvCopyCounters, TextView tvInputNotice, TextView tvMoveUpWarning,
            TextView tvRaidStatusTitle) {
        // The base class gets the root and local field count before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.btnGuestMarkAsCompleted = btnGuestMarkAsCompleted;
        this.btnHostRaidCompleted = btnHostRaidCompleted;
        this.btnHostReOpen = btnHostReOpen;
        this.btnHostStartingRaid = btnHostStartingRaid;
        this.btnInviteGuest = btnInviteGuest;
        this.btnBroadcast = btnBroadcast;
        this.clInputContainer = clInputContainer;
        this.etMessage = etMessage;
        this.ivCounterInfo = ivCounterInfo;
        this.ivRaidStatus = ivRaidStatus;
        this.ivSend = ivSend;
        this.statefulData = statefulData;
        this.tilMessage = tilMessage;
        this.tvCountersTitle = tvCountersTitle;
        this.tvCopyCounters = tvCopyCounters;
        this.tvInputNotice = tvInputNotice;
        this.tvMoveUpWarning = tvMoveUpWarning;
        this.tvRaidStatusTitle = tvRaidStatusTitle;
    }

    /**
     * Accepts null; subclasses define the resulting view state.
     */
    public abstract void setViewModel(@Nullable BrideNorViewModel viewModel);
}
