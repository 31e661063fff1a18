/*
 * Turns definitions, timestamps, numbers and network models into display text: localized names and
 * descriptions, labels, dates, rounded numbers, raid status, 12-digit codes, move rows, addresses,
 * a counter search string and transaction labels. Each locale-dependent method asks the
 * CountryProvider for the current locale on every call and hands it to getLocalizedValue, so
 * nothing locale-specific is cached between calls. getPokemonName feeds getPokemonLabel and
 * getEventTag. isValidWelsaLix and stripWhitespace gate extractWelsaLix and formatWelsaLix.
 * fillThreeMoves reorders its ids and then delegates each row to fillMoveInfo, which writes into
 * observable holders owned by the caller.
 */
package me.dravomex.utils

import app.core.PokemonSearchIndex
import app.ui.style.currencyName
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.Raw
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import alert.support.DateFormatting
import alert.support.CountryProvider
import kotlin.math.round
import app.logging2.ErrorReporter
import me.dravomex.extensions.format
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.MoveType
import me.dravomex.metadata.NameModifier
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.network.model.AutoJoinTransactionItem
import me.dravomex.network.model.BoostedPokemonTransactionItem
import me.dravomex.network.model.BountyTransactionItem
import me.dravomex.network.model.CodeClaimTransactionItem
import me.dravomex.network.model.DailyFreeCoinTransactionItem
import me.dravomex.network.model.FacebookShareTransactionItem
import me.dravomex.network.model.GiveTipTransactionItem
import me.dravomex.network.model.OtherTransactionItem
import me.dravomex.network.model.PromoteProfileTransactionItem
import me.dravomex.network.model.PurchaseTransactionItem
import me.dravomex.network.model.PvpMatcherTransactionItem
import me.dravomex.network.model.PvpShowdownTransactionItem
import me.dravomex.network.model.BrideNorBoostTransactionItem
import me.dravomex.network.model.BrideNorCreateTransactionItem
import me.dravomex.network.model.ReceiveTipTransactionItem
import me.dravomex.network.model.RefundTransactionItem
import me.dravomex.network.model.RemoveAdsTransactionItem
import me.dravomex.network.model.ReservationTransactionItem
import me.dravomex.network.model.RewardTransactionItem
import me.dravomex.network.model.RewardedVideoTransactionItem
import me.dravomex.network.model.SubscriptionCoinTransactionItem
import me.dravomex.network.model.TransactionItem
import me.dravomex.network.model.TwitterShareTransactionItem
import app.observable.MutableObservableData
import app.icons.StringIds
import app.metadata.query.PokemonTypeStyles

/**
 * All dependencies are read-only vals. pokemonDefinitions supplies definitions and moves,
 * typeStyles the type icons, pokemonSearchIndex the weaknesses, localeInfoProvider the locale
 * code, dateFormatter the formatting and current time, and errorReporter receives failures from
 * formatDecimal.
 */
