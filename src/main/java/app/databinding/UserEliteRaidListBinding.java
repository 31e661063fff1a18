/*
 * Abstract data binding for an elite raid list whose one stored view is the nested
 * StatefulDataBinding buttonArea, with a bindable UserEliteRaidListViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.elite.list.UserEliteRaidListViewModel;

public abstract class UserEliteRaidListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final StatefulDataBinding buttonArea;
    // variables
    @Bindable
    public UserEliteRaidListViewModel mViewModel;

    /**
     * The field buttonArea is assigned from the StatefulDataBinding argument of the same name.
     */
    public UserEliteRaidListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonArea actionArea
        , StatefulDataBinding buttonArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
    }
}
