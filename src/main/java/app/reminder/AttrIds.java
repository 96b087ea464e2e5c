/*
 * Holds two fixed tables of integer attribute ids: themeAttrs with eight entries and styleAttrs
 * with seventeen. Both are plain public arrays, so any code that reaches them can change their
 * contents at run time.
 */
package app.reminder;

public final class AttrIds {

    public static final int[] themeAttrs = {
            2130968903,
            2130968904,
            2130968905,
            2130968906,
            2130968907,
            2130968908,
            2130968909,
            2130968910,
    };

    public static final int[] styleAttrs = {
            2130968704,
            2130968705,
            2130968707,
            2130968708,
            2130968862,
            2130968932,
            2130968934,
            2130968959,
            2130969007,
            2130969374,
            2130969406,
            2130969407,
            2130969430,
            2130969455,
            2130969542,
            2130969584,
            2130969585,
    };


}
