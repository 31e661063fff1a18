/*
 * Abstract binding with no view references, only a bindable ClanInfoViewModel field; all view
 * access is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.info.ClanInfoViewModel;

public abstract class ClanInfoBinding extends ViewDataBinding {

    @Bindable
    public ClanInfoViewModel viewModel;

    public ClanInfoBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
