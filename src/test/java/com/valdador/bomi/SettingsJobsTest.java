/*
 * Robolectric tests drive the real MainActivity through its account tab. They check that its rows
 * open store, social and mail intents or in-app web pages, that language and theme choices survive
 * a simulated process restart, and that the subscription and UV rows lead to the paywall or to
 * premium screens, depending on what AppDriver.server() reports for the user. Each test first sets
 * the `main` field through account(), AppDriver.launch or AppDriver.follow, because click, shown,
 * texts and has all read it. ShadowRestart replaces AppHelper.restartApp. The @After hook and
 * newProcess reset the night mode and default locale, which are JVM-wide statics the app changes.
 */
package com.valdador.bomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.persistance.db.entity.UserEntity;
import com.valdador.bomi.utils.SubscriptionStatus;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.billing.ui.CurrentSubscriptionFragment;
import app.billing.ui.PaymentFragment;
import app.di.UserSession;
import app.navigation.WebFragment;
import app.reminder.AppHelper;
import app.settings.listeners.PersonalDetailsFragment;
import app.ui.dialog.ExtendFreeTrialDialog;
import app.ui.wishlist.WishlistFragment;
import app.weather.CityPickerFragment;
import app.weather.WeatherFragment;

/** Jobs 41-47: the account screen, the subscription and the premium UV / weather screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsJobsTest.ShadowRestart.class, instrumentedPackages = "app.reminder")
public class SettingsJobsTest {
    /** AppHelper.restartApp up to its System.exit, which would end the test JVM. */
    @Implements(AppHelper.class)
    public static class ShadowRestart {
        /**
         * Keeps the relaunch steps of restartApp, so a test can assert that `main` is finishing
         * and then pick up the relaunched activity with AppDriver.follow.
         */
        @Implementation
        protected static void restartApp(MainActivity activity) {
            // Starting the package's own launch intent records it with the shadow application,
            // where AppDriver.follow and started() can see it.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            activity.finishAffinity();
            activity.startActivity(intent);
        }
    }

    /**
     * Replaced after each simulated restart, because the earlier instance has been finished and no
     * longer shows the app.
     */
    private MainActivity main;

    /**
     * Without this reset, a test that picks Dark or Español would leave those statics set for
     * every later test in the same JVM.
     */
    @After
    public void processStateBack() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(Locale.US);
    }

    /**
     * Logs the user in before launching, so MainActivity starts with a session, then opens the
     * account tab; every later helper acts on this `main`.
     */
    private void account(String email) throws Exception {
        AppDriver.loggedIn(email);
        main = (MainActivity) AppDriver.launch();
        click(R.id.navigation_account);
    }

    /** Back to the account screen from one of its rows: the bottom bar's other tab, then its own again. */
    private void backToAccount() {
        // Used after a row has put another screen in place, so the next row click finds the
        // account screen's views again.
        click(R.id.navigation_products);
        click(R.id.navigation_account);
    }

    /**
     * The idle lets posted work run, such as fragment transactions and app callbacks, before the
     * test inspects the result.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        AppDriver.idle();
    }

    private Fragment shown() {
        return StartAndNavigationTest.shown(main);
    }

    /**
     * Collects every visible text under the shown fragment's view; comparisons with contains on
     * this list need exact equality.
     */
    private List<String> texts() {
        return AppDriver.texts(shown().getView());
    }

    /**
     * Matches a substring in any text, for messages that go on with a date or amount after the
     * fixed words.
     */
    private boolean has(String part) {
        return texts().stream().anyMatch(t -> t.contains(part));
    }

    /**
     * Each call takes the next recorded started activity off the shadow's list, so a test reads it
     * once per click that starts something.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns the data URI of the intent the row started; it fails with a null pointer if the row
     * started nothing.
     */
    private String uriOf(int row) {
        click(row);
        return started().getDataString();
    }

    /**
     * The pattern writes the seconds even when they are zero, for example 09:05:00 rather than
     * 09:05, so grantSubscription gets the server's shape.
     */
    private static String inDays(int days) {
        // with its seconds always written, as the server sends them (toString drops a :00)
        return LocalDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /**
     * Matches each adapter item's toString exactly against `item`, clicks that position with the
     * position as its id, then idles so the choice takes effect.
     */
    private void pick(String item) {
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                AppDriver.idle();
                return;
            }
        }
        // Reached only when no list item matched, and names the missing label to make the failure
        // readable.
        throw new AssertionError("no item " + item);
    }

    /** What ending the process takes along (its statics, the applied theme and language); then the app starts again. */
    private static void newProcess() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(Locale.US);
        RuntimeEnvironment.setQualifiers("en-rUS-notnight");
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Depth-first, in child order: it returns the first EditText found, or null when the tree has
     * none; the loop runs only while the view is a ViewGroup.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Robolectric's activity checking is still off for the first two rows, so the market and mail
     * intents are recorded even though nothing could handle them.
     */
    @Test
    public void accountScreenShowsTheUserAndItsRowsOpenTheStoreSocialPagesAndSupportEmail() throws Exception {
        account("rows@example.com");
        assertTrue(texts().contains("rows@example.com"));
        assertTrue(texts().contains("Version: 1.11.0"));

        assertEquals("market://details?id=" + main.getPackageName(), uriOf(R.id.tvRateUs));
        click(R.id.tvContact);
        // The contact row starts an intent that carries the mail intent in EXTRA_INTENT; the
        // scheme-specific part of a mailto URI is the address itself.
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@productshelf.example", email.getData().getSchemeSpecificPart());

        // no store and no social apps on this device, only a browser
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A single browser with a default-category VIEW filter for http and https, so only web
        // links resolve.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), uriOf(R.id.tvRateUs));
        assertEquals("http://instagram.com/_productshelfapp", uriOf(R.id.tvInstagram));
        assertEquals("https://twitter.com/#!/ProductShelfApp", uriOf(R.id.tvTwitter));
        assertEquals("https://www.facebook.com/productshelfapp", uriOf(R.id.tvFacebook));
    }

    @Test
    public void accountRowsOpenTheFeedbackTermsPrivacyDetailsAndWishlistScreens() throws Exception {
        account("pages@example.com");
        // Parallel arrays: rows[i] must open a page titled pages[i][0] that loads pages[i][1]; the
        // shadow WebView records the URL without fetching it.
        int[] rows = {R.id.tvFeedback, R.id.tvTos, R.id.tvPrivacyPolicy};
        String[][] pages = {{"Feedback", "https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=sf_link"},
                {"Terms", "https://productshelf.example/terms.html"}, {"Privacy", "https://productshelf.example/privacy.html"}};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            WebFragment page = (WebFragment) shown();
            assertEquals(pages[i][0], page.binding.titleText.getText().toString());
            assertEquals(pages[i][1], shadowOf(page.binding.webView).getLastLoadedUrl());
            backToAccount();
        }
        // The personal details screen shows the logged-in user's email, proving the screen reads
        // the current session.
        click(R.id.tvPersonalDetails);
        assertTrue(shown() instanceof PersonalDetailsFragment);
        assertTrue(texts().contains("pages@example.com"));
        backToAccount();
        click(R.id.tvWishlist);
        assertTrue(shown() instanceof WishlistFragment);
    }

    @Test
    public void aChosenLanguageIsAppliedRememberedAndTheAppRestartsInIt() throws Exception {
        account("lang@example.com");
        click(R.id.tvLanguage);
        pick("Español");
        assertEquals("es", MainApp.getInstance().getPreferences().getValue("selected_language", ""));
        assertTrue(main.isFinishing());

        // newProcess sets English qualifiers, so the relaunched activity can only be Spanish if
        // the app applies the saved language at start-up.
        newProcess();
        main = (MainActivity) AppDriver.follow(main);
        assertEquals("es", main.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void aChosenThemeIsAppliedAndRememberedUntilSystemIsChosen() throws Exception {
        account("theme@example.com");
        click(R.id.tvTheme);
        pick("Dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        newProcess();
        main = (MainActivity) AppDriver.follow(main);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        backToAccount();
        click(R.id.tvTheme);
        // System goes back to following the system, and the notnight qualifier set by newProcess
        // then gives a light configuration.
        pick("System");
        newProcess();
        main = (MainActivity) AppDriver.follow(main);
        assertEquals(Configuration.UI_MODE_NIGHT_NO, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void theProAccountRowLeadsToThePaywallWithoutPremiumAndToTheSubscriptionWithIt() throws Exception {
        account("pro@example.com");
        click(R.id.tvSubscription);
        assertTrue(shown() instanceof PaymentFragment);

        AppDriver.server().grantSubscription("pro@example.com", "0", "0", inDays(30));
        backToAccount();
        AppDriver.waitFor(() -> UserSession.getInstance().hasPremium);
        click(R.id.tvSubscription);
        assertTrue(shown() instanceof CurrentSubscriptionFragment);
        assertTrue(texts().toString(), has("You have a monthly subscription that renews at"));
    }

    @Test
    public void thePaymentScreenConnectsToPlayBillingAndItsPlansStartThePurchaseFlow() throws Exception {
        account("pay@example.com");
        click(R.id.tvSubscription);
        PaymentFragment payment = (PaymentFragment) shown();
        assertNotNull(main.syncManager.billingClient);
        assertFalse(main.syncManager.billingClient.isReady());
        assertEquals("", payment.binding.monthlyPrice.getText().toString());

        click(R.id.llMonthlyPlan);
        // A plan clicked before any SKU details are known gives a toast instead of a purchase.
        assertTrue(AppDriver.texts(ShadowToast.getLatestToast().getView()).get(0).startsWith("SKU Details are empty"));

        // what a store would answer to the app's query
        main.syncManager.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(new SkuDetails(
                "{\"productId\":\"monthly_license_pro\",\"type\":\"subs\",\"price\":\"€4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"EUR\"}")));
        assertEquals("€4.99", payment.binding.monthlyPrice.getText().toString());
        click(R.id.llMonthlyPlan);
        // the library's answer: no store service to hand the purchase to
        assertEquals("Service connection is disconnected.", ShadowToast.getTextOfLatestToast());
        // The failed purchase leaves the session without premium.
        assertFalse(UserSession.getInstance().hasPremium);
    }

    @Test
    public void theSubscriptionScreenShowsATrialWithItsBuyLinkAndSchedulesExpiryAlarmsOnce() throws Exception {
        AppDriver.server().grantSubscription("trial@example.com", "4", "3", inDays(7));
        ShelfProductEntity cream = new ShelfProductEntity();
        cream.setProductName("Night cream");
        cream.setBrand("Bomi");
        cream.setDateExpiration(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(90));
        MainApp.getInstance().getRepository().database.getProductDao().insertShelfProduct(cream);
        account("trial@example.com");
        AppDriver.waitFor(() -> UserSession.getInstance().hasPremium);

        click(R.id.tvSubscription);
        assertTrue(texts().toString(), has("Free trial will expire at"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // Opening the trial screen schedules exactly one alarm; the test cancels it and opens the
        // screen again, and zero alarms afterwards shows the second opening scheduled nothing
        // more.
        assertEquals(1, alarms.getScheduledAlarms().size());
        main.getSystemService(AlarmManager.class).cancel(alarms.getScheduledAlarms().get(0).operation);
        backToAccount();
        click(R.id.tvSubscription);
        assertEquals(0, alarms.getScheduledAlarms().size());

        // The buy link on the trial screen leads to the same paywall as users without premium.
        click(R.id.tvBuySubscription);
        assertTrue(shown() instanceof PaymentFragment);
    }

    @Test
    public void theSubscriptionRefreshTakesPremiumAwayWhenTheServerKnowsNone() throws Exception {
        AppDriver.loggedIn("refresh@example.com");
        UserEntity stored = MainApp.getInstance().getRepository().database.getUserDao().getLatest();
        stored.setHasPremium(true);
        MainApp.getInstance().getRepository().database.getUserDao().insert(stored);
        main = (MainActivity) AppDriver.launch();
        AppDriver.waitFor(() -> UserSession.getInstance().subscriptionData.getStatus() == SubscriptionStatus.Expired);
        assertFalse(UserSession.getInstance().hasPremium);

        backToAccount();
        click(R.id.tvSubscription);
        assertTrue(shown() instanceof PaymentFragment);
    }

    @Test
    public void theExtendTrialDialogSkipsTheFirstRunShowsTwiceAtMostAndEmailsSupport() throws Exception {
        AppDriver.server();
        Activity intro = AppDriver.launch();
        StartAndNavigationTest.tap(intro, "Skip");
        main = (MainActivity) AppDriver.follow(intro);
        ((EditText) main.findViewById(R.id.etName)).setText("Ana");
        ((EditText) main.findViewById(R.id.etEmail)).setText("first@example.com");
        ((EditText) main.findViewById(R.id.etPassword)).setText("secret1");
        click(R.id.btnRegister);
        AppDriver.waitFor(() -> UserSession.getInstance().isLoggedIn());
        AppDriver.idle();

        // getShownDialogs keeps every dialog shown in this test across runs, so the counts are
        // cumulative: [0, 1, 2, 2] means none on the first run, one on each of the next two, and
        // none on the fourth.
        int[] shownAfterRun = new int[4];
        for (int run = 0; run < 4; run++) {
            if (run > 0) {
                newProcess();
                main = (MainActivity) AppDriver.launch();
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ExtendFreeTrialDialog) shownAfterRun[run]++;
            }
        }
        assertEquals("[0, 1, 2, 2]", Arrays.toString(shownAfterRun));

        // The latest dialog's feedback button starts an intent carrying a mail intent whose
        // address is checked like the account screen's contact row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSendFeedback).performClick();
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@trialhelp.example", email.getData().getSchemeSpecificPart());
    }

    @Test
    public void theUvRowLeadsPremiumUsersThroughTheCityPickerToTheWeatherOfThePickedCity() throws Exception {
        account("uv@example.com");
        click(R.id.tvUvIndex);
        assertTrue(shown() instanceof PaymentFragment);

        AppDriver.server().grantSubscription("uv@example.com", "0", "0", inDays(30));
        backToAccount();
        AppDriver.waitFor(() -> UserSession.getInstance().hasPremium);
        click(R.id.tvUvIndex);
        assertTrue(shown() instanceof CityPickerFragment);
        pickCity("Paris");

        assertEquals("Paris", MainApp.getInstance().getPreferences().getValue("city_name", ""));
        assertTrue(shown() instanceof WeatherFragment);
        // The weather arrives asynchronously, so the test polls until both pressure and UV lines
        // are present before reading the screen.
        AppDriver.waitFor(() -> has("Pressure:") && has("UV index:"));
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Paris"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("12 ℃ \\(feels like -?\\d+ ℃\\)")));
        assertTrue(texts.toString(), texts.contains("Pressure: 1015.0 hPa") && texts.contains("Humidity: 76.0 %"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Sunrise: \\d\\d:\\d\\d")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Sunset: \\d\\d:\\d\\d")));
        // The UV decimal separator may be a dot or a comma, depending on the locale used for
        // formatting.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("UV index: \\d+[.,]\\d")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("(Low|Moderate|High|Very high|Extreme) UV\\. .+")));
        AppDriver.waitFor(this::standInIconShown);

        click(R.id.tvChangeCity);
        assertTrue(shown() instanceof CityPickerFragment);
        // Changing city clears the saved city name and returns to the picker.
        assertEquals("", MainApp.getInstance().getPreferences().getValue("city_name", ""));

        // Picker cities the weather stand-in once lacked took the nearest listed city's time zone (Athens
        // Istanbul's, Lisbon Madrid's): each shows the sun times of its own zone, and the stand-in's icon.
        for (String[] city : new String[][] {{"Athens", "Europe/Athens"}, {"Lisbon", "Europe/Lisbon"}}) {
            pickCity(city[0]);
            AppDriver.waitFor(() -> has("Sunset:") && standInIconShown());
            // currentWeather reads the coordinates saved by this pick, so it runs before the
            // change-city click, which starts the next pick.
            JsonObject sun = currentWeather();
            DateTimeFormatter local = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.of(city[1]));
            texts = texts();
            assertTrue(texts.toString(), texts.contains("Sunrise: " + local.format(Instant.ofEpochSecond(sun.get("sunrise").getAsLong()))));
            assertTrue(texts.toString(), texts.contains("Sunset: " + local.format(Instant.ofEpochSecond(sun.get("sunset").getAsLong()))));
            click(R.id.tvChangeCity);
        }
    }

    /** The city picker's search, as the user does it: a few letters, the city's row, back to the app. */
    private void pickCity(String name) {
        click(R.id.btnSelectLocation);
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        firstEditText(picker.getWindow().getDecorView()).setText(name.substring(0, 3));
        StartAndNavigationTest.tap(picker, name);
        // Passing back the original intent lets the shadow match the request code main used, so
        // main's result handler receives the picker's code and data.
        shadowOf(main).receiveResult(search, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.idle();
    }

    /** The weather screen's icon is the stand-in's placeholder, an amber disc (the layout's own image is not). */
    private boolean standInIconShown() {
        Drawable icon = ((ImageView) shown().getView().findViewById(R.id.ivIcon)).getDrawable();
        Bitmap bitmap = icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap() : null;
        return bitmap != null && bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == 0xFFFFA000;
    }

    /** The stand-in's current weather (sun times as unix seconds) at the picked city's coordinates. */
    private static JsonObject currentWeather() throws Exception {
        URL url = new URL(AppDriver.server().baseUrl() + "data/2.5/onecall?appid=test&lat="
                + MainApp.getInstance().getPreferences().getValue("city_lat", "")
                + "&lon=" + MainApp.getInstance().getPreferences().getValue("city_lon", ""));
        // The reader is closed by try-with-resources even if parsing fails; only the "current"
        // object is returned, whose sunrise and sunset are epoch seconds.
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("current");
        }
    }
}
