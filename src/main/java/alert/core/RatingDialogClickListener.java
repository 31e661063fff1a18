/*
 * Handles a rating dialog button press, with the action picked by kind. Kind 0 opts the user out
 * of further rating alerts, logs a "pt_rt_sent" analytics event carrying the current rating, then
 * hands off to the view model's send handler. Any other kind opts the user out only when the view
 * model's sending flag is true, and otherwise leaves preferences untouched.
 */
package alert.core;

import android.content.DialogInterface;

import analytics.core.AnalyticsService;
import kotlin.Pair;
import me.dravomex.alert.rating.RatingViewModel;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final RatingViewModel ratingViewModel;

    public RatingDialogClickListener(final RatingViewModel ratingViewModel, final int kind) {
        this.kind = kind;
        this.ratingViewModel = ratingViewModel;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.kind) {
            case 0: {
                this.ratingViewModel.getAlertManager().getAlertPreferences().setRatingAlertOptedOut(true);
                // The rating value is read as a Number and truncated toward zero, so a rating of
                // 4.7 is logged as 4.
                final int rating = (int) ((Number) this.ratingViewModel.rating.getValue()).floatValue();
                AnalyticsService analyticsService = this.ratingViewModel.getRatingConfig().getAnalytics();
                Pair[] params = new Pair[1];
                Integer ratingValue = rating;
                params[0] = new Pair<>("value", ratingValue);
                analyticsService.logEventWithParams("pt_rt_sent", params);
                // A top rating leads to the store, anything else is sent as feedback
                this.ratingViewModel.onSendButtonClicked();
                return;
            }
            default: {
                if (this.ratingViewModel.sending.getValue().booleanValue()) {
                    this.ratingViewModel.getAlertManager().getAlertPreferences().setRatingAlertOptedOut(true);
                }
                return;
            }
        }
    }
}
