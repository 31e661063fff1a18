/*
 * Binding holder for a notification permission prompt: a title, a message, a primary action button
 * and a secondary text button inside a linear container. It also has a bindable permission view
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import notification.permission.NotificationPermissionViewModel;

public abstract class ScrollableFormBinding extends ViewDataBinding {
    @NonNull
    public final PrimaryButton actionButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextButton secondaryButton;

    @NonNull
    public final TextView titleText;

    @Bindable
    public NotificationPermissionViewModel viewModel;

    /**
     * The messageTextView argument lands in messageText. Subclasses pass action button, container,
     * scroll view, secondary button, title, then message.
     */
    public ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    PrimaryButton actionButton, LinearLayout container, ScrollView scrollView, TextButton secondaryButton,
                                    TextView titleText, TextView messageTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageTextView;
    }
}
