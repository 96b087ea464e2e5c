/*
 * Drives the app's shelf features end to end under Robolectric: the shelf list, the item screen,
 * date picking, editing, rating, deleting, custom products with photos, expiry reminders and
 * premium expiry alarms. Each test logs in a distinct account through AppDriver, launches
 * MainActivity, seeds shelf rows straight into the database with onShelf, and then acts through
 * real views, dialogs and popup menus. Results are checked on screen, through the texts of the
 * fragment shown, and in the database, through raw SQL in stored. The app loads and writes data
 * off the main thread, so steps are followed by AppDriver.idle or by waitFor polling until the
 * session, screen or table catches up. restored imitates process death by saving the activity's
 * state, clearing chosen statics and rebuilding the activity from that state.
 */
package com.valdador.bomi;

import static com.valdador.bomi.StartAndNavigationTest.shown;
import static com.valdador.bomi.StartAndNavigationTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import com.karumi.dexter.DexterActivity;

import app.di.UserSession;
import app.home.AddToShelfDialogFragment;
import app.home.ProductListFragment;
import app.ui.dialog.ImageAlertDialog;
import app.ui.product.AddCustomProductFragment;
import app.ui.shelf.RateProductDialog;
import app.ui.shelf.ShelfListFragment;
import app.ui.shelf.ShelfProductDialog;
import app.ui.shelf.ShelfProductAdapter;
import app.ui.shelf.ShelfProductFragment;

@RunWith(RobolectricTestRunner.class)
public class ShelfJobsTest {
    /**
     * One day in milliseconds, 86,400,000; the 24L literal makes the arithmetic long, so values
     * like 90 * DAY, 7,776,000,000, do not wrap past the int range.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Builds a shelf row with fixed ingredients "Aqua,Glycerin", blank strings for the next three
     * text fields, a zero rating from zero ratings, and the given price; open and expiry are epoch
     * millis, or null for a date not yet set.
     */
    static ShelfProductEntity product(String name, String brand, int dbId, double price, Long open, Long expiry) {
        return new ShelfProductEntity(name, brand, dbId, "Aqua,Glycerin", "", "", "", open, expiry, 0, 0, price);
    }

    /** Stores the shelf rows as the log-in sync does, and waits for the app's session to hold them. */
    static void onShelf(ShelfProductEntity... products) {
        // The rows go straight into the database rather than through a screen; the varargs are
        // copied into an ArrayList because the DAO takes a list.
        MainApp.getInstance().getRepository().database.getProductDao().insertShelfProducts(new ArrayList<>(Arrays.asList(products)));
        // The wait expects the session to hold exactly as many rows as were passed, so this suits
        // a shelf that starts empty; a second call with fewer rows than already stored would wait
        // for a count that never matches.
        AppDriver.waitFor(() -> UserSession.getInstance().shelfProducts.size() == products.length);
    }

    static MainActivity start(String email) throws Exception {
        // Login comes first; launch returns the activity AppDriver started, cast here to
        // MainActivity.
        AppDriver.loggedIn(email);
        return (MainActivity) AppDriver.launch();
    }

    static List<String> screen(MainActivity main) {
        // Collects every text on the view of the fragment now shown, so assertions look for exact
        // strings among them.
        return AppDriver.texts(shown(main).requireView());
    }

    static void tab(MainActivity main, int id) {
        // Clicks a bottom-navigation item by id, then idles so the fragment switch is finished
        // before the caller inspects shown.
        main.findViewById(id).performClick();
        AppDriver.idle();
    }

