/*
 * Hosts the PvP matcher onboarding flow in one container, swapping child fragments as the view
 * model's display flags turn true. Every child reports back through the listener interfaces this
 * fragment implements. Most completions funnel into onConfirm, which reads the current Step's
 * ordinal and then sets the next Step, loads the user profile, completes onboarding or asks to
 * finish. Finishing navigates up out of the whole flow.
 */
package me.dravomex.battle.matcher

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlin.collections.last as lastElement
import app.core2.AppState
import app.databinding.PvpMatcherOnboardingBinding
import dev.icerock.moko.mvvm.utils.bind as b
import app.ui.common.navigateFragmentSafely as navigateSafely
import app.ui.common.showToast
import app.logging.LogDispatcher as CompositeLogger
import app.logging.Logger2
import me.dravomex.alert.AlertModule
import me.dravomex.battle.BattleModule
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import app.pvp.matcher.AddWelsaLixFragment
import app.pvp.matcher.CreateAccountFragment
import app.pvp.matcher.OnboardingArgs
import app.pvp.matcher.ReadyFragment
import app.ui.ToAuthDirections
import com.badoo.reaktive.single.subscribe as subscribeSingle
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import alert.support.AndroidLogger
import text.DisplayText
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel

class PvpMatcherOnboardingFragment : BaseBindingFragment<
        PvpMatcherOnboardingViewModel,
        PvpMatcherOnboardingBinding>(),
    PvpMatcherOnboardingViewModel.OnboardingEvents,
    PvpMatcherOnboardingTutorialFragment.InteractionListener,
    CreateAccountFragment.CreateAccountListener,
    AddWelsaLixFragment.AddWelsaLixListener,
    PvpMatcherOnboardingRankSelectorFragment.InteractionListener,
    ReadyFragment.ReadyListener {

    /**
     * skipTutorial and isCreate go to the view model, and isCreate is also passed on to the
     * tutorial child.
     */
    val navArgs: OnboardingArgs by navArgs()

    override fun getViewModelClass() = PvpMatcherOnboardingViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_onboarding

    /**
     * Builds the view model from the nav arguments and from managers and analytics taken from the
     * module providers.
     */
    override fun createViewModel(): ScopedViewModel {
        val skipTutorial = navArgs.skipTutorial
        val isCreate = navArgs.isCreate
        val profileManager = ProfileModule.getProfileManager()
        val matcherManager = BattleModule.provideBattleStorage()
        val analytics = AlertModule.createOnboardingAnalytics()
        // In debug builds events are also sent to the Android log
        val logger = if (AppState.isDebug) {
            CompositeLogger(
                *arrayOf<Logger2>(
                    AndroidLogger(),
                    CompositeLogger(MPFirebaseMultiPlatformModule.crashlytics)
                )
            )
        } else {
            CompositeLogger(MPFirebaseMultiPlatformModule.crashlytics)
        }

        return PvpMatcherOnboardingViewModel(
            skipTutorial,
            isCreate,
            profileManager,
            matcherManager,
            analytics,
            logger
        )
    }

    override fun onViewModelReady() {
        // Binds the view model's dispatcher with this fragment as both lifecycle owner and
        // OnboardingEvents receiver, so events such as finish arrive in this class.
        viewModel.events.bind(this, this)

        // Each display flag below replaces whatever sits in vgContainer when it turns true. A
        // false value changes nothing, so the previous child stays until another flag becomes
        // true.
        viewModel.displayTutorialScreen.b(this) {
            if (it) {
                val transaction = childFragmentManager.beginTransaction()
                val isCreate = navArgs.isCreate
                val fragment = PvpMatcherOnboardingTutorialFragment()
                // The mode is handed to the child under the "is_create" argument key.
                fragment.arguments = bundleOf("is_create" to isCreate)
                transaction.replace(R.id.vgContainer, fragment).commit()
            }
        }

        viewModel.displayCreateAccountScreen.b(this) {
            if (it) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.vgContainer, CreateAccountFragment())
                    .commit()
            }
        }

        viewModel.displayAddWelsaLixScreen.b(this) {
            if (it) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.vgContainer, AddWelsaLixFragment())
                    .commit()
            }
        }

        viewModel.displayRankSelectorScreen.b(this) {
            if (it) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.vgContainer, PvpMatcherOnboardingRankSelectorFragment())
                    .commit()
            }
        }

        viewModel.displayReadyToGoScreen.b(this) {
            if (it) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.vgContainer, ReadyFragment())
                    .commit()
            }
        }

        // Showing progress removes the last child in the child fragment list instead of adding
        // one. The size check is needed because last() throws on an empty list.
        viewModel.displayProgressBar.b(this) {
            if (it && childFragmentManager.fragments.size > 0) {
                childFragmentManager.beginTransaction()
                    .remove(childFragmentManager.fragments.lastElement())
                    .commit()
            }
        }
    }

    /**
     * Returns without a toast when the fragment is detached and has no context.
     */
    override fun onSelected(message: DisplayText) {
        val context = context ?: return
        showToast(message, context)
    }

    /**
     * Leaves onboarding for the auth destination.
     */
    override fun onCreateAccountRequested() {
        navigateSafely(ToAuthDirections(false))
    }

    override fun onConfirm() {
        val model = viewModel
        // Advances the onboarding depending on the position of the current step
        when (model.step.value?.ordinal) {
            0 -> {
                (model.step.liveData as MutableLiveData<PvpMatcherOnboardingViewModel.Step>).value =
                    PvpMatcherOnboardingViewModel.Step.CreateAccount
            }
            1 -> {
                (model.step.liveData as MutableLiveData<PvpMatcherOnboardingViewModel.Step>).value =
                    PvpMatcherOnboardingViewModel.Step.Progress
                // The profile from repository 0 loads on the computation scheduler and its result
                // comes back on the main scheduler. Success and error are each handed to a
                // separate function object built around the view model.
                model.profileManager.getRepository(0).loadUserProfile()
                    .singleSubscribeComputation()
                    .observeOn(mainScheduler)
                    .subscribeSingle(
                        onError = { PvpMatcherOnboardingViewModelOnNextScreenRequested1(model)(it) },
                        onSuccess = { PvpMatcherOnboardingViewModelOnNextScreenRequested2(model)(it) }
                    )
            }
            2 -> {
                if (model.hasFriendCode) {
                    model.completeOnboarding()
                } else {
                    (model.step.liveData as MutableLiveData<PvpMatcherOnboardingViewModel.Step>).value =
                        PvpMatcherOnboardingViewModel.Step.RankSelector
                }
            }
            3 -> {
                // Ordinal 3 has no further step to set, so onboarding completes directly.
                model.completeOnboarding()
            }
            4 -> {
                // The finish request goes through the bound event dispatcher rather than a direct
                // call, and it lands in finish below.
                model.events.dispatchEvent { finish() }
            }
        }
    }

    /**
     * Serves both OnboardingEvents and the children's InteractionListener; navigateUp leaves the
     * whole onboarding screen.
     */
    override fun finish() {
        findNavController().navigateUp()
    }

    // The children's listeners in the build name their step done and their message each in its own
    // way; all of them advance through onConfirm, as the tutorial and rank selector do.
    override fun onAccountReady() = onConfirm()

    /**
     * Messages from children end up as toasts through onSelected.
     */
    override fun showMessage(messageDesc: DisplayText) = onSelected(messageDesc)

    override fun onProfileSaved() = onConfirm()

    override fun onContinue() = onConfirm()
}
