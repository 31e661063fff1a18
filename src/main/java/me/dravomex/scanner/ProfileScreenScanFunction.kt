package me.dravomex.scanner

import android.graphics.Bitmap
import app.raid3.BrideNorUtilsKt
import recognition.childGroups
import recognition.groupHeader
import recognition.subGroupName
import trainer.TrainerLookup
import app.recognition.RecognitionResult

/**
 * Scans information from profile screens.
 *
 * Looks for the trainer's username and level.
 */
class ProfileScreenScanFunction(private val lookup: TrainerLookup, private val image: Bitmap)
    : Function1<RecognitionResult, TrainerLookup.TrainerResult> {

    override fun invoke(result: RecognitionResult): TrainerLookup.TrainerResult {
        // we only care about the top
        val cutoff = lookup.settings.getHeight(image) / 5
        // Only the top fifth counts; a 2000 px tall image gives a cutoff of 400. Groups with
        // height of 80 or less are dropped.
        val allProfileLevels = result.childGroups
            .filter { it.groupHeader.top < cutoff }
            .filter { it.groupHeader.height > 80 }
            .map { it.subGroupName }
        val trainerName = allProfileLevels
            .map { it.replace(" ", "") }
            .firstOrNull { it.length in 3..15 }

        // Level is the largest number from 1 to 50; either value is null when nothing matches.
        val trainerLevel = allProfileLevels.mapNotNull {
            BrideNorUtilsKt.removeSeparators(it).replace("-", "").toIntOrNull()
        }
                .filter { it in 1..50 }
                .filter { it <= 50 }
                .maxOrNull()

        return TrainerLookup.TrainerResult(trainerName, trainerLevel)
    }
}
