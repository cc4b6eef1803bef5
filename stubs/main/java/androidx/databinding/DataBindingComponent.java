package androidx.databinding;

/**
 * Stand-in for the DataBindingComponent interface that the data-binding compiler generates with one
 * getter per binding-adapter class that needs an instance. The app has no such adapters, so it has
 * no members; the bindings only pass it along.
 */
public interface DataBindingComponent {
}
