package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW700EditTextView;

/**
 * Holds the views of keyboard_input_view, the text field that types on the TV.
 */
public abstract class KeyboardInputViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView deleteButton;
    @NonNull
    public final PrSansW700EditTextView inputEditText;

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected KeyboardInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView deleteButton, PrSansW700EditTextView inputEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.inputEditText = inputEditText;

    }

    public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (KeyboardInputViewBinding)inflateInternal(inflater, R.layout.keyboard_input_view, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (KeyboardInputViewBinding)inflateInternal(inflater, R.layout.keyboard_input_view
            , null, false, bindingComponent);
    }
    public static KeyboardInputViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static KeyboardInputViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated keyboard_input_view layout.
        return (KeyboardInputViewBinding)bind(bindingComponent, view, R.layout.keyboard_input_view);
    }
}
