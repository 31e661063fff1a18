package app.pvp.history

import androidx.lifecycle.MutableLiveData
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.network.model.PvpHistoryItem
import me.dravomex.network.model.PvpLeague
import me.dravomex.network.model.PvpResult
import me.dravomex.utils.TextHelper
import app.observable.MutableObservableData
import app.observable.StringResolver
import app.icons.StringIds
import app.metadata.query.PokemonTypeStyles
import alert.support.Bindable2 as Bindable
import alert.support.CountryProvider
import alert.support.DateFormatting
import dev.icerock.moko.resources.desc.StringDesc

class PvpHistoryPresenter(
    private val pokemonDefinitions: PokemonDefinitions,
    private val skillTypeHelper: PokemonTypeStyles,
    private val textHelper: TextHelper,
    private val localeUtils: CountryProvider,
    private val dateUtils: DateFormatting,
) : Bindable<Any?> {
    private var currentItem: PvpHistoryItem? = null

    val nameState = MutableObservableData<String?>(null)
    val ratingState = MutableObservableData<Int?>(null)
    val scoreState = MutableObservableData<Int?>(null)
    val dateState = MutableObservableData<String?>(null)
    val leagueState = MutableObservableData<String?>(null)

    init {
        ifNotNull(leagueState)
    }

    val resultState = MutableObservableData<PvpResult?>(null)

    init {
        ifNotNull(resultState)
    }

    val statusState = MutableObservableData<StringDesc?>(null)

    val team1Cards: List<PvpHistoryPokemonViewModel> = List(3) {
        PvpHistoryPokemonViewModel(pokemonDefinitions, skillTypeHelper, textHelper, localeUtils)
    }

    val team2Cards: List<PvpHistoryPokemonViewModel> = List(3) {
        PvpHistoryPokemonViewModel(pokemonDefinitions, skillTypeHelper, textHelper, localeUtils)
    }

    override fun bind(data: Any?) {
        val castedData = data as PvpHistoryItem?
        currentItem = castedData
        nameState.value = castedData?.opponentUsername
        ratingState.value = currentItem?.opponentRanking
        scoreState.value = currentItem?.opponentRating
        dateState.value =
            currentItem?.createDate?.let { dateUtils.formatShortDateTime(it.toLong() * 1000) }

        leagueState.value = currentItem?.matchLeague?.let { league ->
            val stringLiteral = when (league) {
                PvpLeague.SUPER_RL -> LocalizedResource(
                    aus = "Great League",
                    de = "Superliga",
                    nl = "",
                    esSa = "Liga Super Ball",
                    fr = "Ligue Super",
                    ptBr = "Grande Liga",
                    ja = "スーパーリーグ",
                    it = "Lega Mega",
                    kr = "",
                    zhHant = "",
                    ru = "Великая Лига",
                    tr = "Süper Lig",
                    id = "Liga Great",
                )
                PvpLeague.SUPER_IL -> LocalizedResource(
                    aus = "Great League Remix",
                    de = "Superliga-Remix",
                    nl = "",
                    esSa = "Liga Super Ball Remix",
                    fr = "Ligue Super\u00A0– Remix",
                    ptBr = "Remix da Grande Liga",
                    ja = "",
                    it = "Lega Mega Remix",
                    kr = "",
                    zhHant = "",
                    ru = "Великая Лига: Ремикс",
                    tr = "Süper Lig Remix",
                    id = "Remix Liga Great",
                )
                PvpLeague.ULTRA_RL -> LocalizedResource(
                    aus = "Ultra League",
                    de = "Hyperliga",
                    nl = "",
                    esSa = "Liga Ultra Ball",
                    fr = "Ligue Hyper",
                    ptBr = "Ultra-liga",
                    ja = "ハイパーリーグ",
                    it = "Lega Ultra",
                    kr = "",
                    zhHant = "",
                    ru = "",
                    tr = "Ultra Lig",
                    id = "Liga Ultra",
                )
                PvpLeague.ULTRA_IL -> LocalizedResource(
                    aus = "Ultra League Remix",
                    de = "Hyperliga-Remix",
                    nl = "",
                    esSa = "Liga Ultra Ball Remix",
                    fr = "Ligue Hyper\u00A0– Remix",
                    ptBr = "Remix da Ultra-liga",
                    ja = "",
                    it = "Lega Ultra Remix",
                    kr = "",
                    zhHant = "",
                    ru = "Ультралига: Ремикс",
                    tr = "Ultra Lig Remix",
                    id = "Remix Liga Ultra",
                )
                PvpLeague.ULTRA_PIL -> LocalizedResource(
                    aus = "Ultra League Premier Classic",
                )
                PvpLeague.MASTER_RL -> LocalizedResource(
                    aus = "Master League",
                    de = "Meisterliga",
                    nl = "",
                    esSa = "Liga Master Ball",
                    fr = "Ligue Master",
                    ptBr = "Liga Mestra",
                    ja = "マスターリーグ",
                    it = "Lega Master",
                    kr = "",
                    zhHant = "",
                    ru = "Мастер-Лига",
                    tr = "Usta Ligi",
                    id = "Liga Master",
                )
                PvpLeague.MASTER_IL -> LocalizedResource(
                    aus = "Master League Classic",
                    de = "Meisterliga-Classic",
                    nl = "大師聯盟經典賽",
                    esSa = "Liga Master Ball Clásica",
                    fr = "Ligue Master Classique",
                    ptBr = "Liga Mestra Clássica",
                    ja = "",
                    it = "Lega Master Classica",
                    kr = "",
                    zhHant = "",
                    ru = "Классическая Мастер-Лига",
                    tr = "",
                    id = "Liga Master Klasik",
                )
                PvpLeague.MASTER_PIL -> LocalizedResource(
                    aus = "Master League Premier Classic",
                )
                PvpLeague.LITTLE_CUP_RL -> LocalizedResource(
                    aus = "Little Cup",
                    de = "",
                    nl = "",
                    esSa = "Copa Chica",
                    fr = "Coupe des Jeunes",
                    ptBr = "Copinha",
                    ja = "リトルカップ",
                    it = "Coppa Piccoli",
                    kr = "",
                    zhHant = "",
                    ru = "Малый кубок",
                    tr = "",
                    id = "Kejuaraan Kecil",
                )
                PvpLeague.LITTLE_CUP_JUNGLE_RL -> LocalizedResource(
                    aus = "Little Jungle Cup",
                    de = "Mini-Dschungel-Cup",
                    nl = "",
                    esSa = "Copa Chica Selvática",
                    fr = "Coupe Jungle des Jeunes",
                    ptBr = "Copinha Selvagem",
                    ja = "リトルジャングルカップ",
                    it = "Coppa Piccoli Giungla",
                    kr = "",
                    zhHant = "",
                    ru = "Малый кубок джунглей",
                    tr = "",
                    id = "Kejuaraan Rimba Kecil",
                )
                PvpLeague.SPECIAL_CUP -> LocalizedResource(
                    aus = "Special Cup",
                )
                PvpLeague.HALLOWEEN_CUP -> LocalizedResource(
                    aus = "Halloween Cup",
                )
                PvpLeague.KANTO_CUP -> LocalizedResource(
                    aus = "Kanto Cup",
                    de = "Kanto-Cup",
                    nl = "",
                    esSa = "Copa de Kanto",
                    fr = "Coupe Kanto",
                    ptBr = "Copa de Kanto",
                    ja = "カントーカップ",
                    it = "Coppa Kanto",
                    kr = "",
                    zhHant = "",
                    ru = "Кубок Канто",
                    tr = "Kanto Kupası",
                    id = "Kejuaraan Kanto",
                )
                PvpLeague.RETRO_CUP -> LocalizedResource(
                    aus = "Retro Cup",
                    de = "Retro-Cup",
                    nl = "",
                    esSa = "Copa Retro",
                    fr = "Coupe Rétro",
                    ptBr = "Copa Retrô",
                    ja = "レトロカップ",
                    it = "Coppa Retro",
                    kr = "",
                    zhHant = "",
                    ru = "Ретро-кубок",
                    tr = "Retro Kupa",
                    id = "Kejuaraan Retro",
                )
                PvpLeague.ELEMENT_CUP -> LocalizedResource(
                    aus = "Element Cup",
                    de = "Element-Cup",
                    nl = "",
                    esSa = "Copa Elemental",
                    fr = "Coupe Élément",
                    ptBr = "Copa Elemental",
                    ja = "エレメントカップ",
                    it = "Coppa Elemento",
                    kr = "",
                    zhHant = "",
                    ru = "Кубок элементов",
                    tr = "Element Kupası",
                    id = "Kejuaraan Elemen",
                )
            }
            stringLiteral.getLocalizedValue(localeUtils.getLocalCountryName())
        }

        resultState.value = currentItem?.matchResult

        val opponentUsername = castedData?.opponentUsername
        (statusState.liveData as MutableLiveData<StringDesc?>).value = if (opponentUsername != null) {
            format(StringIds.opponentNameFormat, opponentUsername)
        } else {
            StringResolver.resource(StringIds.opponentNameMissing)
        }

        for (i in 0 until 3) {
            team1Cards[i].setItem(castedData?.opponentPokemon?.getOrNull(i))
            team2Cards[i].setItem(castedData?.ownerPokemon?.getOrNull(i))
        }
    }
}
