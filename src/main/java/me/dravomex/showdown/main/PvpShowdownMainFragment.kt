/*
 * Hosts the showdown main screen: it builds its view model from shared module instances, then acts
 * as that view model's MainView, turning its event calls into toasts, dialogs, navigation and
 * activity launches. Rewarded-ad callbacks and the battle activity's result are passed back into
 * the view model, so an ad or a finished battle can lead to another opponent search. Setup order
 * matters: events are observed once the view model is ready, the adapter is built in
 * onViewCreated, and the item list is bound to it only in onActivityCreated, which runs
 * afterwards.
 */
package me.dravomex.showdown.main

import adconfig.AdUnit
import app.ads2.RewardedAdListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import assets.Drawables
import assets.Strings
import app.core2.AppState
import databinding.DialogPvpShowdownMainLeagueInfoBinding
import databinding.DialogPvpShowdownOnboardingBinding
import databinding.FragmentPvpShowdownMainBinding
import dev.icerock.moko.mvvm.utils.bind as a
import dialogs.setPositiveButtonText
import helpers.navigateFragmentSafely
import helpers.setupToolbar
import helpers.show
import helpers.showToast
import app.logging.LogDispatcher
import me.dravomex.ads.RewardedVideoDialogFragment
import me.dravomex.auth.AuthModule
import me.dravomex.battle.matcher.League
import me.dravomex.extensions.observe
import me.dravomex.extensions.resolve
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.showdown.PvpShowdownConfig
import me.dravomex.showdown.PvpShowdownModule
import me.dravomex.showdown.battle.PvpShowdownBattleActivity
import me.dravomex.showdown.model.ShowdownBattleSource
import me.dravomex.showdown.onboarding.PvpShowdownOnboardingActivity
import me.pokemate.R
import app.metadata.query.PokemonTypeStyles
import app.metadata.query.TypeChart
import observable.resourceDesc
import pokemon.PokemonItemViewModel
import resources.intValue
import pvp.showdown.PvpShowdownMainFragmentArgs
import pvp.showdown.PvpShowdownViewModel
import pvp.showdown.ToAuthDirections
import pvp.showdown.ToPvpShowdownEditPokemonDirections
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import text.StringDesc
import app.ui2.BaseBindingFragment
import app.ui2.BindingRecyclerAdapter

