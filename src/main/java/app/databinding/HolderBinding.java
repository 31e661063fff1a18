/*
 * Abstract data binding with no view fields, only a bindable LastRaidMessageBinder; a subclass
 * implements all binding from that binder.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.conversation.LastRaidMessageBinder;

public abstract class HolderBinding extends ViewDataBinding {

    // variables
    @Bindable
    public LastRaidMessageBinder mViewModel;

    public HolderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
