/*
 * Declares the view references and the bindable view model slot for a coupon list layout. A
 * concrete subclass looks up the inflated views and passes them to the constructor, which forwards
 * the binding component, root and observed field count to ViewDataBinding before keeping the
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.dravomex.coupon.couponList.CouponListViewModel;
import me.dravomex.design.ButtonArea;

public abstract class CouponListBinding extends ViewDataBinding {

    // variables
    @Bindable
    public CouponListViewModel viewModel;
    // views
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * footer is a nested include binding of type ToolbarBinding, so its views are reached through
     * that object and not as direct fields of this class.
     */
    @NonNull
    public final ToolbarBinding footer;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final FrameLayout container;

    /**
     * localFieldCount is the number of observable fields the subclass will register, and
     * ViewDataBinding sizes its per-field listener slots from it.
     */
    public CouponListBinding(Object bindingComponent, View root, int localFieldCount, ButtonArea buttonArea, SwipeRefreshLayout swipeRefresh, ToolbarBinding footer, ConstraintLayout content, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.footer = footer;
        this.content = content;
        this.container = container;
    }
}
