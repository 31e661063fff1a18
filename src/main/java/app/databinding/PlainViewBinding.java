/*
 * Abstract data binding with no views or variables. It adds only a constructor that forwards to
 * ViewDataBinding and a DEFAULT_VIEW_ID constant of zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {

    public PlainViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static final int DEFAULT_VIEW_ID = 0;
}
