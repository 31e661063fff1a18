/*
 * Downloads the image at a URL, saves it through saveShareImage, and starts an ACTION_SEND
 * activity that shares the saved image. The outcome goes to the fragment's view model through
 * onShareResult: null on success, or a fail reason for a failed download, a failed save, or an
 * exception while saving or starting the share. The unit local records whether an outcome has
 * already been reported, so later checks don't report a second failure.
 */
package app.recap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.io.InputStream;
import java.net.URL;

import app.logging2.ErrorReporter;

import me.dravomex.network.model.RecapType;
import me.dravomex.recap.RecapAnalytics;
import me.dravomex.recap.RecapFragment;

public final class ShareRecapRunnable implements Runnable {
	public final Context context;
	public final RecapFragment fragment;
	public final RecapType recapType;
	public final String url;

	public ShareRecapRunnable(String str, RecapFragment recapFragment, Context context, RecapType recapType) {
		this.url = str;
		this.fragment = recapFragment;
		this.context = context;
		this.recapType = recapType;
	}

	@Override
	public final void run() {
		String str = this.url;
		RecapFragment recapFragment = this.fragment;
		Context context = this.context;
		RecapType recapType = this.recapType;
		Uri uri;
		int i = 0;
		Intrinsics.checkNotNullParameter(str, "$url");
		Intrinsics.checkNotNullParameter(recapFragment, "this$0");
		Intrinsics.checkNotNullParameter(context, "$context");
		Intrinsics.checkNotNullParameter(recapType, "$recapType");
		ErrorReporter crashlytics = recapFragment.getCrashlytics();
		Unit unit = null;
		URL url;
		Bitmap bitmap;
		try {
			// Any exception from parsing the URL, opening the stream or decoding is recorded and
			// treated as a failed download; decodeStream returns null for data it can't decode,
			// which also ends as a download failure.
			url = new URL(str);
			InputStream inputStream = url.openStream();
			try {
				bitmap = BitmapFactory.decodeStream(inputStream);
			} finally {
				// The stream is closed even when decoding throws.
				inputStream.close();
			}
		} catch (Exception e) {
			crashlytics.recordError(e);
			bitmap = null;
		}
		if (bitmap != null) {
			try {
				crashlytics = recapFragment.getCrashlytics();
				uri = recognition.BrideNorUtilsKt.saveShareImage(context, bitmap, crashlytics);
				Intent intent;
				if (uri != null) {
					intent = new Intent();
					intent.setAction("android.intent.action.SEND");
					intent.putExtra("android.intent.extra.STREAM", uri);
					intent.setType("image/*");
					// Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
					// receiving app read the content URI.
					intent.setFlags(1);
					safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(recapFragment, intent);
					recapFragment.getViewModel().onShareResult(recapType, null);
					unit = Unit.INSTANCE;
				}
				// unit is still null here only when saveShareImage returned no URI.
				if (unit == null) {
					recapFragment.getViewModel().onShareResult(recapType, RecapAnalytics.ShareFailReason.SavingImageInStorageFailed);
				}
			} catch (Exception e2) {
				// An exception from saving or from starting the activity is reported as a
				// share-dialog failure, whichever step threw.
				crashlytics = recapFragment.getCrashlytics();
				crashlytics.recordError(e2);
				recapFragment.getViewModel().onShareResult(recapType, RecapAnalytics.ShareFailReason.StartingShareOptionsDialogFailed);
			}
			// The download succeeded, so no download failure is reported below
			unit = Unit.INSTANCE;
		}
		if (unit == null) {
			recapFragment.getViewModel().onShareResult(recapType, RecapAnalytics.ShareFailReason.ImageDownloadFailed);
		}
	}

	/**
	 * Logs the call, then starts the activity only for a non-null intent; a null intent is skipped
	 * without any error.
	 */
	public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
		if (intent != null) {
			fragment.startActivity(intent);
		}
	}
}
