package com.valdador.bomi;

import static com.valdador.bomi.StartAndNavigationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.di.UserSession;
import app.home.AddToShelfDialogFragment;
import app.home.ProductListFragment;
import app.navigation.WebFragment;
import app.register.SignUpFragment;
import app.settings.listeners.AccountFragment;
import app.settings.listeners.PersonalDetailsFragment;
import app.ui.login.LoginFragment;

/** Jobs 5-12: the account against the backend stand-in, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** A later launch (past the intro) with no one logged in: the sign-up screen. */
    private static MainActivity loggedOutStart() {
        AppDriver.server();
        MainApp.getInstance().getPreferences().putValue("first-run", false);
        MainActivity main = (MainActivity) AppDriver.launch();
        assertTrue(shown(main) instanceof SignUpFragment);
        return main;
    }

    private static MainActivity loggedInStart(String email) throws Exception {
        AppDriver.loggedIn(email);
        return (MainActivity) AppDriver.launch();
    }

    private static EditText type(Activity activity, int id, String text) {
        EditText input = activity.findViewById(id);
        input.setText(text);
        return input;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.idle();
    }

    private static UserEntity userRow() {
        return MainApp.getInstance().getProductRepository().database.getSubscriptionDao().getLatest();
    }

    private static void waitForScreen(MainActivity main, Class<?> screen) {
        AppDriver.waitFor(() -> screen.isInstance(shown(main)));
    }

    private static String dialogText() {
        return String.join("\n", AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void signUpChecksTheFormThenLogsInToTheCatalogue() {
        MainActivity main = loggedOutStart();
        click(main, R.id.btnRegister);
        assertEquals(main.getString(R.string.enter_name), ((EditText) main.findViewById(R.id.etName)).getError().toString());
        type(main, R.id.etName, "Mia");
        EditText email = type(main, R.id.etEmail, "mia.example.com");
        click(main, R.id.btnRegister);
        assertEquals(main.getString(R.string.enter_email), email.getError().toString());
        type(main, R.id.etEmail, "mia@example.com");
        EditText password = type(main, R.id.etPassword, "12345");
        click(main, R.id.btnRegister);
        assertEquals(main.getString(R.string.password_length), password.getError().toString());

        type(main, R.id.etPassword, "123456");
        click(main, R.id.btnRegister);
        waitForScreen(main, ProductListFragment.class);
        assertEquals(View.VISIBLE, main.binding.bottomNav.getVisibility());
        AppDriver.waitFor(() -> userRow() != null && userRow().isLoggedIn());
        assertEquals("mia@example.com", userRow().getEmail());
    }

    @Test
    public void signUpWithATakenEmailShowsTheServersMessage() {
        AppDriver.server().registerUser("Tia", "taken@example.com", "secret1");
        MainActivity main = loggedOutStart();
        type(main, R.id.etName, "Tia");
        type(main, R.id.etEmail, "taken@example.com");
        type(main, R.id.etPassword, "secret2");
        click(main, R.id.btnRegister);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("is already taken"));
        assertTrue(shown(main) instanceof SignUpFragment);
    }

    @Test
    public void logInChecksTheFieldsAndShowsTheServersErrorThenOpensTheCatalogue() throws Exception {
        AppDriver.server().registerUser("Lea", "lea@example.com", "secret1");
        MainActivity main = loggedOutStart();
        click(main, R.id.tvLogin);
        assertTrue(shown(main) instanceof LoginFragment);
        click(main, R.id.btnLogin);
        assertEquals(main.getString(R.string.enter_email), ((EditText) main.findViewById(R.id.etEmail)).getError().toString());
        type(main, R.id.etEmail, "lea@example.com");
        click(main, R.id.btnLogin);
        assertEquals(main.getString(R.string.enter_password), ((EditText) main.findViewById(R.id.etPassword)).getError().toString());

        type(main, R.id.etPassword, "wrong-one");
        click(main, R.id.btnLogin);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("Invalid email or password."));
        assertTrue(shown(main) instanceof LoginFragment);

        logIn(main, "lea@example.com");
        AppDriver.waitFor(() -> userRow() != null && userRow().isLoggedIn());
    }

    @Test
    public void forgotPasswordOpensItsWebPage() {
        MainActivity main = loggedOutStart();
        click(main, R.id.tvLogin);
        click(main, R.id.tvForgotPassword);
        assertTrue(shown(main) instanceof WebFragment);
        WebView page = shown(main).getView().findViewById(R.id.webView);
        assertEquals("https://account.example/Identity/Account/forgotpassword", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void clearDataLogsOutAndARestartStaysLoggedOut() throws Exception {
        MainActivity main = loggedInStart("out@example.com");
        click(main, R.id.navigation_account);
        click(main, R.id.cvLogout);
        assertTrue(shown(main) instanceof LoginFragment);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", UserSession.getInstance().token);
        AppDriver.waitFor(() -> !userRow().isLoggedIn());

        MainActivity restarted = (MainActivity) AppDriver.launch();
        assertTrue(shown(restarted) instanceof SignUpFragment);
    }

    @Test
    public void theEditedNameIsSavedAndShownAgain() throws Exception {
        MainActivity main = loggedInStart("name@example.com");
        click(main, R.id.navigation_account);
        click(main, R.id.tvPersonalDetails);
        assertTrue(shown(main) instanceof PersonalDetailsFragment);
        type(main, R.id.etName, "Maria");
        click(main, R.id.ivBack);
        assertTrue(shown(main) instanceof AccountFragment);

        click(main, R.id.tvPersonalDetails);
        assertEquals("Maria", ((EditText) main.findViewById(R.id.etName)).getText().toString());
    }

    @Test
    public void aRestartRestoresTheSessionAndRefreshesTheSubscription() throws Exception {
        AppDriver.loggedIn("back@example.com");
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
        AppDriver.server().expireTokens();
        click(main, R.id.navigation_account);   // refreshes the subscription
        AppDriver.waitFor(() -> UserSession.getInstance().hasPremium);
        assertNotEquals(oldToken, UserSession.getInstance().token);

        AppDriver.server().expireTokens();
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
        AppDriver.waitFor(() -> main.findViewById(R.id.btnAddToShelf) != null);
        click(main, R.id.btnAddToShelf);
        AddToShelfDialogFragment dialog = (AddToShelfDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AddToShelfDialogFragment.class.getName());
        String product = dialog.binding.titleText.getText().toString();
        dialog.binding.saveButton.performClick();
        AppDriver.idle();
        AppDriver.idle();   // the upload starts 5 s after the change

        click(main, R.id.navigation_account);
        click(main, R.id.cvLogout);
        logIn(main, "sync@example.com");
        assertTrue(MainApp.getInstance().appData.getValue().contains(product));
    }

    private static void logIn(MainActivity main, String email) {
        type(main, R.id.etEmail, email);
        type(main, R.id.etPassword, "secret1");
        click(main, R.id.btnLogin);
        waitForScreen(main, ProductListFragment.class);
    }
}
