package androidx.databinding;

/**
 * The component type that data binding's compiler writes into the app module. The app's layouts
 * use only static binding adapters, so it declares no getters; bindings receive it as a nullable
 * pass-through.
 */
public interface DataBindingComponent {
}
