package androidx.databinding;

/**
 * The component interface that the data-binding compiler would generate for this app. No binding
 * adapter here needs an instance, so it declares no methods.
 */
public interface DataBindingComponent {
}
