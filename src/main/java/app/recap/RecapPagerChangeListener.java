/*
 * Logs a share view through the recap fragment's view model whenever the ViewPager's adapter is
 * replaced; the old and new adapters are not inspected.
 */
package app.recap;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import me.dravomex.recap.RecapFragment;
import me.dravomex.recap.RecapViewModel;

public final class RecapPagerChangeListener implements ViewPager.OnAdapterChangeListener {
	public final RecapFragment fragment;

	public RecapPagerChangeListener(RecapFragment recapFragment) {
		this.fragment = recapFragment;
	}

	@Override
	public final void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2) {
		RecapFragment recapFragment = this.fragment;
		int i = 0;
		Intrinsics.checkNotNullParameter(recapFragment, "this$0");
		// Throws if the pager passed in is null; the adapters are not checked and may be null.
		Intrinsics.checkNotNullParameter(viewPager, "<anonymous parameter 0>");
		((RecapViewModel) recapFragment.getViewModel()).logShareView();
	}
}
