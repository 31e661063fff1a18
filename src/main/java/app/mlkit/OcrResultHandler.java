/*
 * Converts an ML Kit text recognition result into the app's OCR result model, or reports a
 * finished screenshot upload, depending on the kind the constructor sets. For recognition, lines
 * are pulled out of every text block and flattened. Each line is turned into a frame with its
 * elements, the lines are sorted with LineTextComparator, and they are regrouped into blocks by
 * vertical spacing and height. The output blocks therefore need not match ML Kit's own blocks. The
 * root frame covers the whole bitmap the text came from.
 */
package app.mlkit;

import android.graphics.Bitmap;
import android.graphics.Rect;

import me.dravomex.recognition.DefaultOcrElement;
import me.dravomex.recognition.DefaultOcrFrame;
import me.dravomex.recognition.DefaultOcrLine;
import me.dravomex.recognition.DefaultOcrResult;
import me.dravomex.recognition.OcrResultBuilder;

import app.storage.ImageUploader;

import app.recognition.LineTextComparator;
import app.recognition.TextLine;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import recognition.BrideNorUtilsKt;

// Kind 0 turns recognized text into an OCR result; any other kind reports a finished screenshot upload.
public final class OcrResultHandler implements OnSuccessListener {

    /**
     * 0 for recognition results and 1 for upload results; only the constructors set it.
     */
    public final int kind;
    public final Function1 callback;
    /**
     * The source Bitmap for kind 0, the ImageUploader for kind 1.
     */
    public final Object payload;

    /**
     * The bitmap is needed only for its width and height, which become the root frame.
     */
    public OcrResultHandler(Function1 onSuccess, Bitmap image) {
        this.kind = 0;
        this.callback = onSuccess;
        this.payload = image;
    }

    public OcrResultHandler(Function1 callback, ImageUploader owner) {
        this.kind = 1;
        this.callback = callback;
        this.payload = owner;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0:
                Function1 onSuccess = callback;
                Bitmap image = (Bitmap) payload;
                Text result = (Text) value;
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                Intrinsics.checkNotNullParameter(image, "$image");
                Intrinsics.checkNotNullExpressionValue(result, "it");

                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();

                // ML Kit's own block grouping is dropped here: only the lines inside each block
                // are kept, in block order.
                Iterable textBlocks = Collections.unmodifiableList(result.getTextBlocks());
                Intrinsics.checkNotNullExpressionValue(textBlocks, "textBlocks");
                ArrayList mlKitLines = new ArrayList();
                for (Text.TextBlock textBlock : (Iterable<Text.TextBlock>) textBlocks) {
                    List blockLines;
                    synchronized (textBlock) {
                        blockLines = textBlock.getLines();
                    }
                    Intrinsics.checkNotNullExpressionValue(blockLines, "it.lines");
                    CollectionsKt.addAll(mlKitLines, blockLines);
                }

                // Each ML Kit line becomes a DefaultOcrLine with a frame of left, top, width and
                // height taken from its bounding box, plus one DefaultOcrElement per element.
                ArrayList allLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(mlKitLines, 10));
                for (Text.Line line : (ArrayList<Text.Line>) mlKitLines) {
                    Intrinsics.checkNotNullExpressionValue(line, "it");
                    Rect boundingBox = line.getBoundingBox();
                    // A line without a bounding box makes checkNotNull throw, which aborts the
                    // whole conversion, and the callback is then not invoked.
                    Intrinsics.checkNotNull(boundingBox);

                    DefaultOcrFrame lineFrame = new DefaultOcrFrame(boundingBox.left, boundingBox.top, boundingBox.width(), boundingBox.height());

                    Iterable elements;
                    synchronized (line) {
                        elements = line.getElements();
                    }
                    Intrinsics.checkNotNullExpressionValue(elements, "elements");
                    ArrayList elementList = new ArrayList(CollectionsKt.collectionSizeOrDefault(elements, 10));
                    Iterator iter = elements.iterator();
                    while (iter.hasNext()) {
                        Text.Element element = (Text.Element) iter.next();
                        Intrinsics.checkNotNullExpressionValue(element, "it");
                        Rect elBounds = element.getBoundingBox();
                        Intrinsics.checkNotNull(elBounds);
                        DefaultOcrFrame elFrame = new DefaultOcrFrame(elBounds.left, elBounds.top, elBounds.width(), elBounds.height());
                        String elText = element.getText();
                        Intrinsics.checkNotNullExpressionValue(elText, "text");
                        elementList.add(new DefaultOcrElement(elFrame, elText));
                    }

                    String lineText = line.getText();
                    Intrinsics.checkNotNullExpressionValue(lineText, "text");
                    allLines.add(new DefaultOcrLine(lineFrame, elementList, lineText));
                }