class TextHelper(
    private val pokemonDefinitions: PokemonDefinitions,
    private val typeStyles: PokemonTypeStyles,
    private val pokemonSearchIndex: PokemonSearchIndex,
    private val localeInfoProvider: CountryProvider,
    private val dateFormatter: DateFormatting,
    private val errorReporter: ErrorReporter,
) {

    /**
     * Builds the localized name for a dex number, optionally decorated by one event or variant. It
     * returns null for a null or zero dex or a dex with no definition. An eventId or variantId
     * that matches nothing is ignored.
     */
    fun getPokemonName(
        dex: Int? = null,
        eventId: Int? = null,
        variantId: Int? = null
    ): String? {
        if (dex == null || dex == 0) {
            return null
        }

        val locale = localeInfoProvider.getLocalCountryName()
        // An unknown dex ends the lookup with null rather than a partial name.
        val intermediate = pokemonDefinitions.getDefinition(dex) ?: return null
        var localizedName: String? = intermediate.name.getLocalizedValue(locale)

        val event = intermediate.events?.firstOrNull { it.id == eventId }
        // The event's name modifier takes precedence over the variant's
        var nameModifier = event?.nameModifier
        val variant = intermediate.variants?.firstOrNull { it.id == variantId }
        if (nameModifier == null) nameModifier = variant?.nameModifier
        // Without a name modifier, the event or variant name is used as prefix
        if (nameModifier == null) {
            // The event name wins over the variant name. It is wrapped as a single-string
            // LocalizedResource so it goes through the same prefix path as a real modifier. The
            // trailing space separates it from the base name: label "A" and base "B" give "A B".
            val label = event?.name ?: variant?.name
            if (label != null) {
                nameModifier = NameModifier(LocalizedResource("$label "), null)
            }
        }

        nameModifier?.let {
            // A modifier may carry a prefix, a postfix or both; each is localized with the same
            // locale as the base name.
            if (it.prefix != null)
                localizedName = it.prefix!!.getLocalizedValue(locale) + localizedName
            if (it.postfix != null)
                localizedName += it.postfix!!.getLocalizedValue(locale)
        }

        return localizedName
    }

    /**
     * Builds a single-line summary in a fixed order: "#dex", event name, localized base name,
     * variant name, level, CP. Every part except the CP ends with a space. Example: dex 25, base
     * name N, level 30.0, cp 1500 gives "#25 N - Level 30 (1500 CP)". The "Level" and "CP" words
     * are literal and not localized.
     */
    fun getPokemonDescription(
        dex: Int,
        cp: Int?,
        level: Double?,
        variantId: Int?,
        eventId: Int?,
    ): String {
        val input = localeInfoProvider.getLocalCountryName()
        val intermediate = pokemonDefinitions.getDefinition(dex)
        // An unknown dex or a missing locale value gives an empty name, so the result still starts
        // with "#dex" followed by spaces instead of being null.
        val name = intermediate?.name?.getLocalizedValue(input) ?: ""
        var output = "#$dex "

        intermediate?.let {
            // The event's name is interpolated as it stands, without getLocalizedValue, unlike the
            // base name.
            it.events?.firstOrNull { it1 -> it1.id == eventId }
                ?.let {
                    output += "${it.name} "
                }
        }

        output += "$name "

        intermediate?.let {
            // The variant name goes after the base name, while the event name went before it.
            it.variants?.firstOrNull { it1 -> it1.id == variantId }
                ?.let {
                    output += "${it.name} "
                }
        }

        level?.let {
            // Zero or negative levels are left out entirely.
            if (it > 0) {
                output += "- Level "
                // Whole levels print without a fraction: 30.0 becomes "30", while 30.5 stays
                // "30.5".
                output += if (it == (it.toInt()).toDouble()) {
                    it.toInt()
                } else {
                    it
                }
                output += " "
            }
        }

        cp?.let {
            // CP values below 10 are left out. No space follows the CP part, so when it is present
            // it ends the string.
            if (it >= 10) {
                output += "($it CP)"
            }
        }

        return output
    }

    /**
     * A usable dex takes precedence over count, and count is consulted only when dex is null or 0.
     * If dex is set but getPokemonName returns null, the result is null even when count is
     * non-zero.
     */
    fun getPokemonLabel(
        dex: Int? = null,
        eventId: Int? = null,
        variantId: Int? = null,
        count: Int? = null
    ): StringDesc? {
        return if (dex != null && dex != 0) {
            getPokemonName(dex, eventId, variantId)?.let {
                // For the locale code "es" the bare name is returned. Every other locale wraps the
                // name in the pokemonNameLabel format.
                if (localeInfoProvider.getLocalCountryName() == "es") {
                    StringDesc.Raw(it)
                } else {
                    StringDesc.ResourceFormatted(StringIds.pokemonNameLabel, it)
                }
            }
        } else if (count != null && count != 0) {
            StringDesc.ResourceFormatted(StringIds.pokemonCountLabel, count)
        } else {
            null
        }
    }

    fun getEventTag(dex: Int?, variantId: Int?): StringDesc? {
        // No eventId is passed, so only the variant decorates the name.
        val tag = getPokemonName(dex = dex, variantId = variantId)
        return if (tag != null && dex != null) {
            if (variantId == null || variantId == 0) {
                // With no specific variant requested, a species whose variants list is non-null
                // (even empty) is labelled with allVariantsLabel. A species without variants shows
                // its plain name.
                if (pokemonDefinitions.getDefinition(dex)?.variants != null) {
                    format(StringIds.allVariantsLabel, tag)
                } else {
                    StringDesc.Raw(tag)
                }
            } else {
                StringDesc.Raw(tag)
            }
        } else if (tag != null) {
            StringDesc.Raw(tag)
        } else {
            null
        }
    }

    /**
     * The timestamp is multiplied by 1000 before it reaches the formatter, so callers pass
     * seconds. The pattern yields month abbreviation, day number, then weekday abbreviation.
     */
    fun formatDate(timestamp: Long?): String? {
        return timestamp?.let {
            dateFormatter.formatWithPattern(it.times(1000), "MMM d, EEE")
        }
    }

    /**
     * Each end is formatted as a time on its own. With both ends present they are combined through
     * the dateRange format. With one end it is shown raw, and with neither the result is null.
     */
    fun formatDateRange(startTimestamp: Long?, endTimestamp: Long?): StringDesc? {
        val start = startTimestamp?.let {
            dateFormatter.formatTime(it.times(1000))
        }
        val end = endTimestamp?.let {
            dateFormatter.formatTime(it.times(1000))
        }

        return if (start != null && end != null) {
            format(StringIds.dateRange, start, end)
        } else if (start != null) {
            StringDesc.Raw(start)
        } else if (end != null) {
            StringDesc.Raw(end)
        } else {
            null
        }
    }

    /**
     * Rounds to the given number of decimal places and, with zeroFill, pads the fraction with
     * trailing zeros. Example: 3.14159 at 2 places gives scale 100, round(314.159) = 314, and
     * "3.14". The value 2.5 at 2 places with zeroFill gives "2.5" plus one zero, "2.50".
     */
    fun formatDecimal(
        number: Double,
        decimals: Int,
        zeroFill: Boolean
    ): String {
        // The scale is 10 raised to decimals, built by repeated multiplication. A decimals value
        // of 0 or below leaves it at 1.0, so the number is rounded to a whole value but still
        // printed with ".0".
        var scale = 1.0
        for (i in 0 until decimals) {
            scale *= 10
        }
        // kotlin.math.round sends exact halves to the even neighbour: 0.125 at 2 places scales to
        // 12.5, which rounds to 12, giving "0.12".
        var stringNumber = (round(number * scale) / scale).toString()
        val decimalIndex = stringNumber.indexOf(".")

        if (zeroFill) {
            try {
                // A string without a dot gets a dot plus decimals zeros.
                if (decimalIndex == -1) {
                    stringNumber = "$stringNumber.${"".padStart(decimals, '0')}"
                } else {
                    // The padding is decimals minus the digits already after the dot. padStart
                    // throws on a negative length, for example decimals 0 with "3.0". The catch
                    // reports the error and returns the string unpadded.
                    val sr = "".padStart((decimals - (stringNumber.length - decimalIndex - 1)), '0')
                    stringNumber += sr
                }
            } catch (t: Throwable) {
                errorReporter.recordError(t)
            }
        }

        return stringNumber
    }

    /**
     * The branch order sets priority: completed, then joined, then expired, then starting, then
     * full. Only after those does the waiting label apply, and it is also returned for any other
     * or null status.
     */
    fun getRaidStatusLabel(
        status: String?,
        userIsJoined: Boolean?,
        endTimestamp: Long?,
        spotsLeft: Int?
    ): StringDesc {
        return when {
            status == "raid_completed" -> StringIds.raidCompleted.desc()
            userIsJoined == true -> StringIds.raidJoined.desc()
            // endTimestamp is compared directly with getCurrentTime, so both must use the same
            // unit.
            endTimestamp != null && endTimestamp < dateFormatter.getCurrentTime() -> StringIds.raidExpired.desc()
            status == "raid_starting" -> StringIds.raidStarting.desc()
            spotsLeft != null && spotsLeft == 0 -> StringIds.raidFull.desc()
            status == "waiting_requests" -> StringIds.raidWaiting.desc()
            else -> StringIds.raidWaiting.desc()
        }
    }

    /**
     * Removes every regex whitespace character anywhere in the string, not only at the ends.
     */
    fun stripWhitespace(welsaLix: String): String {
        return welsaLix.replace("\\s".toRegex(), "")
    }

    /**
     * Valid means exactly 12 ASCII digits once whitespace is removed. "1234 5678 9012" passes,
     * while 11 digits or any letter fails. Null and empty input fail before the regex runs.
     */
    fun isValidWelsaLix(welsaLix: String?): Boolean {
        if ((welsaLix == null) || welsaLix.isEmpty()) return false
        val sanitizedWelsaLix = stripWhitespace(welsaLix)
        return sanitizedWelsaLix.length == 12 && sanitizedWelsaLix.matches("[0-9]+".toRegex())
    }

    /**
     * The code with its whitespace removed, or null when it is not a valid code.
     */
    fun extractWelsaLix(welsaLix: String?): String? =
        if (isValidWelsaLix(welsaLix)) stripWhitespace(welsaLix!!) else null

    /**
     * Regroups a valid code into three blocks of four: "123456789012" becomes "1234 5678 9012".
     * The fixed substring bounds rely on validation having guaranteed a length of 12. Invalid
     * input gives null.
     */
    fun formatWelsaLix(welsaLix: String?): String? {
        if (!isValidWelsaLix(welsaLix)) return null
        val sanitizedWelsaLix = stripWhitespace(welsaLix!!)
        val sectionOne = sanitizedWelsaLix.substring(0, 4)
        val sectionTwo = sanitizedWelsaLix.substring(4, 8)
        val sectionThree = sanitizedWelsaLix.substring(8, 12)
        return "$sectionOne $sectionTwo $sectionThree"
    }

    /**
     * Writes a move's type icon and localized name into the two holders. The `fast` flag chooses
     * between the fast-move and charged-move tables. Every branch writes both holders, so id 0 or
     * an id missing from the chosen table clears them to null instead of leaving an earlier move
     * on screen.
     */
    fun fillMoveInfo(
        moveId: Int,
        fast: Boolean,
        moveText: MutableObservableData<String?>,
        moveIcon: MutableObservableData<ImageResource?>
    ) {
        if (moveId != 0) {
            val move = if (fast) pokemonDefinitions.getFastMove(moveId) else pokemonDefinitions.getChargedMove(moveId)
            if (move != null) {
                val typeId = move.type.id
                // The icon is looked up in typeIconSetA by the move's type id, not by the move id.
                val typeImage = typeStyles.typeIconSetA[typeId]
                moveIcon.value = typeImage
                val value = move.name.getLocalizedValue(localeInfoProvider.getLocalCountryName())
                moveText.value = value
            } else {
                moveIcon.value = null
                moveText.value = null
            }
        } else {
            moveIcon.value = null
            moveText.value = null
        }
    }

    /**
     * Shifts the ids left so that empty slots come last, then fills the three rows in order. Only
     * the first row can be looked up as a fast move, and only when a real fast id was passed.
     */
    fun fillThreeMoves(
        fastMoveId: Int?,
        chargeMoveId1: Int?,
        chargeMoveId2: Int?,
        firstMoveText: MutableObservableData<String?>,
        firstMoveIcon: MutableObservableData<ImageResource?>,
        secondMoveText: MutableObservableData<String?>,
        secondMoveIcon: MutableObservableData<ImageResource?>,
        thirdMoveText: MutableObservableData<String?>,
        thirdMoveIcon: MutableObservableData<ImageResource?>
    ) {
        // This is captured before shifting. After a shift the first slot holds a charged id, which
        // must then be looked up in the charged table.
        val fastMoveToggle = fastMoveId != null && fastMoveId != 0

        var singleFastId = fastMoveId ?: 0
        var singleMoveId1 = chargeMoveId1 ?: 0
        var singleMoveId2 = chargeMoveId2 ?: 0

        // Example: fast null with charged 5 and 7 becomes 5, 7, 0.
        if (singleFastId == 0) {
            singleFastId = singleMoveId1
            singleMoveId1 = singleMoveId2
            singleMoveId2 = 0
        }

        // A second pass covers a missing fast and a missing first charged move: null, 0, 7 becomes
        // 0, 7, 0 and then 7, 0, 0.
        if (singleFastId == 0) {
            singleFastId = singleMoveId1
            singleMoveId1 = 0
        }

        // All three rows are always written, so rows emptied by the shift are cleared.
        fillMoveInfo(singleFastId, fastMoveToggle, firstMoveText, firstMoveIcon)
        fillMoveInfo(singleMoveId1, false, secondMoveText, secondMoveIcon)
        fillMoveInfo(singleMoveId2, false, thirdMoveText, thirdMoveIcon)
    }

    /**
     * The region is required, and empty strings count as missing. A missing city also drops the
     * street, so ("s", "", "r") gives "r", while ("", "c", "r") gives "c, r".
     */
    fun joinAddress(street: String?, city: String?, region: String?): String? {
        if (region == null || region.isEmpty()) {
            return null
        }
        if (city == null || city.isEmpty()) {
            return region
        }
        return if (street == null || street.isEmpty()) {
            "$city, $region"
        } else {
            "$street, $city, $region"
        }
    }

    // Lists the localized weakness types once per move slot: fast moves, then the first and second charged move
    fun generateCounterString(
        dex: Int,
        variantId: Int?
    ): String? {
        // Missing weakness data returns null at once. An entry list that yields no names returns
        // null below.
        val weaknesses = pokemonSearchIndex.getWeaknesses(dex, variantId) ?: return null
        val list = mutableListOf<String>()
        weaknesses.forEach {
            // Weakness entries without a type are skipped.
            it.type?.let { type ->
                val string = when (type) {
                    // Each LocalizedResource lists one name per supported language in the
                    // constructor's fixed argument order, and getLocalizedValue picks the entry
                    // for the current locale. The when has no else branch, so a new MoveType value
                    // needs a branch here before the code compiles.
                    MoveType.Bug -> LocalizedResource(
                        "Bug",
                        "Käfer",
                        "蟲",
                        "Bicho",
                        "Insecte",
                        "Inseto",
                        "むし",
                        "Coleottero",
                        "벌레",
                        "แมลง",
                        "Насекомое",
                        "Böcek",
                        "Serangga"
                    )
                    MoveType.Dark -> LocalizedResource(
                        "Dark",
                        "Unlicht",
                        "惡",
                        "Siniestro",
                        "Ténèbres",
                        "Sombrio",
                        "あく",
                        "Buio",
                        "악",
                        "ความมืด",
                        "Темнота",
                        "Karanlık",
                        "Kegelapan"
                    )
                    MoveType.Dragon -> LocalizedResource(
                        "Dragon",
                        "Drache",
                        "龍",
                        "Dragón",
                        "Dragon",
                        "Dragão",
                        "ドラゴン",
                        "Drago",
                        "드래곤",
                        "มังกร",
                        "Дракон",
                        "Ejderha",
                        "Naga"
                    )
                    MoveType.Electric -> LocalizedResource(
                        "Electric",
                        "Elektro",
                        "電",
                        "Eléctrico",
                        "Électrik",
                        "Elétrico",
                        "でんき",
                        "Elettro",
                        "전기",
                        "\u0e44\u0e1f\u0e1f\uf706\u0e32",
                        "Электро",
                        "Elektrik",
                        "Listrik"
                    )
                    MoveType.Fairy -> LocalizedResource(
                        "Fairy",
                        "Fee",
                        "妖精",
                        "Hada",
                        "Fée",
                        "Fada",
                        "フェアリー",
                        "Folletto",
                        "페어리",
                        "แฟรี่",
                        "Фея",
                        "Peri",
                        "Peri"
                    )
                    MoveType.Fighting -> LocalizedResource(
                        "Fighting",
                        "Kampf",
                        "格鬥",
                        "Lucha",
                        "Combat",
                        "Lutador",
                        "かくとう",
                        "Lotta",
                        "격투",
                        "\u0e15\uf70a\u0e2d\u0e2a\u0e39\uf70b",
                        "Сражение",
                        "Dövüşçü",
                        "Petarung"
                    )
                    MoveType.Fire -> LocalizedResource(
                        "Fire",
                        "Feuer",
                        "火",
                        "Fuego",
                        "Feu",
                        "Fogo",
                        "ほのお",
                        "Fuoco",
                        "불꽃",
                        "ไฟ",
                        "Огонь",
                        "Ateş",
                        "Api"
                    )
                    MoveType.Flying -> LocalizedResource(
                        "Flying",
                        "Flug",
                        "飛行",
                        "Volador",
                        "Vol",
                        "Voador",
                        "ひこう",
                        "Volante",
                        "비행",
                        "บิน",
                        "Летающий",
                        "Uçan",
                        "Terbang"
                    )
                    MoveType.Ghost -> LocalizedResource(
                        "Ghost",
                        "Geist",
                        "幽靈",
                        "Fantasma",
                        "Spectre",
                        "Fantasma",
                        "ゴースト",
                        "Spettro",
                        "고스트",
                        "ผี",
                        "Привидение",
                        "Hayalet",
                        "Hantu"
                    )
                    MoveType.Grass -> LocalizedResource(
                        "Grass",
                        "Pflanze",
                        "草",
                        "Planta",
                        "Plante",
                        "Planta",
                        "くさ",
                        "Erba",
                        "풀",
                        "\u0e2b\u0e0d\uf70b\u0e32",
                        "Трава",
                        "Bitki",
                        "Daun"
                    )
                    MoveType.Ground -> LocalizedResource(
                        "Ground",
                        "Boden",
                        "地面",
                        "Tierra",
                        "Sol",
                        "Terrestre",
                        "じめん",
                        "Terra",
                        "땅",
                        "ดิน",
                        "Земля",
                        "Yer",
                        "Tanah"
                    )
                    MoveType.Ice -> LocalizedResource(
                        "Ice",
                        "Eis",
                        "冰",
                        "Hielo",
                        "Glace",
                        "Gelo",
                        "こおり",
                        "Ghiaccio",
                        "얼음",
                        "น้ำแข็ง",
                        "Лёд",
                        "Buz",
                        "Es"
                    )
                    MoveType.Normal -> LocalizedResource(
                        "Normal",
                        "Normal",
                        "一般",
                        "Normal",
                        "Normal",
                        "Normal",
                        "ノーマル",
                        "Normale",
                        "노말",
                        "ปกติ",
                        "Обычный",
                        "Normal",
                        "Normal"
                    )
                    MoveType.Poison -> LocalizedResource(
                        "Poison",
                        "Gift",
                        "毒",
                        "Veneno",
                        "Poison",
                        "Venenoso",
                        "どく",
                        "Veleno",
                        "독",
                        "พิษ",
                        "Яд",
                        "Zehir",
                        "Racun"
                    )
                    MoveType.Psychic -> LocalizedResource(
                        "Psychic",
                        "Psycho",
                        "超能力",
                        "Psíquico",
                        "Psy",
                        "Psíquico",
                        "エスパー",
                        "Psico",
                        "에스퍼",
                        "พลังจิต",
                        "Психо",
                        "Psişik",
                        "Psychic"
                    )
                    MoveType.Rock -> LocalizedResource(
                        "Rock",
                        "Gestein",
                        "岩石",
                        "Roca",
                        "Roche",
                        "Pedra",
                        "いわ",
                        "Roccia",
                        "바위",
                        "หิน",
                        "Камень",
                        "Kaya",
                        "Bebatuan"
                    )
                    MoveType.Steel -> LocalizedResource(
                        "Steel",
                        "Stahl",
                        "鋼",
                        "Acero",
                        "Acier",
                        "Aço",
                        "はがね",
                        "Acciaio",
                        "강철",
                        "โลหะ",
                        "Сталь",
                        "Çelik",
                        "Logam"
                    )
                    MoveType.Water -> LocalizedResource(
                        "Water",
                        "Wasser",
                        "水",
                        "Agua",
                        "Eau",
                        "Água",
                        "みず",
                        "Acqua",
                        "물",
                        "น้ำ",
                        "Вода",
                        "Su",
                        "Air"
                    )
                }.getLocalizedValue(localeInfoProvider.getLocalCountryName())
                // If the locale has no value, that type is dropped rather than added as a blank.
                if (string != null) {
                    list.add(string)
                }
            }
        }

        return if (list.isNotEmpty()) {
            // The same name list is repeated for each slot marker. Types A and B give
            // "@1A,@1B&@2A,@2B,@3A,@3B": "&" joins the first block to the rest, and "," joins the
            // second and third blocks.
            val fastMoves = list.joinToString(separator = ",") { "@1$it" }
            val firstChargedMove = list.joinToString(separator = ",") { "@2$it" }
            val secondChargedMove = list.joinToString(separator = ",") { "@3$it" }
            "$fastMoves&$firstChargedMove,$secondChargedMove"
        } else {
            null
        }
    }

    fun getTransactionLabel(transactionItem: TransactionItem?): StringDesc {
        // The when has no else branch, so every TransactionItem subtype must appear here for the
        // code to compile. Only purchase and subscription-coin labels take arguments, and both
        // include the currency name. A purchase with a null amount shows 0. Reward, other and null
        // all share the generic label.
        return when (transactionItem) {
            is PurchaseTransactionItem -> format(
                StringIds.transactionPurchase,
                transactionItem.amount ?: 0,
                StringIds.currencyName().desc()
            )
            is BountyTransactionItem -> StringIds.transactionBounty.desc()
            is BrideNorBoostTransactionItem -> StringIds.transactionBrideNorBoost.desc()
            is ReservationTransactionItem -> StringIds.transactionReservation.desc()
            is FacebookShareTransactionItem -> StringIds.transactionFacebookShare.desc()
            is TwitterShareTransactionItem -> StringIds.transactionTwitterShare.desc()
            is RewardedVideoTransactionItem -> StringIds.transactionRewardedVideo.desc()
            is BoostedPokemonTransactionItem -> StringIds.transactionBoostedPokemon.desc()
            is BrideNorCreateTransactionItem -> StringIds.transactionBrideNorCreate.desc()
            is PromoteProfileTransactionItem -> StringIds.transactionPromoteProfile.desc()
            is DailyFreeCoinTransactionItem -> StringIds.transactionDailyFreeCoin.desc()
            is RefundTransactionItem -> StringIds.transactionRefund.desc()
            is AutoJoinTransactionItem -> StringIds.transactionAutoJoin.desc()
            is CodeClaimTransactionItem -> StringIds.transactionCodeClaim.desc()
            is ReceiveTipTransactionItem -> StringIds.transactionReceiveTip.desc()
            is GiveTipTransactionItem -> StringIds.transactionGiveTip.desc()
            is PvpMatcherTransactionItem -> StringIds.transactionPvpMatcher.desc()
            is RemoveAdsTransactionItem -> StringIds.transactionRemoveAds.desc()
            is SubscriptionCoinTransactionItem -> format(
                StringIds.transactionSubscriptionCoin,
                StringIds.currencyName().desc()
            )
            is PvpShowdownTransactionItem -> StringIds.transactionPvpShowdown.desc()
            is RewardTransactionItem, is OtherTransactionItem, null -> StringIds.transactionOther.desc()
        }
    }
}
