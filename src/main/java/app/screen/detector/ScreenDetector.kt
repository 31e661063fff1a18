/*
 * Turns a captured frame into a screen state. Text is recognised first, then each parser is tried
 * in a fixed order on that text, and the first answer wins. The Bitmap overload does this lazily
 * as a Single; the RecognitionResult overload runs the parsers directly.
 */
package app.screen.detector

import app.core3.ActionHolder
import app.logging2.ErrorReporter
import app.recognition.RecognitionResult
import onboarding.OnboardingConfig
import recognition.TextRecognizer
import android.graphics.Bitmap
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap

class ScreenDetector(
    private val ocrProcessor: TextRecognizer,
    private val screenSettings: ActionHolder,
    private val firebaseCrashlytics: ErrorReporter,
    private val analytics: OnboardingConfig,
    pvpBattlingParser: PvpBattlingParser,
    battleStartingParser: BattleStartingParser,
    pvpResultDetector: PvpResultDetector,
    moveUsedDetector: MoveUsedDetector,
    attackIncomingDetector: AttackIncomingDetector,
    getReadyDetector: GetReadyDetector,
    friendshipMessageFinder: FriendshipMessageFinder,
) {

    /**
     * Order matters: a capture that fits several parsers is reported as the earliest one, so
     * battle-starting text is checked before battle titles.
     */
    private val parsers: Array<ScreenParser<*>> = arrayOf(
        battleStartingParser,
        pvpBattlingParser,
        pvpResultDetector,
        moveUsedDetector,
        attackIncomingDetector,
        getReadyDetector,
        friendshipMessageFinder,
    )

    fun detectScreen(capture: RecognitionResult): ScreenState {
        for (parser in parsers) {
            val state = parser.parse(capture)
            // A parser returning NotFound is treated like null, so the search goes on.
            if (state != null && state != ScreenState.NotFound) {
                return state
            }
        }
        return ScreenState.NotFound
    }

    /** A screen frame read: its text recognised on the device ([ocrProcessor]), then the screen it shows ([DetectionSubscribe]). */
    fun detectScreen(frame: Bitmap): Single<ScreenState> =
        ocrProcessor.recogniseText(frame).flatMap { DetectionSubscribe(this, it) }

}
