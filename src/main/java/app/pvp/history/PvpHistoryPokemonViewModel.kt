/*
 * Turns one PvpHistoryPokemonItem into observable display values for a single row. bind stores the
 * item, looks up the species move info by dex and variant to get two type icons, formats the CP
 * and asks textHelper for the name. It then resolves the fast move and the first two charged moves
 * by id into type icons and localized names. Every mutable output is written on each bind call.
 * The *State fields are built once with ifNotNull from their source fields.
 */
package app.pvp.history

import alert.support.Bindable2
import alert.support.CountryProvider
import dev.icerock.moko.resources.ImageResource as BannerModel
import app.icons.StringIds
import app.metadata.query.PokemonTypeStyles
import app.observable.MutableObservableData
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.network.model.PvpHistoryPokemonItem
import me.dravomex.utils.TextHelper
import dev.icerock.moko.resources.desc.StringDesc

/**
 * bind(null) clears every output to null and sets hasSelection to false. One instance can be
 * rebound between items without keeping stale values.
 */
class PvpHistoryPokemonViewModel(
    private val pokemonDefinitions: PokemonDefinitions,
    private val skillTypeHelper: PokemonTypeStyles,
    private val textHelper: TextHelper,
    private val localeUtils: CountryProvider
): Bindable2<PvpHistoryPokemonItem> {

    // Input
    var selectedItem: PvpHistoryPokemonItem? = null
        /**
         * Only bind assigns this, so it always holds the last item passed there.
         */
        private set

    // Output
    val hasSelection = MutableObservableData(false)

    /**
     * bind takes the type of the move info for the item's dex and variant and maps it to an icon
     * through typeIconSetA by type id; chargedMoveType does the same with type2.
     */
    val fastMoveType = MutableObservableData<BannerModel?>(null)
    val fastMoveTypeState = fastMoveType.ifNotNull()

    val chargedMoveType = MutableObservableData<BannerModel?>(null)
    val chargedMoveTypeState = chargedMoveType.ifNotNull()

    /**
     * bind fills this from the item's imageUrl.
     */
    val nickname = MutableObservableData<String?>(null)
    /**
     * Holds the CP run through StringIds.cpFormat, so a cp of 1500 gives cpFormat formatted with
     * 1500; a null cp leaves it null.
     */
    val pokemonCategory = MutableObservableData<StringDesc?>(null)
    val pokemonCategoryState = pokemonCategory.ifNotNull()

    val pokemonDisplayName = MutableObservableData<String?>(null)

    /**
     * The first slot shows the fast move; the second and third slots show the charged moves at
     * index 0 and 1.
     */
    val firstMoveType = MutableObservableData<BannerModel?>(null)

    val firstMoveName = MutableObservableData<String?>(null)
    val firstMoveNameState = firstMoveName.ifNotNull()

    val secondMoveType = MutableObservableData<BannerModel?>(null)

    val secondMoveName = MutableObservableData<String?>(null)
    val secondMoveNameState = secondMoveName.ifNotNull()

    val thirdMoveType = MutableObservableData<BannerModel?>(null)

    val thirdMoveName = MutableObservableData<String?>(null)
    val thirdMoveNameState = thirdMoveName.ifNotNull()

    override fun bind(item: PvpHistoryPokemonItem?) {
        this.selectedItem = item

        hasSelection.value = item != null
        // Null when no item is bound, which makes both type icons null without calling
        // getMoveInfo.
        val pokemonMoveItem = selectedItem?.let { pokemonDefinitions.getMoveInfo(it.dex, it.variant) }

        fastMoveType.value = pokemonMoveItem?.type?.let {
            skillTypeHelper.typeIconSetA[it.id]
        }

        chargedMoveType.value = pokemonMoveItem?.type2?.let {
            skillTypeHelper.typeIconSetA[it.id]
        }

        nickname.value = selectedItem?.imageUrl
        pokemonCategory.value = selectedItem?.cp?.let {
            StringIds.cpFormat.format(it)
        }

        // Called even when nothing is selected, with null dex and variant.
        pokemonDisplayName.value = textHelper.getPokemonName(dex = selectedItem?.dex, variantId = selectedItem?.variant)

        // A null fastMove skips getFastMove and clears the first slot's icon and name together.
        val firstMove = selectedItem?.fastMove?.let { pokemonDefinitions.getFastMove(it) }

        firstMoveType.value = firstMove?.let { skillTypeHelper.typeIconSetA[it.type.id] }
        // Move names are localized with the value from getLocalCountryName, which is read again on
        // every bind.
        firstMoveName.value = firstMove?.let { it.name.getLocalizedValue(localeUtils.getLocalCountryName()) }

        // getOrNull keeps short lists from throwing. With one charged move the third slot stays
        // null, and with none both slots do. Entries past index 1 are never shown.
        val secondMove = selectedItem?.chargedMoves?.getOrNull(0)?.let { pokemonDefinitions.getChargedMove(it) }
        secondMoveType.value = secondMove?.let { skillTypeHelper.typeIconSetA[it.type.id] }
        secondMoveName.value = secondMove?.let { it.name.getLocalizedValue(localeUtils.getLocalCountryName()) }

        val thirdMove = selectedItem?.chargedMoves?.getOrNull(1)?.let { pokemonDefinitions.getChargedMove(it) }
        thirdMoveType.value = thirdMove?.let { skillTypeHelper.typeIconSetA[it.type.id] }
        thirdMoveName.value = thirdMove?.let { it.name.getLocalizedValue(localeUtils.getLocalCountryName()) }

    }
}
