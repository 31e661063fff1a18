/*
 * Abstract data binding for a tabbed screen holding a TabLayout, a ViewPager and a nested
 * ToolbarBinding3 header. It has no bindable variable, so tabs and pages are not set from a view
 * model here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ToolbarBinding3 headerLayout;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabLayout;

    public TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ToolbarBinding3 headerLayout
        , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.headerLayout = headerLayout;
        this.pager = pager;
    }
}
