/*
 * Declares the binding for a tabbed pager layout with a TabLayout, a ViewPager and a nested
 * ToolbarBinding3 include. It forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabViewPagerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TabLayout tabLayout;
    /**
     * pagerContent is a nested include binding, not a plain view, so its views are reached through
     * its own fields.
     */
    @NonNull
    public final ToolbarBinding3 pagerContent;
    @NonNull
    public final ViewPager viewPager;

    public TabViewPagerBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ToolbarBinding3 pagerContent, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.pagerContent = pagerContent;
        this.viewPager = viewPager;
    }

}
