/*
 * Maps the screen density of the app's resources to a "widthxheight" image size string, picking
 * from a small or a large table. Both getters use the same buckets: densities from 1 up to just
 * below 2 take the 1x size, including 1.5, and those from 2 to 4 take the 2x, 3x or 4x size of the
 * bucket's lower bound. Any density below 1 or above 4 falls back to the 2x size.
 */
package com.valdador.bomi.utils;

import com.valdador.bomi.application.MainApp;

import java.util.HashMap;

/**
 * Image sizes per screen density.
 * --
 * Small sizes:
 * 1 - 140x78,
 * 1.5 -  210x118
 * 2 - 280x157
 * 3 - 420x236
 * 4- 560x315
 * .
 * Large sizes:
 * 1-506x285
 * 1.5- 760x428
 * 2 -1013x570
 * 3-1520x855
 * 4-2026x1140
 */
public class ImageUtils {
    /**
     * Keyed by density multiplier; the value is width and height joined by "x".
     */
    public static final HashMap<Float, String> smallImageSizes = new HashMap<Float, String>() {
        {
            put(1f, "140x78");
            put(1.5f, "210x118");
            put(2f, "280x157");
            put(3f, "420x236");
            put(4f, "560x315");
        }
    };
    public static final HashMap<Float, String> largeImageSizes = new HashMap<Float, String>() {
        {
            put(1f, "506x285");
            put(1.5f, "760x428");
            put(2f, "1013x570");
            put(3f, "1520x855");
            put(4f, "2026x1140");
        }
    };

    public static String getLargeImageSize() {
        float density = MainApp.getInstance().getResources().getDisplayMetrics().density;

        // Exact equality is reliable for the usual densities such as 1.0 and 2.0, which floats
        // represent exactly.
        if (density == 1.0) {
            return largeImageSizes.get(1f);
        } else if (density > 1.0 && density < 1.5) {
            return largeImageSizes.get(1f);
        } else if (density == 1.5) {
            return largeImageSizes.get(1f);
        } else if (density > 1.5 && density < 2.0) {
            return largeImageSizes.get(1f);
        } else if (density == 2.0) {
            return largeImageSizes.get(2f);
        } else if (density > 2.0 && density < 3.0) {
            return largeImageSizes.get(2f);
        } else if (density == 3.0) {
            return largeImageSizes.get(3f);
        } else if (density > 3.0 && density < 4.0) {
            return largeImageSizes.get(3f);
        } else if (density == 4.0) {
            return largeImageSizes.get(4f);
        } else {
            return largeImageSizes.get(2f);
        }
    }

    /**
     * A density of 2.625 falls in the 2-to-3 bucket and returns "280x157".
     */
    public static String getSmallImageSize() {
        float density = MainApp.getInstance().getResources().getDisplayMetrics().density;

        if (density == 1.0) {
            return smallImageSizes.get(1f);
        } else if (density > 1.0 && density < 1.5) {
            return smallImageSizes.get(1f);
        } else if (density == 1.5) {
            return smallImageSizes.get(1f);
        } else if (density > 1.5 && density < 2.0) {
            return smallImageSizes.get(1f);
        } else if (density == 2.0) {
            return smallImageSizes.get(2f);
        } else if (density > 2.0 && density < 3.0) {
            return smallImageSizes.get(2f);
        } else if (density == 3.0) {
            return smallImageSizes.get(3f);
        } else if (density > 3.0 && density < 4.0) {
            return smallImageSizes.get(3f);
        } else if (density == 4.0) {
            return smallImageSizes.get(4f);
        } else {
            return smallImageSizes.get(2f);
        }
    }

}
