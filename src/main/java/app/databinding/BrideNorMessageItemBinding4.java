/*
 * Abstract data binding for a message row holding an action button, a message text and a time
 * text, plus a bindable BrideNorMessageItemViewModel. A generated subclass supplies the views and
 * fills them from the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel;
import me.dravomex.design.TextButton;

public abstract class BrideNorMessageItemBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final TextButton actionButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeText;
    // variables
    @Bindable
    public BrideNorMessageItemViewModel mViewModel;

    /**
     * Stores each view argument in its same-named final field once ViewDataBinding has been set
     * up.
     */
    public BrideNorMessageItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , TextButton actionButton
        , TextView messageText
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.timeText = timeText;
    }
}
