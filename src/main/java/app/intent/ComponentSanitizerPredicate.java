/*
 * Exposes five shared predicates, one per kind from 0 to 4, each of which casts its argument to
 * one type and hands it to a static check on IntentSanitizer.Builder. The constants are built once
 * in the static initializer and carry no state but their kind, so one instance can be shared.
 * Combining through and, negate and or goes to u.c_2 rather than to the interface defaults.
 */
package app.intent;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentSanitizerPredicate implements Predicate {
    public static final ComponentSanitizerPredicate COMPONENT_CHECK;
    public static final ComponentSanitizerPredicate NAME_CHECK;
    public static final ComponentSanitizerPredicate ACTION_CHECK;
    public static final ComponentSanitizerPredicate EXTRA_NAME_CHECK;
    public static final ComponentSanitizerPredicate URI_PATH_CHECK;
    // selects which sanitizer check test() runs
    public final int kind;

    static {
        ComponentSanitizerPredicate componentSanitizerPredicate = new ComponentSanitizerPredicate(0);
        COMPONENT_CHECK = componentSanitizerPredicate;
        ComponentSanitizerPredicate componentSanitizerPredicate2 = new ComponentSanitizerPredicate(1);
        NAME_CHECK = componentSanitizerPredicate2;
        ComponentSanitizerPredicate componentSanitizerPredicate3 = new ComponentSanitizerPredicate(2);
        ACTION_CHECK = componentSanitizerPredicate3;
        ComponentSanitizerPredicate componentSanitizerPredicate4 = new ComponentSanitizerPredicate(3);
        EXTRA_NAME_CHECK = componentSanitizerPredicate4;
        ComponentSanitizerPredicate componentSanitizerPredicate5 = new ComponentSanitizerPredicate(4);
        URI_PATH_CHECK = componentSanitizerPredicate5;
    }

    /**
     * Any kind outside 0 to 3 falls to the default branch of test() and is treated as a Uri check.
     */
    public ComponentSanitizerPredicate(int i) {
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
     * Kind 0 expects a ComponentName, kinds 1 to 3 a String, and the rest a Uri; any other
     * argument type raises ClassCastException.
     */
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.d((ComponentName) obj);
            case 1:
                return IntentSanitizer.Builder.e((String) obj);
            case 2:
                return IntentSanitizer.Builder.a((String) obj);
            case 3:
                return IntentSanitizer.Builder.h((String) obj);
            default:
                return IntentSanitizer.Builder.b((Uri) obj);
        }
    }
}
