/*
 * Shows a list of published Pokémon items for a target item that arrives in the navigation
 * arguments. The fragment builds its view model from module singletons and those arguments, then
 * binds the view model's event stream to itself as the Navigator. Once the activity is created, it
 * subscribes to the profile and trade-offer-list states. The base list fragment draws rows from
 * the view model's pokemonList and makes one item view model per row with itemFactory. Every
 * navigation callback goes through navigateFragmentSafely.
 */
package me.dravomex.negotiation.offer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.OfferPokemonBinding
import app.databinding.RecyclerListBinding
import me.dravomex.publish.PublishedPokemonItemViewModel
import dev.icerock.moko.mvvm.utils.bind
import app.navdirections.OfferPokemonFragmentArgs
import app.ui.ToAuthDirections as ToAuthAction
import app.friendship2.ToConversationDirections as ToConversationAction
import app.navdirections.ToPublishPokemonDirections as ToPublishPokemonAction
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.negotiation.NegotiationModule
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.UserPreview
import me.dravomex.profile.ProfileModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R
import app.observable.ObservableData
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import text.StringDesc
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import app.viewmodel.ScopedViewModel

class OfferPokemonFragment : BaseStatefulDataListFragment<OfferPokemonViewModel, OfferPokemonBinding, RecyclerListBinding, PublishedPokemonItem, PublishedPokemonItemViewModel>(),
	OfferPokemonViewModel.Navigator {

	override fun getViewModelClass(): Class<OfferPokemonViewModel> =
		OfferPokemonViewModel::class.java

	@LayoutRes
	override
	fun getLayoutId(): Int = R.layout.fragment_offer_pokemon

	@LayoutRes
	override
	fun getContentLayoutId(): Int = R.layout.bound_recycler_view

	/**
	 * Resolved lazily from the fragment's arguments, so the first read in createViewModel needs a
	 * bundle that carries targetPokemonItem.
	 */
	private val args: OfferPokemonFragmentArgs by navArgs()

	override fun openUser(userPreview: UserPreview) {
		// Opens a conversation using the user's id and username, with null for the middle
		// argument.
		navigateFragmentSafely(ToConversationAction(userPreview.id, null, userPreview.username))
	}

	override fun showMessage(message: StringDesc) {
		// context is null once the fragment is detached, and the toast is then skipped.
		context?.let { showToast(message, it) }
	}

	override fun navigateToAuthentication() {
		navigateFragmentSafely(ToAuthAction(false))
	}

	override fun onViewModelReady() {
		// Delivers view model events to this fragment, as lifecycle owner and Navigator, so
		// openUser, showMessage and the navigate calls run from here.
		viewModel.events.bind(this, this)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		(viewModel as OfferPokemonViewModel).profileResponseState.subscribe(this)
		(viewModel as OfferPokemonViewModel).tradeOfferListInfoState.subscribe(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onOptionsItemSelected would never receive the toolbar's up button.
		setHasOptionsMenu(true)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The up arrow pops the navigation back stack instead of falling through to the default
		// handling.
		if (item.itemId == android.R.id.home) {
			findNavController().navigateUp()
			return true
		}

		return super.onOptionsItemSelected(item)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The toolbar is the root view of the statsView binding, so binding must already exist,
		// hence the call after super.
		setupToolbarDefault((binding as OfferPokemonBinding).statsView.root as Toolbar)
	}

	override fun navigateToEmptyState() {
		// An empty list sends the user to the publish screen, passing true.
		navigateFragmentSafely(ToPublishPokemonAction(true))
	}

	override fun getItemsLiveData(viewModel: OfferPokemonViewModel): ObservableData<List<PublishedPokemonItem>> =
		viewModel.pokemonList as ObservableData<List<PublishedPokemonItem>>

	/**
	 * Every row uses the same layout, whatever the item.
	 */
	override fun getItemLayoutId(item: PublishedPokemonItem): Int = R.layout.item_published_pokemon

	override fun createItemSource(viewModel: OfferPokemonViewModel): () -> PublishedPokemonItemViewModel =
		(viewModel as OfferPokemonViewModel).itemFactory

	override fun createViewModel(): ScopedViewModel = OfferPokemonViewModel(
		publishedItem = args.targetPokemonItem,
		authenticationManager = AuthModule.authManager,
		context = AndroidDateFormatter(AppContextHolder.context),
		textHelper = MetadataModule.createTextHelper(),
		profileManager = ProfileModule.getProfileManager(),
		negotiationManager = NegotiationModule.negotiationManager,
		// Debug builds also log locally, besides reporting to Firebase
		logger = if (AppState.isDebug) {
			// The outer dispatcher fans each entry out to the Android logger and to a nested
			// dispatcher that forwards it to crashlytics.
			LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
		} else {
			// Release builds send log entries to crashlytics only.
			LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
		}
	)
}
