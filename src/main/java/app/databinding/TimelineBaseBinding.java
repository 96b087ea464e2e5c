/*
 * Abstract ViewDataBinding that keeps eleven views of a timeline screen as final fields, among
 * them three MaterialButtons, a RecyclerView and a plain View. The constructor takes fourteen
 * views after the component, root and field count and assigns the fields after super().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimelineBaseBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton completeButton;
    public final com.google.android.material.button.MaterialButton playMusicButton;
    public final com.google.android.material.button.MaterialButton undoButton;
    public final android.widget.ImageView backImage;
    public final android.widget.ImageView moreImage;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView timelineList;
    public final android.view.View topSpace;
    public final android.widget.TextView scheduleText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;

    /**
     * Same-typed runs must keep their order: the buttons as completeButton, playMusicButton,
     * undoButton; the ImageViews as backImage, moreImage; the LinearLayouts as contentLayout,
     * topbarLayout; the TextViews as scheduleText, timeText, titleText. A subclass swap compiles
     * but fills the wrong field.
     */
    public TimelineBaseBinding (Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton completeButton
        , com.google.android.material.button.MaterialButton playMusicButton
        , com.google.android.material.button.MaterialButton undoButton
        , android.widget.ImageView backImage
        , android.widget.ImageView moreImage
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout topbarLayout
        , androidx.recyclerview.widget.RecyclerView timelineList
        , android.widget.ScrollView scrollView
        , android.view.View topSpace
        , android.widget.TextView scheduleText
        , android.widget.TextView timeText
        , android.widget.TextView titleText
        , com.dpro.widgets.WeekdaysPicker weekdayPicker
    ) {
        // Java needs super() first, so the fields are still null while ViewDataBinding's
        // constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.completeButton = completeButton;
        this.playMusicButton = playMusicButton;
        this.undoButton = undoButton;
        this.backImage = backImage;
        this.moreImage = moreImage;
        this.contentLayout = contentLayout;
        this.timelineList = timelineList;
        this.topSpace = topSpace;
        this.scheduleText = scheduleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
