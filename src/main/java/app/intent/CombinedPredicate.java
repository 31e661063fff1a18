/*
 * Wraps one of four kinds of matcher behind a single androidx Predicate. The kind is fixed by
 * whichever constructor ran, and test() casts both mPredicate and its argument to the types for
 * that kind. Kind 0 compares a ComponentName for equality, 1 asks a UriMatcher for any match, 2
 * inverts a wrapped androidx Predicate, and 3 runs a java.util.function Predicate on a
 * ClipData.Item.
 */
package app.intent;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
    // selects how mPredicate is interpreted in test()
    public final int kind;
    public final Object mPredicate;

    public CombinedPredicate(UriMatcher uriMatcher) {
        this.kind = 1;
        this.mPredicate = uriMatcher;
    }

    public CombinedPredicate(java.util.function.Predicate predicate) {
        this.kind = 3;
        this.mPredicate = predicate;
    }

    public CombinedPredicate(ComponentName componentName) {
        this.kind = 0;
        this.mPredicate = componentName;
    }

    public CombinedPredicate(androidx.core.util.Predicate predicate) {
        this.kind = 2;
        this.mPredicate = predicate;
    }

    private boolean testTarget(Object obj) {
        // Returns the opposite of the wrapped predicate, so a match there means a rejection here.
        return !((androidx.core.util.Predicate) this.mPredicate).test(obj);
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    /**
     * An argument of the wrong type for the current kind raises ClassCastException.
     */
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ComponentName) this.mPredicate).equals((ComponentName) obj);
            case 1:
                return ((UriMatcher) this.mPredicate).match((Uri) obj) != UriMatcher.NO_MATCH;
            case 2:
                return testTarget(obj);
            default:
                return ((java.util.function.Predicate) this.mPredicate).test((ClipData.Item) obj);
        }
    }
}
