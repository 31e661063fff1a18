/*
 * Immutable 2-D point whose equality, hash and text form use x and y. A third "z" slot is always
 * null in every one of them. Two points with equal Float coordinates are equal, so the class can
 * serve as a map key.
 */
package vision.image;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zzmb;

public final class VisionPoint {

    public final Float x;

    public final Float y;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VisionPoint)) {
            return false;
        }
        VisionPoint other = (VisionPoint) obj;
        // The null-to-null term is always true, so only x and y decide the result.
        return Objects.equal(this.x, other.x) && Objects.equal(this.y, other.y) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The constant null still takes part in the hash, which keeps it consistent with equals,
        // since that depends only on x and y.
        return Objects.hashCode(this.x, this.y, null);
    }

    @Override
    public final String toString() {
        // Prints both coordinates with z shown as null.
        return zzmb.zzaz("FirebaseVisionPoint").zzh("x", this.x).zzh("y", this.y).zzh("z", null).toString();
    }

    public VisionPoint(@NonNull Float x, @NonNull Float y) {
        this.x = x;
        this.y = y;
    }
}
