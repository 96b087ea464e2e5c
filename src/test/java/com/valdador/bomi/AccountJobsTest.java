/*
 * Exercises sign-up, log-in, log-out, profile editing, session restore, token renewal and shelf
 * sync by driving MainActivity through its real screens under Robolectric. AppDriver launches the
 * app and points it at the StandInServer. Each test starts from loggedOutStart, which clears the
 * first-run flag so the launch lands on SignUpFragment, or from loggedInStart, which stores a
 * logged-in user row first. Helpers type into views and click them by id, then idle the main
 * looper. Asynchronous outcomes such as a saved row, a dialog's text or a new screen are polled
 * with AppDriver.waitFor. Some tests reroute the app to a local HttpServer gateway by rewriting
 * the server_base_url preference.
 */
package com.valdador.bomi;

import static com.valdador.bomi.StartAndNavigationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.UserEntity;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.billing.UiUtils;
import app.di.UserSession;
import app.home.AddToShelfDialogFragment;
import app.home.ProductListFragment;
import app.navigation.WebFragment;
import app.reminder.AppHelper;
import app.register.SignUpFragment;
import app.settings.listeners.AccountFragment;
import app.settings.listeners.PersonalDetailsFragment;
import app.ui.login.LoginFragment;

/** Jobs 5-12: the account against the backend stand-in, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** A later launch (past the intro) with no one logged in: the sign-up screen. */
    private static MainActivity loggedOutStart() {
        // Starting the server also writes its URL into the app's preferences, so it must come
        // before the launch or the app's first calls would go elsewhere.
        AppDriver.server();
        // Clearing first-run before the launch moves the start past the intro. With no user row
        // stored, the assertion below then proves that no session was restored.
        MainApp.getInstance().getPreferences().putValue("first-run", false);
        MainActivity main = (MainActivity) AppDriver.launch();
        assertTrue(shown(main) instanceof SignUpFragment);
        return main;
    }

    /**
     * AppDriver.loggedIn registers the user, fetches real tokens and inserts a logged-in user row,
     * so MainActivity restores that session on launch. The cast holds because launch returns the
     * last activity the splash chain started.
     */
    private static MainActivity loggedInStart(String email) throws Exception {
        AppDriver.loggedIn(email);
        return (MainActivity) AppDriver.launch();
    }

    /**
     * Only sets the text and does not idle. The field is returned so that a caller can read its
     * error after a later click.
     */
    private static EditText type(Activity activity, int id, String text) {
        EditText input = activity.findViewById(id);
        input.setText(text);
        return input;
    }

    /**
     * Idling after the click runs posted work and fragment transactions, so the next assertion
     * sees the resulting screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.idle();
    }

    /**
     * Reads the latest row straight from the user DAO and is null before any row exists, which is
     * why the waits check for null first.
     */
    private static UserEntity userRow() {
        return MainApp.getInstance().getRepository().database.getUserDao().getLatest();
    }

    /**
     * Polls the shown fragment's type and fails through AppDriver.waitFor's timeout if the screen
     * never appears.
     */
    private static void waitForScreen(MainActivity main, Class<?> screen) {
        AppDriver.waitFor(() -> screen.isInstance(shown(main)));
    }

    /**
     * Joins every visible text in the latest dialog, so contains() matches a message whichever
     * view holds it. Callers check getLatestDialog() for null first, because it stays null until a
     * dialog has been shown.
     */
    private static String dialogText() {
        return String.join("\n", AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void signUpChecksTheFormThenLogsInToTheCatalogue() {
        MainActivity main = loggedOutStart();
        // The form is checked one field at a time in order: name, then email, then password. Each
        // field is filled only after its own error has been seen.
        click(main, R.id.btnRegister);
        assertEquals(main.getString(R.string.enter_name), ((EditText) main.findViewById(R.id.etName)).getError().toString());
        type(main, R.id.etName, "Mia");
        EditText email = type(main, R.id.etEmail, "mia.example.com");
        click(main, R.id.btnRegister);
        assertEquals(main.getString(R.string.enter_email), email.getError().toString());
        type(main, R.id.etEmail, "mia@example.com");
        // Five characters trip the length check; the six below pass it.
        EditText password = type(main, R.id.etPassword, "12345");
        click(main, R.id.btnRegister);
        assertEquals(main.getString(R.string.password_length), password.getError().toString());

        type(main, R.id.etPassword, "123456");
        click(main, R.id.btnRegister);
        // A valid form registers and then logs in on its own, ending on the catalogue with the
        // bottom navigation visible.
        waitForScreen(main, ProductListFragment.class);
        assertEquals(View.VISIBLE, main.binding.bottomNav.getVisibility());
        // The user row is written asynchronously, so it is polled rather than read as soon as the
        // screen changes.
        AppDriver.waitFor(() -> userRow() != null && userRow().isLoggedIn());
        assertEquals("mia@example.com", userRow().getEmail());
    }

    @Test
    public void signUpWithATakenEmailShowsTheServersMessage() {
        // Registering the same email on the server beforehand makes the app's sign-up collide with
        // it.
        AppDriver.server().registerUser("Tia", "taken@example.com", "secret1");
        MainActivity main = loggedOutStart();
        type(main, R.id.etName, "Tia");
        type(main, R.id.etEmail, "taken@example.com");
        type(main, R.id.etPassword, "secret2");
        click(main, R.id.btnRegister);
        // The wait ends only on a dialog carrying the server's own message, not on any earlier
        // dialog, and the screen must stay on sign-up.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("is already taken"));
        assertTrue(shown(main) instanceof SignUpFragment);
    }

    @Test
    public void logInChecksTheFieldsAndShowsTheServersErrorThenOpensTheCatalogue() throws Exception {
        AppDriver.server().registerUser("Lea", "lea@example.com", "secret1");
        MainActivity main = loggedOutStart();
        click(main, R.id.tvLogin);
        assertTrue(shown(main) instanceof LoginFragment);
        // With both fields empty the email error comes first, and the password error only after an
        // email is typed.
        click(main, R.id.btnLogin);
        assertEquals(main.getString(R.string.enter_email), ((EditText) main.findViewById(R.id.etEmail)).getError().toString());
        type(main, R.id.etEmail, "lea@example.com");
        click(main, R.id.btnLogin);
        assertEquals(main.getString(R.string.enter_password), ((EditText) main.findViewById(R.id.etPassword)).getError().toString());

        // A registered email with a wrong password reaches the server, whose rejection message
        // must appear while the login screen stays.
        type(main, R.id.etPassword, "wrong-one");
        click(main, R.id.btnLogin);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("Invalid email or password."));
        assertTrue(shown(main) instanceof LoginFragment);

        // logIn always types "secret1", which is the password registered above.
        logIn(main, "lea@example.com");
        AppDriver.waitFor(() -> userRow() != null && userRow().isLoggedIn());
    }

    @Test
    public void forgotPasswordOpensItsWebPage() {
        MainActivity main = loggedOutStart();
        click(main, R.id.tvLogin);
        click(main, R.id.tvForgotPassword);
        // The shadow WebView records the URL handed to it, so the page address can be checked
        // without fetching it.
        assertTrue(shown(main) instanceof WebFragment);
        WebView page = shown(main).getView().findViewById(R.id.webView);
        assertEquals("https://account.example/Identity/Account/forgotpassword", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void clearDataLogsOutAndARestartStaysLoggedOut() throws Exception {
        MainActivity main = loggedInStart("out@example.com");
        click(main, R.id.navigation_account);
        // Logging out clears the in-memory session at once, with isLoggedIn false and an empty
        // token. The stored row's flag changes later, hence the poll.
        click(main, R.id.cvLogout);
        assertTrue(shown(main) instanceof LoginFragment);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", UserSession.getInstance().token);
        AppDriver.waitFor(() -> !userRow().isLoggedIn());

        // first-run is still false from loggedIn, so a relaunch with the row marked logged out
        // must land on sign-up rather than on the catalogue.
        MainActivity restarted = (MainActivity) AppDriver.launch();
        assertTrue(shown(restarted) instanceof SignUpFragment);
    }

    @Test
    public void theEditedNameIsSavedAndShownAgain() throws Exception {
        MainActivity main = loggedInStart("name@example.com");
        click(main, R.id.navigation_account);
        click(main, R.id.tvPersonalDetails);
        assertTrue(shown(main) instanceof PersonalDetailsFragment);
        // No save button is pressed; leaving through the back arrow must be what stores the edited
        // name, which reopening the screen then reads back.
        type(main, R.id.etName, "Maria");
        click(main, R.id.ivBack);
        assertTrue(shown(main) instanceof AccountFragment);

        click(main, R.id.tvPersonalDetails);
        assertEquals("Maria", ((EditText) main.findViewById(R.id.etName)).getText().toString());
    }

    @Test
    public void aRestartRestoresTheSessionAndRefreshesTheSubscription() throws Exception {
        AppDriver.loggedIn("back@example.com");
        // The subscription is granted on the server after the user row is stored but before the
        // launch, so hasPremium can only turn true through the app's own refresh after the session
        // is restored.
        AppDriver.server().grantSubscription("back@example.com", "1", "0", "2099-01-01T00:00:00");
        MainActivity main = (MainActivity) AppDriver.launch();
        assertTrue(shown(main) instanceof ProductListFragment);
        assertEquals("back@example.com", UserSession.getInstance().email);
        AppDriver.waitFor(() -> UserSession.getInstance().hasPremium);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndAFailedRefreshLeadsToTheLogin() throws Exception {
        MainActivity main = loggedInStart("expired@example.com");
        String oldToken = UserSession.getInstance().token;
        AppDriver.server().grantSubscription("expired@example.com", "1", "0", "2099-01-01T00:00:00");
        // Expiring the access tokens forces the app to renew before its subscription call
        // succeeds. Premium arriving with a token different from the old one shows that the
        // renewal ran.
        AppDriver.server().expireTokens();
        click(main, R.id.navigation_account);   // refreshes the subscription
        AppDriver.waitFor(() -> UserSession.getInstance().hasPremium);
        assertNotEquals(oldToken, UserSession.getInstance().token);

        AppDriver.server().expireTokens();
        // With the refresh tokens expired as well, renewal fails. Leaving and re-entering the
        // account tab fires another subscription refresh, which must end on the login screen.
        AppDriver.server().expireRefreshTokens();
        click(main, R.id.navigation_products);
        click(main, R.id.navigation_account);
        waitForScreen(main, LoginFragment.class);
    }

    @Test
    public void aShelfAddIsUploadedAndComesBackOnTheNextLogIn() {
        AppDriver.server().registerUser("Sia", "sync@example.com", "secret1");
        MainActivity main = loggedOutStart();
        click(main, R.id.tvLogin);
        logIn(main, "sync@example.com");
        // The add-to-shelf button exists only once the catalogue grid has bound its rows.
        AppDriver.waitFor(() -> main.findViewById(R.id.btnAddToShelf) != null);
        click(main, R.id.btnAddToShelf);
        AddToShelfDialogFragment dialog = (AddToShelfDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AddToShelfDialogFragment.class.getName());
        // The product name is read from the sheet, so the check after the second log-in follows
        // whichever row was first.
        String product = dialog.binding.nameText.getText().toString();
        dialog.binding.saveButton.performClick();
        AppDriver.idle();
        // Each idle advances the looper clock by 3 s, so the two together cover 6 s, past the
        // upload's delay.
        AppDriver.idle();   // the upload starts 5 s after the change
        // Waits until OkHttp has no running calls, so the upload has finished before the logout
        // clears the session.
        AppDriver.waitFor(() -> ((OkHttpClient) AppHelper.liveRetrofit.callFactory()).dispatcher().runningCallsCount() == 0);

        click(main, R.id.navigation_account);
        click(main, R.id.cvLogout);
        logIn(main, "sync@example.com");
        // The product returning in appData after a fresh log-in shows that the shelf entry was
        // uploaded and downloaded again.
        AppDriver.waitFor(() -> MainApp.getInstance().appData.getValue().contains(product));
    }

    /** A gateway in front of the backend that answers each call itself, as a failing proxy does. */
    private static void behindGateway(HttpHandler answer) throws IOException {
        // Port 0 lets the OS pick a free port, which is read back below to build the base URL.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every path, so every app call reaches this handler.
        gateway.createContext("/", answer);
        gateway.start();
        // commit() writes synchronously, so the new URL is in place before the test's next click
        // sends a request.
        PreferenceManager.getDefaultSharedPreferences(MainApp.getInstance()).edit()
                .putString("server_base_url", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/").commit();
        // Nulling the cached Retrofit and service drops the objects built for the previous URL.
        AppHelper.liveRetrofit = null;
        AppHelper.liveService = null;
    }

    private static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
        // The length comes from the encoded bytes rather than the characters, so the declared body
        // length matches what is written.
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /**
     * Counts every dialog shown during the test whose text includes the generic error, so each new
     * failure raises the count by exactly one and the test can wait for 1, 2 and 3.
     */
    private static long serverErrors() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> AppDriver.texts(d.getWindow().getDecorView()).contains("Server Error")).count();
    }

    @Test
    public void aGatewaysErrorPagesAndAnUnauthenticatedLogInShowTheGenericError() throws Exception {
        MainActivity main = loggedOutStart();
        String page = "<html><body>502 Bad Gateway</body></html>";
        // The first case: the gateway answers registration with an HTML error page instead of the
        // API's reply.
        behindGateway(ex -> reply(ex, 502, "text/html", page));
        type(main, R.id.etName, "Gus");
        type(main, R.id.etEmail, "gus@example.com");
        type(main, R.id.etPassword, "secret1");
        click(main, R.id.btnRegister);
        AppDriver.waitFor(() -> serverErrors() == 1);

        // registered, then the automatic log-in meets the error page
        behindGateway(ex -> reply(ex, ex.getRequestURI().getPath().endsWith("user/register") ? 200 : 502,
                "text/html", ex.getRequestURI().getPath().endsWith("user/register") ? "User registered." : page));
        // The form is still filled, so the same press now registers successfully and then meets
        // the error page on the automatic log-in.
        click(main, R.id.btnRegister);
        AppDriver.waitFor(() -> serverErrors() == 2);
        // The loading dialog must be dismissed on the error path too, not only after success.
        assertFalse(UiUtils.progressDialog.isShowing());

        // A 200 reply whose body reports the user as not authenticated must still count as a
        // failure.
        behindGateway(ex -> reply(ex, 200, "application/json", "{\"isAuthenticated\":false}"));
        click(main, R.id.tvLogin);
        type(main, R.id.etEmail, "gus@example.com");
        type(main, R.id.etPassword, "secret1");
        click(main, R.id.btnLogin);
        AppDriver.waitFor(() -> serverErrors() == 3);
        assertFalse(UiUtils.progressDialog.isShowing());
        assertTrue(shown(main) instanceof LoginFragment);
    }

    @Test
    public void aLogInFromALaterActivityShowsItsLoadingDialogThere() {
        AppDriver.server().registerUser("Eli", "eli@example.com", "secret1");
        // The first activity shows and then dismisses a loading dialog on a failed log-in before
        // it is finished.
        MainActivity first = loggedOutStart();
        click(first, R.id.tvLogin);
        type(first, R.id.etEmail, "eli@example.com");
        type(first, R.id.etPassword, "wrong-one");
        click(first, R.id.btnLogin);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("Invalid email or password."));
        first.finish();

        MainActivity later = loggedOutStart();
        click(later, R.id.tvLogin);
        logIn(later, "eli@example.com");
        // A dialog's context wraps the activity it was built for, so unwrapping it and comparing
        // by reference shows that the shared progress dialog belongs to the new activity and not
        // to the finished one.
        assertTrue(((ContextWrapper) UiUtils.progressDialog.getContext()).getBaseContext() == later);
    }

    /**
     * Posts JSON under the server's api/ path, with a Bearer header only when a token is given.
     * The request completes when the caller reads the response code or body.
     */
    private static HttpURLConnection post(String route, String token, String json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(AppDriver.server().baseUrl() + "api/" + route).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        http.setDoOutput(true);
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return http;
    }

    @Test
    public void storedUserDataWithoutAShelfStillBringsBackItsRoutines() throws Exception {
        AppDriver.server().registerUser("Ida", "ida@example.com", "secret1");
        // The access token is taken from the body of the same token call that the app's log-in
        // uses.
        String token = JsonParser.parseReader(new InputStreamReader(post("user/token", null,
                "{\"Email\":\"ida@example.com\",\"Password\":\"secret1\"}").getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("token").getAsString();
        // The stored value is itself a JSON string, hence the double escaping. It holds routines
        // but no shelf key.
        assertEquals(200, post("user/SetApplicationData", token,
                "{\"Value\":\"{\\\"routines\\\":[{\\\"id\\\":4,\\\"name\\\":\\\"Glow\\\",\\\"routineSchedule\\\":[2]}]}\"}").getResponseCode());
        MainActivity main = loggedOutStart();
        click(main, R.id.tvLogin);
        logIn(main, "ida@example.com");
        // The routine table filling after the log-in shows that application data without a shelf
        // is still applied.
        AppDriver.waitFor(() -> MainApp.getInstance().getRepository().database.getRoutineDao().getAll().size() == 1);
        assertEquals("Glow", MainApp.getInstance().getRepository().database.getRoutineDao().getAll().get(0).getName());
    }

    @Test
    public void aRefreshCutOffByTheNetworkEndsTheCallWithThatError() throws Exception {
        MainActivity main = loggedInStart("cut@example.com");
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Background OkHttp threads report through the default handler, so swapping it in collects
        // any exception that escapes them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            AtomicBoolean refreshAsked = new AtomicBoolean();
            // Every call gets a 401, which sends the app to renew its token, and the renewal's
            // connection is then closed with no answer.
            behindGateway(ex -> {
                if (ex.getRequestURI().getPath().endsWith("user/refresh-token")) {
                    refreshAsked.set(true);
                    ex.close();   // the connection drops with no answer
                } else {
                    reply(ex, 401, "application/json", "{}");
                }
            });
            click(main, R.id.navigation_account);   // refreshes the subscription
            AppDriver.waitFor(refreshAsked::get);
            OkHttpClient client = (OkHttpClient) AppHelper.liveRetrofit.callFactory();
            // The client is read after the refresh request is seen, when the app's Retrofit aimed
            // at the gateway exists.
            AppDriver.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            // The pause gives a late failure on another thread time to reach the handler before
            // the list is checked.
            Thread.sleep(200);
            // Comparing with an empty list, rather than asserting isEmpty, makes a failure print
            // the collected throwables.
            assertEquals(new ArrayList<Throwable>(), uncaught);
        } finally {
            // Restoring the handler in finally keeps the capture from reaching later tests even
            // when the assertions fail.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /**
     * Uses the fixed password "secret1" that registerUser and AppDriver.loggedIn use, and waits
     * for the catalogue, so wrong credentials fail through the timeout.
     */
    private static void logIn(MainActivity main, String email) {
        type(main, R.id.etEmail, email);
        type(main, R.id.etPassword, "secret1");
        click(main, R.id.btnLogin);
        waitForScreen(main, ProductListFragment.class);
    }
}
