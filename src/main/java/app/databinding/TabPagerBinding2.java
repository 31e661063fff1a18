/*
 * Holds the views of a tabbed screen: a tab layout, a view pager and a toolbar include in
 * headerContainer.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding3 headerContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Argument order is tab layout, then header binding, then view pager.
     */
    public TabPagerBinding2(Object obj, View view, int i, TabLayout tabLayout2, ToolbarBinding3 toolbarBinding, ViewPager viewPager2) {
        super(obj, view, i);
        this.tabLayout = tabLayout2;
        this.headerContainer = toolbarBinding;
        this.viewPager = viewPager2;
    }
}
