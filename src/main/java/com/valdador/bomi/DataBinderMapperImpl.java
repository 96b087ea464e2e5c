/*
 * Resolves views inflated from layouts to the binding objects that wrap them, for the androidx
 * data binding runtime. A static table gives each of 41 layout resource ids a code from 1 to 41.
 * getDataBinder looks up that code, checks the root view's tag against the one tag string expected
 * for that layout, and constructs the matching binding class. A second static table, in
 * InnerLayoutIdLookup, maps the other way, from tag string to layout id, for getLayoutId. Both
 * tables are filled once in static initializers and only read by this class afterward, so the code
 * table, the switch and the tag table must list the same layouts.
 */
package com.valdador.bomi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddPhotosBinding;
import app.databinding.AddProductBinding;
import app.databinding.AddProductChoiceBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.EmptyBinding;
import app.databinding.FeedbackDialogBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.LinearRootBinding;
import app.databinding.MainScreenBinding;
import app.databinding.PlansScreenBinding;
import app.databinding.ProductCardItemBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.ProductFormBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ProductSearchBinding;
import app.databinding.ProductSelectBinding;
import app.databinding.ProductShelfItemBinding;
import app.databinding.ProductsScreenBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.RatingBinding;
import app.databinding.ReminderFormBinding;
import app.databinding.RegisterBinding;
import app.databinding.RoutineListItemBinding;
import app.databinding.RoutineProductItemBinding;
import app.databinding.RoutinesScreenBinding;
import app.databinding.SearchResultBinding;
import app.databinding.SelectLocationBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShelfBinding;
import app.databinding.SortFilterBinding;
import app.databinding.StatsBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.TimelineBinding;
import app.databinding.TimelineRoutineItemBinding;
import app.databinding.TitleDescriptionBinding;
import app.databinding.ViewLoginBinding;
import app.databinding.ViewProductShelfBinding;
import app.databinding.ViewWebviewBinding;
import app.databinding.WeatherBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getDataBinder and getLayoutId return null or 0 for any layout they do not list, so an unlisted
 * layout gets no binding from this mapper rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a small code that the switch in getDataBinder uses. The initial
     * capacity of 41 equals the number of entries, so filling it does not grow the arrays.
     * SparseIntArray.get returns 0 for a missing key, which is why no code here is 0: a 0 result
     * means the layout is not listed.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(41);

    static {
        // Codes follow the order of the entries and must match the case labels below. For example,
        // R.layout.view_login gets 13, and case 13 builds ViewLoginBinding. Adding a layout means
        // giving it a new unique code here, a case for that code, and its tag in
        // InnerLayoutIdLookup.
        layoutCodes.put(R.layout.activity_main, 1);
        layoutCodes.put(R.layout.alert_dialog_image, 2);
        layoutCodes.put(R.layout.extend_free_trial_dialog, 3);
        layoutCodes.put(R.layout.property_linear_layout, 4);
        layoutCodes.put(R.layout.select_routine_product_table_item, 5);
        layoutCodes.put(R.layout.shelf_footer, 6);
        layoutCodes.put(R.layout.view_account, 7);
        layoutCodes.put(R.layout.view_add_custom_product, 8);
        layoutCodes.put(R.layout.view_add_product_to_shelf, 9);
        layoutCodes.put(R.layout.view_create_routine, 10);
        layoutCodes.put(R.layout.view_discover, 11);
        layoutCodes.put(R.layout.view_journal, 12);
        layoutCodes.put(R.layout.view_login, 13);
        layoutCodes.put(R.layout.view_payment, 14);
        layoutCodes.put(R.layout.view_personal_details, 15);
        layoutCodes.put(R.layout.view_pro_subscription, 16);
        layoutCodes.put(R.layout.view_product, 17);
        layoutCodes.put(R.layout.view_product_list, 18);
        layoutCodes.put(R.layout.view_product_shelf, 19);
        layoutCodes.put(R.layout.view_productlist_item, 20);
        layoutCodes.put(R.layout.view_productlist_item_skeleton, 21);
        layoutCodes.put(R.layout.view_rate_shelf_product, 22);
        layoutCodes.put(R.layout.view_recover, 23);
        layoutCodes.put(R.layout.view_routine_details, 24);
        layoutCodes.put(R.layout.view_routine_list_item, 25);
        layoutCodes.put(R.layout.view_routine_product_item, 26);
        layoutCodes.put(R.layout.view_routines_list, 27);
        layoutCodes.put(R.layout.view_search_location, 28);
        layoutCodes.put(R.layout.view_select_routine_products, 29);
        layoutCodes.put(R.layout.view_shelf_list, 30);
        layoutCodes.put(R.layout.view_shelflist_item, 31);
        layoutCodes.put(R.layout.view_signup, 32);
        layoutCodes.put(R.layout.view_slideshow, 33);
        layoutCodes.put(R.layout.view_sort_products, 34);
        layoutCodes.put(R.layout.view_spf, 35);
        layoutCodes.put(R.layout.view_spf_unknown, 36);
        layoutCodes.put(R.layout.view_stats, 37);
        layoutCodes.put(R.layout.view_timeline_routine_item, 38);
        layoutCodes.put(R.layout.view_webview, 39);
        layoutCodes.put(R.layout.view_wishlist, 40);
        layoutCodes.put(R.layout.view_wishlist_item, 41);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 fits the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Returning the base adapters library mapper as a dependency lets the data binding runtime
        // consult it alongside this mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view inflated from layoutId. It returns null when
     * layoutId is not in layoutCodes. It throws when the layout is listed but the view's tag is
     * missing or is not the exact expected string.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from the table reads as 0, so it skips the tag work and reaches the
        // null at the end.
        int layoutCode = layoutCodes.get(layoutId);
        if (layoutCode > 0) {
            // The tag is read only for listed layouts. A view without one fails here with a
            // RuntimeException before any case is tried.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, the layout name written as "layout/<name>_0". The
            // tag is compared with String.equals, so a non-String tag or another layout's tag
            // fails. On a match, the view and bindingComponent go straight to the binding's
            // constructor. On a mismatch, the IllegalArgumentException message names the layout
            // and echoes the received tag.
            switch (layoutCode) {
                case 1:
                    // Trace: layoutId R.layout.activity_main gives code 1, and a view tagged
                    // "layout/activity_main_0" yields a new MainScreenBinding. A view tagged
                    // "layout/view_login_0" throws here, even though that tag is valid for code
                    // 13.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/alert_dialog_image_0".equals(tag)) {
                        return new ConfirmDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_dialog_image is invalid. Received: " + tag);
                case 3:
                    if ("layout/extend_free_trial_dialog_0".equals(tag)) {
                        return new FeedbackDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for extend_free_trial_dialog is invalid. Received: " + tag);
                case 4:
                    if ("layout/property_linear_layout_0".equals(tag)) {
                        return new TitleDescriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for property_linear_layout is invalid. Received: " + tag);
                case 5:
                    if ("layout/select_routine_product_table_item_0".equals(tag)) {
                        return new ProductCardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_routine_product_table_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/shelf_footer_0".equals(tag)) {
                        return new AddProductChoiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shelf_footer is invalid. Received: " + tag);
                case 7:
                    if ("layout/view_account_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_account is invalid. Received: " + tag);
                case 8:
                    if ("layout/view_add_custom_product_0".equals(tag)) {
                        return new AddProductBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_add_custom_product is invalid. Received: " + tag);
                case 9:
                    if ("layout/view_add_product_to_shelf_0".equals(tag)) {
                        return new ProductFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_add_product_to_shelf is invalid. Received: " + tag);
                case 10:
                    if ("layout/view_create_routine_0".equals(tag)) {
                        return new ReminderFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_create_routine is invalid. Received: " + tag);
                case 11:
                    if ("layout/view_discover_0".equals(tag)) {
                        return new EmptyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_discover is invalid. Received: " + tag);
                // Cases 12 and 28 both build LinearRootBinding, so view_journal and
                // view_search_location share one binding class while each keeps its own tag check.
                case 12:
                    if ("layout/view_journal_0".equals(tag)) {
                        return new LinearRootBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_journal is invalid. Received: " + tag);
                case 13:
                    if ("layout/view_login_0".equals(tag)) {
                        return new ViewLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
                case 14:
                    if ("layout/view_payment_0".equals(tag)) {
                        return new PlansScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_payment is invalid. Received: " + tag);
                case 15:
                    if ("layout/view_personal_details_0".equals(tag)) {
                        return new ProfileEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_personal_details is invalid. Received: " + tag);
                case 16:
                    if ("layout/view_pro_subscription_0".equals(tag)) {
                        return new SubscriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pro_subscription is invalid. Received: " + tag);
                case 17:
                    if ("layout/view_product_0".equals(tag)) {
                        return new ProductDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product is invalid. Received: " + tag);
                case 18:
                    if ("layout/view_product_list_0".equals(tag)) {
                        return new ProductSearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_list is invalid. Received: " + tag);
                case 19:
                    if ("layout/view_product_shelf_0".equals(tag)) {
                        return new ViewProductShelfBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_shelf is invalid. Received: " + tag);
                case 20:
                    if ("layout/view_productlist_item_0".equals(tag)) {
                        return new SearchResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_productlist_item is invalid. Received: " + tag);
                case 21:
                    if ("layout/view_productlist_item_skeleton_0".equals(tag)) {
                        return new ProductItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_productlist_item_skeleton is invalid. Received: " + tag);
                case 22:
                    if ("layout/view_rate_shelf_product_0".equals(tag)) {
                        return new RatingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rate_shelf_product is invalid. Received: " + tag);
                case 23:
                    if ("layout/view_recover_0".equals(tag)) {
                        return new ForgotPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recover is invalid. Received: " + tag);
                case 24:
                    if ("layout/view_routine_details_0".equals(tag)) {
                        return new TimelineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_routine_details is invalid. Received: " + tag);
                case 25:
                    if ("layout/view_routine_list_item_0".equals(tag)) {
                        return new RoutineListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_routine_list_item is invalid. Received: " + tag);
                case 26:
                    if ("layout/view_routine_product_item_0".equals(tag)) {
                        return new RoutineProductItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_routine_product_item is invalid. Received: " + tag);
                case 27:
                    if ("layout/view_routines_list_0".equals(tag)) {
                        return new RoutinesScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_routines_list is invalid. Received: " + tag);
                // This is the second use of LinearRootBinding, after case 12. The check still
                // demands the view_search_location tag, not the view_journal one.
                case 28:
                    if ("layout/view_search_location_0".equals(tag)) {
                        return new LinearRootBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_search_location is invalid. Received: " + tag);
                case 29:
                    if ("layout/view_select_routine_products_0".equals(tag)) {
                        return new ProductSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_select_routine_products is invalid. Received: " + tag);
                case 30:
                    if ("layout/view_shelf_list_0".equals(tag)) {
                        return new ShelfBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_shelf_list is invalid. Received: " + tag);
                case 31:
                    if ("layout/view_shelflist_item_0".equals(tag)) {
                        return new ProductShelfItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_shelflist_item is invalid. Received: " + tag);
                case 32:
                    if ("layout/view_signup_0".equals(tag)) {
                        return new RegisterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_signup is invalid. Received: " + tag);
                case 33:
                    if ("layout/view_slideshow_0".equals(tag)) {
                        return new AddPhotosBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_slideshow is invalid. Received: " + tag);
                case 34:
                    if ("layout/view_sort_products_0".equals(tag)) {
                        return new SortFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sort_products is invalid. Received: " + tag);
                case 35:
                    if ("layout/view_spf_0".equals(tag)) {
                        return new WeatherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_spf is invalid. Received: " + tag);
                case 36:
                    if ("layout/view_spf_unknown_0".equals(tag)) {
                        return new SelectLocationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_spf_unknown is invalid. Received: " + tag);
                case 37:
                    if ("layout/view_stats_0".equals(tag)) {
                        return new StatsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_stats is invalid. Received: " + tag);
                case 38:
                    if ("layout/view_timeline_routine_item_0".equals(tag)) {
                        return new TimelineRoutineItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_timeline_routine_item is invalid. Received: " + tag);
                case 39:
                    if ("layout/view_webview_0".equals(tag)) {
                        return new ViewWebviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_webview is invalid. Received: " + tag);
                case 40:
                    if ("layout/view_wishlist_0".equals(tag)) {
                        return new ProductsScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_wishlist is invalid. Received: " + tag);
                case 41:
                    if ("layout/view_wishlist_item_0".equals(tag)) {
                        return new ProgressCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_wishlist_item is invalid. Received: " + tag);
                // Reached only for a nonzero code with no case. Every code the static table
                // assigns, 1 through 41, has a case, so a new table entry without a matching case
                // would give null here without an error.
                default:
                    return null;
            }
        }
        // A null return tells the caller this mapper has no binding for the id.
        return null;
    }

    /**
     * Overload for a layout given as several root views. It returns null for every input; its only
     * effect is the tag check below.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The throw happens only when the array is non-null and non-empty, the layout is listed,
        // and the first view has no tag. Only views[0] is inspected, so later untagged views pass.
        // A null or empty array, or an unlisted layoutId, returns null without throwing.
        if (views != null && views.length != 0 && layoutCodes.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a root view's tag string to its layout resource id, through
     * InnerLayoutIdLookup.tagToLayoutId. For example, "layout/view_stats_0" returns
     * R.layout.view_stats.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag and any tag not in the table both return 0. Assigning inside the condition
        // keeps the lookup to a single get call.
        if (tag == null || (layoutId = InnerLayoutIdLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        // Unboxing cannot meet null here, since that case already returned 0 above.
        return layoutId;
    }

    /**
     * Names a BR id. The layouts bind no variables, so only id 0, "_all", exists.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Any other id, positive or negative, yields null.
        return localId == 0 ? "_all" : null;
    }

    // Maps generated layout tags to their layout resource ids.
    public static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 41 rounds up to a table of 64 buckets. At the default 0.75 load
         * factor its resize threshold is 48, so the 41 entries below fit without a rehash.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(41);

        static {
            // Each key is the exact string that the matching case in getDataBinder accepts, so
            // getLayoutId and layoutCodes agree on each layout. All keys are distinct, so no put
            // overwrites another.
            tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
            tagToLayoutId.put("layout/alert_dialog_image_0", R.layout.alert_dialog_image);
            tagToLayoutId.put("layout/extend_free_trial_dialog_0", R.layout.extend_free_trial_dialog);
            tagToLayoutId.put("layout/property_linear_layout_0", R.layout.property_linear_layout);
            tagToLayoutId.put("layout/select_routine_product_table_item_0", R.layout.select_routine_product_table_item);
            tagToLayoutId.put("layout/shelf_footer_0", R.layout.shelf_footer);
            tagToLayoutId.put("layout/view_account_0", R.layout.view_account);
            tagToLayoutId.put("layout/view_add_custom_product_0", R.layout.view_add_custom_product);
            tagToLayoutId.put("layout/view_add_product_to_shelf_0", R.layout.view_add_product_to_shelf);
            tagToLayoutId.put("layout/view_create_routine_0", R.layout.view_create_routine);
            tagToLayoutId.put("layout/view_discover_0", R.layout.view_discover);
            tagToLayoutId.put("layout/view_journal_0", R.layout.view_journal);
            tagToLayoutId.put("layout/view_login_0", R.layout.view_login);
            tagToLayoutId.put("layout/view_payment_0", R.layout.view_payment);
            tagToLayoutId.put("layout/view_personal_details_0", R.layout.view_personal_details);
            tagToLayoutId.put("layout/view_pro_subscription_0", R.layout.view_pro_subscription);
            tagToLayoutId.put("layout/view_product_0", R.layout.view_product);
            tagToLayoutId.put("layout/view_product_list_0", R.layout.view_product_list);
            tagToLayoutId.put("layout/view_product_shelf_0", R.layout.view_product_shelf);
            tagToLayoutId.put("layout/view_productlist_item_0", R.layout.view_productlist_item);
            tagToLayoutId.put("layout/view_productlist_item_skeleton_0", R.layout.view_productlist_item_skeleton);
            tagToLayoutId.put("layout/view_rate_shelf_product_0", R.layout.view_rate_shelf_product);
            tagToLayoutId.put("layout/view_recover_0", R.layout.view_recover);
            tagToLayoutId.put("layout/view_routine_details_0", R.layout.view_routine_details);
            tagToLayoutId.put("layout/view_routine_list_item_0", R.layout.view_routine_list_item);
            tagToLayoutId.put("layout/view_routine_product_item_0", R.layout.view_routine_product_item);
            tagToLayoutId.put("layout/view_routines_list_0", R.layout.view_routines_list);
            tagToLayoutId.put("layout/view_search_location_0", R.layout.view_search_location);
            tagToLayoutId.put("layout/view_select_routine_products_0", R.layout.view_select_routine_products);
            tagToLayoutId.put("layout/view_shelf_list_0", R.layout.view_shelf_list);
            tagToLayoutId.put("layout/view_shelflist_item_0", R.layout.view_shelflist_item);
            tagToLayoutId.put("layout/view_signup_0", R.layout.view_signup);
            tagToLayoutId.put("layout/view_slideshow_0", R.layout.view_slideshow);
            tagToLayoutId.put("layout/view_sort_products_0", R.layout.view_sort_products);
            tagToLayoutId.put("layout/view_spf_0", R.layout.view_spf);
            tagToLayoutId.put("layout/view_spf_unknown_0", R.layout.view_spf_unknown);
            tagToLayoutId.put("layout/view_stats_0", R.layout.view_stats);
            tagToLayoutId.put("layout/view_timeline_routine_item_0", R.layout.view_timeline_routine_item);
            tagToLayoutId.put("layout/view_webview_0", R.layout.view_webview);
            tagToLayoutId.put("layout/view_wishlist_0", R.layout.view_wishlist);
            // This is the last of the 41 entries, matching code 41 in layoutCodes. Tags and codes
            // are listed in the same order, so the two tables can be compared line by line.
            tagToLayoutId.put("layout/view_wishlist_item_0", R.layout.view_wishlist_item);
        }
    }
}
