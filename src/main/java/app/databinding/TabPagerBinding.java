/*
 * Abstract binding for a tabbed pager screen. It keeps a tab layout, a view pager and an included
 * ToolbarBinding3 as bottomBar, after passing the component, root and local field count to
 * ViewDataBinding. It has no bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBinding3 bottomBar;

  @NonNull
  public final ViewPager pager;

  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ToolbarBinding3 bottomBar, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.bottomBar = bottomBar;
    this.pager = pager;
  }
}
