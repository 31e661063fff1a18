/*
 * Holds a timestamp, metadata, image and item lists and a frame exactly as passed to the
 * constructor, and zza assembles them into a nested builder each time it is called. Besides the
 * stored values, zza reads instance.e and instance.h from the held b_2 while it runs, so two calls
 * can differ if those change in between. The static b_2.k and b_2.j are shared by every event, and
 * the two inner flags are always set to true.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzbv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzeg;
import com.google.android.gms.internal.mlkit_vision_barcode.zzem;
import com.google.mlkit.vision.barcode.internal.b_2;

import java.util.List;

import s8.a_2;

public final class BarcodeLoggingEvent implements zzeg.zza {
    public final long timestamp;
    public final List images;
    public final List items;
    public final a_2 frame;
    public final b_2 barcodeHandler;
    public final zzbv metadata;

    public BarcodeLoggingEvent(b_2 barcodeHandler, long timestamp, zzbv metadata, List images, List items, a_2 frame) {
        this.barcodeHandler = barcodeHandler;
        this.timestamp = timestamp;
        this.metadata = metadata;
        this.images = images;
        this.items = items;
        this.frame = frame;
    }

    @Override
    public zzbl.zzad.zza zza() {
        b_2 instance = this.barcodeHandler;
        long timestamp = this.timestamp;
        zzbv metadata = this.metadata;
        List images = this.images;
        List items = this.items;
        a_2 frame = this.frame;

        zzbl.zzao.zzc barcodeEventsBuilder = zzbl.zzao.zza()
                .zza(zzbl.zzaf.zza()
                        .zza(timestamp)
                        .zza(metadata)
                        .zza(b_2.k)
                        .zzb(true)
                        .zzc(true))
                .zza(instance.e.a())
                .zza(images)
                .zzb(items)
                .zza(zzem.zza(frame.e, b_2.j.a(frame)));

        // The outer flag is worked out at this call from whether instance.h is set, not when the
        // event was created.
        return zzbl.zzad.zzb().zza(instance.h != null).zza(barcodeEventsBuilder);
    }
}
