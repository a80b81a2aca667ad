package android.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent, which is not served here (see
 * README). The bindings only pass it along; this app has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
