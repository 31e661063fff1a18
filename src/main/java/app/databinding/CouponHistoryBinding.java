/*
 * Couples a coupon history view model with a swipe-to-refresh layout, a nested toolbar binding, a
 * content layout and a FrameLayout container. The constructor forwards the base values to
 * ViewDataBinding and stores the four child references in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.dravomex.coupon.history.CouponHistoryViewModel;
import me.dravomex.design.ButtonArea;

@SuppressWarnings("unchecked")
public abstract class CouponHistoryBinding extends ViewDataBinding {
    @Bindable
    public CouponHistoryViewModel viewModel;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Filled from the ToolbarBinding-typed buttonArea1 argument, the third after the base values,
     * not from the ButtonArea-typed first one.
     */
    @NonNull
    public final ToolbarBinding buttonArea;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout container;

    /**
     * Parameter order differs from field order, so arguments are matched by their position in this
     * signature.
     */
    public CouponHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonArea buttonArea, SwipeRefreshLayout refreshLayout, ToolbarBinding buttonArea1
        , ConstraintLayout contentLayout, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.buttonArea = buttonArea1;
        this.contentLayout = contentLayout;
        this.container = container;
    }

}
