/*
 * Keeps references to a back button and a gym list, plus a bindable view model. The constructor
 * forwards the root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dravomex.design.button.IconButton;
import me.dravomex.elite.explore.ExploreEliteRaidGymsViewModel;

public abstract class ExploreEliteRaidGymsBinding extends ViewDataBinding {
    @NonNull
    public final IconButton backButton;
    /**
     * No adapter or layout manager is set on the list here.
     */
    @NonNull
    public final RecyclerView gymList;
    @Bindable
    public ExploreEliteRaidGymsViewModel viewModel;

    public ExploreEliteRaidGymsBinding(Object bindingComponent, View root, int fieldCount,
            IconButton backButton, RecyclerView gymList) {
        super(bindingComponent, root, fieldCount);
        this.backButton = backButton;
        this.gymList = gymList;
    }
}
