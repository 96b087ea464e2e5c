/*
 * Shows a four-slide onboarding carousel with the AppIntro library, then hands off to
 * MainActivity. onCreate sets vibration, immersive mode, a parallax page transformer and shared
 * colours before adding the slides. The done and skip buttons both end in the same step: start
 * MainActivity and finish.
 */
package com.valdador.bomi.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;
import com.valdador.bomi.R;

public class IntroActivity extends AppIntro {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVibrate(true);
        setVibrateDuration(50);
        setImmersiveMode();

        // Both colours are parsed once and reused: the mint tone for the indicator and done text,
        // the grey tone for the skip button and every slide's colour arguments.
        int parsedItemColor = Color.parseColor("#00cba9");
        int parsedBackgroundColor = Color.parseColor("#8d99ae");
        setTransformer(new AppIntroPageTransformerType.Parallax(
                1.0,
                -1.0,
                2.0
        ));
        setIndicatorColor(parsedItemColor, Color.BLACK);

        setDoneText(getString(R.string.get_started));
        setColorDoneText(parsedItemColor);
        setColorSkipButton(parsedBackgroundColor);

        // Slides appear in the order they are added, so the intro2 texts come first and intro1
        // second; all four pass identical colour and font arguments and differ only in strings and
        // drawable.
        addSlide(AppIntroFragment.newInstance(getString(R.string.intro2_title),
                getString(R.string.intro2_description),
                R.drawable.ic_intro_shelf_rsz,
                Color.WHITE,
                parsedBackgroundColor,
                parsedBackgroundColor,
                R.font.open_sans_family,
                0
        ));

        addSlide(AppIntroFragment.newInstance(getString(R.string.intro1_title),
                getString(R.string.intro1_description),
                R.drawable.ic_intro_routine_rsz,
                Color.WHITE,
                parsedBackgroundColor,
                parsedBackgroundColor,
                R.font.open_sans_family,
                0
        ));

        addSlide(AppIntroFragment.newInstance(getString(R.string.intro3_title),
                getString(R.string.intro3_description),
                R.drawable.ic_intro_stats_rsz,
                Color.WHITE,
                parsedBackgroundColor,
                parsedBackgroundColor,
                R.font.open_sans_family,
                0
        ));

        addSlide(AppIntroFragment.newInstance(getString(R.string.intro4_title),
                getString(R.string.intro4_description),
                R.drawable.ic_intro_uvindex_rsz,
                Color.WHITE,
                parsedBackgroundColor,
                parsedBackgroundColor,
                R.font.open_sans_family,
                0
        ));
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Calling finish after starting MainActivity removes the intro from the task, so Back on
        // the main screen does not return here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skipping ends exactly like finishing the slides, so MainActivity cannot tell which
        // button was used.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
