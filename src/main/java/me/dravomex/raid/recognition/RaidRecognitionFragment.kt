/*
 * Lets the user pick a raid screenshot, reads its timestamp and bitmap, and hands both to a
 * RaidRecognitionViewModel that this fragment builds with a recogniser, repository, uploader and
 * loggers. The view model drives the screen through ViewEvents: it asks the fragment to open the
 * picker, and passes successful results to showRaid, which forwards them to a parent fragment
 * implementing RecognitionResultListener. The picker action is kept in private preferences and
 * flipped whenever a picked image yields no timestamp. Failures while reading the image are
 * logged, sent to analytics and crash reporting, and shown as an error empty screen.
 */
package me.dravomex.raid.recognition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.LayoutRes
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.databinding.RaidRecognitionBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.safedk.android.utils.Logger
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidModule
import me.pokemate.R
import recognition.TextRecognizer
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.BitmapProcessor
import alert.support.LocaleInfo
import app.raid.recognition.RaidRecogniser
import app.raid.recognition.RecogniserDependencies
import app.raid.recognition.RecognitionResult
import app.raid.recognition.RecognitionResultProcessor
import app.raid.recognition.ScreenshotUploader
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.extensions.resolve
import app.ui2.BaseBindingFragment

class RaidRecognitionFragment : BaseBindingFragment<RaidRecognitionViewModel, RaidRecognitionBinding>(), RaidRecognitionViewModel.ViewEvents {

    /**
     * Set in onAttach and cleared in onDetach, so results reach the parent only while attached.
     */
    private var listener: RecognitionResultListener? = null

    @LayoutRes override fun getLayoutId() = R.layout.fragment_raid_recognition
    override fun getViewModelClass() = RaidRecognitionViewModel::class.java

    /**
     * Holds only the picker-action flag; it is nullable, so every read below falls back to true.
     */
    private val settings: SharedPreferences? by lazy { context?.getSharedPreferences("raid_recognition", Context.MODE_PRIVATE) }

    override fun openScreenshotPicker() {
        val prefs = settings
        // Defaults to ACTION_GET_CONTENT until onActivityResult flips the flag after a pick that
        // gives no timestamp.
        val isGetContent = prefs?.getBoolean("get_content_as_action", true) ?: true
        val imagePickIntent = Intent().apply {
            type = "image/*"
            action = if (isGetContent) Intent.ACTION_GET_CONTENT else Intent.ACTION_PICK
        }
        // The request code must match RC_GET_IMAGES or onActivityResult ignores the result.
        safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(this, Intent.createChooser(imagePickIntent, StringResolver.resource(StringIds.chooserTitle).resolve(requireContext())), RC_GET_IMAGES)
    }

    override fun createViewModel(): RaidRecognitionViewModel {
        // On first launch, messages go to the Android log as well as to crash reporting; otherwise
        // only to crash reporting.
        val logger = if (AppState.isFirstLaunch) LogDispatcher(
            AndroidLogger(),
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        ) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)

