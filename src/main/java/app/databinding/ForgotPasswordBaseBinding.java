/*
 * Abstract ViewDataBinding for a layout of five views; the constructor takes them after the
 * component, root and field count, and its body is the single super call with those three.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ForgotPasswordBaseBinding extends ViewDataBinding {

    public ForgotPasswordBaseBinding (Object bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView keysAnimation
        , android.widget.TextView descriptionText
        , android.widget.TextView forgotText
        , android.widget.EditText passwordInput
        , com.google.android.material.button.MaterialButton resetPasswordButton
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
