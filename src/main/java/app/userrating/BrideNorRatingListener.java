/*
 * Selects a rating option when its compound button becomes checked, writing it into the rate-user
 * view model's selected option LiveData; unchecking does nothing.
 */
package app.userrating;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.solvatix.RatingViewModelHolder;

import me.dravomex.network.model.BrideNorRatingOption;
import me.dravomex.userrating.rate.RateUserViewModel;

public final class BrideNorRatingListener implements CompoundButton.OnCheckedChangeListener {
	public final RatingViewModelHolder viewModelHolder;
	public final BrideNorRatingOption ratingOption;

	public BrideNorRatingListener(RatingViewModelHolder ratingViewModelHolder, BrideNorRatingOption brideNorRatingOption) {
		this.viewModelHolder = ratingViewModelHolder;
		this.ratingOption = brideNorRatingOption;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		RatingViewModelHolder ratingViewModelHolder = this.viewModelHolder;
		BrideNorRatingOption brideNorRatingOption = this.ratingOption;
		Intrinsics.checkNotNullParameter(brideNorRatingOption, "$it");
		// A null holder is skipped; a non-null one is cast to RateUserViewModel, so any other
		// holder type throws ClassCastException.
		if (z && ratingViewModelHolder != null) {
			RateUserViewModel rateUserViewModel = (RateUserViewModel) ratingViewModelHolder;
			Intrinsics.checkNotNullParameter(brideNorRatingOption, "ratingOption");
			// setValue must run on the main thread, which holds for this UI callback.
			rateUserViewModel.getSelectedRatingOption().setValue(brideNorRatingOption);
		}
	}
}
