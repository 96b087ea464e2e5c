/*
 * Tests the product catalogue in MainActivity: its refresh from the server into the local products
 * table, search, sort, state kept across tabs, the detail screen, the wishlist and the
 * add-to-shelf sheet. Most tests begin with catalogue(), which stores a logged-in user, waits for
 * the seeded rows, launches and waits for the full grid; the activity is kept in the main field
 * that list(), row() and tab() read. Assertions read the grid adapter's list and raw SQL on the
 * app database, and reach screens and dialogs through StartAndNavigationTest.shown and
 * ShadowDialog. The shelf dates are built from today's calendar, so the expected strings follow
 * the day the tests run.
 */
package com.valdador.bomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.di.UserSession;
import app.home.AddToShelfDialogFragment;
import app.home.ProductListAdapter;
import app.home.ProductListFragment;
import app.home.SortDialogFragment;
import app.navigation.WebFragment;
import app.ui.dialog.ImageAlertDialog;
import app.ui.productdetail.ProductDetailFragment;
import app.ui.shelf.ShelfProductFragment;
import app.ui.wishlist.WishlistFragment;

/** Jobs 13-21: the catalogue, its search, sort and state, detail, wishlist and add to shelf. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
    /**
     * Set by catalogue() or by a test's own launch; list(), row(), tab() and alarms() need it set
     * first.
     */
    private MainActivity main;

    /** The column's values of the products (or shelf) table, by the given SQL. */
    private static List<String> query(String sql) {
        // Every value in the first column comes back as text, so flags read as "1" or "0" and
        // prices as "12.5". Try-with-resources closes the cursor.
        List<String> out = new ArrayList<>();
        try (Cursor c = MainApp.getInstance().getRepository().database.query(sql, null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    /** Logged in after the first launch's seed (7 products), on the catalogue once the server's 4 changes are in. */
    private ProductListFragment catalogue(String email) throws Exception {
        AppDriver.loggedIn(email);
        // Waiting for the seven seeded rows before launching keeps the seed from racing the
        // catalogue's refresh.
        AppDriver.waitFor(() -> query("SELECT id FROM products").size() == 7);
        main = (MainActivity) AppDriver.launch();
        // The seven seeded rows plus the server's four products give the 11 rows the grid must
        // show.
        AppDriver.waitFor(() -> rows(list()).size() == 11);
        return list();
    }

    private ProductListFragment list() {
        return (ProductListFragment) StartAndNavigationTest.shown(main);
    }

    /** The products the catalogue grid shows, in order (none while the empty state shows). */
    private static List<ProductListEntity> shownProducts(ProductListFragment list) {
        RecyclerView grid = list.binding.productsList;
        // Returns the adapter's own list, not a copy, so a caller that sorts it must copy it
        // first. A hidden grid reads as empty.
        return grid.getVisibility() == View.VISIBLE && grid.getAdapter() instanceof ProductListAdapter
                ? ((ProductListAdapter) grid.getAdapter()).products : new ArrayList<>();
    }

    private static List<String> rows(ProductListFragment list) {
        List<String> out = new ArrayList<>();
        shownProducts(list).forEach(p -> out.add(p.getProductName()));
        return out;
    }

    /** The grid's row for the product with this name, scrolled into view. */
    private View row(String name) {
        RecyclerView grid = list().binding.productsList;
        int at = rows(list()).indexOf(name);
        // RecyclerView only binds holders for rows that are laid out, so the row is scrolled to
        // and the looper idled before its holder is looked up.
        grid.scrollToPosition(at);
        AppDriver.idle();
        return grid.findViewHolderForAdapterPosition(at).itemView;
    }

    private int alarms() {
        // Counts the alarms held by the shadow AlarmManager, so a test can compare the count
        // before and after an action.
        return shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
    }

    /**
     * The search bar's first child is the EditText that takes the search term.
     */
    private void type(ProductListFragment list, String text) {
        ((EditText) list.binding.searchBar.getChildAt(0)).setText(text);
    }

    private void tab(int id) {
        main.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Opens the detail screen of the catalogue row with this name. */
    private ProductDetailFragment open(String name) {
        row(name).performClick();
        AppDriver.idle();
        return (ProductDetailFragment) StartAndNavigationTest.shown(main);
    }

    /**
     * Clicking the button opens a DatePickerDialog. Its month is Calendar's zero-based value, and
     * the positive button confirms the date.
     */
    private static void pickDate(View button, int year, int month, int day) {
        button.performClick();
        AppDriver.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static final Calendar TODAY = Calendar.getInstance();
    /**
     * Calendar's month is zero-based, hence the +1 for display, so month index 2 becomes "03". The
     * expiry string is the same day and month one year later.
     */
    private static final String OPENED = String.format("01/%02d/%d", TODAY.get(Calendar.MONTH) + 1, TODAY.get(Calendar.YEAR));
    private static final String EXPIRES = String.format("01/%02d/%d", TODAY.get(Calendar.MONTH) + 1, TODAY.get(Calendar.YEAR) + 1);

    /** Fills the open add-to-shelf sheet (opened on the 1st of this month, expiring a year later) and saves it. */
    private void fillShelfSheet(String price, String note) {
        // Idling first lets the sheet's fragment attach before it is looked up by its class-name
        // tag.
        AppDriver.idle();
        AddToShelfDialogFragment sheet = (AddToShelfDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AddToShelfDialogFragment.class.getName());
        pickDate(sheet.binding.openDateButton, TODAY.get(Calendar.YEAR), TODAY.get(Calendar.MONTH), 1);
        pickDate(sheet.binding.expirationButton, TODAY.get(Calendar.YEAR) + 1, TODAY.get(Calendar.MONTH), 1);
        sheet.binding.priceInput.setText(price);
        sheet.binding.noteInput.setText(note);
        // Saving is not followed by an idle, so callers wait for the resulting rows themselves.
        sheet.binding.saveButton.performClick();
    }

    @Test
    public void catalogueListsTheTableRefreshedWithTheServersNewAndChangedProducts() throws Exception {
        AppDriver.loggedIn("cat13@example.com");
        AppDriver.waitFor(() -> query("SELECT id FROM products").size() == 7);
        // A row with the server's id 9003 is stored under an old name and an old modification
        // date, so the refresh must replace it instead of adding a second copy.
        JSONObject stale = new JSONObject().put("id", 9003).put("name", "Vitamin C Serum 10%").put("brand", "Lumen & Co")
                .put("lastModifiedDate", "2021-01-01T00:00:00.00000").put("properties", new JSONArray());
        MainApp.getInstance().getRepository().saveProduct(new ProductListEntity(stale));

        main = (MainActivity) AppDriver.launch();
        AppDriver.waitFor(() -> rows(list()).contains("Retinal Night Cream"));
        List<String> shown = rows(list());
        // Still 11 rows, because 9003 was updated in place; its SQL row now carries the server's
        // name.
        assertEquals(11, shown.size());
        assertTrue(shown.containsAll(Arrays.asList("Vitamin C Serum 15%", "Hydrating Face Cream", "Lip Balm")));
        assertFalse(shown.contains("Vitamin C Serum 10%"));
        assertEquals(Arrays.asList("Vitamin C Serum 15%"), query("SELECT productName FROM products WHERE id = 9003"));
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("Helio", "Retinal Night Cream")));
    }

    @Test
    public void searchKeepsProductsWithEveryTermInNameOrBrandAndShowsTheEmptyStateOtherwise() throws Exception {
        ProductListFragment list = catalogue("cat14@example.com");
        // Matching ignores case and needs every term in the name or the brand: "lumen SERUM" keeps
        // the two Lumen serums.
        type(list, "lumen SERUM");
        AppDriver.waitFor(() -> rows(list).size() == 2);
        assertTrue(rows(list).containsAll(Arrays.asList("Vitamin C Serum 15%", "Vitamin C Serum")));

        type(list, "lumen toner");
        // Filtering is asynchronous, so the wait is for the empty layout, while the grid itself is
        // hidden.
        AppDriver.waitFor(() -> list.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.binding.productsList.getVisibility());
    }

    private SortDialogFragment sortSheet() {
        list().binding.filterImage.performClick();
        AppDriver.idle();
        return (SortDialogFragment) main.getSupportFragmentManager().findFragmentByTag(SortDialogFragment.class.getName());
    }

    /** Whether the grid shows its products in this order (ties in any order). */
    private boolean shownIn(Comparator<ProductListEntity> order) {
        // List.sort is stable, so tied items keep the grid's order in the copy and ties never
        // cause a mismatch.
        List<ProductListEntity> sorted = new ArrayList<>(shownProducts(list()));
        sorted.sort(order);
        return sorted.equals(shownProducts(list()));
    }

    @Test
    public void anUnreachableServerLeavesTheTablesProductsListedAndTheUpdateDateAsItWas() throws Exception {
        AppDriver.loggedIn("cat13down@example.com");
        AppDriver.waitFor(() -> query("SELECT id FROM products").size() == 7);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("server_base_url", "http://127.0.0.1:1/").commit();
        main = (MainActivity) AppDriver.launch();
        // The grid shows only the seven table rows, and one more idle lets the failed refresh
        // settle before the checks.
        AppDriver.waitFor(() -> rows(list()).size() == 7);
        AppDriver.idle();
        assertEquals(7, rows(list()).size());
        // A failed refresh must leave the stored update date as it was.
        assertEquals("2021-06-01T00:00Z", MainApp.getInstance().getPreferences().getValue("update_products_date", ""));
    }

    @Test
    public void sortSheetReordersTheListAndRemembersTheChoice() throws Exception {
        catalogue("cat15@example.com");
        Comparator<ProductListEntity> brand = Comparator.comparing(ProductListEntity::getBrand);
        Comparator<ProductListEntity> newest = Comparator.comparing(ProductListEntity::getLastModifiedDate).reversed();
        int[] options = {R.id.rbBrandAZ, R.id.rbRating, R.id.rbNewestFirst, R.id.rbBrandZA};
        List<Comparator<ProductListEntity>> orders = List.of(brand, Comparator.comparingDouble(ProductListEntity::getRating).reversed(),
                newest, brand.reversed());
        for (int i = 0; i < options.length; i++) {
            // Each option is first checked not to be in effect already, so reaching its order
            // proves that applying the choice changed the grid.
            assertFalse(shownIn(orders.get(i)));
            SortDialogFragment sheet = sortSheet();
            sheet.getDialog().findViewById(options[i]).performClick();
            sheet.getDialog().findViewById(R.id.tvApply).performClick();
            Comparator<ProductListEntity> order = orders.get(i);
            AppDriver.waitFor(() -> shownIn(order));
        }

        SortDialogFragment sheet = sortSheet();
        // The reopened sheet shows the last applied choice as checked.
        assertTrue(((RadioButton) sheet.getDialog().findViewById(R.id.rbBrandZA)).isChecked());
        sheet.getDialog().findViewById(R.id.rbNewestFirst).performClick();
        // Leaving through the back button discards the new pick, so the Z-A order stays.
        sheet.getDialog().findViewById(R.id.tvBack).performClick();
        AppDriver.idle();
        assertTrue(shownIn(brand.reversed()));

        // A fresh launch still shows Z-A, so the choice is persisted and not only held in the
        // fragment.
        main = (MainActivity) AppDriver.launch();
        AppDriver.waitFor(() -> rows(list()).size() == 11);
        assertTrue(shownIn(brand.reversed()));
    }

    @Test
    public void leavingTheCatalogueAndComingBackKeepsTheScrollPositionAndTheSearchTerm() throws Exception {
        catalogue("cat16@example.com");
        // Scrolling to the last row moves the first visible position off zero, giving a position
        // that is checked after the tab round trip.
        list().binding.productsList.scrollToPosition(10);
        AppDriver.idle();
        int first = ((GridLayoutManager) list().binding.productsList.getLayoutManager()).findFirstVisibleItemPosition();
        assertNotEquals(0, first);

        tab(R.id.navigation_shelf);
        tab(R.id.navigation_products);
        AppDriver.waitFor(() -> rows(list()).size() == 11);
        assertEquals(first, ((GridLayoutManager) list().binding.productsList.getLayoutManager()).findFirstVisibleItemPosition());

        // "helio" matches two rows, so a count of two after switching tabs shows that the term and
        // its filter both survived.
        type(list(), "helio");
        AppDriver.waitFor(() -> rows(list()).size() == 2);
        tab(R.id.navigation_routines);
        tab(R.id.navigation_products);
        AppDriver.waitFor(() -> rows(list()).size() == 2);
        assertEquals("helio", list().binding.searchBar.getText());
    }

    @Test
    public void requestAProductOpensTheWebForm() throws Exception {
        type(catalogue("cat17@example.com"), "sunscreen for cats");
        // Only the empty state offers the request link, so a search with no matches comes first.
        AppDriver.waitFor(() -> list().binding.emptyLayout.getVisibility() == View.VISIBLE);
        StartAndNavigationTest.tap(main, "Request a product");
        AppDriver.idle();
        WebFragment web = (WebFragment) StartAndNavigationTest.shown(main);
        // The shadow WebView records the loaded URL, and only its form prefix is checked.
        assertTrue(shadowOf(web.binding.webView).getLastLoadedUrl().startsWith("https://docs.google.com/forms/"));
    }

    @Test
    public void productDetailShowsBrandNameRatingPropertiesAndIngredients() throws Exception {
        catalogue("cat18@example.com");
        ProductDetailFragment detail = open("Vitamin C Serum 15%");
        List<String> texts = AppDriver.texts(detail.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Lumen & Co", "Vitamin C Serum 15%", "32 rating(s)",
                "Skin type", "Normal, combination", "Period after opening", "6 months",
                "Ingredients", "aqua, ascorbic acid, propanediol, ferulic acid, tocopherol")));
        // The rating is a float, so it is compared with a 0.01 tolerance.
        assertEquals(4.5f, detail.binding.ratingBar.getRating(), 0.01f);
        assertEquals(View.VISIBLE, detail.getView().getVisibility());
    }

    @Test
    public void likeAndUnlikeSaveTheWishlistFlag() throws Exception {
        catalogue("cat19@example.com");
        ProductDetailFragment detail = open("Lip Balm");
        detail.binding.heartButton.performClick();
        // Each heart press toggles the stored flag, which the query reads back as "1" and then
        // "0".
        AppDriver.waitFor(() -> query("SELECT isSavedToWishlist FROM products WHERE productName = 'Lip Balm'").equals(List.of("1")));
        detail.binding.heartButton.performClick();
        AppDriver.waitFor(() -> query("SELECT isSavedToWishlist FROM products WHERE productName = 'Lip Balm'").equals(List.of("0")));
    }

    @Test
    public void wishlistShowsItsEmptyStateThenTheLikedProducts() throws Exception {
        catalogue("cat20@example.com");
        tab(R.id.navigation_account);
        main.findViewById(R.id.tvWishlist).performClick();
        AppDriver.idle();
        WishlistFragment wishlist = (WishlistFragment) StartAndNavigationTest.shown(main);
        // Before anything is liked the wishlist shows its empty layout.
        assertEquals(View.VISIBLE, wishlist.binding.noItemsLayout.getVisibility());

        tab(R.id.navigation_products);
        open("Lip Balm").binding.heartButton.performClick();
        AppDriver.waitFor(() -> query("SELECT id FROM products WHERE isSavedToWishlist = 1").size() == 1);
        tab(R.id.navigation_account);
        main.findViewById(R.id.tvWishlist).performClick();
        AppDriver.idle();
        wishlist = (WishlistFragment) StartAndNavigationTest.shown(main);
        assertEquals(View.VISIBLE, wishlist.binding.productsRecycler.getVisibility());
        assertTrue(AppDriver.texts(wishlist.binding.productsRecycler).contains("Lip Balm"));

        // The single liked product is the recycler's first child.
        wishlist.binding.productsRecycler.getChildAt(0).performClick();
        AppDriver.idle();
        ProductDetailFragment detail = (ProductDetailFragment) StartAndNavigationTest.shown(main);
        assertEquals("Lip Balm", detail.binding.productNameText.getText().toString());
        // Unliking from the detail screen opened through the wishlist must clear the flag in the
        // table as well.
        detail.binding.heartButton.performClick();
        AppDriver.waitFor(() -> query("SELECT id FROM products WHERE isSavedToWishlist = 1").isEmpty());
        detail.binding.backButton.performClick();
        AppDriver.idle();
        WishlistFragment back = (WishlistFragment) StartAndNavigationTest.shown(main);
        // Returning from the detail screen, the wishlist must reload and switch to its empty
        // state.
        AppDriver.waitFor(() -> back.binding.noItemsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, back.binding.productsRecycler.getVisibility());
    }

    @Test
    public void addToShelfFromARowStoresTheEntryMarksTheProductAndGreetsTheFirstProductWithoutAnAlarm() throws Exception {
        catalogue("cat21@example.com");
        int alarms = alarms();
        row("Lip Balm").findViewById(R.id.btnAddToShelf).performClick();
        // The price is typed with a currency sign, yet the shelf stores it as the number 12.5.
        fillShelfSheet("$12.50", "gift");
        AppDriver.waitFor(() -> query("SELECT note FROM shelf").size() == 1);

        // SQLite's || joins the columns into a single string, and the REAL price renders as
        // "12.5".
        assertEquals(List.of("Lip Balm|gift|12.5"), query("SELECT productName || '|' || note || '|' || price FROM shelf"));
        // Dates are stored as epoch milliseconds, so they are formatted back before being compared
        // with the expected day-month-year strings.
        assertEquals(OPENED, DateUtils.formatDayMonthYear(Long.parseLong(query("SELECT dateOpen FROM shelf").get(0))));
        assertEquals(EXPIRES, DateUtils.formatDayMonthYear(Long.parseLong(query("SELECT dateExpiration FROM shelf").get(0))));
        assertEquals(List.of("1"), query("SELECT isAddedToShelf FROM products WHERE productName = 'Lip Balm'"));
        // The first shelf product marks the shelf tab with a badge and greets with the image
        // dialog, while the alarm count stays unchanged.
        assertTrue(main.binding.bottomNav.getBadge(R.id.navigation_shelf).isVisible());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageAlertDialog);
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You rock!"));
        assertEquals(alarms, alarms());
        AppDriver.waitFor(() -> row("Lip Balm").findViewById(R.id.rlInShelf).getVisibility() == View.VISIBLE);

        // Once a product is on the shelf, tapping its row opens the shelf entry, whose note
        // matches the one saved.
        row("Lip Balm").performClick();
        AppDriver.idle();
        assertTrue(StartAndNavigationTest.shown(main) instanceof ShelfProductFragment);
        assertEquals("gift", ShelfProductFragment.currentProduct.getNote());
    }

    @Test
    public void laterAddsFromTheDetailHideItsButtonAndShowTheAlert() throws Exception {
        catalogue("cat21p@example.com");
        ProductDetailFragment detail = open("Lip Balm");
        detail.binding.addToShelfButton.performClick();
        fillShelfSheet("3", "");
        AppDriver.waitFor(() -> query("SELECT id FROM shelf").size() == 1);
        // After saving, the detail screen hides its add button for that product.
        assertEquals(View.GONE, detail.binding.addToShelfButton.getVisibility());

        main.onBackPressed();
        AppDriver.idle();
        // A second product added while the shelf is no longer empty gets the plain text notice
        // instead of the greeting dialog, and the notice is visible before the row is saved.
        open("Soothing Toner").binding.addToShelfButton.performClick();
        fillShelfSheet("", "");
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains("Product added to your shelf"));
        AppDriver.waitFor(() -> query("SELECT id FROM shelf").size() == 2);
    }
}
