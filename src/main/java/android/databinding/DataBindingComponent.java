package android.databinding;

/**
 * The component that the binding compiler generates. This app's layouts use no binding adapters
 * that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
