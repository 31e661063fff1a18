/*
 * Turns recognised text from a raid screenshot into a Pokemon match, a remaining duration in
 * seconds and a gym name. process sorts the text groups by position and merges each one with close
 * groups on the same line. It then classifies every merged text as a duration, a Pokemon candidate
 * or a possible gym name, in that priority. Pokemon are matched by similarity against every
 * localized base, variant and event name, after EX raid and sponsored labels have been skipped.
 * Once all groups are classified, the gym name is picked from the leftovers above the duration and
 * Pokemon rows.
 */
package app.raid.recognition

import android.graphics.Bitmap
import alert.support.BitmapProcessor2
import app.logging.Logger2
import app.recognition.Shape as Box
import app.recognition.TextLine
import app.recognition.RecognitionResult as VisionTextResult
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.NameModifier
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getAllLocalizedValues
import me.dravomex.raid.RaidConfig
import ordering.LineOrdering
import recognition.childGroups
import recognition.groupHeader
import recognition.subGroupName
import recognition.similarityScore
import java.util.Locale
import kotlin.math.abs
import app.recognition.TextLine as Group

/**
 * Keeps no state between calls; all working state lives inside process.
 */
class RecognitionResultProcessor(
    private val pokemonDefinitions: PokemonDefinitions,
    private val logger: Logger2,
    private val raidConfig: RaidConfig,
    private val imageProcessor: BitmapProcessor2
) {
    /**
     * Always returns Success with tier null. Each field is null when nothing matched, and all of
     * them are null when the result has no text groups.
     */
    fun process(image: Bitmap, firebaseVisionTextResult: VisionTextResult): RecognitionResult {
        logger.debug("RecognitionResultProcessor", firebaseVisionTextResult.toString(), null)

        // Pokemon names are matched only in text whose top lies above this line.
        val halfImageHeight = imageProcessor.getHeight(image) / 2

        // All groups of text, sorted by their position.
        val groups: List<TextLine>? = firebaseVisionTextResult.childGroups
            .takeIf { it.isNotEmpty() }
            ?.sortedWith(LineOrdering.position)

        // The groups chosen as duration and Pokemon; their tops later bound where the gym name may
        // be.
        var dayStartCandidateGroup: Group? = null
        var pokemonCandidateGroup: Group? = null
        var dayStartSeconds: Int? = null
        var pokemonCandidate: DetectedPokemon? = null

        // Groups that may contain the gym name: all processed text that was recognised
        // neither as a duration nor as a Pokemon.
        var groupsMaybeGymName: MutableList<Group> = ArrayList()
        // Each candidate's text merged with its neighbours on the line: the gym name it stands for.
        val mergedGymNames = HashMap<Group, String>()
        if (groups != null) {
            var i = 0
            while (i < groups.size) {
                val group = groups[i]

                // Text on the same line that is close to this group is merged into it.
                var gymNameFromMergedGroups = group.subGroupName
                // Gaps in the merge test below are measured in these units. Example: a header 200
                // wide holding 8 characters gives 25.
                val avgLetterWidth =
                    group.groupHeader.width / group.subGroupName.length
                var previousLetterEnd = group.groupHeader.left +
                    group.groupHeader.width
                while (true) {
                    // Merge the next group into the current group if
                    //   1. There are still groups available from the list of groups
                    //   2. The difference in the y coordinate between the next group and the group is
                    //      less than 10 pixels
                    //   3. The gap between the next group and the previous group, divided by
                    //      the average letter width, is no more than 5
                    // If any of these conditions are NOT met, stop merging; the outer loop then
                    // continues with the next group.
                    i++
                    if (i < groups.size) {
                        // Each accepted group is consumed here and never processed on its own.
                        // When a group fails the test, i stays on it, so the outer loop, which has
                        // no increment of its own, picks it up next.
                        val nextGroup: Group = groups[i]
                        // The top is compared with the first group's, not with the last merged
                        // one's. With a letter width of 25, a gap of 125 gives 5 and merges; a gap
                        // of 150 gives 6 and stops.
                        if (abs(
                            group.groupHeader.top -
                                nextGroup.groupHeader.top
                        ) < 10 && (nextGroup.groupHeader.left - previousLetterEnd) / avgLetterWidth <= 5
                        ) {
                            // Texts are joined with no separator.
                            gymNameFromMergedGroups = StringBuilder(gymNameFromMergedGroups)
                                .append(nextGroup.subGroupName).toString()
                            previousLetterEnd = nextGroup.groupHeader.left +
                                nextGroup.groupHeader.width
                            continue
                        }
                    }

                    // Text within the top 100 pixels is ignored.
                    if (group.groupHeader.top < 100) break

                    val string = gymNameFromMergedGroups
                    // True when any EX raid or sponsored label, in any language, scores above the
                    // threshold against the merged text.
                    val similarByExcludedNames = excludedNames.any {
                        similarityScore(
                            it,
                            string
                        ) > raidConfig.dexSimilarityThreshold.value
                    }

                    // Skip text that matches the EX raid gym or sponsored labels.
                    if (similarByExcludedNames) break

                    // Only text in the upper half of the image is matched against Pokemon names.
                    val detectedPokemon: DetectedPokemon? = if (group.groupHeader.top < halfImageHeight) {
                        // Find the definition, variant or event whose localized names match the
                        // text best; of equal scores the last one checked wins.
                        var maxScore = raidConfig.dexSimilarityThreshold.value
                        // These stay null unless some name reaches the starting threshold; if none
                        // does, no Pokemon is reported for this text.
                        var dex: Int? = null
                        var eventId: Int? = null
                        var variantId: Int? = null

                        for (def in pokemonDefinitions.definitions) {
                            // All names of the definition in all languages.
                            val names: List<String> = def.name.getAllLocalizedValues()

                            // Get the maximum similarity score of all names.
                            val maxSimilarityScore =
                                names.map {
                                    // Both sides are lowercased, so case does not affect the
                                    // score. A definition with no names scores 0.0.
                                    similarityScore(
                                        it.lowercase(Locale.getDefault()),
                                        string.lowercase(Locale.getDefault())
                                    )
                                }
                                    .maxOrNull() ?: 0.0

                            // The >= lets a score exactly at the threshold count. A base-name
                            // match clears any variant or event chosen before it.
                            if (maxSimilarityScore >= maxScore) {
                                dex = def.dex
                                eventId = null
                                variantId = null
                                maxScore = maxSimilarityScore
                            }

                            // Variant and event names compete against the same running best, so a
                            // variant wins only if its modified name scores at least as high as
                            // everything checked so far.
                            def.variants?.forEach { variant ->
                                variant.nameModifier?.let { modifier ->
                                    val variantMaxScore = buildNameVariants(
                                        def.name,
                                        modifier
                                    )
                                        .map {
                                            similarityScore(
                                                it.lowercase(Locale.getDefault()),
                                                string.lowercase(Locale.getDefault())
                                            )
                                        }
                                        .maxOrNull() ?: 0.0

                                    if (variantMaxScore >= maxScore) {
                                        dex = def.dex
                                        variantId = variant.id
                                        eventId = null
                                        maxScore = variantMaxScore
                                    }
                                }
                            }

                            // An event match clears the variant and the reverse, so at most one of
                            // the two ids is set.
                            def.events?.forEach { event ->
                                event.nameModifier?.let { modifier ->
                                    val eventMaxScore = buildNameVariants(
                                        def.name,
                                        modifier
                                    )
                                        .map {
                                            similarityScore(
                                                it.lowercase(Locale.getDefault()),
                                                string.lowercase(Locale.getDefault())
                                            )
                                        }
                                        .maxOrNull() ?: 0.0

                                    if (eventMaxScore >= maxScore) {
                                        dex = def.dex
                                        eventId = event.id
                                        variantId = null
                                        maxScore = eventMaxScore
                                    }
                                }
                            }
                        }

                        // Confidence is the winning score, which never falls below the threshold,
                        // because maxScore starts there and only rises.
                        dex?.let {
                            DetectedPokemon(
                                confidence = maxScore,
                                dex = it,
                                eventId = eventId,
                                variantId = variantId
                            )
                        }
                    } else {
                        null
                    }

                    // Letters that look like digits are mapped to them, and '.' or ';' to ':', so
                    // text read as '1:2o:45' still becomes '1:20:45'.
                    val possibleTextualTime = gymNameFromMergedGroups.lowercase(Locale.getDefault())
                        .replace('o', '0')
                        .replace('l', '1')
                        .replace('s', '5')
                        .replace('.', ':')
                        .replace(';', ':')
                    // Requires two digits, a colon and two digits; one leading digit and a colon
                    // before them are optional. find takes the first match anywhere in the text.
                    val regex = Regex("(\\d)?:?(\\d\\d):\\d\\d")

                    val timeMatch = regex.find(possibleTextualTime)
                    val seconds = timeMatch?.let { match ->
                        runCatching {
                            // "1:20:45" gives 1 * 60 + 20 = 80, and the last two digits are
                            // ignored. "44:10", without its leading digit, gives 44. Any other failure
                            // converting the captures gives null, and the text then counts as no duration.
                            val (first, second) = match.destructured
                            (first.toIntOrNull() ?: 0) * 60 + second.toInt()
                        }.getOrNull()
                    }

                    // The first detected Pokemon is taken; later ones only if more confident.
                    val isBetterPokemonCandidate =
                        detectedPokemon != null && (pokemonCandidate == null || pokemonCandidate.confidence < detectedPokemon.confidence)

                    // A duration wins over a Pokemon match in the same text, and a later duration
                    // replaces an earlier one.
                    if (seconds != null) {
                        dayStartSeconds = seconds
                        dayStartCandidateGroup = group
                        break
                    }

                    // A detected Pokemon that is no more confident than the current one falls
                    // through and is kept as a gym name candidate.
                    if (isBetterPokemonCandidate) {
                        pokemonCandidateGroup = group
                        pokemonCandidate = detectedPokemon
                        break
                    }

                    // Only text that is neither a duration nor a better Pokemon reaches this
                    // point. Text near the top or matching an excluded label was already dropped.
                    groupsMaybeGymName.add(group)
                    mergedGymNames[group] = gymNameFromMergedGroups
                    break
                }
            }
        }

        // When no duration was found, this bound is Integer.MAX_VALUE and excludes nothing; the
        // same holds for the Pokemon bound.
        val durationBoxYCutoff = dayStartCandidateGroup
            ?.groupHeader?.top
            ?: Integer.MAX_VALUE

        val pokemonBoxYCutoff = pokemonCandidateGroup
            ?.groupHeader?.top
            ?: Integer.MAX_VALUE

        // Example: a duration top of 600 and a Pokemon top of 450 give a cutoff of 450, so only
        // candidates starting above 450 count.
        var yCutoff = minOf(durationBoxYCutoff, pokemonBoxYCutoff)

        // The gym name is the topmost text above the duration and the Pokemon.
        var gymName: String? = null
        // Each accepted name lowers the cutoff to its own top, so a later candidate replaces it
        // only if it sits strictly higher. The topmost qualifying text wins whatever the list
        // order, and on equal tops the first one wins.
        for (group in groupsMaybeGymName) {
            if (group.groupHeader.top >= yCutoff)
                continue

            // getValue cannot fail here, since every group in the list was put into the map along
            // with it.
            val mergedName = mergedGymNames.getValue(group)
            // Texts of three characters or fewer are never taken as the gym name.
            if (mergedName.length > 3) {
                yCutoff = group.groupHeader.top
                gymName = mergedName
            }
        }

        return RecognitionResult.Success(
            pokemon = pokemonCandidate,
            tier = null,
            gymName = gymName,
            duration = dayStartSeconds,
            durationBox = dayStartCandidateGroup?.groupHeader
        )
    }

    /**
     * Data model used to store information of a detected raid Pokemon.
     */
    data class DetectedPokemon(
        val confidence: Double,
        val dex: Int,
        val eventId: Int?,
        val variantId: Int?
    )

    /**
     * process only builds Success; this class never produces Failure.
     */
    sealed class RecognitionResult {
        data class Success(
            val pokemon: DetectedPokemon?,
            val tier: Int?,
            val gymName: String?,
            val duration: Int?,
            val durationBox: Box?
        ) : RecognitionResult()
        object Failure : RecognitionResult()
    }

    /**
     * Pairs the name's localized values with the modifier's by position: a prefix goes in front
     * and a postfix after, so with both the result is prefix + name + postfix. zip stops at the
     * shorter list, so the result is as long as the shortest list involved.
     */
    private fun buildNameVariants(
        localizedResource: LocalizedResource,
        nameModifier: NameModifier
    ): List<String> {
        var variants = localizedResource.getAllLocalizedValues()

        nameModifier.prefix?.let {
            val prefixList = it.getAllLocalizedValues()
            variants = variants.zip(prefixList).map { it.second + it.first }
        }

        nameModifier.postfix?.let {
            val postfixList = it.getAllLocalizedValues()
            variants = variants.zip(postfixList).map { it.first + it.second }
        }

        return variants
    }

    /**
     * Built once and shared by all instances; excludedNames feeds the check in process that skips
     * these labels.
     */
    companion object {

        val exRaidGymNames: List<String> = (
            LocalizedResource(
                englishName = "EX RAID GYM",
                germanName = "EX-RAID-ARENA",
                chineseName = "VIP團體戰道館",
                spanishName = "GIMNASIO DE INCURSIONES EX",
                frenchName = "ARÈNE DE RAID EX",
                portugueseName = "GINÁSIO DE REIDE EX",
                japaneseName = "特別なレイドバトル",
                italianName = "PALESTRA RAID EX",
                koreanName = "레이드",
                thaiName = "\u0e22\u0e34\u0e21\u0e15\u0e35\u0e1a\u0e2d\u0e2a EX",
                russianName = "\u0413\u0438\u043c \u0434\u043b\u044f EX-\u0440\u0435\u0439\u0434\u0430",
                turkishName = "ÖZEL AKIN SPOR SALONU",
                indonesianName = "GYM EX RAID"
            )
        ).getAllLocalizedValues()

        val sponsoredNames: List<String> = (
            LocalizedResource(
                englishName = "SPONSORED",
                germanName = "GESPONSERT",
                chineseName = "SPONSORED",
                spanishName = "PATROCINADO",
                frenchName = "SPONSORISÉ",
                portugueseName = "PATROCINADO",
                japaneseName = "SPONSORED",
                italianName = "SPONSOR",
                koreanName = "SPONSORED",
                thaiName = "\u0e44\u0e14\uf70b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e2a\u0e19\u0e31\u0e1a\u0e2a\u0e19\u0e38\u0e19",
                russianName = "\u041e\u0422 \u0421\u041f\u041e\u041d\u0421\u041e\u0420\u0410",
                turkishName = "SPONSORLU",
                indonesianName = "DISPONSORI"
            )
        ).getAllLocalizedValues()

        /**
         * Every EX raid label, followed by every sponsored label.
         */
        val excludedNames: List<String> = exRaidGymNames + sponsoredNames
    }

}
