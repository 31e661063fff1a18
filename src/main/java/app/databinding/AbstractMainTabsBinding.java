/*
 * Holds the views of a tabbed screen layout for the concrete binding to fill in: a toolbar, a tab
 * strip, and the view pager the tabs switch.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_message_box_tab: the toolbar, the tabs and the pager they switch.
 */
public abstract class AbstractMainTabsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager pager;

    /**
     * The three views are stored exactly as given. The superclass receives the binding component,
     * the root and the count of observed local fields.
     */
    public AbstractMainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, Toolbar toolbar, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
