/*
 * Toast subclass exposing LENGTH_SHORT and a static style shared by all instances.
 */
package app.toast;

import android.widget.Toast;

public class CustomToast extends Toast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static int style;

    protected CustomToast() {
        super(null);

    }


}
