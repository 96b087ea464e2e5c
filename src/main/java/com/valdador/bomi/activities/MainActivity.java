/*
 * Hosts the main screen: a bottom navigation bar over one fragment container whose content depends
 * on whether the stored user is logged in. onCreate rebuilds the UserSession singleton from the
 * latest user row before observeData and the later isLoggedIn checks run. Those checks pick
 * billing setup, a product refresh and ProductListFragment, or SignUpFragment with the bar hidden.
 * replaceFragment pushes every screen onto the back stack, and onBackPressed reads that stack to
 * finish, background or pop. Login-redirect and shelf events arrive over EventBus only between
 * onStart and onStop.
 */
package com.valdador.bomi.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.persistance.db.entity.UserEntity;
import com.valdador.bomi.utils.DateUtils;

import app.billing.NavigationListener;
import app.billing.PurchaseManager;
import app.billing.UiUtils;
import app.billing.ViewModelFactory;
import app.databinding.BottomNavBinding;
import app.di.DataRepository;
import app.di.UserSession;
import app.events.RedirectToLoginEvent;
import app.events.ShelfProductEvent;
import app.home.ProductCallback;
import app.home.ProductListFragment;
import app.home.ProductListViewModel;
import app.logger.Logger;
import app.reminder.AppHelper;
import app.register.SignUpFragment;
import app.tasks.StreaksRebuildTask;
import app.tasks.DelayedSyncObserver;
import app.tasks.ExpiryReminderObserver;
import app.tasks.MarkAddedToShelfTask;
import app.tasks.ProductsResponseObserver;
import app.tasks.RepetitionsObserver;
import app.tasks.ProductListObserver;
import app.tasks.RoutinesObserver;
import app.tasks.ShelfInsertTask;
import app.ui.dialog.ExtendFreeTrialDialog;
import app.ui.login.LoginFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {
    /**
     * Fallback for the free-trial dialog counter when nothing is stored yet, so a fresh install
     * counts from zero.
     */
    public static final int DEFAULT_VALUE = 0;
    public BottomNavBinding binding;
    public ProductListViewModel viewModel;
    /**
     * Created only in onCreate when the session is logged in; it stays null otherwise.
     */
    public PurchaseManager syncManager;
    /**
     * Set from the launching intent's extras; at most one of this and openShelf becomes true, and
     * open_routines wins if both keys are present.
     */
    public boolean openRoutines;
    public boolean openShelf;
    public ArrayList<ProductListEntity> productList = new ArrayList<>();

    public void observeData() {
        // The product list observer is attached for every user, while the observers below need a
        // logged-in session; all are bound to this activity's lifecycle.
        MainApp.getInstance().getRepository().database.getProductDao().getProductList().observe(this, new ProductListObserver(this));
        if (UserSession.getInstance().isLoggedIn()) {
            DataRepository.dataChanged.observe(this, new DelayedSyncObserver());
            MainApp.getInstance().getRepository().database.getProductDao().getShelfProducts().observe(this, new ExpiryReminderObserver(MainActivity.this));
            MainApp.getInstance().getRepository().database.getRoutineDao().observeAll().observe(this, new RoutinesObserver(this));
            MainApp.getInstance().getRepository().database.getCompletedRoutineDao().observeAll().observe(this, new RepetitionsObserver());
            AsyncTask.execute(StreaksRebuildTask.instance);
            int timesShownFreeTrialExtensionDialog = MainApp.getInstance().getPreferences().getValue("NR_TIMES_SHOWN_FREE_TRIAL_EXTENSION", DEFAULT_VALUE);
            boolean isAppFirstRun = MainApp.getInstance().firstRun;
            // Skipped on the first run and shown at most twice: a stored 0 becomes 1 and shows, 1
            // becomes 2 and shows, and at 2 the check fails. The counter is written before show,
            // so a dialog dismissed at once still counts.
            if (!isAppFirstRun && timesShownFreeTrialExtensionDialog < 2) {
                MainApp.getInstance().getPreferences().putValue("NR_TIMES_SHOWN_FREE_TRIAL_EXTENSION", timesShownFreeTrialExtensionDialog + 1);
                ExtendFreeTrialDialog dialog = new ExtendFreeTrialDialog(this);
                dialog.show();
            }
        }
    }

    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The class name becomes the tag, so a screen can be looked up by its class; every call
        // also adds one back-stack entry, which onBackPressed counts.
        String tag = fragment.getClass().getName();
        transaction.replace(R.id.container, fragment, tag);
        transaction.addToBackStack(fragment.toString());
        transaction.commit();
    }

    /**
     * Handlers run on the main thread, so they may change fragments and views directly whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedirectToLoginEvent(RedirectToLoginEvent event) {
        replaceFragment(new LoginFragment());
        UiUtils.showFancyToast("Something went wrong. Please login again.", 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductAddedToShelf(ShelfProductEvent event) {
        ShelfProductEntity p = event.getProduct();
        // Both database tasks run off the main thread; the badge and dialog work below does not
        // wait for them.
        AsyncTask.execute(new MarkAddedToShelfTask(this, p));
        AsyncTask.execute(new ShelfInsertTask(p));
        // An expiry reminder is scheduled only for premium users with a real expiration; null and
        // 0 both mean no date.
        if (p.getDateExpiration() != null && p.getDateExpiration() != 0 && UserSession.getInstance().hasPremium) {
            AppHelper.scheduleProductExpiry(this, p);
        }
        BadgeDrawable badge = this.binding.bottomNav.getOrCreateBadge(R.id.navigation_shelf);
        badge.setVerticalOffset(10);
        // The badge number is set to 1 on every addition, not incremented.
        badge.setNumber(1);
        badge.setBackgroundColor(getColor(R.color.mint));
        int numberOfShelfProducts = UserSession.getInstance().shelfProducts.size();
        // An empty session shelf list is taken to mean this is the first product and earns the
        // congratulations dialog; any other size gets a plain alert.
        if (numberOfShelfProducts == 0) {
            UiUtils.showCongratulationsDialog(this, getString(R.string.you_rock), getString(R.string.first_shelf_product));
        } else {
            UiUtils.showAlert(this, getString(R.string.product_added_to_shelf));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results when using Autocomplete widget.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Get the user's selected place from the Intent.
                Place place = Autocomplete.getPlaceFromIntent(data);
                Logger.dispatcher.logObject("Place: " + place.getName() + ", " + place.getId());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // Get the status code for more detailed information about the error.
                assert data != null;
                Status status = Autocomplete.getStatusFromIntent(data);
                Logger.info(status.getStatusMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each replaceFragment call adds one entry, so a count of 1 means only the first screen is
        // stacked; popping it would empty the container, so the activity finishes instead.
        int count = getSupportFragmentManager().getBackStackEntryCount();

        if (count == 1) {
            finish();
        } else {
            Fragment active = getSupportFragmentManager().findFragmentById(R.id.container);
            if (active instanceof ProductListFragment) {
                // From the product list, Back sends the whole task to the background instead of
                // popping, so the activity and its fragments stay alive.
                moveTaskToBack(true);
            } else if (active instanceof LoginFragment && !UserSession.getInstance().isLoggedIn()) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);

        // Reads the newest stored user on the calling thread and copies its login state, tokens
        // and premium flag into the session. With no stored user the session is left as it was and
        // the bar's visibility is not touched here.
        UserEntity user = MainApp.getInstance().getRepository().database.getUserDao().getLatest();
        if (user != null) {
            UserSession
                    .getInstance()
                    .setLoggedIn(user.isLoggedIn())
                    .setEmail(user.getEmail())
                    .setToken(user.getToken())
                    .setRefreshTokenExpiration(user.getRefreshTokenExpiration())
                    .setRefreshToken(user.getRefreshToken())
                    .setHasPremium(user.isHasPremium());
            Logger.dispatcher.logObject("Populated user singleton with account-data from db");

            PurchaseManager.refreshSubscription();
            if (UserSession.getInstance().isLoggedIn()) {
                this.binding.bottomNav.setVisibility(View.VISIBLE);
            }
        }

        // Must follow the session setup above, since observeData chooses its observers from
        // isLoggedIn.
        this.observeData();

        int statusBarColor = getColor(R.color.status_bar_color);
        Window window = getWindow();
        // Clearing the translucent flag and enabling system bar background drawing are both needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);

        // An empty string means no language was chosen, so the device locale is left in place.
        String retrievedLanguage = MainApp.getInstance().getPreferences().getValue("selected_language", ""); // "" = default value
        if (!retrievedLanguage.isEmpty()) {
            AppHelper.setLanguage(MainActivity.this, retrievedLanguage);
        }

        if (UserSession.getInstance().isLoggedIn()) {
            syncManager = new PurchaseManager(this);
            syncManager.initialize();
        }

        ViewModelFactory viewModelFactory = new ViewModelFactory();
        // Must run before the product request below, which is handed this view model's
        // stateHolder.
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(ProductListViewModel.class);

        NavigationListener listener = new NavigationListener(MainActivity.this);
        this.binding.bottomNav.setOnNavigationItemSelectedListener(listener);
        this.binding.bottomNav.setOnNavigationItemReselectedListener(listener);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("open_routines")) {
                    this.openRoutines = true;
                } else if (extras.containsKey("open_shelf")) {
                    this.openShelf = true;
                }
            }
        }

        if (UserSession.getInstance().isLoggedIn()) {
            MutableLiveData<ArrayList<ProductListEntity>> products = new MutableLiveData<>();
            // Asks the service for products changed since the stored update date; with no stored
            // date the current UTC time is sent instead.
            String updatedAt = MainApp.getInstance().getPreferences().getValue("update_products_date", DateUtils.getCurrentUtcTimestamp());
            AppHelper.getLiveService().getLatestModifiedProducts(updatedAt).enqueue(new ProductCallback(this.viewModel.stateHolder, products));
            // The callback receives this LiveData along with the state holder, and
            // ProductsResponseObserver watches it for this activity's lifecycle.
            products.observe(this, new ProductsResponseObserver());
            replaceFragment(new ProductListFragment());
        } else {
            this.replaceFragment(new SignUpFragment());
            this.binding.bottomNav.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers only the started period, so events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
