/*
 * Holds the text, icon and button action that ImageAlertDialog displays.
 */
package app.ui.dialog;

import android.view.View;

public class AlertDialogData {
    public String message = "";
    public int iconResId;
    public String title = "";
    public String buttonText = "";
    public View.OnClickListener clickListener;
}
