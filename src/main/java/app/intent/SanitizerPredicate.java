/*
 * Exposes six shared predicates, kinds 0 to 5, each routing its argument to a static check on
 * IntentSanitizer.Builder chosen by kind. The instances are made once in the static initializer
 * and hold only their kind, so they can be shared freely. The and, negate and or methods are
 * handed to u.c_2 rather than to the interface defaults.
 */
package app.intent;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {
    public static final SanitizerPredicate OBJECT_CHECK;
    public static final SanitizerPredicate URI_CHECK;
    public static final SanitizerPredicate STRING_CHECK;
    public static final SanitizerPredicate COMPONENT_CHECK;
    public static final SanitizerPredicate CLIP_CHECK;
    public static final SanitizerPredicate EXTRA_CHECK;
    // selects which sanitizer check test() runs
    public final int kind;

    static {
        SanitizerPredicate sanitizerPredicate = new SanitizerPredicate(0);
        OBJECT_CHECK = sanitizerPredicate;
        SanitizerPredicate sanitizerPredicate2 = new SanitizerPredicate(1);
        URI_CHECK = sanitizerPredicate2;
        SanitizerPredicate sanitizerPredicate3 = new SanitizerPredicate(2);
        STRING_CHECK = sanitizerPredicate3;
        SanitizerPredicate sanitizerPredicate4 = new SanitizerPredicate(3);
        COMPONENT_CHECK = sanitizerPredicate4;
        SanitizerPredicate sanitizerPredicate5 = new SanitizerPredicate(4);
        CLIP_CHECK = sanitizerPredicate5;
        SanitizerPredicate sanitizerPredicate6 = new SanitizerPredicate(5);
        EXTRA_CHECK = sanitizerPredicate6;
    }

    /**
     * Kinds above 4 all reach the default branch, which treats the argument as ClipData.
     */
    public SanitizerPredicate(int i) {
        this.kind = i;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return u.c_2.a(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return u.c_2.b(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return u.c_2.c(this, predicate);
    }

    /**
     * Kinds 0 and 1 pass the argument uncast, 2 casts it to Uri, 3 to String, 4 to ComponentName
     * and the rest to ClipData, so a mismatched argument raises ClassCastException before any
     * check runs.
     */
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.f(obj);
            case 1:
                return IntentSanitizer.Builder.l(obj);
            case 2:
                return IntentSanitizer.Builder.i((Uri) obj);
            case 3:
                return IntentSanitizer.Builder.j((String) obj);
            case 4:
                return IntentSanitizer.Builder.o((ComponentName) obj);
            default:
                return IntentSanitizer.Builder.q((ClipData) obj);
        }
    }
}
