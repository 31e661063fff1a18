/*
 * Abstract data binding for a chat panel on a raid coordinator dashboard. It holds a message input
 * inside its TextInputLayout, a send icon, a placeholder text and a nested StatefulDataBinding
 * status view, bound from a RaidCoordinatorDashboardChatViewModel. setViewModel is abstract, so a
 * concrete subclass decides how the model reaches the views.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardChatViewModel;

public abstract class RaidCoordinatorDashboardChatBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextInputEditText messageInput;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView sendButtonIcon;
    /**
     * statusView is the binding of a nested layout, not a plain view, so its inner views are
     * reached through it.
     */
    @NonNull
    public final StatefulDataBinding statusView;
    @NonNull
    public final TextView placeholderText;
    // variables
    @Bindable
    public RaidCoordinatorDashboardChatViewModel mViewModel;

    /**
     * Views are passed grouped by type, not in field order, and each field is assigned from the
     * parameter of the same name after ViewDataBinding is initialised.
     */
    public RaidCoordinatorDashboardChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutSection
        , TextInputEditText messageInput
        , ImageView sendButtonIcon
        , StatefulDataBinding statusView
        , TextInputLayout inputLayout
        , TextView placeholderText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageInput = messageInput;
        this.inputLayout = inputLayout;
        this.sendButtonIcon = sendButtonIcon;
        this.statusView = statusView;
        this.placeholderText = placeholderText;
    }

    public abstract void setViewModel(@Nullable RaidCoordinatorDashboardChatViewModel viewModel);

    public static final int DEFAULT_VIEW_ID = 0;
}
