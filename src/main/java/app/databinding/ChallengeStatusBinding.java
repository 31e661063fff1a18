/*
 * Abstract data binding whose only view is a nested ToolbarBinding header, paired with a bindable
 * ChallengeStatusViewModel that a subclass uses to fill the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.challenge.claim.ChallengeStatusViewModel;

public abstract class ChallengeStatusBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ToolbarBinding headerLayout;
    // variables
    @Bindable
    public ChallengeStatusViewModel mViewModel;

    /**
     * The header binding is stored after the superclass receives the component, the root and the
     * local field count.
     */
    public ChallengeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
    }
}
