/*
 * Recognises the PvP battle-starting screen from recognised text. It finds the localized heading
 * in the middle band of the screen, reads the opponent's ranking or rating from text left of it,
 * and reads the opponent's name from text just above it. It returns null when no heading matches,
 * so the caller moves on to other parsers.
 */
package app.screen.detector

import alert.support.CountryProvider
import app.raid3.BrideNorUtilsKt
import app.recognition.RecognitionResult
import app.recognition.TextElement
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.getLocalizedValue
import recognition.childGroups
import recognition.childItems
import recognition.groupHeader
import recognition.itemHeader
import recognition.itemName
import recognition.rootHeader
import recognition.subGroupName
import recognition.similarityScore

class BattleStartingParser(private val locale: CountryProvider) : ScreenParser<ScreenState.PvpBattleStarting>() {

    override fun parse(capture: RecognitionResult): ScreenState.PvpBattleStarting? {
        val rootHeader = capture.rootHeader
        val screenHeight = rootHeader.height
        // Keeps only groups whose header top lies strictly between a quarter and a half of the
        // root height; with height 2000, tops 501 to 999 stay.
        val centralGroups = capture.childGroups.filterNot {
            it.groupHeader.top >= screenHeight / 2 || it.groupHeader.top <= screenHeight / 4
        }
        // Dots are removed before scoring against the translation picked by the device country.
        // The threshold is inclusive, and of several matches the last one is used.
        val battleStartingGroup = centralGroups.lastOrNull {
            similarityScore(it.subGroupName.replace(".", ""), BATTLE_STARTING_TEXT.getLocalizedValue(locale.getLocalCountryName())) >= 0.8
        } ?: return null
        val centralElements = centralGroups.flatMap { it.childItems }
        // Only elements whose right edge lies before the heading's left edge count as the left
        // column.
        val leftCentralElements = centralElements.filter { it.itemHeader.left + it.itemHeader.width < battleStartingGroup.groupHeader.left }
        // One left element is read as a ranking, kept only in 1 to 20, with no rating. Two are
        // read as a rating above and a tier word below. Any other count leaves both null.
        val (opponentRanking, opponentRating) = if (leftCentralElements.size == 1) {
            BrideNorUtilsKt.parseInteger(leftCentralElements.first().itemName).let {
                if (it != null && it in 1..20) {
                    it
                } else {
                    null
                }
            } to null
        } else if (leftCentralElements.size == 2) {
            val topLeftElement: TextElement
            val bottomLeftElement: TextElement
            // Sorts the pair by top; on equal tops the first element is taken as the top one.
            if (leftCentralElements[0].itemHeader.top > leftCentralElements[1].itemHeader.top) {
                bottomLeftElement = leftCentralElements[0]
                topLeftElement = leftCentralElements[1]
            } else {
                bottomLeftElement = leftCentralElements[1]
                topLeftElement = leftCentralElements[0]
            }
            val rating = BrideNorUtilsKt.parseInteger(topLeftElement.itemName)
            // Tier words are compared in English with a strict 0.8 threshold; an unmatched word
            // gives a null ranking while the rating is still kept.
            val ranking = if (similarityScore(bottomLeftElement.itemName, "LEGEND") > 0.8) {
                24
            } else if (similarityScore(bottomLeftElement.itemName, "EXPERT") > 0.8) {
                23
            } else if (similarityScore(bottomLeftElement.itemName, "VETERAN") > 0.8) {
                22
            } else if (similarityScore(bottomLeftElement.itemName, "ACE") > 0.8) {
                21
            } else {
                null
            }
            ranking to rating
        } else {
            null to null
        }
        val aboveCentralElements = centralElements.filter { it.itemHeader.top < battleStartingGroup.groupHeader.top }
        // The name must be the only element above the heading whose left edge lies within 20
        // pixels either side of the heading's left edge, bounds included. None or several give a
        // null name.
        val opponentElement = aboveCentralElements.filter {
            it.itemHeader.left in battleStartingGroup.groupHeader.left - 20..battleStartingGroup.groupHeader.left + 20
        }.let {
            if (it.size == 1) {
                it.first().itemName
            } else {
                null
            }
        }
        return ScreenState.PvpBattleStarting(
            opponentElement,
            opponentRanking,
            opponentRating
        )
    }

    companion object {
        private val BATTLE_STARTING_TEXT = LocalizedResource(
            "Battle starting",
            "Kampf beginnt",
            "準備對戰中",
            "Comienzo del combate",
            "Début du combat",
            "Batalha começando",
            "対戦準備中",
            "Inizio della lotta",
            "대전 준비 중",
            "การแบตเทิลกำลังจะเริ่ม",
            "Начало битвы",
            "Maç başlıyor",
            "Pertarungan akan dimulai",
        )
    }

}
