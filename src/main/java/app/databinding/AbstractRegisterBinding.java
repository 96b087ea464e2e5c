/*
 * Base binding for a registration form. It forwards the binding component, root and field count to
 * ViewDataBinding and keeps the register button, three text inputs and a login text view as public
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractRegisterBinding extends ViewDataBinding {
    public final MaterialButton registerButton;
    public final TextInputEditText emailInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextView loginText;

    /**
     * emailInput, nameInput and passwordInput share one type, so the subclass must pass them in
     * exactly this order.
     */
    public AbstractRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton registerButton, TextInputEditText emailInput, TextInputEditText nameInput
            , TextInputEditText passwordInput, TextView loginText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = registerButton;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.loginText = loginText;
    }
}
