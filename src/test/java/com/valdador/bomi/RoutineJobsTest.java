/*
 * Robolectric UI tests of the routine features: the day list, creating and editing, details,
 * completion and undo, deleting, music, reminders and the stats screen. Each test stores rows
 * through the DAOs before routinesTab launches the app for a logged-in user. It then drives views
 * with clicks, touches and dialog buttons. Results are checked in the database, in UserSession,
 * and in the shadow alarm and notification managers. RecyclerViews are given a fixed layout so
 * their view holders exist. AppDriver.idle and waitFor let queued main-thread and background work
 * finish. The main field is set only by routinesTab, so every helper that reads it needs
 * routinesTab first.
 */
package com.valdador.bomi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.AppDatabase;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.SubscriptionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.databinding.CardItemBaseBinding;
import app.databinding.ReminderItemBaseBinding;
import app.di.UserSession;
import app.routine.ui.ProductAdapter;
import app.routine.ui.RoutineDetailsFragment;
import app.routine.ui.RoutineFormFragment;
import app.routine.ui.RoutineListAdapter;
import app.routine.ui.RoutinesFragment;
import app.routine.ui.SelectProductsDialog;
import app.routine.ui.ShelfProductAdapter;
import app.routine.ui.TimelineRoutineAdapter;
import app.stats.StatsFragment;
import app.ui.dialog.ImageAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RoutineJobsTest {
    /**
     * The activity launched by routinesTab. form(), pickProducts, leaveForm and the alarm helpers
     * read it.
     */
    private MainActivity main;

    private static AppDatabase db() {
        return MainApp.getInstance().getRepository().database;
    }

    /** A logged-in user's app, started from the launcher, on the Routines tab. */
    private RoutinesFragment routinesTab(String email) throws Exception {
        AppDriver.loggedIn(email);
        main = (MainActivity) AppDriver.launch();
        // Waits until the session has loaded every stored routine, so the tab opens on the rows
        // stored before launch.
        AppDriver.waitFor(() -> UserSession.getInstance().routines.size() == db().getRoutineDao().getAll().size());
        main.findViewById(R.id.navigation_routines).performClick();
        AppDriver.idle();
        return (RoutinesFragment) StartAndNavigationTest.shown(main);
    }

    /**
     * A routine with no products, scheduled on the given Calendar weekday numbers.
     */
    private static RoutineEntity storedRoutine(String name, int hour, int... days) {
        return storedRoutine(name, hour, new ArrayList<>(), days);
    }

    /**
     * Stores an active routine for today's date at hour:30, so hour 8 gives the 08:30 AM the list
     * shows. Its creation date is set eight days back, before any day of the current week the
     * tests pick. The row id returned by insert is narrowed to int and set on the entity, so id
     * comparisons later match the stored row.
     */
    private static RoutineEntity storedRoutine(String name, int hour, ArrayList<ShelfProductEntity> products, int... days) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 30);
        RoutineEntity routine = new RoutineEntity(name, true, days, time.getTimeInMillis());
        routine.setCreatedOn(System.currentTimeMillis() - 8 * 86400000L);
        routine.setProducts(products);
        routine.setId((int) db().getRoutineDao().insert(routine));
        return routine;
    }

    /** Taps a day of the calendar's shown week, or else of the month its header button opens. */
    private static void pickDay(RoutinesFragment list, Calendar day) {
        String number = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        ViewGroup grid = (ViewGroup) list.binding.calendar.getChildAt(2);
        for (int expanded = 0; expanded < 2; expanded++) {
            for (int row = 0; row < grid.getChildCount(); row++) {
                ViewGroup week = (ViewGroup) grid.getChildAt(row);
                for (int i = 0; i < week.getChildCount(); i++) {
                    TextView shown = (TextView) week.getChildAt(i);
                    if (number.contentEquals(shown.getText()) && (expanded == 0 || shown.getCurrentTextColor() != Color.GRAY)) {
                        shown.performClick();
                        AppDriver.idle();
                        return;
                    }
                }
            }
            ((ViewGroup) list.binding.calendar.getChildAt(0)).getChildAt(1).performClick();
        }
        throw new AssertionError("day not shown " + number);
    }

    /** Another day of the current calendar week, offset steps from today within it. */
    private static Calendar otherDayOfWeek(int step) {
        Calendar day = Calendar.getInstance();
        int index = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DATE, (index + step) % 7 - index);
        return day;
    }

    /**
     * Lays the list out first so its rows are bound before their texts are read.
     */
    private static List<String> rows(RoutinesFragment list) {
        layOut(list.binding.routinesRecycler);
        return AppDriver.texts(list.binding.routinesRecycler);
    }

    @Test
    public void job31_theListShowsTheDaysRoutinesAndDayPicksReloadItAndItsDoneMarks() throws Exception {
        RoutinesFragment list = routinesTab("list@example.com");
        // Nothing is stored yet, so the empty-list layout shows.
        assertEquals(View.VISIBLE, list.binding.noItemsLayout.getVisibility());

        Calendar today = Calendar.getInstance();
        // Both days fall in the shown week and differ from today. step 2 gives a day with no
        // routine.
        Calendar other = otherDayOfWeek(1);
        Calendar empty = otherDayOfWeek(2);
        storedRoutine("Glow", 8, today.get(Calendar.DAY_OF_WEEK));
        RoutineEntity night = storedRoutine("Calm", 21, other.get(Calendar.DAY_OF_WEEK));
        // value 2 and a dd-MM-yyyy triggerDate mark Calm as done on the other day, so its row
        // shows the done mark there.
        CompletedRoutineEntity done = new CompletedRoutineEntity();
        done.routineId = night.getId();
        done.value = 2;
        done.triggerDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(other.getTime());
        db().getCompletedRoutineDao().insert(done);
        // The routines were inserted after launch, so the test waits for the session to pick both
        // up.
        AppDriver.waitFor(() -> UserSession.getInstance().routines.size() == 2);

        pickDay(list, today);
        List<String> shown = rows(list);
        // A routine on a single weekday is listed with the schedule label "Custom".
        assertTrue(shown.toString(), shown.contains("Glow") && shown.contains("08:30 AM") && shown.contains("Custom"));
        assertFalse(shown.contains("Calm"));

        pickDay(list, other);
        // The title shows on the done row. Waiting for it lets the completion lookup for the
        // picked day finish first.
        AppDriver.waitFor(() -> row(list, 0).titleText.getVisibility() == View.VISIBLE);
        shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Calm") && shown.contains("09:30 PM") && !shown.contains("Glow"));
        // A completed row hides its checkbox.
        assertEquals(View.GONE, row(list, 0).checkBox.getVisibility());

        pickDay(list, empty);
        assertEquals(View.VISIBLE, list.binding.noRoutinesLayout.getVisibility());
        assertEquals(View.GONE, list.binding.routinesRecycler.getVisibility());
    }

    /** Shelf products the user owns (the first one expired), stored before the app starts. */
    private static ArrayList<ShelfProductEntity> shelf(String... names) {
        ArrayList<ShelfProductEntity> products = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ShelfProductEntity product = new ShelfProductEntity();
            product.setProductName(names[i]);
            product.setBrand("Brand" + i);
            if (i == 0) {
                product.setDateOpen(System.currentTimeMillis() - 90 * 86400000L);
                product.setDateExpiration(System.currentTimeMillis() - 86400000L);
            }
            product.setId((int) db().getProductDao().insertShelfProduct(product));
            products.add(product);
        }
        return products;
    }

    /**
     * Measures the view exactly 480 px wide and at most 2000 px tall, then places it. A
     * RecyclerView creates holders only for rows that fit in that space.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /**
     * Returns null for a position the layout did not reach.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Builds the event with down time 0 and no meta state, and hands it to the view's touch
     * dispatch.
     */
    private static void touch(View target, int action, float x, float y) {
        target.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private RoutineFormFragment form() {
        return (RoutineFormFragment) StartAndNavigationTest.shown(main);
    }

    /** Picks products in the shelf picker the form opens and confirms with Done. */
    private void pickProducts(RoutineFormFragment form, int... positions) {
        form.binding.addProductsButton.performClick();
        AppDriver.idle();
        SelectProductsDialog picker = (SelectProductsDialog) main.getSupportFragmentManager()
                .findFragmentByTag(SelectProductsDialog.class.getName());
        for (int position : positions) {
            ((ShelfProductAdapter.ShelfProductViewHolder) holder(picker.binding.productsList, position)).binding.cardRoot.performClick();
        }
        picker.binding.doneButton.performClick();
        AppDriver.idle();
    }

    private static List<String> names(List<ShelfProductEntity> products) {
        List<String> out = new ArrayList<>();
        for (ShelfProductEntity product : products) {
            out.add(product.getProductName());
        }
        return out;
    }

    @Test
    public void job32_aNewRoutineIsSavedWithItsFormChoicesAndItsRemindersAreScheduled() throws Exception {
        shelf("Cleanser", "Serum", "Cream");
        RoutinesFragment list = routinesTab("create@example.com");
        // The picker lists the session's shelf products, so all three must be loaded before it
        // opens.
        AppDriver.waitFor(() -> UserSession.getInstance().shelfProducts.size() == 3);
        list.binding.addRoutineButton.performClick();
        AppDriver.idle();
        RoutineFormFragment form = form();

        form.binding.timeText.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:15 is shown in 12-hour form as 07:15 PM.
        picker.updateTime(19, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Time of use: 07:15 PM", form.binding.timeText.getText().toString());
        form.binding.scheduleText.performClick();
        // Item 3 of the schedule list is the choice that reveals the weekday picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(View.VISIBLE, form.binding.weekdayPicker.getVisibility());
        // Children 0 and 2 are stored as MONDAY and WEDNESDAY, as the assertion on the saved
        // schedule expects.
        form.binding.weekdayPicker.getChildAt(0).performClick();
        form.binding.weekdayPicker.getChildAt(2).performClick();
        form.binding.reminderText.performClick();
        assertTrue(form.binding.remindCheckBox.isChecked());

        pickProducts(form, 0, 1, 2);
        RecyclerView products = form.binding.productsList;
        // The drag handle's centre is turned into list coordinates by adding each ancestor's left
        // and top up to the list.
        View handle = ((ProductAdapter.ProductViewHolder) holder(products, 0)).binding.dragImage;
        float rowHeight = holder(products, 0).itemView.getHeight();
        float x = handle.getWidth() / 2f, y = handle.getHeight() / 2f;
        for (View view = handle; view != products; view = (View) view.getParent()) {
            x += view.getLeft();
            y += view.getTop();
        }
        touch(products, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves of a fifth of a row each carry the finger two rows down. Laying out after each
        // move lets the drag helper see the rows swap.
        for (int step = 1; step <= 10; step++) {
            touch(products, MotionEvent.ACTION_MOVE, x, y + step * rowHeight / 5);
            layOut(products);
        }
        touch(products, MotionEvent.ACTION_UP, x, y + 2 * rowHeight);
        AppDriver.idle();
        // After the drag, Cleanser has left the top, so Serum is first.
        assertEquals("Serum", names(form.adapter.products).get(0));
        ((ProductAdapter.ProductViewHolder) holder(products, 2)).binding.optionsImage.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.remove));

        form.binding.saveText.performClick();
        AppDriver.waitFor(() -> StartAndNavigationTest.shown(main) instanceof RoutinesFragment);
        RoutineEntity saved = db().getRoutineDao().getAll().get(0);
        // No name was typed, so the stored name is the form's default.
        assertEquals("Evening Routine", saved.getName());
        assertEquals(19, new Date(saved.getTime()).getHours());
        assertArrayEquals(new int[]{Calendar.MONDAY, Calendar.WEDNESDAY}, saved.getRoutineSchedule());
        assertTrue(saved.isShowReminder());
        // The saved products keep the order the form's adapter holds after the drag.
        assertEquals(names(form.adapter.products), names(saved.getProducts()));
        assertEquals(2, saved.getProducts().size());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(main.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // One alarm is scheduled for each of the two chosen weekdays.
        assertEquals(2, alarms.size());
    }

    private RoutineDetailsFragment openDetails(RoutinesFragment list, int position) {
        row(list, position).cardView.performClick();
        AppDriver.idle();
        return (RoutineDetailsFragment) StartAndNavigationTest.shown(main);
    }

    /**
     * Calls the latest popup menu's listener directly with the item, instead of tapping the shown
     * menu.
     */
    private static void chooseMenuItem(int id) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
        AppDriver.idle();
    }

    private RoutineFormFragment editFromDetails(RoutinesFragment list) {
        openDetails(list, 0).binding.moreImage.performClick();
        chooseMenuItem(R.id.edit);
        return form();
    }

    /**
     * Sets hour:00 through the time picker the form opens.
     */
    private static void setTime(RoutineFormFragment form, int hour) {
        form.binding.timeText.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the form's back arrow and answers the save-changes question with the button labelled answer. */
    private void leaveForm(RoutineFormFragment form, String answer) {
        form.binding.backButton.performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the button whose label equals the answer is clicked. The others are left alone.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            if (answer.contentEquals(question.getButton(which).getText())) {
                question.getButton(which).performClick();
            }
        }
        AppDriver.idle();
    }

    @Test
    public void job33_editingAsksBeforeLeavingAndSavesOrDropsTheChanges() throws Exception {
        // Days 2 to 7 and 1 cover all seven weekdays, so the form shows "Everyday".
        storedRoutine("Glow", 8, shelf("Cleanser", "Serum"), 2, 3, 4, 5, 6, 7, 1);
        RoutinesFragment list = routinesTab("edit@example.com");
        RoutineFormFragment form = editFromDetails(list);
        assertEquals("Glow", form.binding.nameEdit.getText().toString());
        assertEquals("Everyday", form.binding.scheduleText.getText().toString());

        form.binding.nameEdit.setText("Glow up");
        setTime(form, 7);
        form.binding.scheduleText.performClick();
        // Item 2 changes the schedule away from every day.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ((ProductAdapter.ProductViewHolder) holder(form.binding.productsList, 0)).binding.optionsImage.performClick();
        chooseMenuItem(R.id.remove);
        // Cancel keeps the form open with its changes.
        leaveForm(form, main.getString(R.string.cancel));
        assertEquals(form, form());
        // No leaves without saving: the stored name, the two products and the list row stay as
        // before.
        leaveForm(form, main.getString(R.string.no));
        list = (RoutinesFragment) StartAndNavigationTest.shown(main);
        assertEquals("Glow", db().getRoutineDao().getAll().get(0).getName());
        assertEquals(2, UserSession.getInstance().routines.get(0).getProducts().size());
        assertTrue(rows(list).toString(), rows(list).containsAll(Arrays.asList("Glow", "Everyday")));

        // the picker shows the routine's own products ticked
        form = editFromDetails(list);
        form.binding.addProductsButton.performClick();
        AppDriver.idle();
        SelectProductsDialog picker = (SelectProductsDialog) main.getSupportFragmentManager().findFragmentByTag(SelectProductsDialog.class.getName());
        // Both of the routine's products are shown ticked when the picker opens.
        for (int position = 0; position < 2; position++) {
            assertTrue(((ShelfProductAdapter.ShelfProductViewHolder) holder(picker.binding.productsList, position)).binding.checkBox.isChecked());
        }
        picker.binding.doneButton.performClick();
        AppDriver.idle();
        // Reopening the picker must not attach a second drag helper to the product list.
        assertEquals(1, form.binding.productsList.getItemDecorationCount());   // one drag helper on the list
        form.binding.nameEdit.setText("Glow up");
        setTime(form, 7);
        // Yes saves the new name and hour while keeping both products.
        leaveForm(form, main.getString(R.string.yes));
        AppDriver.waitFor(() -> StartAndNavigationTest.shown(main) instanceof RoutinesFragment);
        RoutineEntity saved = db().getRoutineDao().getAll().get(0);
        assertEquals("Glow up", saved.getName());
        assertEquals(7, new Date(saved.getTime()).getHours());
        assertEquals(2, saved.getProducts().size());
        assertTrue(rows((RoutinesFragment) StartAndNavigationTest.shown(main)).contains("Glow up"));
    }

    @Test
    public void job34_detailsShowTimeScheduleAndTheProductTimelineWithExpiredMarks() throws Exception {
        storedRoutine("Glow", 8, shelf("Cleanser", "Serum"), 2, 3, 4, 5, 6, 7, 1);
        RoutineDetailsFragment details = openDetails(routinesTab("details@example.com"), 0);
        assertEquals("Glow", details.binding.titleText.getText().toString());
        assertEquals("08:30 AM", details.binding.timeText.getText().toString());
        assertEquals("Everyday", details.binding.scheduleText.getText().toString());
        CardItemBaseBinding first = ((TimelineRoutineAdapter.TimelineRoutineViewHolder) holder(details.binding.timelineList, 0)).binding;
        CardItemBaseBinding second = ((TimelineRoutineAdapter.TimelineRoutineViewHolder) holder(details.binding.timelineList, 1)).binding;
        assertEquals(Arrays.asList("1", "Brand0", "Cleanser"), Arrays.asList(first.numberText.getText().toString(),
                first.brandText.getText().toString(), first.productNameText.getText().toString()));
        // Cleanser is the expired product from shelf(), so only the first timeline card shows the
        // expired mark.
        assertEquals(View.VISIBLE, first.expiredText.getVisibility());
        assertEquals("Serum", second.productNameText.getText().toString());
        assertEquals(View.GONE, second.expiredText.getVisibility());

        // the details of a routine that is gone show their way back only
        main.replaceFragment(new RoutineDetailsFragment());
        AppDriver.idle();
        ((RoutineDetailsFragment) StartAndNavigationTest.shown(main)).binding.backImage.performClick();
        AppDriver.idle();
        assertTrue(StartAndNavigationTest.shown(main) instanceof RoutinesFragment);
    }

    @Test
    public void reusedRowsShowOnlyTheirOwnProductsMarksAndChoice() throws Exception {
        ArrayList<ShelfProductEntity> shelf = shelf("Cleanser", "Serum", "Toner");   // the cleanser expired
        storedRoutine("Glow", 8, new ArrayList<>(shelf.subList(0, 2)), 2, 3, 4, 5, 6, 7, 1);
        RoutineDetailsFragment details = openDetails(routinesTab("reuse@example.com"), 0);
        RecyclerView.ViewHolder step = holder(details.binding.timelineList, 0);
        // Binds the holder created for the expired Cleanser to position 1 (Serum), checking that
        // the expired mark and the dimmed alpha are reset.
        details.binding.timelineList.getAdapter().onBindViewHolder(step, 1);
        CardItemBaseBinding card = ((TimelineRoutineAdapter.TimelineRoutineViewHolder) step).binding;
        assertEquals(View.GONE, card.expiredText.getVisibility());
        assertEquals(1f, card.cardView.getAlpha(), 0);

        details.binding.moreImage.performClick();
        chooseMenuItem(R.id.edit);
        RoutineFormFragment form = form();
        ProductAdapter.ProductViewHolder row = (ProductAdapter.ProductViewHolder) holder(form.binding.productsList, 0);
        // After the swap, position 0 holds Serum, so rebinding the same holder must clear
        // Cleanser's marks.
        java.util.Collections.swap(form.adapter.products, 0, 1);
        form.adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.binding.expiredText.getVisibility());
        assertEquals(1f, row.binding.productLayout.getAlpha(), 0);

        form.binding.addProductsButton.performClick();
        AppDriver.idle();
        SelectProductsDialog picker = (SelectProductsDialog) main.getSupportFragmentManager().findFragmentByTag(SelectProductsDialog.class.getName());
        ShelfProductAdapter.ShelfProductViewHolder choice = (ShelfProductAdapter.ShelfProductViewHolder) holder(picker.binding.productsList, 0);
        // Position 2 is Toner, which the routine does not include, so the reused holder must come
        // out unticked and not marked expired.
        picker.adapter.onBindViewHolder(choice, 2);
        assertFalse(choice.binding.checkBox.isChecked());
        assertEquals(Arrays.asList("Serum", "Cleanser"), names(picker.adapter.selectedProducts));   // as reordered above
        assertEquals(View.GONE, choice.binding.expiredText.getVisibility());
        assertEquals(1f, choice.binding.cardRoot.getAlpha(), 0);
    }

    /**
     * Uses the same dd-MM-yyyy pattern as the stored triggerDate, so lookups by day match.
     */
    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Stores a completion with value 2 for the routine on the given dd-MM-yyyy day.
     */
    private static void completion(RoutineEntity routine, String day) {
        CompletedRoutineEntity done = new CompletedRoutineEntity();
        done.routineId = routine.getId();
        done.value = 2;
        done.triggerDate = day;
        db().getCompletedRoutineDao().insert(done);
    }

    /** Runs main-looper work in small steps until a shown text contains part (banners go after 1.5 s). */
    private void waitForText(String part) {
        long end = System.currentTimeMillis() + 15000;
        while (!String.join("|", AppDriver.texts(main.getWindow().getDecorView())).contains(part)) {
            assertTrue("no text " + part, System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(20);
        }
    }

    /**
     * Counts shown ImageAlertDialogs whose button text is "Woohoo!".
     */
    private static int milestoneDialogs() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += dialog instanceof ImageAlertDialog && "Woohoo!".equals(((ImageAlertDialog) dialog).data.buttonText) ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void job35_tickingInTheListOrCompletingInDetailsStoresTheDayAndTheTenthCongratulatesOnce() throws Exception {
        RoutineEntity glow = storedRoutine("Glow", 8, 2, 3, 4, 5, 6, 7, 1);
        RoutineEntity calm = storedRoutine("Calm", 21, 2, 3, 4, 5, 6, 7, 1);
        // Nine earlier completions of Glow, 01 to 09 January 2020, make today's tick its tenth.
        for (int day = 1; day <= 9; day++) {
            completion(glow, String.format(Locale.ROOT, "%02d-01-2020", day));
        }
        RoutinesFragment list = routinesTab("done@example.com");
        // Row 0 is Glow, because its 08:30 time comes before Calm's 21:30.
        row(list, 0).checkBox.performClick();
        waitForText("You finished your routine!");
        assertEquals(1, db().getCompletedRoutineDao().getByTriggerDate(today()).size());
        assertEquals(View.VISIBLE, row(list, 0).titleText.getVisibility());
        AppDriver.waitFor(() -> milestoneDialogs() == 1);

        RoutineDetailsFragment details = openDetails(list, 1);
        assertEquals(calm.getName(), details.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, details.binding.completeButton.getVisibility());
        details.binding.completeButton.performClick();
        AppDriver.waitFor(() -> db().getCompletedRoutineDao().getByTriggerDate(today()).size() == 2);
        list = (RoutinesFragment) StartAndNavigationTest.shown(main);
        AppDriver.waitFor(() -> row((RoutinesFragment) StartAndNavigationTest.shown(main), 1).titleText.getVisibility() == View.VISIBLE);
        AppDriver.idle();
        // Calm's completion is only its first, so no second congratulation is shown.
        assertEquals(1, milestoneDialogs());

        // a past day's longer list: its last routine completed from its details
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        storedRoutine("Soak", 10, yesterday.get(Calendar.DAY_OF_WEEK));
        AppDriver.waitFor(() -> UserSession.getInstance().routines.size() == 3);
        pickDay(list, yesterday);
        details = openDetails(list, 2);
        assertEquals("Soak", details.binding.titleText.getText().toString());
        details.binding.completeButton.performClick();
        String day = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(yesterday.getTime());
        AppDriver.waitFor(() -> db().getCompletedRoutineDao().getByTriggerDate(day).size() == 1);
        AppDriver.idle();
        list = (RoutinesFragment) StartAndNavigationTest.shown(main);
        // After the completion, the list again shows Glow and Calm in its first two rows.
        assertEquals(Arrays.asList("Glow", "Calm"), Arrays.asList(row(list, 0).nameText.getText().toString(), row(list, 1).nameText.getText().toString()));
    }

    @Test
    public void job36_undoInDetailsRemovesThatDaysCompletion() throws Exception {
        RoutineEntity glow = storedRoutine("Glow", 8, 2, 3, 4, 5, 6, 7, 1);
        storedRoutine("Calm", 21, 2, 3, 4, 5, 6, 7, 1);
        completion(glow, today());
        RoutinesFragment list = routinesTab("undo@example.com");
        // Waits for Glow's done mark, which shows the stored completion was loaded.
        AppDriver.waitFor(() -> row((RoutinesFragment) StartAndNavigationTest.shown(main), 0).titleText.getVisibility() == View.VISIBLE);
        RoutineDetailsFragment details = openDetails(list, 0);
        // A completed routine's details hide Complete and offer Undo instead.
        assertEquals(View.GONE, details.binding.completeButton.getVisibility());
        details.binding.undoButton.performClick();
        waitForText(main.getString(R.string.undo_completed_routine));
        assertEquals(0, db().getCompletedRoutineDao().getByTriggerDate(today()).size());
        list = (RoutinesFragment) StartAndNavigationTest.shown(main);
        assertEquals(View.VISIBLE, row(list, 0).checkBox.getVisibility());

        // the routines stored again while this list shows (as a save or the log-in sync does), then
        // one ticked in the list and its details opened at once
        RoutinesFragment shownList = list;
        // Re-storing the routines gives the session new objects, while the shown list still holds
        // the old ones.
        MainApp.getInstance().getRepository().saveRoutines(new ArrayList<>(UserSession.getInstance().routines));
        // Waits until the session's second routine is a different instance from the one the shown
        // list holds.
        AppDriver.waitFor(() -> UserSession.getInstance().routines.get(1) != shownList.routines.get(1));
        row(list, 1).checkBox.performClick();
        AppDriver.waitFor(() -> db().getCompletedRoutineDao().getByTriggerDate(today()).size() == 1);
        // the row's done mark, which the app sets on the main thread after the store
        AppDriver.waitFor(() -> row(shownList, 1).titleText.getVisibility() == View.VISIBLE);
        details = openDetails(list, 1);
        // The details opened right after the tick show that routine as done.
        assertEquals(View.VISIBLE, details.binding.undoButton.getVisibility());
        assertEquals(View.GONE, details.binding.completeButton.getVisibility());
    }

    @Test
    public void job37_deleteFromTheDetailsMenuAsksThenRemovesTheRoutine() throws Exception {
        storedRoutine("Morning Routine", 8, 2, 3, 4, 5, 6, 7, 1);
        storedRoutine("Evening Routine", 20, 2, 3, 4, 5, 6, 7, 1);
        // Two routines share a name, so deleting the first must leave the other one in place.
        storedRoutine("Morning Routine", 9, 2, 3, 4, 5, 6, 7, 1);
        RoutineDetailsFragment details = openDetails(routinesTab("delete@example.com"), 0);
        details.binding.moreImage.performClick();
        chooseMenuItem(R.id.delete);
        androidx.appcompat.app.AlertDialog question = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(question.getWindow().getDecorView()).contains(main.getString(R.string.delete_routine_confirmation)));
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> db().getRoutineDao().getAll().size() == 2);
        RoutinesFragment list = (RoutinesFragment) StartAndNavigationTest.shown(main);
        // Names are read from the fragment's routine list, not from the rows on screen.
        assertEquals(Arrays.asList("Evening Routine", "Morning Routine"), names(list));
    }

    @Test
    public void job38_theMusicButtonPlaysAndStopsTheRoutineMusic() throws Exception {
        // Every media source gets a 60 000 ms length and no preparation delay, so the shadow
        // player can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        storedRoutine("Glow", 8, 2, 3, 4, 5, 6, 7, 1);
        RoutineDetailsFragment details = openDetails(routinesTab("music@example.com"), 0);
        details.binding.playMusicButton.performClick();
        assertTrue(details.mediaPlayer.isPlaying());
        assertEquals(main.getString(R.string.stop_music), details.binding.playMusicButton.getText().toString());
        details.binding.playMusicButton.performClick();
        assertFalse(details.mediaPlayer.isPlaying());
        assertEquals(main.getString(R.string.play_music), details.binding.playMusicButton.getText().toString());
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(main.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** The alarms set for a routine, as the alarm manager holds them. */
    private List<ShadowAlarmManager.ScheduledAlarm> alarmsOf(RoutineEntity routine) {
        List<ShadowAlarmManager.ScheduledAlarm> out = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            RoutineEntity target = (RoutineEntity) shadowOf(alarm.operation).getSavedIntent()
                    .getBundleExtra("data").getSerializable("routine");
            if (target.getId() == routine.getId()) {
                out.add(alarm);
            }
        }
        return out;
    }

    /**
     * Sends the pending intent, then idles so its receiver has run before the caller checks the
     * result.
     */
    private static void fire(PendingIntent operation) throws Exception {
        operation.send();
        AppDriver.idle();
    }

    @Test
    public void job39_remindersPostYesAndNoForTheirOwnRoutineAndComeAgainNextWeekAndAfterBoot() throws Exception {
        // a zone where it is now about noon, so that the 23:59 reminder is still ahead today whenever this runs
        TimeZone zone = TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour. For example, 17:00 UTC gives GMT-05:00,
        // where it is 12:00. UTC hours 0 to 23 give offsets +12 to -11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00",
                12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        try {
            remindersOfToday();
        } finally {
            // Restores the default zone so other tests run in the usual one.
            TimeZone.setDefault(zone);
        }
    }

    private void remindersOfToday() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        RoutineEntity glow = storedRoutine("Glow", 23, today);
        RoutineEntity calm = storedRoutine("Calm", 23, today);
        for (RoutineEntity routine : new RoutineEntity[]{glow, calm}) {
            // 23:30 plus 29 minutes gives 23:59. The updated routine is inserted again under its
            // stored id, with its reminder turned on.
            routine.setTime(routine.getTime() + 29 * 60000L);
            routine.setShowReminder(true);
            db().getRoutineDao().insert(routine);
        }
        routinesTab("remind@example.com");
        // The boot broadcast is what schedules the routines' alarms here.
        main.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(main.getPackageName()));
        AppDriver.waitFor(() -> alarms().size() == 2);
        Thread.sleep(5);   // a later boot: each routine's alarm is replaced, not doubled
        main.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(main.getPackageName()));
        AppDriver.idle();
        assertEquals(2, alarms().size());

        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        fire(alarmsOf(glow).get(0).operation);
        fire(alarmsOf(calm).get(0).operation);
        AppDriver.waitFor(() -> shadowOf(notifications).size() == 2);
        // Reminder notifications are keyed by routine id.
        Notification calmReminder = shadowOf(notifications).getNotification(calm.getId());
        assertEquals("Calm", calmReminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Yes", calmReminder.actions[0].title.toString());
        // Yes stores today's completion for Calm only and removes Calm's notification.
        fire(calmReminder.actions[0].actionIntent);
        AppDriver.waitFor(() -> db().getCompletedRoutineDao().getByTriggerDate(today()).size() == 1);
        assertEquals(calm.getId(), db().getCompletedRoutineDao().getByTriggerDate(today()).get(0).routineId);
        assertEquals(null, shadowOf(notifications).getNotification(calm.getId()));
        // The second action, No, removes Glow's notification without storing a completion.
        fire(shadowOf(notifications).getNotification(glow.getId()).actions[1].actionIntent);
        assertEquals(0, shadowOf(notifications).size());

        long nextWeek = System.currentTimeMillis() + 7 * 86400000L;
        // Glow's latest alarm falls within a minute of seven days from now.
        assertTrue(Math.abs(alarmsOf(glow).get(alarmsOf(glow).size() - 1).getTriggerAtMs() - nextWeek) < 60000);
        // Firing Calm's alarm again adds a third alarm for it but posts no notification, since
        // Calm is already done today.
        fire(alarmsOf(calm).get(0).operation);
        AppDriver.waitFor(() -> alarmsOf(calm).size() == 3);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void job40_theStatsScreenShowsShelfFiguresExpiringProductsAndTheTrialEnd() throws Exception {
        AppDriver.server().grantSubscription("stats@example.com", "4", "3", "2031-05-04T10:00:00.00000");
        ArrayList<ShelfProductEntity> products = shelf("Cleanser", "Serum");
        // The prices add to 12.5 + 7.25 = 19.75, which the screen shows as 19.8. The list is
        // stored again so the prices are saved.
        products.get(1).setPrice(12.5);
        products.get(0).setPrice(7.25);
        db().getProductDao().insertShelfProducts(products);
        routinesTab("stats@example.com");
        AppDriver.waitFor(() -> UserSession.getInstance().shelfProducts.size() == 2
                && UserSession.getInstance().subscriptionData.getType() == SubscriptionType.FreeTrial);
        main.replaceFragment(new StatsFragment());
        AppDriver.idle();
        StatsFragment stats = (StatsFragment) StartAndNavigationTest.shown(main);
        assertEquals("Products in shelf: 2", stats.binding.shelfCountText.getText().toString());
        assertEquals("Products in wishlist: 0", stats.binding.wishlistCountText.getText().toString());
        assertEquals("Total shelf worth: 19.8", stats.binding.shelfWorthText.getText().toString());
        String expiring = stats.binding.expiringProductsText.getText().toString();
        // Only the expired Cleanser is listed, with its brand.
        assertTrue(expiring, expiring.contains("Cleanser by Brand0") && !expiring.contains("Serum"));
        assertEquals(View.VISIBLE, stats.binding.freeTrialText.getVisibility());
        // The trial end granted by the server is shown as May 4, 2031.
        assertTrue(stats.binding.freeTrialText.getText().toString().contains("May 4, 2031"));
    }

    private static List<String> names(RoutinesFragment list) {
        List<String> out = new ArrayList<>();
        for (RoutineEntity routine : list.routines) {
            out.add(routine.getName());
        }
        return out;
    }

    private static ReminderItemBaseBinding row(RoutinesFragment list, int position) {
        return ((RoutineListAdapter.RoutineViewHolder) holder(list.binding.routinesRecycler, position)).binding;
    }
}
