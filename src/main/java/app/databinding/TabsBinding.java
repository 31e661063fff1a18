/*
 * Abstract binding that exposes a TabLayout, a Toolbar and a ViewPager with no bindable variables;
 * wiring the tabs to the pager is left to the code that holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    public TabsBinding(final Object o, final View view, final int n, final TabLayout tabLayout, final Toolbar toolbar, final ViewPager viewPager) {
        super(o, view, n);
        // Stored in argument order: tabLayout, toolbar, viewPager.
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
