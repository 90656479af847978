// Replacement for the androidx.databinding DataBindingComponent interface: the app has no instance binding adapters, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
