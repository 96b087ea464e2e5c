/*
 * Shows a title and a web page inside the app, with a back button and a loading view. newInstance
 * stores the title and URL in static fields, and onViewCreated reads them, so every instance shows
 * whatever the latest newInstance call set. onCreateView must run first, because it sets the
 * activity field that BackClickListener uses and the binding that onViewCreated fills.
 */
package app.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

import app.databinding.ViewWebviewBinding;

public class WebFragment extends Fragment {

    // Set by newInstance before the fragment is shown.
    public static String title;
    public ViewWebviewBinding binding;

    public MainActivity activity;
    public static String url;

    public static WebFragment newInstance(String title, String url) {
        WebFragment.title = title;
        WebFragment.url = url;
        return new WebFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_webview, container, false);
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding.backButton.setOnClickListener(new BackClickListener(this));

        binding.titleText.setText(title);
        binding.webView.loadUrl(url);
        binding.webView.getSettings().setJavaScriptEnabled(false);
        // The loading view stays visible until the client below reports the first visible page
        // content, then it is hidden.
        binding.loadingView.setVisibility(View.VISIBLE);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }
}