class PvpShowdownMainFragment : BaseBindingFragment<PvpShowdownMainViewModel, FragmentPvpShowdownMainBinding>(),
    PvpShowdownMainViewModel.MainView, RewardedAdListener {

    companion object {
        /**
         * Request code for the battle activity launched in navigateToBattle; onActivityResult
         * reacts only to results carrying this code.
         */
        const val RESULT_OPPONENT = 77
    }

    override fun getViewModelClass() = PvpShowdownMainViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_showdown_main

    private lateinit var pokemonAdapter: BindingRecyclerAdapter<PokemonItemViewModel, PvpShowdownViewModel>

    private val navArgs by navArgs<PvpShowdownMainFragmentArgs>()

    override fun createViewModel(): PvpShowdownMainViewModel {
        return PvpShowdownMainViewModel(
            showdownManager = PvpShowdownModule.pvpShowdownManager,
            showdownConfig = PvpShowdownConfig(
                remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig,
                firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics
            ),
            storage = PvpShowdownModule.createStorage(),
            analytics = PvpShowdownModule.createAnalytics(),
            textHelper = MetadataModule.createTextHelper(),
            typeChart = TypeChart(),
            pokemonDefinitions = MetadataModule.pokemonDefinitions,
            typeStyles = PokemonTypeStyles(),
            crashReporter = MPFirebaseMultiPlatformModule.crashlytics,
            localeInfo = LocaleInfo(),
            authManager = AuthModule.authManager,
            logger = if (AppState.isFirstLaunch) {
                // On first launch, logs go both to the Android logger and to a nested dispatcher
                // writing to Crashlytics; on later launches they go only to Crashlytics.
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    override fun onViewModelReady() {
        // Registers this fragment as the receiver of the view model's dispatched MainView events,
        // tied to the fragment's lifecycle.
        viewModel.eventsDispatcher.observe(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked, so the
        // help item would never appear.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // pokemonAdapter is lateinit and is assigned in onViewCreated, which the fragment
        // lifecycle runs before onActivityCreated; binding any earlier would throw. Each new list
        // emitted by pokemonItems replaces the adapter's contents.
        viewModel.pokemonItems.a(this) {
            pokemonAdapter.submitList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.tbPvpShowdownMain.toolbar, navArgs.displayBackButton)

        // Every row uses the same layout and gets its item view model from the view model's
        // factory.
        pokemonAdapter = BindingRecyclerAdapter(
            this,
            { R.layout.item_pvp_showdown_main_pokemon },
            viewModel.pokemonItemViewModelFactory
        )

        with(binding.rvPokemon) {
            adapter = pokemonAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pvp_showdown, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The help item is visible only when isPokeBattle is true; if the item is not found, the
        // safe-call chain skips both the icon and the visibility update.
        menu.findItem(R.id.action_help)
            ?.setIcon(Drawables.help.intValue)
            ?.isVisible = viewModel.isPokeBattle
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            R.id.action_help -> {
                // Help is routed through the view model, which decides how the onboarding dialog
                // is displayed and stored.
                viewModel.displayOnboardingDialogAndSaveInStorage(true)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onAdLoaded() {
        viewModel.onAdLoaded()
    }

    override fun onAdFailed() {
        viewModel.onAdFailed()
    }

    override fun onAdDismissed() {
        // Closing the rewarded ad starts the opponent search directly, tagged with the ADS source.
        viewModel.onFindOpponentConfirmed(ShowdownBattleSource.ADS)
    }

    override fun onUserEarnedReward() {
    }

    override fun showMessage(message: StringDesc) {
        // This callback and the ones below that read context return without doing anything when
        // the fragment is not attached.
        val context = context ?: return
        message.showToast(context)
    }

    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return
        dialog.show(context)
    }

    /**
     * The activity is launched for result under RESULT_OPPONENT. League and source are cast to
     * Parcelable so that the Parcelable putExtra overload is used, and the values are stored under
     * these string keys.
     */
    override fun navigateToBattle(ipAddress: String, port: Int, battleId: String, league: League, source: ShowdownBattleSource) {
        val context = context ?: return
        startActivityForResult(
            Intent(context, PvpShowdownBattleActivity::class.java)
                .putExtra("result_key", "trigger_find_opponent")
                .putExtra("ip_address", ipAddress)
                .putExtra("port", port)
                .putExtra("battle_id", battleId)
                .putExtra("league", league as Parcelable)
                .putExtra("source", source as Parcelable), RESULT_OPPONENT)
    }

    override fun showPokemonInfo(league: League, index: Int) {
        navigateFragmentSafely(ToPvpShowdownEditPokemonDirections(league, index))
    }

    override fun showFindOpponentGate(displaysTermsAndConditions: Boolean) {
        val context = context ?: return
        // The flag is passed under skip_tutorial, so the onboarding activity receives
        // displaysTermsAndConditions as that switch.
        startActivity(
            Intent(context, PvpShowdownOnboardingActivity::class.java)
                .putExtra("skip_tutorial", displaysTermsAndConditions))
    }

    override fun showRewardDialog(config: AdUnit) {
        // The ad unit travels in the arguments under config; showing the dialog through
        // childFragmentManager ties its lifecycle to this fragment.
        RewardedVideoDialogFragment().apply {
            arguments = bundleOf("config" to config)
        }.run {
            show(childFragmentManager, "rewarded_video")
        }
    }

    override fun showBattleError() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun showNotLoggedIn() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun displayOnboardingDialog(displaysTermsAndConditions: Boolean) {
        val context = context ?: return
        // The dialog can be dismissed by back or an outside tap only when
        // displaysTermsAndConditions is true; the positive button forwards to onLearnMoreClicked.
        AlertDialog.Builder(context).setView(
            DialogPvpShowdownOnboardingBinding.inflate(LayoutInflater.from(context)).run {
                // Setting the lifecycle owner lets observable data bindings in the inflated layout
                // update while the fragment is alive.
                lifecycleOwner = this@PvpShowdownMainFragment
                root
            }
        ).setPositiveButtonText(resourceDesc(Strings.learnMore)) {
            viewModel.onLearnMoreClicked()
        }.setCancelable(displaysTermsAndConditions).show()
    }

    override fun showLeagueInfoDialog(subtitle: StringDesc, title: StringDesc, icon: Int) {
        val context = context ?: return

        // Title and subtitle are resolved to text with the current context, and icon is applied
        // directly as a drawable resource id.
        DialogPvpShowdownMainLeagueInfoBinding.inflate(LayoutInflater.from(context)).run {
            lifecycleOwner = this@PvpShowdownMainFragment

            subtitleView.text = subtitle.resolve(context)
            titleView.text = title.resolve(context)
            imageView.setImageResource(icon)

            AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButtonText(resourceDesc(Strings.leagueInfoDialogButton))
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK from the battle request triggers another opponent search; cancelled or
        // other result codes are ignored.
        if (requestCode == RESULT_OPPONENT) {
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.onFindOpponentClicked()
            }
        }
    }
}
