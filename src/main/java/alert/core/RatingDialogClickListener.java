package alert.core;

import android.content.DialogInterface;

import analytics.core.AnalyticsService;
import app.feedback.FeedbackRepository;
import com.badoo.reaktive.single.VariousKt$a;
import kotlin.Pair;
import me.dravomex.alert.rating.RatingViewModel;
import me.dravomex.alert.rating.RatingViewModel$onSendButtonClicked$1;
import me.dravomex.alert.rating.RatingViewModel$onSendButtonClicked$2;
import me.dravomex.alert.rating.RatingViewModel$onSendButtonClicked$3;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.feedback.FeedbackRepository$sendFeedback$1;
import me.dravomex.network.model.FeedbackRequest;

/**
 * Shared click listener for the rating dialog buttons. Kind 0 submits the rating, and any other
 * kind only records the "don't ask again" choice.
 */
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
                RatingPreferences preferences = this.ratingViewModel.ratingRepository.preferences;
                // The flow is marked finished before branching, so it holds whether the rating
                // goes to the store or is sent as feedback.
                preferences.ratingFinishedDelegate.setValue(preferences, RatingPreferences.$$delegatedProperties[4], true);
                // The rating is truncated from a float, so 4.5 becomes 4. Only exactly 5.0 takes
                // the top-rating branch.
                final int rating = (int) ((Number) this.ratingViewModel.rating.getValue()).floatValue();
                AnalyticsService analyticsService = this.ratingViewModel.ratingConfig.analyticsService;
                Pair[] params = new Pair[1];
                Integer ratingValue = rating;
                params[0] = new Pair<>("value", ratingValue);
                analyticsService.logEventWithParams("pt_rt_sent", params);
                // A top rating leads to the store, anything else is sent as feedback
                if (rating == 5) {
                    this.ratingViewModel.actions.send(new RatingViewModel$onSendButtonClicked$1(this.ratingViewModel));
                } else {
                    String comment = this.ratingViewModel.comment.getValue();
                    // A missing comment is sent as an empty string, never as null.
                    if (comment == null) {
                        comment = "";
                    }
                    // Any earlier feedback request is disposed first, so repeated clicks leave
                    // only one subscription alive.
                    s0.b_2 previousDisposable = this.ratingViewModel.feedbackDisposable;
                    if (previousDisposable != null) {
                        previousDisposable.dispose();
                    }
                    FeedbackRepository feedbackRepository = this.ratingViewModel.feedbackRepository;
                    FeedbackRequest request = new FeedbackRequest(rating, comment);
                    FeedbackRepository$sendFeedback$1 sendFeedback = new FeedbackRepository$sendFeedback$1(feedbackRepository, request);
                    // The subscription is kept so the next click can dispose it.
                    this.ratingViewModel.feedbackDisposable = w0.x_2.a(
                            ReaktiveExtensionsKt.singleSubscribeComputation(new VariousKt$a(sendFeedback)), false, null,
                            RatingViewModel$onSendButtonClicked$2.INSTANCE,
                            new RatingViewModel$onSendButtonClicked$3(this.ratingViewModel),
                            3);
                }
                return;
            }
            default: {
                // Without the box checked, dismissing leaves the rating flow open.
                if (this.ratingViewModel.dontAskAgain.getValue().booleanValue()) {
                    RatingPreferences preferences = this.ratingViewModel.ratingRepository.preferences;
                    preferences.ratingFinishedDelegate.setValue(preferences, RatingPreferences.$$delegatedProperties[4], true);
                }
                return;
            }
        }
    }
}
