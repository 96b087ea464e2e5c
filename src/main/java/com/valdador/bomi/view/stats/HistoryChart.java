/*
 * A View subclass that layouts can inflate through its two-argument constructor; it has no drawing
 * or data code of its own.
 */
package com.valdador.bomi.view.stats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The chart view of the stats layout (view_stats). Nothing feeds it data, so it draws nothing.
 */
public class HistoryChart extends View {

    public HistoryChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
