/*
 * Subclasses do all view work; this type only carries the TorbeTecViewModel and passes its
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.elite.info.TorbeTecViewModel;

/**
 * Declares no view fields, only a bindable TorbeTecViewModel.
 */
public abstract class TorbeTecBinding extends ViewDataBinding {

    @Bindable
    public TorbeTecViewModel viewModel;

    public TorbeTecBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
