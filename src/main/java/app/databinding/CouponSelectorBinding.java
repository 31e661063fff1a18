/*
 * Declares the abstract binding for a coupon selector screen. It keeps a primary button, a
 * swipe-to-refresh layout, an included ToolbarBinding3 named selectorContent, and two frame
 * layouts, one for content and one for an overlay. It also has a bindable CouponSelectorViewModel
 * that starts out null. A subclass supplies every view through the constructor, and each stored
 * reference is final, so the set of views is fixed once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.dravomex.coupon.selector.CouponSelectorViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;

public abstract class CouponSelectorBinding extends ViewDataBinding {

    @Bindable
    public CouponSelectorViewModel viewModel;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ToolbarBinding3 selectorContent;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout overlayContainer;

    /**
     * Stores five of the passed views in final fields; the binding component, root and local field
     * count go to ViewDataBinding.
     */
    public CouponSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, PrimaryButton primaryButton, ButtonArea buttonContainer, SwipeRefreshLayout refreshLayout, ToolbarBinding3 selectorContent, FrameLayout contentContainer,
            FrameLayout overlayContainer) {
        super(_bindingComponent, _root, _localFieldCount );
        this.primaryButton = primaryButton;
        this.refreshLayout = refreshLayout;
        this.selectorContent = selectorContent;
        this.contentContainer = contentContainer;
        this.overlayContainer = overlayContainer;
    }
}