    static ShelfProductFragment openItem(MainActivity main, String name) {
        tab(main, R.id.navigation_shelf);
        // Waiting for the name on screen makes sure the rows have arrived before the list is
        // walked.
        AppDriver.waitFor(() -> screen(main).contains(name));   // the stored rows, read off the main thread
        RecyclerView list = ((ShelfListFragment) shown(main)).binding.productsList;
        // Only rows already laid out are searched, since the loop walks getChildCount rather than
        // adapter items; an item outside the visible part falls through to the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                AppDriver.idle();
                // The click is expected to replace the list with the item screen, so the shown
                // fragment is returned as a ShelfProductFragment.
                return (ShelfProductFragment) shown(main);
            }
        }
        throw new AssertionError("no shelf row " + name);
    }

    /** Picks a day in the date picker the last tap opened. */
    static long pick(int year, int month, int day) {
        // Works on whatever dialog was shown last, so the caller must have just clicked a date
        // field; any other latest dialog makes this cast fail.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // Only year, month and day are set on a fresh Calendar, so the returned time keeps the
        // current time of day; months are zero-based, so pick(2024, 0, 10) means January 10, 2024,
        // and callers compare the result only by formatted day.
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    /** The first column of the first row the query finds in the app's database. */
    static String stored(String sql) {
        // The cursor is closed by try-with-resources; null comes back when no row matches, which
        // the waitFor loops use to tell that a write has not landed yet.
        try (Cursor c = MainApp.getInstance().getRepository().database.query(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static String day(long time) {
        // Gives strings like "Jan 10, 2024", the same form the screens show dates in, so one
        // helper serves both screen checks and day-level comparison of stored times.
        return DateUtils.formatTimestamp(time, "MMM d, yyyy");
    }

    @Test
    public void job22_shelfListShowsCountWorthEmptyStateAndFooterButtons() throws Exception {
        MainActivity main = start("shelf22@example.com");
        tab(main, R.id.navigation_shelf);
        ShelfListFragment empty = (ShelfListFragment) shown(main);
        // With no rows, the empty-state layout shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, empty.binding.productsList.getVisibility());

        // 12.5 + 7.25 = 19.75, which the screen shows rounded to one decimal as "Total worth:
        // 19.8", beside the count line "My shelf (2 products)".
        onShelf(product("Hydrating Face Cream", "Aqualis", 1, 12.5, null, null), product("My Balm", "Home", 0, 7.25, null, null));
        // Leaving the tab and coming back makes the shelf fragment read the newly stored rows.
        tab(main, R.id.navigation_products);
        tab(main, R.id.navigation_shelf);
        AppDriver.waitFor(() -> screen(main).contains("My shelf (2 products)"));
        List<String> texts = screen(main);
        assertTrue(texts.toString(), texts.contains("Total worth: 19.8"));
        assertTrue(texts.toString(), texts.contains("My Balm"));

        ShelfListFragment shelf = (ShelfListFragment) shown(main);
        // Position 2 lies past the two product rows; scrolling there binds the view holding the
        // add and search buttons so tap can find them by text.
        shelf.binding.productsList.scrollToPosition(2);
        AppDriver.idle();
        tap(main, main.getString(R.string.add_custom_product));
        AppDriver.idle();
        assertTrue(shown(main) instanceof AddCustomProductFragment);
        main.onBackPressed();
        // Back rebuilds the shelf list, which reloads its rows in the background, so the wait
        // covers both the fragment and a row's text.
        AppDriver.waitFor(() -> shown(main) instanceof ShelfListFragment && screen(main).contains("My Balm"));   // the stored rows, read off the main thread
        ((ShelfListFragment) shown(main)).binding.productsList.scrollToPosition(2);
        AppDriver.idle();
        tap(main, main.getString(R.string.search_product));
        AppDriver.idle();
        assertTrue(shown(main) instanceof ProductListFragment);
    }

    @Test
    public void job22_aReusedShelfCardLosesTheExpiredMarksOfItsLastProduct() throws Exception {
        MainActivity main = start("shelf22b@example.com");
        long now = System.currentTimeMillis();
        // Old Toner expired a day ago and Fresh Gel expires in 90 days, so only Old Toner should
        // carry the expired mark.
        onShelf(product("Old Toner", "Home", 0, 0, now - 90 * DAY, now - DAY), product("Fresh Gel", "Home", 0, 0, now - DAY, now + 90 * DAY));
        tab(main, R.id.navigation_shelf);
        AppDriver.waitFor(() -> screen(main).contains("Old Toner") && screen(main).contains("Fresh Gel"));
        RecyclerView list = ((ShelfListFragment) shown(main)).binding.productsList;
        // Holders are looked up by adapter position below, and findViewHolderForAdapterPosition
        // returns null for positions not laid out.
        RoutineJobsTest.layOut(list);
        // List order is not assumed: the title at position 0 decides whether Old Toner sits at 0
        // or 1.
        int expired = "Old Toner".contentEquals(((ShelfProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(0)).binding.titleText.getText()) ? 0 : 1;
        ShelfProductAdapter.ProductViewHolder card = (ShelfProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(expired);
        assertEquals(View.VISIBLE, card.binding.expiredText.getVisibility());
        // Rebinding the expired card with the other position imitates RecyclerView reusing a card;
        // the adapter has to reset the expired text and the card alpha, not only set them for
        // expired items.
        list.getAdapter().onBindViewHolder(card, 1 - expired);
        assertEquals("Fresh Gel", card.binding.titleText.getText().toString());
        assertEquals(View.GONE, card.binding.expiredText.getVisibility());
        assertEquals(1f, card.binding.cardRoot.getAlpha(), 0);
    }

    @Test
    public void job23_itemScreenShowsDetailsDatesAndProgress() throws Exception {
        MainActivity main = start("shelf23@example.com");
        long now = System.currentTimeMillis();
        // Opened 40 days ago and expiring in 40, the item is halfway through its span of 80 days,
        // so the progress bar reads 50.
        onShelf(product("Hydrating Face Cream", "Aqualis", 1, 0, now - 40 * DAY, now + 40 * DAY));
        // Skin type and "Dry" are not in the shelf row yet are expected on screen, so the
        // catalogue list has to be loaded before the item opens.
        AppDriver.waitFor(() -> !main.productList.isEmpty());

        ShelfProductFragment item = openItem(main, "Hydrating Face Cream");
        List<String> texts = screen(main);
        // The stored "Aqua,Glycerin" is expected lowercased and spaced, as "aqua, glycerin".
        for (String text : new String[]{"Aqualis", "Hydrating Face Cream", "Skin type", "Dry", day(now - 40 * DAY), day(now + 40 * DAY), "aqua, glycerin"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        assertTrue(item.binding.progressBar.isShown());
        assertEquals(50, item.binding.progressBar.getProgress());
    }

    @Test
    public void job24_datesSetOnTheItemScreenAreSavedWhenLeaving() throws Exception {
        MainActivity main = start("shelf24@example.com");
        // With both dates null, the item screen shows the select-open-date prompt instead of a
        // date.
        onShelf(product("My Balm", "Home", 0, 0, null, null));
        ShelfProductFragment item = openItem(main, "My Balm");
        assertTrue(item.binding.startDateText.isShown());
        assertEquals(main.getString(R.string.select_open_date), item.binding.startDateText.getText().toString());

        item.binding.startDateText.performClick();
        long open = pick(2024, 0, 10);
        item.binding.endDateText.performClick();
        long expiry = pick(2030, 0, 10);
        // Progress appears only once both dates are set.
        assertTrue(item.binding.progressBar.isShown());
        // Leaving through the back button is what saves the dates, so the table is read only after
        // returning to the list.
        item.binding.backButton.performClick();
        AppDriver.idle();

        assertTrue(shown(main) instanceof ShelfListFragment);
        AppDriver.waitFor(() -> stored("SELECT dateExpiration FROM shelf") != null);
        // the picked days (the app's clock and this test's read the time of day a moment apart)
        assertEquals(day(open), day(Long.parseLong(stored("SELECT dateOpen FROM shelf"))));
        assertEquals(day(expiry), day(Long.parseLong(stored("SELECT dateExpiration FROM shelf"))));
    }

    @Test
    public void job25_editFromTheMenuSavesUpdatesRoutinesAndRedraws() throws Exception {
        MainActivity main = start("shelf25@example.com");
        onShelf(product("Vitamin C Serum", "Lumen Lab", 3, 0, null, null));
        // A routine for all seven days holding a copy of the same product, so the edit can be seen
        // reaching the stored routine as well as the shelf row.
        RoutineEntity routine = new RoutineEntity("Morning", true, new int[]{1, 2, 3, 4, 5, 6, 7}, 0);
        routine.getProducts().add(product("Vitamin C Serum", "Lumen Lab", 3, 0, null, null));
        MainApp.getInstance().getRepository().saveRoutines(new ArrayList<>(Arrays.asList(routine)));
        AppDriver.waitFor(() -> UserSession.getInstance().routines.size() == 1);

        ShelfProductFragment item = openItem(main, "Vitamin C Serum");
        item.binding.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadowed popup menu has no views to click, so the edit item is handed straight to
        // the registered listener.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit));
        AppDriver.idle();
        ShelfProductDialog dialog = (ShelfProductDialog) main.getSupportFragmentManager().findFragmentByTag(ShelfProductDialog.class.getName());
        dialog.binding.noteInput.setText("Use at night");
        // The price is typed with a currency sign and is expected back as the number 12.5.
        dialog.binding.priceInput.setText("$12.50");
        dialog.binding.expirationButton.performClick();
        long expiry = pick(2030, 5, 1);
        dialog.binding.saveButton.performClick();
        AppDriver.idle();

        AppDriver.waitFor(() -> "Use at night".equals(stored("SELECT note FROM shelf")));
        assertEquals(12.5, Double.parseDouble(stored("SELECT price FROM shelf")), 0);
        // ingredients stay stored as given, and read spaced
        assertEquals("Aqua,Glycerin", stored("SELECT ingredients FROM shelf"));
        AppDriver.waitFor(() -> "Use at night".equals(UserSession.getInstance().shelfProducts.get(0).getNote()));
        assertEquals("Aqua, Glycerin", UserSession.getInstance().shelfProducts.get(0).getIngredients());
        // The routines table stores its products in one text column, so a substring check shows
        // the new note reached the routine's copy.
        assertTrue(stored("SELECT products FROM routines").contains("Use at night"));
        List<String> texts = screen(main);
        assertTrue(texts.toString(), texts.contains("Use at night") && texts.contains("12.5"));
        // The picked expiry has to show on the redrawn item screen, in the same day format.
        assertTrue(texts.toString(), texts.contains(day(expiry)));
    }

    /** The activity as the host brings it back after the process was killed: its saved state, without the statics. */
    static MainActivity restored(MainActivity main, Runnable processGone) {
        // State is saved before processGone runs, so the bundle still reflects the live activity;
        // setup(state) then hands it to the new activity as its saved instance state.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        processGone.run();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        AppDriver.idle();
        return again;
    }

    @Test
    public void job25_theItemScreenAndItsEditSheetComeBackAfterTheProcessWasKilled() throws Exception {
        MainActivity main = start("shelf25b@example.com");
        onShelf(product("Vitamin C Serum", "Lumen Lab", 3, 0, null, null));
        ShelfProductFragment item = openItem(main, "Vitamin C Serum");
        item.binding.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit));
        AppDriver.idle();

        FragmentManager fragments = restored(main, () -> {
            // Clearing these statics imitates their loss with the process; both fragments must
            // then rebuild their product from saved state, which the brand and name read back
            // confirm.
            ShelfProductFragment.currentProduct = null;
            ShelfProductDialog.product = null;
        }).getSupportFragmentManager();
        ShelfProductDialog sheet = (ShelfProductDialog) fragments.findFragmentByTag(ShelfProductDialog.class.getName());
        assertEquals("Lumen Lab", sheet.binding.brandText.getText().toString());
        ShelfProductFragment screen = (ShelfProductFragment) fragments.findFragmentByTag(ShelfProductFragment.class.getName());
        assertEquals("Vitamin C Serum", screen.binding.productNameText.getText().toString());
    }

    @Test
    public void job26_ratingShowsAndStoresTheServersAverageAndCount() throws Exception {
        MainActivity main = start("shelf26@example.com");
        // The full constructor: dbId 9002, empty text fields, no dates, a rating of 4.5 from 51
        // ratings and a price of 0.
        onShelf(new ShelfProductEntity("Hydrating Toner", "Aster Labs", 9002, "", "", "", "", null, null, 4.5, 51, 0));
        ShelfProductFragment item = openItem(main, "Hydrating Toner");
        assertEquals("51 rating(s)", item.binding.ratingCountText.getText().toString());
        assertEquals(4.5, item.binding.ratingBar.getRating(), 0);

        // through the menu, which opens the same dialog as the rating area
        item.binding.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.rate));
        AppDriver.idle();
        RateProductDialog dialog = (RateProductDialog) main.getSupportFragmentManager().findFragmentByTag(RateProductDialog.class.getName());
        // After sending 4, the count and average come from the server's answer, not from the 51
        // and 4.5 shown before: 7 × 3.9 = 27.3, plus 4 gives 31.3 over 8 ratings, 3.9125, stored
        // as 3.91.
        dialog.binding.ratingBar.setRating(4);
        dialog.binding.sendRatingButton.performClick();

        // the stand-in's 7 ratings of 3.9 and this 4: 8 ratings, average 3.91
        AppDriver.waitFor(() -> "8 rating(s)".equals(item.binding.ratingCountText.getText().toString()));
        assertEquals(3.91, item.binding.ratingBar.getRating(), 0.3);
        AppDriver.waitFor(() -> "8".equals(stored("SELECT numberOfRatings FROM shelf")));
        assertEquals(3.91, Double.parseDouble(stored("SELECT rating FROM shelf")), 0.001);

        // a new rating, the sheet closed before the server answers: the answer is still stored
        item.binding.moreButton.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.rate));
        AppDriver.idle();
        RateProductDialog again = (RateProductDialog) main.getSupportFragmentManager().findFragmentByTag(RateProductDialog.class.getName());
        again.binding.ratingBar.setRating(5);
        again.binding.sendRatingButton.performClick();
        // Dismissing right after sending, and flushing the fragment transaction, checks that the
        // server's answer is written to the shelf row even though the dialog is gone.
        again.dismiss();
        main.getSupportFragmentManager().executePendingTransactions();
        AppDriver.waitFor(() -> "4.04".equals(stored("SELECT rating FROM shelf")));
    }

    @Test
    public void job27_deleteAsksFirstThenRemovesTheRowAndGoesBack() throws Exception {
        MainActivity main = start("shelf27@example.com");
        onShelf(product("Vitamin C Serum", "Lumen Lab", 3, 0, null, null), product("My Balm", "Home", 0, 0, null, null));
        AppDriver.waitFor(() -> !main.productList.isEmpty());
        // Catalogue product 3 is marked as added to the shelf so the delete can be seen clearing
        // that flag in the products table.
        ProductListEntity entry = main.productList.stream().filter(p -> p.getDbId() == 3).findFirst().get();
        entry.setAddedToShelf(true);
        MainApp.getInstance().getRepository().saveProduct(entry);
        AppDriver.waitFor(() -> main.productList.stream().anyMatch(p -> p.getDbId() == 3 && p.isAddedToShelf()));
        ShelfProductFragment item = openItem(main, "Vitamin C Serum");

        item.binding.removeFromShelfButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(ask.getWindow().getDecorView()).contains(main.getString(R.string.delete_shelf_product_confirmation)));
        // Cancelling the confirmation must keep the item screen open and both rows stored.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertTrue(shown(main) instanceof ShelfProductFragment);
        assertEquals("2", stored("SELECT count(*) FROM shelf"));

        item.binding.removeFromShelfButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the main looper is drained before reading the snackbar; the row removal is awaited
        // separately since it lands off the main thread.
        shadowOf(getMainLooper()).idle();
        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.product_removed_shelf), snackbar.getText().toString());
        AppDriver.waitFor(() -> "1".equals(stored("SELECT count(*) FROM shelf")));
        // Deleting the shelf row also clears the added-to-shelf flag on the matching catalogue
        // product.
        assertEquals("0", stored("SELECT isAddedToShelf FROM products WHERE dbId = 3"));
        // The list returns with one row, and its header count follows.
        AppDriver.waitFor(() -> shown(main) instanceof ShelfListFragment && screen(main).contains("My shelf (1 products)"));
        assertTrue(screen(main).contains("My Balm") && !screen(main).contains("Vitamin C Serum"));
    }

    @Test
    public void job28_customProductNeedsANameAndLandsOnTheShelfWithItsPhoto() throws Exception {
        MainActivity main = start("shelf28@example.com");
        tab(main, R.id.navigation_shelf);
        AppDriver.waitFor(() -> screen(main).contains(main.getString(R.string.add_custom_product)));
        tap(main, main.getString(R.string.add_custom_product));
        AppDriver.idle();
        AddCustomProductFragment form = (AddCustomProductFragment) shown(main);
        // Saving with an empty name must show a toast and keep the form open.
        form.binding.saveButton.performClick();
        assertTrue(AppDriver.texts(ShadowToast.getLatestToast().getView()).contains(main.getString(R.string.enter_product_name)));
        assertTrue(shown(main) instanceof AddCustomProductFragment);

        // a camera app on the device; the user grants the camera and storage permissions Dexter asks for
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        form.binding.takePhotoLayout.performClick();
        AppDriver.idle();
        // Dexter asks for permissions from its own activity, so that activity is built from the
        // intent the app started and its request is read back.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, which is PackageManager.PERMISSION_GRANTED, so every requested
        // permission counts as granted.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        AppDriver.idle();

        // the camera writes its photo where the app asked, and the host hands back the result
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The EXTRA_OUTPUT uri has to end with the form's photo file name, so the picture written
        // below lands where the form will read it.
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().endsWith(form.photoFile.getName()));
        try (OutputStream photo = new FileOutputStream(form.photoFile)) {
            // An 8 by 8 JPEG at quality 90 makes the photo file non-empty.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // Hands RESULT_OK back for the camera intent; the form then switches its prompt to the
        // new-photo text.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        AppDriver.idle();
        assertEquals(main.getString(R.string.tap_new_photo), form.binding.takePhotoText.getText().toString());

        form.binding.nameInput.setText("My Balm");
        form.binding.brandInput.setText("Home");
        form.binding.saveButton.performClick();
        AppDriver.idle();
        AppDriver.waitFor(() -> "My Balm".equals(stored("SELECT productName FROM shelf")));
        // The url column holds a file path, and that file must exist and be non-empty.
        assertTrue(new File(stored("SELECT url FROM shelf")).length() > 0);
        AppDriver.waitFor(() -> shown(main) instanceof ShelfListFragment && screen(main).contains("My Balm"));
    }

    @Test
    public void job28_aPhotoTakenWhileTheProcessWasGoneStaysInTheCacheWhenNoPublicCopyCanBeMade() throws Exception {
        MainActivity main = start("shelf28b@example.com");
        tab(main, R.id.navigation_shelf);
        AppDriver.waitFor(() -> screen(main).contains(main.getString(R.string.add_custom_product)));
        tap(main, main.getString(R.string.add_custom_product));
        AppDriver.idle();
        AddCustomProductFragment form = (AddCustomProductFragment) shown(main);
        // the camera was asked for its photo, into the app's cache
        File photo = new File(main.getCacheDir(), "Bomi_Image_1.jpg");
        form.photoFile = photo;
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // No statics are cleared here; the photo file has to reach the new activity through saved
        // state alone.
        MainActivity again = restored(main, () -> { });
        // a file stands where the public pictures folder would go
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), main.getString(R.string.app_name));
        // A plain file where the app's pictures folder would be created makes creating that folder
        // fail, so no public copy can be written.
        pictures.getParentFile().mkdirs();
        assertTrue(pictures.createNewFile());
        AddCustomProductFragment back = (AddCustomProductFragment) again.getSupportFragmentManager().findFragmentByTag(AddCustomProductFragment.class.getName());
        // The camera result goes straight to the restored fragment with request code 411 and no
        // data intent.
        back.onActivityResult(411, Activity.RESULT_OK, null);
        AppDriver.idle();
        // With no public copy, the product's url stays the cache path.
        assertEquals(photo.getPath(), back.product.getUrl());
    }

    static List<String> expiryDialogs() {
        List<String> out = new ArrayList<>();
        // getShownDialogs returns every dialog shown in the test so far, dismissed ones included,
        // so this counts all reminders ever shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only ImageAlertDialogs whose message contains "expires in" count; what is collected
            // is the text actually displayed, in showing order.
            if (dialog instanceof ImageAlertDialog && ((ImageAlertDialog) dialog).data.message.contains("expires in")) {
                out.add(((ImageAlertDialog) dialog).binding.messageText.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void job29_expiryRemindersShowEachOnceThenTheShelfOpens() throws Exception {
        MainActivity main = start("shelf29@example.com");
        long now = System.currentTimeMillis();
        // Expiring in 5, 20 and 60 days: only the first two are expected to raise a reminder,
        // soonest first.
        onShelf(product("Soon Gone", "Home", 0, 0, null, now + 5 * DAY), product("Later Gone", "Home", 0, 0, null, now + 20 * DAY),
                product("Far Gone", "Home", 0, 0, null, now + 60 * DAY));
        List<String> shown = expiryDialogs();
        assertEquals(shown.toString(), 2, shown.size());
        assertTrue(shown.toString(), shown.get(0).startsWith("Soon Gone by Home expires in "));
        assertTrue(shown.toString(), shown.get(1).startsWith("Later Gone by Home expires in "));

        // A second launch with the "open_shelf" extra must add no reminders, as the count stays 2,
        // and must open on the shelf list.
        MainActivity again = (MainActivity) AppDriver.follow(Robolectric.buildActivity(MainActivity.class,
                new Intent(main, MainActivity.class).putExtra("open_shelf", true)).setup().get());
        AppDriver.idle();
        assertEquals(2, expiryDialogs().size());
        assertTrue(shown(again) instanceof ShelfListFragment);
    }

    /** Adds a catalogue product to the shelf through its row's add button, with an expiry date. */
    static void addToShelf(MainActivity main, String name, int year, int month, int day) {
        tab(main, R.id.navigation_products);
        // Waits until the catalogue holds the product, since rows are drawn only once the list has
        // loaded.
        AppDriver.waitFor(() -> main.productList.stream().anyMatch(p -> name.equals(p.getProductName())));
        RecyclerView list = ((ProductListFragment) shown(main)).binding.productsList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and idled before its holder is fetched, because
            // findViewHolderForAdapterPosition returns null for positions not laid out.
            list.scrollToPosition(i);
            AppDriver.idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppDriver.texts(row).contains(name)) {
                // The row's add button opens AddToShelfDialogFragment, found below by its class
                // name tag.
                row.findViewById(R.id.btnAddToShelf).performClick();
                AppDriver.idle();
                AddToShelfDialogFragment dialog = (AddToShelfDialogFragment) main.getSupportFragmentManager().findFragmentByTag(AddToShelfDialogFragment.class.getName());
                dialog.binding.expirationButton.performClick();
                pick(year, month, day);
                dialog.binding.saveButton.performClick();
                AppDriver.idle();
                return;
            }
        }
        // Reached when no adapter position shows the name.
        throw new AssertionError("no catalogue row " + name);
    }

    @Test
    public void job30_premiumExpiryAlarmNotifiesAndTheTapOpensTheShelf() throws Exception {
        AppDriver.loggedIn("shelf30@example.com");
        // The subscription is granted on the server before launch, and the wait for hasPremium
        // confirms the session picked it up.
        AppDriver.server().grantSubscription("shelf30@example.com", "1", "0", "2099-01-01T00:00:00");
        MainActivity main = (MainActivity) AppDriver.launch();
        AppDriver.waitFor(() -> UserSession.getInstance().hasPremium);
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DAY_OF_YEAR, 60);
        addToShelf(main, "Gentle Foaming Cleanser", expiry.get(Calendar.YEAR), expiry.get(Calendar.MONTH), expiry.get(Calendar.DAY_OF_MONTH));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // For an expiry 60 days ahead, the alarm is expected about 46 days out, 14 days before
        // expiry, rounded to whole days.
        assertEquals(46, Math.round((alarm.triggerAtTime - System.currentTimeMillis()) / (double) DAY));

        // Sends the alarm's PendingIntent as AlarmManager would at trigger time.
        alarm.operation.send();
        AppDriver.idle();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(notifications).getAllNotifications().get(0);
        // The brand Aqualis is not entered in the add dialog, so the notification text draws on
        // the catalogue product.
        assertTrue(shadowOf(notice).getBigText().toString().startsWith("Gentle Foaming Cleanser by Aqualis expires in"));
        // Tapping the notification is imitated by sending its content intent; the started intent
        // is captured from the application and built into a new activity that should open on the
        // shelf.
        notice.contentIntent.send();
        Intent tapped = shadowOf(main.getApplication()).getNextStartedActivity();
        MainActivity opened = (MainActivity) AppDriver.follow(Robolectric.buildActivity(MainActivity.class, tapped).setup().get());
        AppDriver.waitFor(() -> shown(opened) instanceof ShelfListFragment);
    }
}
