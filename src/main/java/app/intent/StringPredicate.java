/*
 * Matches an argument against one fixed string. The kind chosen at construction decides whether
 * the argument itself, a Uri's authority or a ComponentName's package name is compared. Every
 * constructor branch stores the same string, so kind only affects test(). Comparison uses
 * String.equals, which is case-sensitive and returns false for a null argument or null authority,
 * while a null mString makes test() throw NullPointerException.
 */
package app.intent;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Pairs one string with a check picked by kind. Kinds 0, 1, 5 and anything above 7 compare by
 * string equality. Kinds 2, 3, 4, 6 and 7 run IntentSanitizer.Builder's checks: the string must
 * equal the Uri's authority, or for 3 the component's package.
 */
public final class StringPredicate implements Predicate {
    // selects which check test() runs against mString
    public final int kind;
    public final String mString;

    /**
     * No kind is rejected: values outside 1 to 8 take the default branch and still store str.
     */
    public StringPredicate(String str, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.mString = str;
                return;
            case 2:
                this.mString = str;
                return;
            case 3:
                this.mString = str;
                return;
            case 4:
                this.mString = str;
                return;
            case 5:
                this.mString = str;
                return;
            case 6:
                this.mString = str;
                return;
            case 7:
                this.mString = str;
                return;
            case 8:
                this.mString = str;
                return;
            default:
                this.mString = str;
                return;
        }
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
     * Kinds 2, 4, 6 and 7 read getAuthority(), which is null for a Uri with no authority such as a
     * bare path, so such a Uri never matches. Kind 3 reads the package name, and all other kinds
     * compare the argument as a String.
     */
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return this.mString.equals((String) obj);
            case 1:
                return this.mString.equals((String) obj);
            case 2:
                return this.mString.equals(((Uri) obj).getAuthority());
            case 3:
                return this.mString.equals(((ComponentName) obj).getPackageName());
            case 4:
                return this.mString.equals(((Uri) obj).getAuthority());
            case 5:
                return this.mString.equals((String) obj);
            case 6:
                return this.mString.equals(((Uri) obj).getAuthority());
            case 7:
                return this.mString.equals(((Uri) obj).getAuthority());
            default:
                return this.mString.equals((String) obj);
        }
    }
}