                // The root frame starts at the origin and spans the full image; a 1080 by 1920
                // bitmap gives frame (0, 0, 1080, 1920).
                DefaultOcrFrame rootFrame = new DefaultOcrFrame(0, 0, imageWidth, imageHeight);
                ArrayList blocks = new ArrayList();
                // The grouping below compares each line only with the one right before it in this
                // sorted order, so the comparator decides which lines can become neighbours.
                List sortedLines = CollectionsKt.sortedWith(allLines, new LineTextComparator());
                List combinedLines = new ArrayList();
                // A line joins the current block when it starts within one line height below
                // the previous line's bottom and its height is 60% to 140% of the previous one.
                for (Object obj : sortedLines) {
                    TextLine lineToAdd = (TextLine) obj;
                    if (combinedLines.isEmpty()) {
                        combinedLines.add(lineToAdd);
                    } else {
                        // Only the last line of the running group is compared, so heights within
                        // one block can drift line by line while each step stays in the 60 to 140
                        // percent band.
                        TextLine prevLine = (TextLine) CollectionsKt.last(combinedLines);
                        int prevY = BrideNorUtilsKt.getGroupHeader(prevLine).getTop();
                        int prevYEnd = BrideNorUtilsKt.getGroupHeader(prevLine).getHeight() + prevY;
                        // Worked example: a previous line with top 100 and height 20 gives
                        // prevYEnd 120, tolerance 140, minHeight 12 and maxHeight 28. A line at
                        // top 130 with height 22 joins. A line at top 145, one at top 115
                        // overlapping the previous line, or one with height 30 starts a new block.
                        int prevYTolerance = BrideNorUtilsKt.getGroupHeader(prevLine).getHeight() + prevYEnd;
                        int prevHeight = BrideNorUtilsKt.getGroupHeader(prevLine).getHeight();
                        // Both limits are truncated to int and compared inclusively, so heights of
                        // exactly 12 and 28 still match in the example above.
                        int minHeight = (int) (prevHeight * 0.6d);
                        int maxHeight = (int) (BrideNorUtilsKt.getGroupHeader(prevLine).getHeight() * 1.4d);
                        int currentY = BrideNorUtilsKt.getGroupHeader(lineToAdd).getTop();
                        boolean withinLineTolerance = prevYEnd <= currentY && currentY <= prevYTolerance;
                        int currentHeight = BrideNorUtilsKt.getGroupHeader(lineToAdd).getHeight();
                        boolean sameHeightAsPrev = minHeight <= currentHeight && currentHeight <= maxHeight;
                        if (withinLineTolerance && sameHeightAsPrev) {
                            combinedLines.add(lineToAdd);
                        } else {
                            // The finished group is wrapped as a lazy block and a fresh list is
                            // begun, so the wrapped list is not added to afterwards.
                            blocks.add(new OcrResultBuilder.LazyBlock(combinedLines));
                            combinedLines = new ArrayList();
                            combinedLines.add(lineToAdd);
                        }
                    }
                }
                // Flushes the last group; with no lines at all no block is added, and the result
                // carries an empty block list.
                if (!combinedLines.isEmpty()) {
                    blocks.add(new OcrResultBuilder.LazyBlock(combinedLines));
                }
                onSuccess.invoke(new DefaultOcrResult(rootFrame, blocks));
                break;
            default:
                Function1 onSuccess2 = callback;
                ImageUploader owner = (ImageUploader) payload;
                // The task snapshot itself is not used; only the fact of success is reported.
                com.google.firebase.storage.UploadTask.TaskSnapshot metadata = (com.google.firebase.storage.UploadTask.TaskSnapshot) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The callback is optional here and receives true for a finished upload.
                if (onSuccess2 != null) {
                    onSuccess2.invoke(Boolean.TRUE);
                }
                // Logged at info level under the same tag that FailureHandler uses for a failed
                // upload.
                owner.getClient().info("MPFirebaseStorage", "Failed screenshot uploaded", null);
                break;
        }
    }
}
