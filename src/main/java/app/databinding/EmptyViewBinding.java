/*
 * Declares an abstract binding with no views or variables; it only forwards the component, root
 * and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0x0;

    public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount );
    }
}
