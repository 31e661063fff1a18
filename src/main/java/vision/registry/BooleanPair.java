/*
 * Immutable pair of booleans compared by value, so it can serve as a hash key. There are four
 * distinct values, and order matters: (true, false) differs from (false, true).
 */
package vision.registry;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

public class BooleanPair {
    public final boolean first;
    public final boolean second;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BooleanPair)) {
            return false;
        }
        BooleanPair bp = (BooleanPair) obj;
        return first == bp.first
            && second == bp.second;
    }

    @Override
    public int hashCode() {
        // Equal pairs box to equal Booleans in the same order, so their hashes match, and swapping
        // the fields usually changes the hash.
        return Objects.hashCode(first, second);
    }

    public BooleanPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
