package app.mlkit;

import android.graphics.Bitmap;
import android.graphics.Rect;

import me.dravomex.recognition.DefaultOcrElement;
import me.dravomex.recognition.DefaultOcrFrame;
import me.dravomex.recognition.DefaultOcrLine;
import me.dravomex.recognition.DefaultOcrResult;
import me.dravomex.recognition.OcrResultBuilder$LazyBlock;

import app.storage.ImageUploader;

import app.recognition.LineTextComparator;
import app.recognition.TextLine;

import com.google.android.gms.tasks.OnSuccessListener;

import hb.j_2;
import hb.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.functional.l_2;

import recognition.BrideNorUtilsKt;

// Kind 0 turns recognized text into an OCR result; any other kind reports a finished screenshot upload.
public final class OcrResultHandler implements OnSuccessListener {

    /**
     * What payload holds depends on kind: a Bitmap for kind 0, an ImageUploader for kind 1.
     */
    public final int kind;
    public final l_2 callback;
    public final Object payload;

    public OcrResultHandler(l_2 onSuccess, Bitmap image) {
        this.kind = 0;
        this.callback = onSuccess;
        this.payload = image;
    }

    public OcrResultHandler(l_2 callback, ImageUploader owner) {
        this.kind = 1;
        this.callback = callback;
        this.payload = owner;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0:
                l_2 onSuccess = callback;
                Bitmap image = (Bitmap) payload;
                m7.b_2 result = (m7.b_2) value;
                v0.d_2.g(onSuccess, "$onSuccess");
                v0.d_2.g(image, "$image");
                v0.d_2.f(result, "it");

                // Only the image size is used, to make a root frame that covers the whole image.
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();

                Iterable textBlocks = Collections.unmodifiableList(result.a);
                v0.d_2.f(textBlocks, "textBlocks");
                // Lines from all blocks are flattened in block order. The recognizer's own
                // grouping into blocks is discarded and rebuilt below.
                ArrayList mlKitLines = new ArrayList();
                for (m7.b_2.d_2 textBlock : (Iterable<m7.b_2.d_2>) textBlocks) {
                    List blockLines;
                    // Lines are read while holding the block's monitor.
                    synchronized (textBlock) {
                        blockLines = textBlock.f;
                    }
                    v0.d_2.f(blockLines, "it.lines");
                    hb.l_2.V(mlKitLines, blockLines);
                }

                ArrayList allLines = new ArrayList(j_2.U(mlKitLines, 10));
                for (m7.b_2.b_3 line : (ArrayList<m7.b_2.b_3>) mlKitLines) {
                    v0.d_2.f(line, "it");
                    Rect boundingBox = line.b;
                    v0.d_2.d(boundingBox);

                    // The frame is built from left, top, width and height, not from right and
                    // bottom.
                    DefaultOcrFrame lineFrame = new DefaultOcrFrame(boundingBox.left, boundingBox.top, boundingBox.width(), boundingBox.height());

                    Iterable elements;
                    synchronized (line) {
                        elements = line.f;
                    }
                    v0.d_2.f(elements, "elements");
                    ArrayList elementList = new ArrayList(j_2.U(elements, 10));
                    Iterator iter = elements.iterator();
                    while (iter.hasNext()) {
                        m7.b_2.c_2 element = (m7.b_2.a_2) iter.next();
                        v0.d_2.f(element, "it");
                        Rect elBounds = element.b;
                        v0.d_2.d(elBounds);
                        DefaultOcrFrame elFrame = new DefaultOcrFrame(elBounds.left, elBounds.top, elBounds.width(), elBounds.height());
                        String elText = element.a();
                        v0.d_2.f(elText, "text");
                        elementList.add(new DefaultOcrElement(elFrame, elText));
                    }

                    String lineText = line.a();
                    v0.d_2.f(lineText, "text");
                    allLines.add(new DefaultOcrLine(lineFrame, elementList, lineText));
                }

                // The root frame is always the full image, even when no text was found.
                DefaultOcrFrame rootFrame = new DefaultOcrFrame(0, 0, imageWidth, imageHeight);
                ArrayList blocks = new ArrayList();
                // Grouping compares each line only with the line before it, so the result depends
                // on the order LineTextComparator gives.
                List sortedLines = n_2.t0(allLines, new LineTextComparator());
                List combinedLines = new ArrayList();
                // A line joins the current block when it starts within one line height below
                // the previous line's bottom and its height is 60% to 140% of the previous one.
                for (Object obj : sortedLines) {
                    // The first line always opens the first group. With no lines, no blocks are
                    // produced.
                    TextLine lineToAdd = (TextLine) obj;
                    if (combinedLines.isEmpty()) {
                        combinedLines.add(lineToAdd);
                    } else {
                        // The reference is the last line added to the current group.
                        TextLine prevLine = (TextLine) n_2.h0(combinedLines);
                        int prevY = BrideNorUtilsKt.getGroupHeader(prevLine).getTop();
                        int prevYEnd = BrideNorUtilsKt.getGroupHeader(prevLine).getHeight() + prevY;
                        // Example: top 100 and height 20 give prevYEnd 120 and a tolerance of 140.
                        // The next line must start between 120 and 140.
                        int prevYTolerance = BrideNorUtilsKt.getGroupHeader(prevLine).getHeight() + prevYEnd;
                        int prevHeight = BrideNorUtilsKt.getGroupHeader(prevLine).getHeight();
                        // The cast truncates. With height 20 the bounds are 12 and 28. With height
                        // 21 they are 12 (from 12.6) and 29 (from 29.4).
                        int minHeight = (int) (prevHeight * 0.6d);
                        int maxHeight = (int) (BrideNorUtilsKt.getGroupHeader(prevLine).getHeight() * 1.4d);
                        int currentY = BrideNorUtilsKt.getGroupHeader(lineToAdd).getTop();
                        // A line that starts above the previous bottom, so that it overlaps it,
                        // never joins the group.
                        boolean withinLineTolerance = prevYEnd <= currentY && currentY <= prevYTolerance;
                        int currentHeight = BrideNorUtilsKt.getGroupHeader(lineToAdd).getHeight();
                        boolean sameHeightAsPrev = minHeight <= currentHeight && currentHeight <= maxHeight;
                        if (withinLineTolerance && sameHeightAsPrev) {
                            combinedLines.add(lineToAdd);
                        } else {
                            // A fresh list is started after each block, so a block never shares
                            // its lines with the next one.
                            blocks.add(new OcrResultBuilder$LazyBlock(combinedLines));
                            combinedLines = new ArrayList();
                            combinedLines.add(lineToAdd);
                        }
                    }
                }
                // The last group is not closed inside the loop and is added here.
                if (!combinedLines.isEmpty()) {
                    blocks.add(new OcrResultBuilder$LazyBlock(combinedLines));
                }
                onSuccess.invoke(new DefaultOcrResult(rootFrame, blocks));
                break;
            default:
                l_2 onSuccess2 = callback;
                ImageUploader owner = (ImageUploader) payload;
                // The upload metadata is not used.
                com.google.firebase.storage.d_2.b_2 metadata = (com.google.firebase.storage.d_2.b_2) value;
                v0.d_2.g(owner, "this$0");
                // The callback is optional. Success is logged either way.
                if (onSuccess2 != null) {
                    onSuccess2.invoke(Boolean.TRUE);
                }
                owner.client.logInfo("MPFirebaseStorage", "Failed screenshot uploaded", null);
                break;
        }
    }
}