        return RaidRecognitionViewModel(
            logger,
            AndroidDateFormatter(AppContextHolder.context),
            RaidModule.raidAnalytics,
            MPFirebaseMultiPlatformModule.crashlytics,
            recogniser = RaidRecogniser(
                MPFirebaseMultiPlatformModule.mlKit,
                TextRecognizer(),
                if (AppState.isFirstLaunch) LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                ) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
                BitmapProcessor(),
                RecognitionResultProcessor(
                    MetadataModule.pokemonDefinitions,
                    if (AppState.isFirstLaunch) LogDispatcher(
                        AndroidLogger(),
                        LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                    ) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
                    RaidModule.raidConfig,
                    BitmapProcessor()
                ),
                RecogniserDependencies(
                    BitmapProcessor(),
                    if (AppState.isFirstLaunch) LogDispatcher(
                        AndroidLogger(),
                        LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                    ) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                ),
                RaidModule.raidConfig,
                RaidModule.raidRepository,
                LocaleInfo(),
                MPFirebaseMultiPlatformModule.crashlytics
            ),
            RaidModule.raidRepository,
            ScreenshotUploader(
                MPFirebaseMultiPlatformModule.storage,
                LocaleInfo(),
                AndroidDateFormatter(AppContextHolder.context)
            )
        )
    }

    override fun onViewModelReady() {
        // This fragment is passed as both arguments; as the ViewEvents receiver it gets the
        // openScreenshotPicker and showRaid calls.
        viewModel.events.bind(this, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code or a non-OK result, such as a user cancel, is ignored without
        // telling the view model.
        if (requestCode == RC_GET_IMAGES && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri == null) {
                viewModel.onPickCancelled()
            } else {
                // ex collects a failure from either try block below; handled is true only once the
                // bitmap reached the view model.
                var ex: Exception? = null
                var handled = false
                try {
                    // The query returns null, and so modified is null, when the provider gives no
                    // cursor.
                    val modified = requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        var i = cursor.getColumnIndex("last_modified")
                        var factor = 1L
                        // date_modified is stored in seconds
                        if (i == -1) { i = cursor.getColumnIndex("date_modified"); factor = 1000L }
                        if (i == -1 && Build.VERSION.SDK_INT >= 29) { i = cursor.getColumnIndex("datetaken"); factor = 1L }
                        // No timestamp column or no row gives null too, as a missing timestamp.
                        if (i == -1 || cursor.count == 0) return@use null
                        cursor.moveToFirst()
                        if (cursor.isNull(i)) null else cursor.getLong(i) * factor
                    }
                    // Without a timestamp the image is not decoded or sent to the view model at
                    // all.
                    if (modified != null) {
                        val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                        viewModel.onScreenshotPicked(bitmap, modified)
                        binding.imageView.setImageBitmap(bitmap)
                        handled = true
                    }
                } catch (e: Exception) {
                    ex = e
                }

                // Reached when no timestamp was found and nothing threw.
                if (ex == null && !handled) {
                    try {
                        // No timestamp available: use the other picker action next time
                        val prefs = settings
                        val curr = prefs?.getBoolean("get_content_as_action", true) ?: true
                        // Toggling means the next openScreenshotPicker uses the other action,
                        // ACTION_PICK after GET_CONTENT and back again.
                        prefs?.edit { putBoolean("get_content_as_action", !curr) }
                        viewModel.onPickCancelled()
                        // Returns early so the error block below does not run for this path.
                        return
                    } catch (e: Exception) {
                        ex = e
                    }
                }

                // Covers a throw from the query, the bitmap decode, the view-model call or the
                // preference edit.
                if (ex != null) {
                    viewModel.logger.debug(viewModel.tag, "Exception occurred while getting screenshot", null)
                    viewModel.analytics.onRaidScreenshotPickFailed(RaidAnalytics.ScreenshotPickFailureReason.Exception)
                    viewModel.emptyScreenViewModel.showEmpty(
                        iconRes = DrawableIds.icon,
                        title = StringResolver.resource(StringIds.screenshotErrorTitle),
                        subtitle = StringResolver.resource(StringIds.screenshotErrorMessage)
                    )
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the parent fragment does not implement the interface, and showRaid then
        // drops results.
        listener = parentFragment as? RecognitionResultListener
    }

    override fun onDetach() {
        // Cleared before super so no result is forwarded to a parent after detach.
        listener = null
        super.onDetach()
    }

    override fun showRaid(result: RecognitionResult.Success) {
        // Only successful results are passed on; nothing is sent when no listener is set.
        listener?.onRecognitionResult(result)
    }

    companion object {
        /**
         * Used both to start the picker and to recognise its result in onActivityResult.
         */
        private const val RC_GET_IMAGES = 4574

        @JvmStatic
        fun safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(fragment: Fragment, intent: Intent?, requestCode: Int) {
            // Writes a debug log line before delegating.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
            // A null intent is dropped silently, so no activity is started.
            if (intent == null) return;
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Implemented by the parent fragment to receive successful recognition results from showRaid.
     */
    interface RecognitionResultListener {
        fun onRecognitionResult(result: RecognitionResult.Success)
    }
}
