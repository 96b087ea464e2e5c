// Stand-in for the unserved AppIntro library (com.github.appintro): the page transformer of the
// intro pager. Only Parallax is used; each factor sets how far a slide's title, image and
// description drift while the page is swiped.
package com.github.appintro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class AppIntroPageTransformerType implements ViewPager.PageTransformer {

    public static final class Parallax extends AppIntroPageTransformerType {
        private final double titleFactor;
        private final double imageFactor;
        private final double descriptionFactor;

        public Parallax(double titleFactor, double imageFactor, double descriptionFactor) {
            this.titleFactor = titleFactor;
            this.imageFactor = imageFactor;
            this.descriptionFactor = descriptionFactor;
        }

        @Override
        public void transformPage(View page, float position) {
            shift(page.findViewWithTag(AppIntroFragment.TITLE), page, position, titleFactor);
            shift(page.findViewWithTag(AppIntroFragment.IMAGE), page, position, imageFactor);
            shift(page.findViewWithTag(AppIntroFragment.DESCRIPTION), page, position, descriptionFactor);
        }

        private static void shift(View view, View page, float position, double factor) {
            if (view != null && position > -1f && position < 1f) {
                view.setTranslationX((float) (position * page.getWidth() * factor / 4));
            }
        }
    }
}
