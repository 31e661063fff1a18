/*
 * Backs a star-rating screen: the UI writes a star value and an optional comment into observable
 * fields, and derived fields decide whether the comment box and send button appear. The send
 * handler opts out of future rating prompts and asks the UI to open the update package for five
 * stars, or posts the review through the trade service for any lower rating. Results reach the UI
 * as events run on the main looper.
 */
package me.dravomex.alert.rating

import com.badoo.reaktive.disposable.Disposable as SubscriptionHandle
import app.feedback.TradeServiceHolder
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.StringResolver
import alert.core.ServerAlertTracker
import alert.core.UpdateConfig
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.alert.AlertManager
import app.icons.StringIds
import text.DisplayText
import viewmodel.BaseViewModel

class RatingViewModel(
  val alertManager: AlertManager,
  val store: TradeServiceHolder,
  val feedbackSource: UpdateConfig,
  val ratingConfig: ServerAlertTracker,
  logger: Logger2,
) : BaseViewModel(logger) {
  override val tag = "RatingViewModel"

  interface RatingViewModelEvents {
    fun showMessage(message: DisplayText)
    fun submitFeedback(packageName: String, fallbackUrl: String)
  }

  val events = EventsDispatcher<RatingViewModelEvents>(createExecutorOnMainLooper())

  @JvmField
  val comment = MutableObservableData<String?>(null)
  @JvmField
  val rating = MutableObservableData<Float>(0f)
  /**
   * Stars are truncated to whole numbers, so 3.5 shows the comment box while 0 and 5 hide it.
   */
  @JvmField
  val displayFeedback =  rating.map { it!!.toInt() != 0 && it.toInt() != 5 }
  /**
   * Enabled for any rating from 1 up; 0.5 truncates to 0 and keeps the button disabled.
   */
  val sendButtonEnabled = rating.map { it!!.toInt() != 0}
  @JvmField
  val sending = MutableObservableData<Boolean>(false)

  var disposable: SubscriptionHandle? = null

  fun onSendButtonClicked() {
    disposable = null
    sending.value = true

    // Five stars skip posting a review: the rating prompt is opted out and the UI gets the update
    // package name plus a fallback URL.
    if (rating.value!!.toInt() == 5) {
      alertManager.alertPreferences.isRatingAlertOptedOut = true

      events.dispatchEvent { submitFeedback(feedbackSource.getUpdatePackageName(), feedbackSource.getUpdateFallbackUrl()) }
    } else {
      store.postReviewFeedback(
        rating = rating.value!!.toInt(),
        comment = comment.value,
        // failures clear the sending state
        onError = { sending.value = false },
        onSuccess = {
          if (it.isSuccess) {
            // The confirmation appears only when the returned result reports isSuccess.
            events.dispatchEvent { showMessage(StringResolver.resource(StringIds.saved_rating_feedback)) }
          }
        }
      )
    }
  }

  override fun onCleared() {
    disposable?.dispose()

    super.onCleared()
  }
}
