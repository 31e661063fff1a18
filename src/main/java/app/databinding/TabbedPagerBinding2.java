/*
 * Holds a tabbed screen's app bar, tab strip, view pager and nested toolbar binding, all fixed at
 * construction, with no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding2 extends ViewDataBinding {
	@NonNull
	public final AppBarLayout appBar;
	@NonNull
	public final TabLayout tabs;
	/**
	 * Nested binding for the included toolbar; its views are reached through this object.
	 */
	@NonNull
	public final ToolbarBinding toolbarContent;
	@NonNull
	public final ViewPager pager;

	public TabbedPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
			TabLayout tabs, ToolbarBinding toolbarContent, ViewPager pager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.tabs = tabs;
		this.toolbarContent = toolbarContent;
		this.pager = pager;
	}
}
