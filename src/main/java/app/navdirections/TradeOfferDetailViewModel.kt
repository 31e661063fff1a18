/*
 * Turns one trade offer and its list info into observable fields for a trade detail row. A caller
 * sets offerListInfo and then calls bind. A non-null offer runs refresh, which compares the
 * owner's id with offererId to pick which side of the trade (offererPokemon or offereePokemon)
 * fills the first field group and which fills the partner group. It then formats descriptions,
 * dates and moves through textHelper and dateUtils and maps the offer state to status and action
 * fields. Views read the public ObservableData views, and refresh writes the private mutable
 * fields behind them.
 */
package app.navdirections

import androidx.lifecycle.MutableLiveData
import dev.icerock.moko.resources.ImageResource as BannerModel
import app.icons.DrawableIds
import app.icons.StringIds
import java.util.Objects
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.TradeOfferItem
import me.dravomex.network.model.TradeOfferListAndInfo
import me.dravomex.utils.TextHelper
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc
import alert.support.Bindable2
import alert.support.DateFormatting
import text.StringDesc

/**
 * Model class to represent a single trade offer item
 */
class TradeOfferDetailViewModel(val textHelper: TextHelper,
                                val dateUtils: DateFormatting,
                                val onAccept: ((TradeOfferItem) -> Unit)?,
                                val onDecline: ((TradeOfferItem) -> Unit)?,
                                val onCancel: ((TradeOfferItem) -> Unit)?,
                                val onDetails: ((TradeOfferItem) -> Unit)?,
                                val featureFlags: FeatureFlags) : Bindable2<TradeOfferItem> {

    /**
     * Offer shown by this row; bind sets it, and refresh and isOwnOffer read it.
     */
    var selectedOffer: TradeOfferItem? = null
    /**
     * Owner and other-user info for the whole list. refresh reads it, so it must be assigned
     * before bind for the ownership check and user names to be filled.
     */
    var offerListInfo: TradeOfferListAndInfo? = null

    /**
     * Holds the state's status text as a StringDesc; _statusLabel below holds the drawable
     * resource id for the state.
     */
    private val _statusIcon = MutableObservableData<StringDesc?>(null)
    val statusIconView: ObservableData<StringDesc?> = _statusIcon

    private val _statusLabel = MutableObservableData<Int?>(null)
    val statusLabelView: ObservableData<Int?> = _statusLabel

    /**
     * Starts as black until a state branch in refresh sets a status color.
     */
    private val _statusColor = MutableObservableData<String?>("#000000")
    val statusColorView: ObservableData<String?> = _statusColor


    private val _pokemonName = MutableObservableData<String?>(null)
    val pokemonNameView: ObservableData<String?> = _pokemonName

    private val _partnerName = MutableObservableData<String?>(null)
    val partnerNameView: ObservableData<String?> = _partnerName

    private val _isShiny = MutableObservableData<Boolean?>(null)
    val isShinyView: ObservableData<Boolean?> = _isShiny



    private val _pokemonDetails = MutableObservableData<String?>(null)
    val pokemonDetailsView: ObservableData<String?> = _pokemonDetails

    /**
     * Exposed directly as mutable. refresh writes the localized caught date of the selected side
     * here, or null.
     */
    val timestampText = MutableObservableData<String?>(null)

    val myMovesText = MutableObservableData<String?>(null)



    private val _pokemonBadge = MutableObservableData<BannerModel?>(null)
    val pokemonBadgeView: ObservableData<BannerModel?> = _pokemonBadge

    private val _pokemonNote = MutableObservableData<String?>(null)
    val pokemonNoteView: ObservableData<String?> = _pokemonNote

    private val _hasPokemonNote = MutableObservableData<Boolean?>(null)
    val hasPokemonNoteView: ObservableData<Boolean?> = _hasPokemonNote

    private val _pokemonImage = MutableObservableData<BannerModel?>(null)
    val pokemonImageView: ObservableData<BannerModel?> = _pokemonImage



    private val _pokemonLabel = MutableObservableData<String?>(null)
    val pokemonLabelView: ObservableData<String?> = _pokemonLabel

    private val _hasPokemonLabel = MutableObservableData<Boolean?>(null)
    val hasPokemonLabelView: ObservableData<Boolean?> = _hasPokemonLabel

    private val _pokemonIcon = MutableObservableData<BannerModel?>(null)
    val pokemonIconView: ObservableData<BannerModel?> = _pokemonIcon

    private val _pokemonNickname = MutableObservableData<String?>(null)
    val pokemonNicknameView: ObservableData<String?> = _pokemonNickname

    private val _hasPokemonNickname = MutableObservableData<Boolean?>(null)
    val hasPokemonNicknameView: ObservableData<Boolean?> = _hasPokemonNickname



    private val _partnerPokemonName = MutableObservableData<String?>(null)
    val partnerPokemonNameView: ObservableData<String?> = _partnerPokemonName

    private val _partnerUserName = MutableObservableData<String?>(null)
    val partnerUserNameView: ObservableData<String?> = _partnerUserName

    private val _partnerIsShiny = MutableObservableData<Boolean?>(null)
    val partnerIsShinyView: ObservableData<Boolean?> = _partnerIsShiny

    private val _partnerDetails = MutableObservableData<String?>(null)
    val partnerDetailsView: ObservableData<String?> = _partnerDetails



    private val _partnerIcon = MutableObservableData<BannerModel?>(null)
    val partnerIconView: ObservableData<BannerModel?> = _partnerIcon

    private val _partnerNickname = MutableObservableData<String?>(null)
    val partnerNicknameView: ObservableData<String?> = _partnerNickname

    private val _hasPartnerNickname = MutableObservableData<Boolean?>(null)
    val hasPartnerNicknameView: ObservableData<Boolean?> = _hasPartnerNickname

    private val _partnerImage = MutableObservableData<BannerModel?>(null)
    val partnerImageView: ObservableData<BannerModel?> = _partnerImage


    private val _partnerLabel = MutableObservableData<String?>(null)
    val partnerLabelView: ObservableData<String?> = _partnerLabel

    private val _hasPartnerLabel = MutableObservableData<Boolean?>(null)
    val hasPartnerLabelView: ObservableData<Boolean?> = _hasPartnerLabel

    private val _partnerLabelIcon = MutableObservableData<BannerModel?>(null)
    val partnerLabelIconView: ObservableData<BannerModel?> = _partnerLabelIcon

    private val _partnerNote = MutableObservableData<String?>(null)
    val partnerNoteView: ObservableData<String?> = _partnerNote

    private val _hasPartnerNote = MutableObservableData<Boolean?>(null)
    val hasPartnerNoteView: ObservableData<Boolean?> = _hasPartnerNote

    /**
     * Action fields hold the main action text, its visibility, the secondary action text and
     * whether confirm is enabled; refresh sets them per state.
     */
    private val _actionIcon = MutableObservableData<StringDesc?>(null)
    val actionIconView: ObservableData<StringDesc?> = _actionIcon

    private val _actionVisible = MutableObservableData<Boolean?>(null)
    val actionVisibleView: ObservableData<Boolean?> = _actionVisible

    private val _secondaryActionIcon = MutableObservableData<StringDesc?>(null)
    val secondaryActionIconView: ObservableData<StringDesc?> = _secondaryActionIcon

    private val _confirmEnabled = MutableObservableData<Boolean?>(null)
    val confirmEnabledView: ObservableData<Boolean?> = _confirmEnabled


    /**
     * Premium flags start as false rather than null, so bindings see a definite value before the
     * first refresh.
     */
    private val _isPartnerPremium = MutableObservableData<Boolean?>(false)
    val isPartnerPremiumView: ObservableData<Boolean?> = _isPartnerPremium

    private val _isTradePremium = MutableObservableData<Boolean?>(false)
    val isTradePremiumView: ObservableData<Boolean?> = _isTradePremium

    /**
     * A null param skips refresh(), so every observable keeps the values from the previous bind.
     */
    override fun bind(param: TradeOfferItem?) {
        // selectedOffer is replaced before the null check, so a null bind clears it while the
        // displayed fields stay as they were.
        selectedOffer = param as TradeOfferItem?
        if (selectedOffer != null) {
            refresh()
        }
    }

    /**
     * True only when list info has an owner whose id equals the offer's offererId. Once an owner
     * is present it expects a bound offer, because selectedOffer is read with !!.
     */
    fun isOwnOffer(): Boolean {
        val ownerUser = offerListInfo?.ownerUser
        return ownerUser != null && ownerUser.id == selectedOffer!!.offererId
    }

    fun refresh() {
        // Own offer means the list owner made the offer. Example: owner id 7 and offererId 7 give
        // true, so the first group shows offereePokemon and the partner group shows
        // offererPokemon. With offererId 9 the two sides swap.
        val isOwnOffer = (offerListInfo?.ownerUser?.id == selectedOffer?.offererId)

        val selectedPokemon = if (isOwnOffer) {
            selectedOffer?.offereePokemon
        } else {
            selectedOffer?.offererPokemon
        }
        // The first group pairs the other user's name with selectedPokemon; _pokemonName receives
        // that side's imageUrl.
        val otherUser = offerListInfo?.otherUser
        _partnerName.value = otherUser?.username
        _pokemonName.value = selectedPokemon?.imageUrl
        _isShiny.value = selectedPokemon?.isShiny
        // Description is built by textHelper from id, CP, level, variant and event; it is null
        // when no side was picked.
        _pokemonDetails.value = selectedPokemon?.let {
            textHelper.getPokemonDescription(
                it.pokemonId,
                it.cp,
                it.level,
                it.variant,
                it.event
            )
        }
        // Subscribers always get the premium badge
        val isOtherUserPremium = if (otherUser?.isSubscribed == true) {
            Objects.requireNonNull(featureFlags)
            true
        } else {
            false
        }
        _isPartnerPremium.value = isOtherUserPremium

        // Both a missing side and a missing caughtDate leave the timestamp null.
        val dateText = selectedPokemon?.caughtDate?.let { dateUtils.localizeIsoDate(it) }
        timestampText.value = dateText

        // The mutable observables are handed to textHelper.fillThreeMoves along with the three
        // moves. The has-flags below read those observables, so they must stay after this call.
        textHelper.fillThreeMoves(
            selectedPokemon?.fastMove,
            selectedPokemon?.chargedMove,
            selectedPokemon?.secondChargedMove,
            _pokemonNote,
            _pokemonBadge,
            _pokemonNickname,
            _pokemonIcon,
            _pokemonLabel,
            _pokemonImage)
        // Each has-flag is true only when its observable holds a non-null value after the fill;
        // for example, a null note gives false.
        _hasPokemonNote.value = pokemonNoteView.value != null
        _hasPokemonNickname.value = pokemonNicknameView.value != null
        _hasPokemonLabel.value = pokemonLabelView.value != null


        // Opposite side of the trade from selectedPokemon, chosen by the same isOwnOffer value.
        val otherPokemon = if (isOwnOffer) {
            selectedOffer?.offererPokemon
        } else {
            selectedOffer?.offereePokemon
        }
        // Partner-group user fields take the list owner, ownerUser, whereas the first group's
        // _partnerName took otherUser.
        val myUser = offerListInfo?.ownerUser
        _partnerUserName.value = myUser?.username
        _partnerPokemonName.value = otherPokemon?.imageUrl
        _partnerIsShiny.value = otherPokemon?.isShiny
        _partnerDetails.value = otherPokemon?.let {
            textHelper.getPokemonDescription(
                    it.pokemonId,
                    it.cp,
                    it.level,
                    it.variant,
                    it.event
            )
        }

        // Second fill, into the partner observables; the has-flags after it read the values left
        // by this call.
        textHelper.fillThreeMoves(otherPokemon?.fastMove,
                                  otherPokemon?.chargedMove,
                                  otherPokemon?.secondChargedMove,
                                  _partnerNickname,
                                  _partnerIcon,
                                  _partnerNote,
                                  _partnerLabelIcon,
                                  _partnerLabel,
                                  _partnerImage)

        _hasPartnerNickname.value = _partnerNickname.value != null
        _hasPartnerNote.value = _partnerNote.value != null
        _hasPartnerLabel.value = _partnerLabel.value != null
        // Same subscriber rule as for the other user, applied to the list owner and published as
        // isTradePremium.
        val isMyUserPremium = if (myUser?.isSubscribed == true) {
            Objects.requireNonNull(featureFlags)
            true
        } else {
            false
        }
        _isTradePremium.value = isMyUserPremium

        // Status text, icon, color and available actions per offer state
        when (selectedOffer?.state) {
            // Any state outside 1 to 5, including null, matches no branch and leaves the status
            // and action fields at their earlier values. State 2 (accepted) shows the positive
            // icon in green, a visible enabled action and a report action as the secondary.
            2 -> {
                (_statusIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.trade_status_accepted.desc()
                _statusLabel.value = DrawableIds.ic_trade_positive.drawableResId
                (_statusColor.liveData as MutableLiveData<String?>).value = "#43A047"
                _actionVisible.value = true
                (_actionIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.view_trade.desc()
                _confirmEnabled.value = true
                (_secondaryActionIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.file_report.desc()
            }
            // Declined state 4 shows the negative icon in red, hides the action and disables
            // confirm.
            4 -> {
                (_statusIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.trade_status_declined.desc()
                _statusLabel.value = DrawableIds.ic_trade_negative.drawableResId
                (_statusColor.liveData as MutableLiveData<String?>).value = "#E53935"
                _actionVisible.value = false
                _confirmEnabled.value = false
            }
            // Pending state 1 is grey; the buttons depend on which side made the offer.
            1 -> {
                (_statusIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.trade_status_pending.desc()
                _statusLabel.value = DrawableIds.ic_trade_pending.drawableResId
                (_statusColor.liveData as MutableLiveData<String?>).value = "#757575"
                // For the owner's own pending offer, the view action is visible and confirm is
                // disabled.
                if (isOwnOffer) {
                    _actionVisible.value = true
                    (_actionIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.view_trade.desc()
                    _confirmEnabled.value = false

                } else {
                    // For an offer the owner received, the review action is enabled and ignore is
                    // the secondary action.
                    _actionVisible.value = true
                    (_actionIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.review_offer.desc()
                    _confirmEnabled.value = true
                    (_secondaryActionIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.ignore.desc()
                }
            }
            // Completed state 5 reuses the accepted icon and green but shows no action.
            5 -> {
                (_statusIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.trade_status_completed.desc()
                _statusLabel.value = DrawableIds.ic_trade_positive.drawableResId
                (_statusColor.liveData as MutableLiveData<String?>).value = "#43A047"
                _actionVisible.value = false
                _confirmEnabled.value = false
            }
            // Ignored state 3 reuses the declined icon and red, with no action.
            3 -> {
                (_statusIcon.liveData as MutableLiveData<StringDesc?>).value = StringIds.trade_status_ignored.desc()
                _statusLabel.value = DrawableIds.ic_trade_negative.drawableResId
                (_statusColor.liveData as MutableLiveData<String?>).value = "#E53935"
                _actionVisible.value = false
                _confirmEnabled.value = false
            }
        }


    }


}
