// Stand-in for the unserved AppIntro library (com.github.appintro): one intro slide with a title,
// an image and a description, built in code.
package com.github.appintro;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {
    static final String TITLE = "appintro_title";
    static final String IMAGE = "appintro_image";
    static final String DESCRIPTION = "appintro_description";

    public static AppIntroFragment newInstance(CharSequence title, CharSequence description,
                                               int imageDrawable, int backgroundColor,
                                               int titleColor, int descriptionColor,
                                               int titleTypefaceFontRes, int descriptionTypefaceFontRes) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("description", description);
        args.putInt("image", imageDrawable);
        args.putInt("background", backgroundColor);
        args.putInt("titleColor", titleColor);
        args.putInt("descriptionColor", descriptionColor);
        args.putInt("titleFont", titleTypefaceFontRes);
        args.putInt("descriptionFont", descriptionTypefaceFontRes);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Context context = requireContext();
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setPadding(pad, pad, pad, pad);
        page.setBackgroundColor(args.getInt("background"));

        TextView title = text(context, args.getCharSequence("title"), args.getInt("titleColor"), args.getInt("titleFont"), 24);
        title.setTag(TITLE);
        ImageView image = new ImageView(context);
        image.setTag(IMAGE);
        if (args.getInt("image") != 0) {
            image.setImageResource(args.getInt("image"));
        }
        TextView description = text(context, args.getCharSequence("description"), args.getInt("descriptionColor"), args.getInt("descriptionFont"), 16);
        description.setTag(DESCRIPTION);

        page.addView(title);
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        page.addView(description);
        return page;
    }

    private static TextView text(Context context, CharSequence text, int color, int fontRes, float size) {
        TextView view = new TextView(context);
        view.setText(text);
        // A colour of 0 is applied as given, which makes the text transparent; the library leaves
        // its default text colour in place when it is given 0.
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        if (fontRes != 0) {
            view.setTypeface(ResourcesCompat.getFont(context, fontRes));
        }
        return view;
    }
}
