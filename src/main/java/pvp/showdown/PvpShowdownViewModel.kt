/*
 * Binds one showdown slot model to observable fields for a list cell. bind stores the model and
 * then derives each field from its pokemon: name, shadow and shiny badges, level text, and the two
 * type icons from the move info. It also fills the names and type icons of the fast and charged
 * moves, and a combat power from TypeChart. A null model or pokemon marks the cell empty and
 * leaves most fields null or false. onResult is only held here and is not invoked.
 */
package pvp.showdown

import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.not
import app.metadata.query.PokemonTypeStyles
import app.metadata.query.TypeChart
import app.functional.UnaryFunction
import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.extensions.isNotNull
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.utils.TextHelper
import alert.support.Bindable2
import alert.support.CountryProvider
import dev.icerock.moko.resources.ImageResource as BannerModel
import me.dravomex.showdown.model.PvpShowdownPokemonCell as PvpShowdownModel
import ui.text.e_2

class PvpShowdownViewModel(
        val onResult: (PvpShowdownModel) -> Unit,
        private val textHelper: TextHelper,
        private val pokemonDefinitions: PokemonDefinitions,
        private val skillTypeHelper: PokemonTypeStyles,
        private val pokemonBattleHelper: TypeChart,
        private val localeUtils: CountryProvider
) : Bindable2<PvpShowdownModel> {

    val pokemonName = MutableLiveData<String?>(null)
    val nickname = MutableLiveData<String?>(null)
    val isShadow = MutableLiveData(false)
    val isShiny = MutableLiveData(false)
    val levelText = MutableLiveData<e_2?>(null)
    val fastMove = MutableLiveData<BannerModel?>(null)
    val chargedMove = MutableLiveData<BannerModel?>(null)
    val hasFastMove = fastMove.isNotNull()
    val hasChargedMove = chargedMove.isNotNull()
    val fastMoveType = MutableLiveData<BannerModel?>(null)
    val fastMoveName = MutableLiveData<String?>(null)
    val chargedMoveType = MutableLiveData<BannerModel?>(null)
    val chargedMoveName = MutableLiveData<String?>(null)
    val chargedMove2Type = MutableLiveData<BannerModel?>(null)
    val chargedMove2Name = MutableLiveData<String?>(null)
    val isEmpty = MutableLiveData(true)
    val isNotEmpty = isEmpty.not()
    val power = MutableLiveData<e_2?>(null)
    var item: PvpShowdownModel? = null

    override fun bind(model: PvpShowdownModel?) {
        this.item = model
        val pokemon = model?.pokemon
        isEmpty.value = pokemon == null
        pokemonName.value = textHelper.getPokemonName(pokemon?.dex, variantId = pokemon?.variant)
        val def = pokemon?.let { pokemonDefinitions.getMoveInfo(it.dex, it.variant) }
        nickname.value = model?.imageUrl
        // The shadow and shiny badges show only when the model carries an image URL, and that URL
        // is kept in nickname.
        isShadow.value = pokemon?.isShadow == true && nickname.value != null
        isShiny.value = pokemon?.isShiny == true && nickname.value != null
        levelText.value = pokemon?.let {
            // Whole levels are printed as integers, so 40.0 becomes 40 with numberFormat.
            // Fractional levels such as 40.5 keep their decimal through decimalFormat.
            if (it.level % 1 == 0.0) format(StringIds.numberFormat, it.level.toInt())
            else format(StringIds.decimalFormat, it.level)
        }
        // fastMove and chargedMove hold the icons for type and type2 of the getMoveInfo result,
        // not move data; the actual moves are resolved further down.
        fastMove.value = def?.type?.let { skillTypeHelper.typeIconSetA[it.id] }
        chargedMove.value = def?.type2?.let { skillTypeHelper.typeIconSetA[it.id] }
        val fMove = pokemon?.let { pokemonDefinitions.getFastMove(it.fastMoveId) }
        fastMoveType.value = fMove?.type?.let { skillTypeHelper.typeIconSetA[it.id] }
        fastMoveName.value = fMove?.name?.getLocalizedValue(localeUtils.getLocalCountryName())
        val cMove = pokemon?.let { pokemonDefinitions.getChargedMove(it.chargedMoveId) }
        chargedMoveType.value = cMove?.type?.let { skillTypeHelper.typeIconSetA[it.id] }
        chargedMoveName.value = cMove?.name?.getLocalizedValue(localeUtils.getLocalCountryName())
        // The second charged move is optional, so its name and type stay null when chargedMove2Id
        // is null.
        val cMove2 = pokemon?.chargedMove2Id?.let { pokemonDefinitions.getChargedMove(it) }
        chargedMove2Type.value = cMove2?.type?.let { skillTypeHelper.typeIconSetA[it.id] }
        chargedMove2Name.value = cMove2?.name?.getLocalizedValue(localeUtils.getLocalCountryName())
        val cp = pokemon?.let {
            // The !! means bind expects move info for every saved dex and variant. A missing entry
            // throws a NullPointerException.
            pokemonBattleHelper.calculateCp(
                    pokemonDefinitions.getMoveInfo(it.dex, it.variant)!!,
                    it.level,
                    it.attackIV,
                    it.defenceIV,
                    it.staminaIV
            )
        }
        // The calculated CP is truncated to an integer before it is formatted.
        power.value = cp?.let { format(StringIds.numberFormat, it.toInt()) }

    }
}
