/*
 * Turns one PromotedUserItem into observable display values for a row. Assigning item, directly or
 * through bind, runs one setter that fills the MutableLiveData holders from the item's fields.
 * Derived LiveData such as displayWelsaLix and displayVivillonPatterns recompute from those
 * holders and FeatureFlags. The countdown subscription for the current item is kept in
 * timerDisposable and also added to the shared disposeBy. It is disposed before every rebind, so
 * one row never runs two timers. Assigning null stops the timer and resets most holders to null or
 * false.
 */
package me.dravomex.friendship.promotion

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.subscribe
import app.core2.AppState
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.resources.desc.Raw
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.notEmpty
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.network.model.PromotedUserItem
import me.dravomex.network.model.VivillonPattern
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import app.icons.StringIds
import alert.support.Bindable2 as Bindable
import alert.support.CountryProvider

/**
 * Bindable over PromotedUserItem. The three action callbacks and the helpers are stored as
 * constructor properties. textHelper, localeUtils and featureFlags are read inside the item setter
 * while it formats values.
 */
class PromotedUserItemViewModel(
    val disposeBy: CompositeDisposable,
    val onPrimaryAction: ((PromotedUserItem) -> Unit)?,
    val onSecondaryAction: ((PromotedUserItem) -> Unit)?,
    val onTertiaryAction: ((PromotedUserItem) -> Unit)?,
    val textHelper: TextHelper,
    val localeUtils: CountryProvider,
    val featureFlags: FeatureFlags,
) : Bindable<PromotedUserItem> {

    /**
     * Handle to the countdown for the current item. It is kept apart from disposeBy so a rebind
     * can stop just this timer, while disposeBy still owns it for full teardown.
     */
    private var timerDisposable: Disposable? = null

    val avatar = MutableLiveData<StringDesc?>(null)
    val username = MutableLiveData<String?>(null)
    val welsaLixText = MutableLiveData<String?>(null)
    /**
     * True only when the formatted text has a non-blank character. A null, empty or
     * whitespace-only result hides it.
     */
    val displayWelsaLix: LiveData<Boolean> = welsaLixText.map { !it.isNullOrBlank() }
    val pokemonSprite = MutableLiveData<StringDesc?>(null)
    val pokemonSpriteState = notEmpty(pokemonSprite)
    val titleText = MutableLiveData<StringDesc?>(null)

    init {
        notEmpty(titleText)
    }

    val isVerified = MutableLiveData(false)
    val isNotSubscribed = MutableLiveData(false)
    val isFeatureAvailable = MutableLiveData(false)
    val timerText = MutableLiveData<StringDesc?>(null)

    init {
        notEmpty(timerText)
    }

    val vivillonPatterns = MutableLiveData<StringDesc?>(null)
    val vivillonEnabled = MutableLiveData(false)
    /**
     * The feature flag is read only when vivillonEnabled emits, not when the flag itself changes.
     * With the flag off this is always false.
     */
    val displayVivillonPatternPlaceholder: LiveData<Boolean> =
        vivillonEnabled.map { featureFlags.isVivillonEnabled() && it }
    /**
     * True when the flag is on and either a pattern text exists or the patterns are covered.
     * Example: coverVivillonPatterns true leaves vivillonPatterns null and vivillonEnabled true,
     * so this and the placeholder both show. Uncovered with no pattern list gives null and false,
     * so neither shows.
     */
    val displayVivillonPatterns: LiveData<Boolean> =
        vivillonPatterns
            .mergeWith(vivillonEnabled) { patterns: StringDesc?, isEnabled: Boolean ->
                featureFlags.isVivillonEnabled() &&
                    (patterns != null || isEnabled)
            }

    /**
     * Writable holder kept private and exposed read-only as pinnedLiveData, so only the item
     * setter changes the pinned state.
     */
    private val pinnedMutable = MutableLiveData(false)
    val pinnedLiveData: LiveData<Boolean> = pinnedMutable

    /**
     * Entry point for the binding framework. It delegates to the item setter, so bind and direct
     * assignment behave the same.
     */
    override fun bind(item: PromotedUserItem?) {
        this.item = item
    }

    /**
     * The setter does all the work. It stores the item first, so later reads of item inside the
     * block see the new value. It then either recomputes each display value from the item or, for
     * null, stops the timer and clears the holders.
     */
    var item: PromotedUserItem? = null
        set(value) {
            field = value
            value
                ?.apply {
                    username.value = trainerName

                    // Country is required: a null or empty country makes the title null. Example:
                    // country "Chile", state "Biobío", no city gives listOfStateCountry-style text
                    // via locationStateCountry. With all three set, locationCityStateCountry
                    // receives city, state and country in that order. An empty state shows the raw
                    // country even if a city is set.
                    titleText.value =
                        countryName?.takeIf { it.isNotEmpty() }?.let { country ->
                            when {
                                stateName.isNullOrEmpty() -> StringDesc.Raw(country)
                                cityName.isNullOrEmpty() -> StringIds.locationStateCountry.format(
                                    stateName!!, country
                                )
                                else -> StringIds.locationCityStateCountry.format(
                                    cityName!!, stateName!!, country
                                )
                            }
                        }

                    // Formatting is delegated to textHelper. displayWelsaLix follows from whatever
                    // text it returns.
                    welsaLixText.value = textHelper.formatWelsaLix(welsaLix)
                    // Only levels 1 to 50 after toInt produce text. Example: 7 formats levelFormat
                    // with 7, while 0, 51 or a null level leaves the holder null.
                    pokemonSprite.value =
                        level?.takeIf { it.toInt() in 1..50 }
                            ?.let { StringIds.levelFormat.format(it.toInt()) }
                    // Exact, case-sensitive match with the string "verified". Any other value,
                    // including null, gives false.
                    isVerified.value = verified == "verified"
                    // owner is nullable, so a missing value also counts as not subscribed.
                    isNotSubscribed.value = owner != true
                    // Only the app editions with ordinals 1 and 3 offer this feature
                    isFeatureAvailable.value =
                        when (AppState.currentApp.ordinal) {
                            0 -> false
                            1 -> true
                            2 -> false
                            3 -> true
                            4 -> false
                            else -> throw NoWhenBranchMatchedException()
                        } && owner != true
                    // Qualified with the outer this because inside apply the bare name
                    // vivillonPatterns resolves to the item's property. The item's list is dropped
                    // entirely when coverVivillonPatterns is true. Otherwise each pattern becomes
                    // a LocalizedResource, is resolved with the local country name from
                    // localeUtils, is wrapped as raw text, and the list is then joined by size.
                    this@PromotedUserItemViewModel.vivillonPatterns.value =
                        item
                            ?.run { vivillonPatterns.takeUnless { coverVivillonPatterns == true } }
                            ?.map { pattern ->
                                when (pattern) {
                                    // Each LocalizedResource takes thirteen positional strings.
                                    // Their order must match the constructor's parameters. The
                                    // when has no else branch, so a new VivillonPattern constant
                                    // will not compile until it gets its own branch here.
                                    VivillonPattern.Archipelago ->
                                        LocalizedResource(
                                            "Archipelago", "Archipel", "", "Isleño", "Archipel",
                                            "Arquipélago", "", "Arcipelago", "", "", "",
                                            "Takımada", "Kepulauan"
                                        )
                                    VivillonPattern.Continental ->
                                        LocalizedResource(
                                            "Continental", "Kontinental", "", "Continental", "Continent",
                                            "Continental", "", "Continentale", "", "", "",
                                            "", "Benua"
                                        )
                                    VivillonPattern.Elegant ->
                                        LocalizedResource(
                                            "Elegant", "Prunk", "", "Oriental", "Monarchie",
                                            "Elegante", "", "Eleganza", "", "", "",
                                            "", "Elegan"
                                        )
                                    VivillonPattern.Fancy ->
                                        LocalizedResource(
                                            "Fancy", "Fantasie", "", "Fantasía", "Fantaisie",
                                            "Chique", "", "Sbarazzino", "", "", "",
                                            "Havalı", "Hias"
                                        )
                                    VivillonPattern.Garden ->
                                        LocalizedResource(
                                            "Garden", "Ziergarten", "", "Vergel", "Verdure",
                                            "Jardim", "", "Prato", "", "", "",
                                            "Bahçe", "Kebun"
                                        )
                                    VivillonPattern.HighPlains ->
                                        LocalizedResource(
                                            "High Plains", "Dürre", "", "Estepa", "Sécheresse",
                                            "Planalto", "", "Deserto", "", "", "Высокие равнины",
                                            "", "Dataran Tinggi"
                                        )
                                    VivillonPattern.IcySnow ->
                                        LocalizedResource(
                                            "", "Frost", "", "Polar", "Blizzard",
                                            "Neve Congelada", "", "Nevi Perenni", "", "", "Ледяной снег",
                                            "", "Es Salju"
                                        )
                                    VivillonPattern.Jungle ->
                                        LocalizedResource(
                                            "Jungle", "Dschungel", "", "Jungla", "Jungle",
                                            "Selva", "", "Giungla", "", "", "",
                                            "Gür Orman", "Hutan"
                                        )
                                    VivillonPattern.Marine ->
                                        LocalizedResource(
                                            "Marine", "Aquamarin", "", "Marino", "Rivage",
                                            "Marinho", "", "Marino", "", "", "",
                                            "Deniz", "Laut"
                                        )
                                    VivillonPattern.Meadow ->
                                        LocalizedResource(
                                            "Meadow", "Blumenmeer", "", "Floral", "Floraison",
                                            "Prado", "", "Giardinfiore", "", "", "",
                                            "", "Taman Bunga"
                                        )
                                    VivillonPattern.Modern ->
                                        LocalizedResource(
                                            "Modern", "Innovation", "", "Moderno", "Métropole",
                                            "Moderno", "", "Trendy", "", "", "",
                                            "Modern", "Modern"
                                        )
                                    VivillonPattern.Monsoon ->
                                        LocalizedResource(
                                            "Monsoon", "Monsun", "", "Monzón", "Cyclone",
                                            "", "", "Pluviale", "", "", "",
                                            "Muson", "Hujan Deras"
                                        )
                                    VivillonPattern.Ocean ->
                                        LocalizedResource(
                                            "Ocean", "Ozean", "", "Océano", "Soleil Levant",
                                            "Oceano", "", "Oceanico", "", "", "",
                                            "Okyanus", "Samudra"
                                        )
                                    VivillonPattern.Polar ->
                                        LocalizedResource(
                                            "Polar", "Schneefeld", "", "Taiga", "Banquise",
                                            "Polar", "", "Nordico", "", "", "",
                                            "Kutup", "Daerah Salju"
                                        )
                                    VivillonPattern.River ->
                                        LocalizedResource(
                                            "River", "Flussdelta", "", "Oasis", "Delta",
                                            "", "", "Fluviale", "", "", "",
                                            "Nehir", "Sungai"
                                        )
                                    VivillonPattern.Sandstorm ->
                                        LocalizedResource(
                                            "Sandstorm", "Sand", "", "Desierto", "Sable",
                                            "Tempestade de areia", "", "Sabbia", "", "", "Песчаная буря",
                                            "", "Badai Pasir"
                                        )
                                    VivillonPattern.Savanna ->
                                        LocalizedResource(
                                            "Savanna", "Savanne", "", "Pantano", "Mangrove",
                                            "Savana", "", "Savana", "", "", "",
                                            "Savana", "Sabana"
                                        )
                                    VivillonPattern.Sun ->
                                        LocalizedResource(
                                            "", "Sonne", "", "Solar", "Zénith",
                                            "", "", "Solare", "", "", "",
                                            "", "Matahari"
                                        )
                                    VivillonPattern.Tundra ->
                                        LocalizedResource(
                                            "Tundra", "Flocke", "", "Tundra", "Glace",
                                            "Tundra", "", "Manto di Neve", "", "", "",
                                            "Tundra", "Tundra"
                                        )
                                    VivillonPattern.PokeBall ->
                                        LocalizedResource(
                                            "Poké Ball", "Pokéball", "球球", "Poké Ball", "",
                                            "Poké Bola", "", "Poké Ball", "", "", "С Поке-Боллом",
                                            "Poké Topu", "Bola Pokémon"
                                        )
                                }
                            }?.map { localizedResource ->
                                localizedResource.getLocalizedValue(localeUtils.getLocalCountryName())
                            }?.map { StringDesc.Raw(it) }
                            ?.let { list ->
                                when (list.size) {
                                    // An empty list yields a non-null raw text rather than null.
                                    // displayVivillonPatterns therefore becomes true whenever the
                                    // flag is on.
                                    0 -> StringDesc.Raw("")
                                    // A single pattern is shown as is, with no list format around
                                    // it.
                                    1 -> list[0]
                                    // Sizes two to eight each pick the format whose placeholder
                                    // count matches. Example: three patterns go to listOfThree
                                    // with list[0], list[1] and list[2] in their original order.
                                    2 -> StringIds.listOfTwo.format(
                                        list[0], list[1]
                                    )
                                    3 -> StringIds.listOfThree.format(
                                        list[0], list[1], list[2]
                                    )
                                    4 -> StringIds.listOfFour.format(
                                        list[0], list[1], list[2], list[3]
                                    )
                                    5 -> StringIds.listOfFive.format(
                                        list[0], list[1], list[2], list[3], list[4]
                                    )
                                    6 -> StringIds.listOfSix.format(
                                        list[0], list[1], list[2], list[3], list[4], list[5]
                                    )
                                    7 -> StringIds.listOfSeven.format(
                                        list[0], list[1], list[2], list[3], list[4], list[5], list[6]
                                    )
                                    8 -> StringIds.listOfEight.format(
                                        list[0], list[1], list[2], list[3], list[4], list[5], list[6],
                                        list[7]
                                    )
                                    else -> StringIds.listOfEight.format(
                                        list[0], list[1], list[2], list[3], list[4], list[5], list[6],
                                        list[7]
                                    )
                                }
                            }

                    // True only for an explicit true. A null coverVivillonPatterns leaves the
                    // placeholder hidden.
                    vivillonEnabled.value = item?.coverVivillonPatterns == true
                    // Pinned follows isSubscribed and is independent of the owner-based flags
                    // above.
                    pinnedMutable.value = isSubscribed
                    // Stops the previous item's countdown before a new one starts. Without this, a
                    // reused row would keep writing the old item's time into timerText.
                    timerDisposable?.dispose()
                    // The duration is the seconds count times 1000 as a Long, so large counts do
                    // not overflow Int; for example, 90 gives 90000. The subscription is also
                    // added to disposeBy, so disposing the owner stops it too. A null
                    // remainingSeconds clears the timer text instead.
                    remainingSeconds
                        ?.let { seconds ->
                            timerDisposable =
                                countDownTimer(0L, 1000L * seconds.toInt())
                                    .subscribe { timer -> timerText.value = timer }
                                    .also { disposeBy += it }
                        }
                        ?: run { timerText.value = null }
                } ?: run {
                    // Clearing path for a null item. It stops the timer and resets these holders
                    // to null or false, so displayWelsaLix and the title-driven views hide.
                    timerDisposable?.dispose()
                    avatar.value = null
                    welsaLixText.value = null
                    titleText.value = null
                    isVerified.value = false
                    isNotSubscribed.value = false
                    isFeatureAvailable.value = false
                    timerText.value = null
                    pinnedMutable.value = false
                }
        }
}
