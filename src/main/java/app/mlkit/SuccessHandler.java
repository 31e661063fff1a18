/*
 * Turns successful task results into values for a caller's callback or, for a resolved dynamic
 * link, into an activity launch. The kind fixed at construction selects the branch: 0 forwards a
 * Boolean, 1 maps a language code to an IdentifyResult, and 2 converts an ML Kit Text into the
 * FirebaseVisionText tree of blocks, lines and elements. Kind 3 wraps a translated string, 4
 * unwraps a SafetyNet reCAPTCHA token, and 5 opens the link found for
 * FirebaseDynamicLinkResolverActivity and then closes that activity.
 */
package app.mlkit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import me.dravomex.deeplink.FirebaseDynamicLinkResolverActivity;
import me.dravomex.firebase.mlkit.FirebaseVisionFrame;
import me.dravomex.firebase.mlkit.FirebaseVisionPoint;
import me.dravomex.firebase.mlkit.FirebaseVisionTextBlock;
import me.dravomex.firebase.mlkit.FirebaseVisionTextElement;
import me.dravomex.firebase.mlkit.FirebaseVisionTextLine;
import me.dravomex.firebase.mlkit.FirebaseVisionTextResult;

import app.raid3.BrideNorUtilsKt;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.mlkit.vision.text.Text;
import com.safedk.android.utils.Logger;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

// Success listener for ML Kit, SafetyNet and dynamic link tasks; the kind selects the reaction.
public final class SuccessHandler implements OnSuccessListener {

    /**
     * Any value other than 0 to 4 reaches the dynamic-link branch, which casts target to the
     * activity.
     */
    public final int kind;
    /**
     * Holds the callback for kinds 0 to 4 and the activity for kind 5; each branch casts it to
     * what it expects.
     */
    public final Object target;

