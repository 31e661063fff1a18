/*
 * Binding with no stored views, plus a static factory that inflates one fixed layout resource and
 * returns its binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class PlaceholderBinding extends ViewDataBinding {
    public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int DEFAULT_FLAG = 0;

    @androidx.annotation.NonNull
    public static PlaceholderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so the root view is not added to any
        // hierarchy; the caller must attach it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_vivillon_introduction, null, false);
    }
}
