/*
 * Abstract binding holder for a message row. It stores the avatar, icon and message text views
 * handed in by a concrete subclass. Its bindable view-model field has no setter in this class, so
 * the subclass or caller assigns it directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel;

public abstract class BrideNorMessageItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView messageText;

    @Bindable
    public BrideNorMessageItemViewModel mViewModel;

    public BrideNorMessageItemBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView avatar, ImageView icon, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.messageText = messageText;
    }

}