    /**
     * Both switch arms store the callback the same way, so only kind changes the behaviour.
     */
    public SuccessHandler(Function1 resultCallback, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
            case 2:
            case 3:
                this.target = resultCallback;
                break;
            default:
                this.target = resultCallback;
                break;
        }
    }

    /**
     * Kind 5 routes results to the default branch, which opens the resolved link from this
     * activity.
     */
    public SuccessHandler(FirebaseDynamicLinkResolverActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    @Override
    public final void onSuccess(Object param) {
        switch (kind) {
            case 0:
                Function1 onSuccess = (Function1) target;
                Boolean isSuccess = (Boolean) param;
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                Intrinsics.checkNotNullExpressionValue(isSuccess, "it");
                // The Boolean passes straight through; a null would already have failed the check
                // above.
                onSuccess.invoke(isSuccess);
                break;
            case 1:
                Function1 resultCallback = (Function1) target;
                String languageCode = (String) param;
                Intrinsics.checkNotNullParameter(resultCallback, "$resultCallback");
                // A null code, a code that is blank, or "und" yields Pending rather
                // than Identified. Only a usable code reaches Identified.
                if (languageCode == null || StringsKt.isBlank(languageCode) || Intrinsics.areEqual(languageCode, "und")) {
                    resultCallback.invoke(IdentifyResult.Pending.INSTANCE);
                } else {
                    // For example "en" becomes Identified("en"), while a blank string such as "  "
                    // becomes Pending.
                    resultCallback.invoke(new IdentifyResult.Identified(languageCode));
                }
                break;
            case 2:
                Function1 resultCallback2 = (Function1) target;
                Text result = (Text) param;
                Intrinsics.checkNotNullParameter(resultCallback2, "$resultCallback");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // The model mirrors ML Kit's hierarchy: each block, its lines and each line's
                // elements are copied with text, confidence, languages, corner points and a frame
                // built by toFirebaseFrame.
                Iterable textBlocks = Collections.unmodifiableList(result.getTextBlocks());
                Intrinsics.checkNotNullExpressionValue(textBlocks, "textBlocks");
                ArrayList<FirebaseVisionTextBlock> blocks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textBlocks, 10));
                Iterator blockIterator = textBlocks.iterator();
                while (blockIterator.hasNext()) {
                    Text.TextBlock block = (Text.TextBlock) blockIterator.next();
                    Intrinsics.checkNotNullExpressionValue(block, "it");
                    String blockText = block.getText();
                    Float blockRawConfidence = null;
                    // The block's confidence is passed on as null, while lines and elements copy
                    // theirs from ML Kit.
                    Double blockConfidence = blockRawConfidence != null ? Double.valueOf(blockRawConfidence.floatValue()) : null;
                    Point[] points = block.getCornerPoints();
                    // Corner points stay null rather than an empty list when ML Kit reports none,
                    // so consumers of the model must expect a null list.
                    List<FirebaseVisionPoint> cornerPoints = points != null ? new ArrayList<>(points.length) : null;
                    if (points != null) {
                        for (Point point : points) {
                            Intrinsics.checkNotNullExpressionValue(point, "it");
                            cornerPoints.add(new FirebaseVisionPoint(point.x, point.y));
                        }
                    }
                    Rect rect = block.getBoundingBox();
                    // A missing bounding box makes checkNotNull throw, and the callback is then
                    // not reached for this result.
                    Intrinsics.checkNotNull(rect);
                    FirebaseVisionFrame frame = BrideNorUtilsKt.toFirebaseFrame(rect);
                    // listOfNotNull wraps the single recognized language, giving an empty list
                    // when ML Kit reports none and a one-item list otherwise.
                    Iterable iterable = CollectionsKt.listOfNotNull(block.getRecognizedLanguage());
                    Intrinsics.checkNotNullExpressionValue(iterable, "recognizedLanguages");
                    ArrayList<String> recognizedLanguages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator blockLanguageIterator = iterable.iterator();
                    while (blockLanguageIterator.hasNext()) {
                        String languageCode2 = (String) blockLanguageIterator.next();
                        Intrinsics.checkNotNull(languageCode2);
                        recognizedLanguages.add(languageCode2);
                    }
                    Iterable iterable2;
                    synchronized (block) {
                        iterable2 = block.getLines();
                    }
                    Intrinsics.checkNotNullExpressionValue(iterable2, "lines");
                    ArrayList<FirebaseVisionTextLine> lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (Object obj : iterable2) {
                        Text.Line line = (Text.Line) obj;
                        Intrinsics.checkNotNullExpressionValue(line, "it");
                        String lineText = line.getText();
                        Intrinsics.checkNotNullExpressionValue(lineText, "text");
                        Float lineRawConfidence = line.getConfidence();
                        // The float confidence is widened to Double exactly, so 0.9f becomes
                        // 0.8999999761581421, not 0.9.
                        Double lineConfidence = lineRawConfidence != null ? Double.valueOf(lineRawConfidence.floatValue()) : null;
                        Iterable iterable3 = CollectionsKt.listOfNotNull(line.getRecognizedLanguage());
                        Intrinsics.checkNotNullExpressionValue(iterable3, "recognizedLanguages");
                        ArrayList<String> recognizedLanguages2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        Iterator lineLanguageIterator = iterable3.iterator();
                        while (lineLanguageIterator.hasNext()) {
                            String languageCode2 = (String) lineLanguageIterator.next();
                            Intrinsics.checkNotNull(languageCode2);
                            recognizedLanguages2.add(languageCode2);
                        }
                        Point[] points2 = line.getCornerPoints();
                        List<FirebaseVisionPoint> cornerPoints2 = points2 != null ? new ArrayList<>(points2.length) : null;
                        if (points2 != null) {
                            for (Point point : points2) {
                                Intrinsics.checkNotNullExpressionValue(point, "it");
                                cornerPoints2.add(new FirebaseVisionPoint(point.x, point.y));
                            }
                        }
                        Rect boundingBox = line.getBoundingBox();
                        Intrinsics.checkNotNull(boundingBox);
                        FirebaseVisionFrame frame2 = BrideNorUtilsKt.toFirebaseFrame(boundingBox);
                        Iterable elementsIterable;
                        synchronized (line) {
                            elementsIterable = line.getElements();
                        }
                        Intrinsics.checkNotNullExpressionValue(elementsIterable, "elements");
                        ArrayList<FirebaseVisionTextElement> elements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elementsIterable, 10));
                        Iterator elementIterator = elementsIterable.iterator();
                        while (elementIterator.hasNext()) {
                            Text.Element element = (Text.Element) elementIterator.next();
                            Intrinsics.checkNotNullExpressionValue(element, "it");
                            String text = element.getText();
                            Intrinsics.checkNotNullExpressionValue(text, "text");
                            Float elementRawConfidence = element.getConfidence();
                            Double elementConfidence = elementRawConfidence != null ? Double.valueOf(elementRawConfidence.floatValue()) : null;
                            Iterable iterable4 = CollectionsKt.listOfNotNull(element.getRecognizedLanguage());
                            Intrinsics.checkNotNullExpressionValue(iterable4, "recognizedLanguages");
                            ArrayList<String> recognizedLanguages3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                            Iterator elementLanguageIterator = iterable4.iterator();
                            while (elementLanguageIterator.hasNext()) {
                                String languageCode2 = (String) elementLanguageIterator.next();
                                Intrinsics.checkNotNull(languageCode2);
                                recognizedLanguages3.add(languageCode2);
                            }
                            Point[] points3 = element.getCornerPoints();
                            List<FirebaseVisionPoint> cornerPoints3 = points3 != null ? new ArrayList<>(points3.length) : null;
                            if (points3 != null) {
                                for (Point point : points3) {
                                    Intrinsics.checkNotNullExpressionValue(point, "it");
                                    cornerPoints3.add(new FirebaseVisionPoint(point.x, point.y));
                                }
                            }
                            Rect boundingBox2 = element.getBoundingBox();
                            Intrinsics.checkNotNull(boundingBox2);
                            elements.add(new FirebaseVisionTextElement(text, elementConfidence, recognizedLanguages3, cornerPoints3, BrideNorUtilsKt.toFirebaseFrame(boundingBox2)));
                        }
                        lines.add(new FirebaseVisionTextLine(lineText, lineConfidence, recognizedLanguages2, cornerPoints2, frame2, elements));
                    }
                    // The block text is checked only after all its lines are built, so a null
                    // there throws after that work is done.
                    Intrinsics.checkNotNullExpressionValue(blockText, "text");
                    blocks.add(new FirebaseVisionTextBlock(blockText, blockConfidence, recognizedLanguages, cornerPoints, frame, lines));
                }
                // The overall text is passed unchecked, and the leading true marks success, in
                // contrast to the false that FailureHandler kind 3 sends.
                String text2 = result.getText();
                resultCallback2.invoke(new FirebaseVisionTextResult(true, text2, blocks));
                break;
            case 3:
                Function1 resultCallback4 = (Function1) target;
                String result4 = (String) param;
                Intrinsics.checkNotNullParameter(resultCallback4, "$resultCallback");
                Intrinsics.checkNotNullExpressionValue(result4, "it");
                // TextSaveHandler attaches this kind to the translate call, so the translated
                // string ends up here.
                resultCallback4.invoke(new TranslateResult.Translated(result4));
                break;
            case 4:
                Function1 onSuccess5 = (Function1) target;
                SafetyNetApi.RecaptchaTokenResponse response = (SafetyNetApi.RecaptchaTokenResponse) param;
                Intrinsics.checkNotNullParameter(onSuccess5, "$onSuccess");
                // A null response gives the callback null rather than a token.
                onSuccess5.invoke(response != null ? response.getTokenResult() : null);
                break;
            default:
                Activity activity = (FirebaseDynamicLinkResolverActivity) target;
                PendingDynamicLinkData dynamicData = (PendingDynamicLinkData) param;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Missing link data, a missing link or a null string all fall through to finishing
                // the activity without launching anything.
                if (dynamicData != null) {
                    Uri deepLink = null;
                    Uri dynamicLink = dynamicData.getLink();
                    if (dynamicLink != null) {
                        String url = dynamicLink.toString();
                        // Re-parsing the link's string yields a new Uri for the same link.
                        deepLink = url != null ? Uri.parse(url) : null;
                    }
                    if (deepLink != null) {
                        // An implicit VIEW intent; without setPackage below, the system may
                        // resolve it to any app that handles the link.
                        Intent intent = new Intent("android.intent.action.VIEW", deepLink);
                        List<String> hosts = CollectionsKt.listOf(new String[]{"alpha.example", "bravo.example", "charlie.example", "delta.example", "echo.example"});
                        List<String> schemes = CollectionsKt.listOf(new String[]{"alpha", "bravo", "delta", "charlie", "echo"});
                        // Host and scheme are checked separately, and a match on either one is
                        // enough; a listed scheme matches with any host.
                        String host = deepLink.getHost();
                        // Links to the app's own hosts or schemes stay inside this app.
                        if (CollectionsKt.contains(hosts, host) || CollectionsKt.contains(schemes, deepLink.getScheme())) {
                            // Restricting the intent to this package means only this app's
                            // activities can receive it.
                            intent.setPackage(activity.getPackageName());
                        }
                        // Finishing right after the launch takes the resolver activity off the
                        // back stack; the return skips the second finish below.
                        startActivityWithLogging(activity, intent);
                        activity.finish();
                        return;
                    }
                }
                activity.finish();
                break;
        }
    }

    /**
     * Logs the call first and only then checks the intent, so a null intent is logged but nothing
     * is launched.
     */
    public static void startActivityWithLogging(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
