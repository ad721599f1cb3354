package androidx.databinding;

/**
 * The data-binding compiler writes this interface into each app that uses data binding; it has no
 * binding adapters here, so it declares no getters.
 */
public interface DataBindingComponent {
}
