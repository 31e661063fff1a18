/*
 * Turns one PvpHistoryItem into observable display state for a single history entry. bind copies
 * the opponent's name, ranking and rating into their state holders. It formats the creation time
 * through DateFormatting and picks a league name in the language matching the country
 * CountryProvider reports. It also fills a status text, which falls back to a fixed resource when
 * no username is present. Six child card view models, three per side, are created once and rebound
 * on every bind, so one presenter can be reused across many items. Passing null sets the plain
 * fields to null and binds every card with null.
 */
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
import text.StringDesc

/**
 * Implements Bindable for PvpHistoryItem; each observable field below is written in bind, so after
 * a call they all reflect that one item.
 */
class PvpHistoryPresenter(
    private val pokemonDefinitions: PokemonDefinitions,
    private val skillTypeHelper: PokemonTypeStyles,
    private val textHelper: TextHelper,
    private val localeUtils: CountryProvider,
    private val dateUtils: DateFormatting,
) : Bindable<PvpHistoryItem> {
    /**
     * Holds the item from the latest bind; it is assigned before any state is set, and most fields
     * are then read through it, so a null item makes each value read through it null.
     */
    private var currentItem: PvpHistoryItem? = null

    /**
     * Holds opponentUsername unchanged; null when the item or the name is null.
     */
    val nameState = MutableObservableData<String?>(null)
    /**
     * Receives opponentRanking from the item, not opponentRating.
     */
    val ratingState = MutableObservableData<Int?>(null)
    /**
     * Receives opponentRating from the item.
     */
    val scoreState = MutableObservableData<Int?>(null)
    /**
     * Holds the creation time already formatted as a short date-time string, or null when the item
     * or its createDate is null.
     */
    val dateState = MutableObservableData<String?>(null)
    /**
     * Holds the league name already resolved to one language in bind, not the PvpLeague value
     * itself.
     */
    val leagueState = MutableObservableData<String?>(null)

    /**
     * Init blocks and property initializers run top to bottom, so leagueState is already created
     * when this block runs; moving the block above that declaration would not compile.
     */
    init {
        leagueState.ifNotNull()
    }

    /**
     * Carries the PvpResult of the match, copied unchanged from matchResult.
     */
    val resultState = MutableObservableData<PvpResult?>(null)

    /**
     * Placed after resultState for the same reason as the block above.
     */
    init {
        resultState.ifNotNull()
    }

    /**
     * Not null after any bind: it gets either the formatted opponent text or the missing-opponent
     * resource.
     */
    val statusState = MutableObservableData<StringDesc?>(null)

    /**
     * Opponent side: three cards built once at construction and rebound on each bind, with index i
     * showing opponentPokemon[i].
     */
    val team1Cards: List<PvpHistoryPokemonViewModel> = List(3) {
        PvpHistoryPokemonViewModel(pokemonDefinitions, skillTypeHelper, textHelper, localeUtils)
    }

    /**
     * Owner side with the same layout, with index i showing ownerPokemon[i].
     */
    val team2Cards: List<PvpHistoryPokemonViewModel> = List(3) {
        PvpHistoryPokemonViewModel(pokemonDefinitions, skillTypeHelper, textHelper, localeUtils)
    }

    /**
     * Order matters: currentItem is set first because the assignments after it read from it, and
     * the cards are rebound last with each side's list entries.
     */
    override fun bind(data: PvpHistoryItem?) {
        val castedData = data as PvpHistoryItem?
        currentItem = castedData
        // nameState and statusState both derive from opponentUsername; castedData and currentItem
        // refer to the same object here.
        nameState.value = castedData?.opponentUsername
        ratingState.value = currentItem?.opponentRanking
        scoreState.value = currentItem?.opponentRating
        // createDate is converted to Long before being multiplied by 1000, so the product is
        // computed in Long; for example 90 becomes 90000 before it reaches formatShortDateTime.
        dateState.value =
            currentItem?.createDate?.let { dateUtils.formatShortDateTime(it.toLong() * 1000) }

        // The when is used as a value and has no else branch, so it must cover every PvpLeague;
        // adding a league requires adding a branch here, or compilation fails.
        leagueState.value = currentItem?.matchLeague?.let { league ->
            val stringLiteral = when (league) {
                // Each branch builds a LocalizedResource holding that league's name in up to
                // thirteen languages, and getLocalizedValue below picks one of them.
                PvpLeague.GreatLeague -> LocalizedResource(
                    englishName = "Great League",
                    germanName = "Superliga",
                    chineseName = "",
                    spanishName = "Liga Super Ball",
                    frenchName = "Ligue Super",
                    portugueseName = "Grande Liga",
                    japaneseName = "スーパーリーグ",
                    italianName = "Lega Mega",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Великая Лига",
                    turkishName = "Süper Lig",
                    indonesianName = "Liga Great",
                )
                // Remix names add a remix word to the base league's translation; the French value
                // joins the two parts with a non-breaking space before the dash.
                PvpLeague.GreatLeagueRemix -> LocalizedResource(
                    englishName = "Great League Remix",
                    germanName = "Superliga-Remix",
                    chineseName = "",
                    spanishName = "Liga Super Ball Remix",
                    frenchName = "Ligue Super\u00A0– Remix",
                    portugueseName = "Remix da Grande Liga",
                    japaneseName = "",
                    italianName = "Lega Mega Remix",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Великая Лига: Ремикс",
                    turkishName = "Süper Lig Remix",
                    indonesianName = "Remix Liga Great",
                )
                PvpLeague.UltraLeague -> LocalizedResource(
                    englishName = "Ultra League",
                    germanName = "Hyperliga",
                    chineseName = "",
                    spanishName = "Liga Ultra Ball",
                    frenchName = "Ligue Hyper",
                    portugueseName = "Ultra-liga",
                    japaneseName = "ハイパーリーグ",
                    italianName = "Lega Ultra",
                    koreanName = "",
                    thaiName = "",
                    russianName = "",
                    turkishName = "Ultra Lig",
                    indonesianName = "Liga Ultra",
                )
                PvpLeague.UltraLeagueRemix -> LocalizedResource(
                    englishName = "Ultra League Remix",
                    germanName = "Hyperliga-Remix",
                    chineseName = "",
                    spanishName = "Liga Ultra Ball Remix",
                    frenchName = "Ligue Hyper\u00A0– Remix",
                    portugueseName = "Remix da Ultra-liga",
                    japaneseName = "",
                    italianName = "Lega Ultra Remix",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Ультралига: Ремикс",
                    turkishName = "Ultra Lig Remix",
                    indonesianName = "Remix Liga Ultra",
                )
                // Only englishName is passed here, so every other language takes
                // LocalizedResource's default parameter value; the same holds for the other
                // Premier Classic, Special Cup and Halloween Cup branches.
                PvpLeague.UltraLeaguePremierClassic -> LocalizedResource(
                    englishName = "Ultra League Premier Classic",
                )
                PvpLeague.MasterLeague -> LocalizedResource(
                    englishName = "Master League",
                    germanName = "Meisterliga",
                    chineseName = "",
                    spanishName = "Liga Master Ball",
                    frenchName = "Ligue Master",
                    portugueseName = "Liga Mestra",
                    japaneseName = "マスターリーグ",
                    italianName = "Lega Master",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Мастер-Лига",
                    turkishName = "Usta Ligi",
                    indonesianName = "Liga Master",
                )
                PvpLeague.MasterLeagueClassic -> LocalizedResource(
                    englishName = "Master League Classic",
                    germanName = "Meisterliga-Classic",
                    chineseName = "大師聯盟經典賽",
                    spanishName = "Liga Master Ball Clásica",
                    frenchName = "Ligue Master Classique",
                    portugueseName = "Liga Mestra Clássica",
                    japaneseName = "",
                    italianName = "Lega Master Classica",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Классическая Мастер-Лига",
                    turkishName = "",
                    indonesianName = "Liga Master Klasik",
                )
                PvpLeague.MasterLeaguePremierClassic -> LocalizedResource(
                    englishName = "Master League Premier Classic",
                )
                PvpLeague.LittleCup -> LocalizedResource(
                    englishName = "Little Cup",
                    germanName = "",
                    chineseName = "",
                    spanishName = "Copa Chica",
                    frenchName = "Coupe des Jeunes",
                    portugueseName = "Copinha",
                    japaneseName = "リトルカップ",
                    italianName = "Coppa Piccoli",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Малый кубок",
                    turkishName = "",
                    indonesianName = "Kejuaraan Kecil",
                )
                PvpLeague.LittleJungleCup -> LocalizedResource(
                    englishName = "Little Jungle Cup",
                    germanName = "Mini-Dschungel-Cup",
                    chineseName = "",
                    spanishName = "Copa Chica Selvática",
                    frenchName = "Coupe Jungle des Jeunes",
                    portugueseName = "Copinha Selvagem",
                    japaneseName = "リトルジャングルカップ",
                    italianName = "Coppa Piccoli Giungla",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Малый кубок джунглей",
                    turkishName = "",
                    indonesianName = "Kejuaraan Rimba Kecil",
                )
                PvpLeague.SpecialCup -> LocalizedResource(
                    englishName = "Special Cup",
                )
                PvpLeague.HalloweenCup -> LocalizedResource(
                    englishName = "Halloween Cup",
                )
                PvpLeague.KantoCup -> LocalizedResource(
                    englishName = "Kanto Cup",
                    germanName = "Kanto-Cup",
                    chineseName = "",
                    spanishName = "Copa de Kanto",
                    frenchName = "Coupe Kanto",
                    portugueseName = "Copa de Kanto",
                    japaneseName = "カントーカップ",
                    italianName = "Coppa Kanto",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Кубок Канто",
                    turkishName = "Kanto Kupası",
                    indonesianName = "Kejuaraan Kanto",
                )
                PvpLeague.RetroCup -> LocalizedResource(
                    englishName = "Retro Cup",
                    germanName = "Retro-Cup",
                    chineseName = "",
                    spanishName = "Copa Retro",
                    frenchName = "Coupe Rétro",
                    portugueseName = "Copa Retrô",
                    japaneseName = "レトロカップ",
                    italianName = "Coppa Retro",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Ретро-кубок",
                    turkishName = "Retro Kupa",
                    indonesianName = "Kejuaraan Retro",
                )
                PvpLeague.ElementCup -> LocalizedResource(
                    englishName = "Element Cup",
                    germanName = "Element-Cup",
                    chineseName = "",
                    spanishName = "Copa Elemental",
                    frenchName = "Coupe Élément",
                    portugueseName = "Copa Elemental",
                    japaneseName = "エレメントカップ",
                    italianName = "Coppa Elemento",
                    koreanName = "",
                    thaiName = "",
                    russianName = "Кубок элементов",
                    turkishName = "Element Kupası",
                    indonesianName = "Kejuaraan Elemen",
                )
            }
            // Resolves the chosen resource against the country name from CountryProvider; the
            // resulting string, not the resource, is stored in leagueState.
            stringLiteral.getLocalizedValue(localeUtils.getLocalCountryName())
        }

        // Copied last among the plain fields; it does not depend on the league or date lookups
        // above.
        resultState.value = currentItem?.matchResult

        // statusState is written through its liveData, cast to MutableLiveData, rather than
        // through value as the other fields are.
        val opponentUsername = castedData?.opponentUsername
        (statusState.liveData as MutableLiveData<StringDesc?>).value = if (opponentUsername != null) {
            // A non-null username is inserted into the opponentNameFormat template.
            format(StringIds.opponentNameFormat, opponentUsername)
        } else {
            // A null item or a null username shows the fixed missing-name resource instead.
            StringResolver.resource(StringIds.opponentNameMissing)
        }

        // getOrNull returns null for a missing index, so a side with two Pokémon binds its third
        // card with null, and entries past index 2 are ignored.
        for (i in 0 until 3) {
            team1Cards[i].bind(castedData?.opponentPokemon?.getOrNull(i))
            team2Cards[i].bind(castedData?.ownerPokemon?.getOrNull(i))
        }
    }
}
