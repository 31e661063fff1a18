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

import app.vision.VisionFrameMapper;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.safedk.android.utils.Logger;

import hb.j_2;
import hb.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.functional.l_2;

import app.util.k_2;

// Success listener for ML Kit, SafetyNet and dynamic link tasks; the kind selects the reaction.
public final class SuccessHandler implements OnSuccessListener {

    public final int kind;
    public final Object target;

    /**
     * Both branches store the same callback, so kind alone picks the behaviour. Only kinds 0 to 4
     * belong here. With 5, onSuccess would cast the callback to the activity.
     */
    public SuccessHandler(l_2 resultCallback, int kind) {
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

    public SuccessHandler(FirebaseDynamicLinkResolverActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    @Override
    public final void onSuccess(Object param) {
        // Each kind expects its own task result type in param. A mismatched kind fails at the
        // cast.
        switch (kind) {
            case 0:
                l_2 onSuccess = (l_2) target;
                Boolean isSuccess = (Boolean) param;
                v0.d_2.g(onSuccess, "$onSuccess");
                v0.d_2.f(isSuccess, "it");
                onSuccess.invoke(isSuccess);
                break;
            case 1:
                l_2 resultCallback = (l_2) target;
                String languageCode = (String) param;
                v0.d_2.g(resultCallback, "$resultCallback");
                // A null code, a code caught by the k_2.g0 check, or "und" yields Pending rather
                // than Identified. Only a usable code reaches Identified.
                if (languageCode == null || k_2.g0(languageCode) || v0.d_2.b(languageCode, "und")) {
                    resultCallback.invoke(IdentifyResult.Pending.INSTANCE);
                } else {
                    resultCallback.invoke(new IdentifyResult.Identified(languageCode));
                }
                break;
            case 2:
                l_2 resultCallback2 = (l_2) target;
                m7.b_2 result = (m7.b_2) param;
                v0.d_2.g(resultCallback2, "$resultCallback");
                v0.d_2.f(result, "it");
                // The conversion walks a read-only view of the recognizer's block list.
                Iterable textBlocks = Collections.unmodifiableList(result.a);
                v0.d_2.f(textBlocks, "textBlocks");
                ArrayList<FirebaseVisionTextBlock> blocks = new ArrayList<>(j_2.U(textBlocks, 10));
                Iterator blockIterator = textBlocks.iterator();
                while (blockIterator.hasNext()) {
                    m7.b_2.d_2 block = (m7.b_2.d_2) blockIterator.next();
                    v0.d_2.f(block, "it");
                    String blockText = block.a();
                    Float blockRawConfidence = block.d;
                    // Float confidence is widened to Double. A missing confidence stays null
                    // instead of becoming 0.
                    Double blockConfidence = blockRawConfidence != null ? Double.valueOf(blockRawConfidence.floatValue()) : null;
                    Point[] points = block.c;
                    // Without points, the list stays null rather than empty, so consumers can tell
                    // "none given" apart from zero corners.
                    List<FirebaseVisionPoint> cornerPoints = points != null ? new ArrayList<>(points.length) : null;
                    if (points != null) {
                        for (Point point : points) {
                            v0.d_2.f(point, "it");
                            cornerPoints.add(new FirebaseVisionPoint(point.x, point.y));
                        }
                    }
                    Rect rect = block.b;
                    v0.d_2.d(rect);
                    FirebaseVisionFrame frame = VisionFrameMapper.toFirebaseFrame(rect);
                    Iterable iterable = block.e;
                    v0.d_2.f(iterable, "recognizedLanguages");
                    ArrayList<String> recognizedLanguages = new ArrayList<>(j_2.U(iterable, 10));
                    Iterator blockLanguageIterator = iterable.iterator();
                    while (blockLanguageIterator.hasNext()) {
                        m7.d_2 recognizedLanguage = (m7.d_2) blockLanguageIterator.next();
                        String languageCode2 = recognizedLanguage.a;
                        v0.d_2.d(languageCode2);
                        recognizedLanguages.add(languageCode2);
                    }
                    Iterable iterable2;
                    // Lines are read while holding the block's monitor, which excludes any writer
                    // that synchronizes on the same block.
                    synchronized (block) {
                        iterable2 = block.f;
                    }
                    v0.d_2.f(iterable2, "lines");
                    ArrayList<FirebaseVisionTextLine> lines = new ArrayList<>(j_2.U(iterable2, 10));
                    // Lines and their elements go through the same steps as blocks: text,
                    // confidence, languages, corner points and frame. Source order is kept at
                    // every level.
                    for (Object obj : iterable2) {
                        m7.b_2.b_3 line = (m7.b_2.b_3) obj;
                        v0.d_2.f(line, "it");
                        String lineText = line.a();
                        v0.d_2.f(lineText, "text");
                        Float lineRawConfidence = line.d;
                        Double lineConfidence = lineRawConfidence != null ? Double.valueOf(lineRawConfidence.floatValue()) : null;
                        Iterable iterable3 = line.e;
                        v0.d_2.f(iterable3, "recognizedLanguages");
                        ArrayList<String> recognizedLanguages2 = new ArrayList<>(j_2.U(iterable3, 10));
                        Iterator lineLanguageIterator = iterable3.iterator();
                        while (lineLanguageIterator.hasNext()) {
                            m7.d_2 recognizedLanguage2 = (m7.d_2) lineLanguageIterator.next();
                            String languageCode2 = recognizedLanguage2.a;
                            v0.d_2.d(languageCode2);
                            recognizedLanguages2.add(languageCode2);
                        }
                        Point[] points2 = line.c;
                        List<FirebaseVisionPoint> cornerPoints2 = points2 != null ? new ArrayList<>(points2.length) : null;
                        if (points2 != null) {
                            for (Point point : points2) {
                                v0.d_2.f(point, "it");
                                cornerPoints2.add(new FirebaseVisionPoint(point.x, point.y));
                            }
                        }
                        Rect boundingBox = line.b;
                        v0.d_2.d(boundingBox);
                        FirebaseVisionFrame frame2 = VisionFrameMapper.toFirebaseFrame(boundingBox);
                        Iterable elementsIterable;
                        // Elements are read under the line's monitor, in the same way lines are
                        // read under the block's.
                        synchronized (line) {
                            elementsIterable = line.f;
                        }
                        v0.d_2.f(elementsIterable, "elements");
                        ArrayList<FirebaseVisionTextElement> elements = new ArrayList<>(j_2.U(elementsIterable, 10));
                        Iterator elementIterator = elementsIterable.iterator();
                        while (elementIterator.hasNext()) {
                            m7.b_2.c_2 element = (m7.b_2.a_2) elementIterator.next();
                            v0.d_2.f(element, "it");
                            String text = element.a();
                            v0.d_2.f(text, "text");
                            Float elementRawConfidence = element.d;
                            Double elementConfidence = elementRawConfidence != null ? Double.valueOf(elementRawConfidence.floatValue()) : null;
                            Iterable iterable4 = element.e;
                            v0.d_2.f(iterable4, "recognizedLanguages");
                            ArrayList<String> recognizedLanguages3 = new ArrayList<>(j_2.U(iterable4, 10));
                            Iterator elementLanguageIterator = iterable4.iterator();
                            while (elementLanguageIterator.hasNext()) {
                                m7.d_2 recognizedLanguage3 = (m7.d_2) elementLanguageIterator.next();
                                String languageCode2 = recognizedLanguage3.a;
                                v0.d_2.d(languageCode2);
                                recognizedLanguages3.add(languageCode2);
                            }
                            Point[] points3 = element.c;
                            List<FirebaseVisionPoint> cornerPoints3 = points3 != null ? new ArrayList<>(points3.length) : null;
                            if (points3 != null) {
                                for (Point point : points3) {
                                    v0.d_2.f(point, "it");
                                    cornerPoints3.add(new FirebaseVisionPoint(point.x, point.y));
                                }
                            }
                            Rect boundingBox2 = element.b;
                            v0.d_2.d(boundingBox2);
                            elements.add(new FirebaseVisionTextElement(text, elementConfidence, recognizedLanguages3, cornerPoints3, VisionFrameMapper.toFirebaseFrame(boundingBox2)));
                        }
                        lines.add(new FirebaseVisionTextLine(lineText, lineConfidence, recognizedLanguages2, cornerPoints2, frame2, elements));
                    }
                    v0.d_2.f(blockText, "text");
                    blocks.add(new FirebaseVisionTextBlock(blockText, blockConfidence, recognizedLanguages, cornerPoints, frame, lines));
                }
                String text2 = result.b;
                // Success is always flagged true here, even when no blocks were found.
                resultCallback2.invoke(new FirebaseVisionTextResult(true, text2, blocks));
                break;
            case 3:
                l_2 resultCallback4 = (l_2) target;
                String result4 = (String) param;
                v0.d_2.g(resultCallback4, "$resultCallback");
                v0.d_2.f(result4, "it");
                resultCallback4.invoke(new TranslateResult.Translated(result4));
                break;
            case 4:
                l_2 onSuccess5 = (l_2) target;
                SafetyNetApi.RecaptchaTokenResponse response = (SafetyNetApi.RecaptchaTokenResponse) param;
                v0.d_2.g(onSuccess5, "$onSuccess");
                // A null response gives the callback a null token instead of failing.
                onSuccess5.invoke(response != null ? response.getTokenResult() : null);
                break;
            default:
                // Kind 5: resolve a dynamic link and hand its deep link to a VIEW intent.
                Activity activity = (FirebaseDynamicLinkResolverActivity) target;
                k6.b_2 dynamicData = (k6.b_2) param;
                int i = FirebaseDynamicLinkResolverActivity.defaultValue;
                v0.d_2.g(activity, "this$0");
                // With no link data or no link URL, the activity only finishes and nothing is
                // started.
                if (dynamicData != null) {
                    Uri deepLink = null;
                    l6.a_2 dynamicLink = dynamicData.a;
                    if (dynamicLink != null) {
                        String url = dynamicLink.b;
                        deepLink = url != null ? Uri.parse(url) : null;
                    }
                    if (deepLink != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", deepLink);
                        List<String> hosts = ta.b_2.s(new String[]{"alpha.example", "bravo.example", "charlie.example", "delta.example", "echo.example"});
                        List<String> schemes = ta.b_2.s(new String[]{"alpha", "bravo", "delta", "charlie", "echo"});
                        String host = deepLink.getHost();
                        // Links to the app's own hosts or schemes stay inside this app.
                        if (n_2.Y(hosts, host) || n_2.Y(schemes, deepLink.getScheme())) {
                            intent.setPackage(activity.getPackageName());
                        }
                        // Links on other hosts and schemes stay unrestricted, so any app that
                        // handles the URI may open them.
                        startActivityWithLogging(activity, intent);
                        // The activity finishes on both paths, so it never stays on screen after
                        // resolving.
                        activity.finish();
                        return;
                    }
                }
                activity.finish();
                break;
        }
    }

    /**
     * The log line is written before the null check, so it is written even when nothing is
     * started.
     */
    public static void startActivityWithLogging(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
