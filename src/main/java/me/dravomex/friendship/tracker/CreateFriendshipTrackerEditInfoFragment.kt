/*
 * Hosts the screen for editing detected tracker info. It builds TrackerEditDetectedInfoViewModel
 * from the fragment's "params" argument and a logger chosen by build type. After the view model is
 * ready, its events reach this fragment, which passes trainer-name changes up to its parent
 * fragment.
 */
package me.dravomex.friendship.tracker

import alert.support.AndroidLogger
import androidx.annotation.LayoutRes
import app.core2.AppState
import app.databinding.TrackerEditDetectedInfoBinding
import app.friendship4.EditDetectedInfoParams
import app.logging.LogDispatcher
import app.logging.Logger2
import app.ui2.PropertyBindingFragment as BaseBindingFragment
import app.viewmodel.ScopedViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R

class CreateFriendshipTrackerEditInfoFragment :
  BaseBindingFragment<TrackerEditDetectedInfoViewModel, TrackerEditDetectedInfoBinding>(),
  TrackerEditDetectedInfoViewModel.InteractionListener {

  override val viewModelClass = TrackerEditDetectedInfoViewModel::class.java

  @LayoutRes
  override val layoutResId: Int = R.layout.fragment_create_friendship_tracker_edit_info

  /**
   * This is read lazily, when the view model is created, and it throws if the arguments lack a
   * "params" Parcelable.
   */
  private val params by lazy {
    requireArguments().getParcelable<EditDetectedInfoParams>("params")!!
  }

  override fun createViewModel(): ScopedViewModel {
    val editDetectedInfoParams = params
    // Debug builds log to both the Android log and the error reporter, while other builds use only
    // the error reporter.
    val logger = if (AppState.isDebug) {
      LogDispatcher(
        arrayOf<Logger2>(
          AndroidLogger(),
          LogDispatcher(MPFirebaseMultiPlatformModule.errorReporter)
        )
      )
    } else {
      LogDispatcher(MPFirebaseMultiPlatformModule.errorReporter)
    }
    return TrackerEditDetectedInfoViewModel(editDetectedInfoParams, logger)
  }

  override fun onViewModelReady() {
    // Binding with this fragment lets view model events, such as trainer-name changes, call this
    // fragment's listener methods.
    viewModel.eventsDispatcher.bindTo(this, this)
  }

  /**
   * The parent fragment must implement this fragment's InteractionListener, or the cast throws.
   */
  override fun onTrainerNameChanged(trainerName: String) {
    (parentFragment as InteractionListener).onTrainerNameChanged(trainerName)
  }

  interface InteractionListener {
    fun onTrainerNameChanged(trainerName: String)
  }
}
