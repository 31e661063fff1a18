/*
 * Exposes the toolbar include's own binding and a nullable view model for a subclass to bind; no
 * binding logic lives here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.list.UserClanListViewModel;

/**
 * Binding of fragment_user_clan_list: the toolbar include (tbUserClanList) and the
 * UserClanListViewModel variable.
 */
public abstract class UserClanListBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding3 tbUserClanList;
    /**
     * Starts null until assigned and is marked nullable, so any code that reads it has to handle
     * the unset case.
     */
    @Bindable
    @Nullable
    public UserClanListViewModel viewModel;

    public UserClanListBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding3 tbUserClanList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbUserClanList = tbUserClanList;
    }
}
