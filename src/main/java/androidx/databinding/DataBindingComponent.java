package androidx.databinding;

/**
 * What the data binding compiler would generate: a getter for each binding-adapter class that needs an
 * instance. All of this app's adapters are static, so it has none.
 */
public interface DataBindingComponent {
}
