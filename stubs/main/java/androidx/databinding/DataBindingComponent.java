// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served).
package androidx.databinding;

/** Holds the binding adapters of a component; the project's bindings use only static adapters. */
public interface DataBindingComponent {
}
