/*
 * Maps this app's layout resources to their binding classes and back. getDataBinder turns a layout
 * resource id into a dense internal number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag against the one exact string for that layout before building the binding. getLayoutId
 * runs the other way, from such a tag string to the resource id, using InnerLayoutIdLookup, and
 * convertBrIdToString names a BR number through InnerBrLookup. All three tables are filled once in
 * static initializers and then read by the lookup methods, so adding a layout means updating the
 * lookup, the switch and the tag map together.
 */
package kg.android.leilekmarket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kg.android.leilekmarket.databinding.AboutFragmentBindingImpl;
import kg.android.leilekmarket.databinding.ActivityMainBindingImpl;
import kg.android.leilekmarket.databinding.AdDetailFragmentBindingImpl;
import kg.android.leilekmarket.databinding.AdImageItemBindingImpl;
import kg.android.leilekmarket.databinding.AdItemBindingImpl;
import kg.android.leilekmarket.databinding.AdminProfileFragmentBindingImpl;
import kg.android.leilekmarket.databinding.CategoryItemBindingImpl;
import kg.android.leilekmarket.databinding.EditAdFragmentBindingImpl;
import kg.android.leilekmarket.databinding.FragmentActiveAdsBindingImpl;
import kg.android.leilekmarket.databinding.FragmentAdsBindingImpl;
import kg.android.leilekmarket.databinding.FragmentAuthBindingImpl;
import kg.android.leilekmarket.databinding.FragmentFavoritesBindingImpl;
import kg.android.leilekmarket.databinding.FragmentInActiveAdsBindingImpl;
import kg.android.leilekmarket.databinding.FragmentNewAdBindingImpl;
import kg.android.leilekmarket.databinding.FragmentProfileBindingImpl;
import kg.android.leilekmarket.databinding.FragmentSettingsBindingImpl;
import kg.android.leilekmarket.databinding.NewAdImageItemBindingImpl;
import kg.android.leilekmarket.databinding.OldImageItemBindingImpl;
import kg.android.leilekmarket.databinding.TariffItemBindingImpl;

/**
 * Extends the library's DataBinderMapper so the binding framework can ask it for bindings, layout
 * ids and BR names; it holds no instance state, so every method answers from the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers 1 to 19, one per layout in alphabetical order of resource name; they equal
     * the values stored in INTERNAL_LAYOUT_ID_LOOKUP and the case labels in getDataBinder.
     */
    private static final int LAYOUT_ABOUTFRAGMENT = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ADDETAILFRAGMENT = 3;
    private static final int LAYOUT_ADIMAGEITEM = 4;
    private static final int LAYOUT_ADITEM = 5;
    private static final int LAYOUT_ADMINPROFILEFRAGMENT = 6;
    private static final int LAYOUT_CATEGORYITEM = 7;
    private static final int LAYOUT_EDITADFRAGMENT = 8;
    private static final int LAYOUT_FRAGMENTACTIVEADS = 9;
    private static final int LAYOUT_FRAGMENTADS = 10;
    private static final int LAYOUT_FRAGMENTAUTH = 11;
    private static final int LAYOUT_FRAGMENTFAVORITES = 12;
    private static final int LAYOUT_FRAGMENTINACTIVEADS = 13;
    private static final int LAYOUT_FRAGMENTNEWAD = 14;
    private static final int LAYOUT_FRAGMENTPROFILE = 15;
    private static final int LAYOUT_FRAGMENTSETTINGS = 16;
    private static final int LAYOUT_NEWADIMAGEITEM = 17;
    private static final int LAYOUT_OLDIMAGEITEM = 18;
    private static final int LAYOUT_TARIFFITEM = 19;
    /**
     * Keys are R.layout resource ids, which are large and sparse, and values are 1 to 19.
     * SparseIntArray.get yields 0 for an id that was never put here, and getDataBinder relies on
     * that 0 to mean the layout is not handled by this mapper.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each put pairs a layout with its internal number; a layout missing here can never reach
        // its switch case, even if the case and the tag map contain it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_detail_fragment, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_image_item, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admin_profile_fragment, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_ad_fragment, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_ads, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ads, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_active_ads, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_ad, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_ad_image_item, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_image_item, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tariff_item, 19);
    }

    /**
     * Builds the binding for an inflated layout whose root is view. For example, layoutId
     * R.layout.ad_item maps to 5, case 5 requires the tag to equal "layout/ad_item_0", and a match
     * returns a new AdItemBindingImpl; any other tag throws IllegalArgumentException naming
     * ad_item and the tag received.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive numbers belong to this mapper's layouts; for any other id the method skips
        // the tag checks entirely and falls through to return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag fails here instead of being treated like an
            // unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with equals on the tag object, so a tag that is not a String, or
            // a String with a different suffix, is rejected the same way.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/about_fragment_0".equals(tag)) {
                        return new AboutFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 3:
                    if ("layout/ad_detail_fragment_0".equals(tag)) {
                        return new AdDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_detail_fragment is invalid. Received: " + tag);
                case 4:
                    if ("layout/ad_image_item_0".equals(tag)) {
                        return new AdImageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_image_item is invalid. Received: " + tag);
                case 5:
                    if ("layout/ad_item_0".equals(tag)) {
                        return new AdItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/admin_profile_fragment_0".equals(tag)) {
                        return new AdminProfileFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for admin_profile_fragment is invalid. Received: " + tag);
                case 7:
                    if ("layout/category_item_0".equals(tag)) {
                        return new CategoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
                case 8:
                    if ("layout/edit_ad_fragment_0".equals(tag)) {
                        return new EditAdFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_ad_fragment is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_active_ads_0".equals(tag)) {
                        return new FragmentActiveAdsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_active_ads is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_ads_0".equals(tag)) {
                        return new FragmentAdsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ads is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_auth_0".equals(tag)) {
                        return new FragmentAuthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_favorites_0".equals(tag)) {
                        return new FragmentFavoritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_in_active_ads_0".equals(tag)) {
                        return new FragmentInActiveAdsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_in_active_ads is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_new_ad_0".equals(tag)) {
                        return new FragmentNewAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_ad is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                case 17:
                    if ("layout/new_ad_image_item_0".equals(tag)) {
                        return new NewAdImageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_ad_image_item is invalid. Received: " + tag);
                case 18:
                    if ("layout/old_image_item_0".equals(tag)) {
                        return new OldImageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for old_image_item is invalid. Received: " + tag);
                case 19:
                    if ("layout/tariff_item_0".equals(tag)) {
                        return new TariffItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tariff_item is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a known layout
        // either returns a binding or throws above.
        return null;
    }

    /**
     * Multi-root variant that never builds a binding: it returns null when views is null or empty,
     * when the layout is unknown, or when the first view carries a tag, and throws only for a
     * known layout whose first view is untagged.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse of the tag check in getDataBinder: for example, "layout/fragment_auth_0" yields
     * R.layout.fragment_auth, which getDataBinder then maps back to internal number 11.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Null and unknown tags both give 0, the value callers must read as not found; the
        // assignment inside the condition keeps the boxed id for the unboxing below.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Returns the field name for a BR number, for example 14 gives "locale" and 0 gives "_all";
     * SparseArray.get returns null for numbers outside 0 to 23.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Names the one other mapper this mapper depends on, from the data binding library's
     * baseAdapters package; each call allocates a new list and a new mapper instance.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added next.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * BR number to name table. Its 24 entries repeat BR's constants one for one, so a new BR field
     * needs a matching put here before convertBrIdToString can name it.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 24 matches the entry count, so the static block fills it without growing.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(24);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "aboutViewModel");
            sKeys.put(2, "activeAdsViewModel");
            sKeys.put(3, "ad");
            sKeys.put(4, "adDetail");
            sKeys.put(5, "adDetailViewModel");
            sKeys.put(6, "adminProfileViewModel");
            sKeys.put(7, "adsViewModel");
            sKeys.put(8, "authViewModel");
            sKeys.put(9, "category");
            sKeys.put(10, "createAd");
            sKeys.put(11, "dateUtils");
            sKeys.put(12, "editAdViewModel");
            sKeys.put(13, "favoritesViewModel");
            sKeys.put(14, "locale");
            sKeys.put(15, "mainViewModel");
            sKeys.put(16, "newAdViewModel");
            sKeys.put(17, "newImage");
            sKeys.put(18, "oldImage");
            sKeys.put(19, "owner");
            sKeys.put(20, "preferences");
            sKeys.put(21, "profileViewModel");
            sKeys.put(22, "settingsViewModel");
            sKeys.put(23, "tariff");
        }
    }

    /**
     * Tag string to R.layout id table used by getLayoutId. Every key is exactly the string that
     * the matching case in getDataBinder compares the root tag against, so the two must be changed
     * together.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(19);

        static {
            // Keys follow the pattern layout/, then the resource name, then _0; a tag that differs
            // in any character gets 0 from getLayoutId.
            sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/ad_detail_fragment_0", R.layout.ad_detail_fragment);
            sKeys.put("layout/ad_image_item_0", R.layout.ad_image_item);
            sKeys.put("layout/ad_item_0", R.layout.ad_item);
            sKeys.put("layout/admin_profile_fragment_0", R.layout.admin_profile_fragment);
            sKeys.put("layout/category_item_0", R.layout.category_item);
            sKeys.put("layout/edit_ad_fragment_0", R.layout.edit_ad_fragment);
            sKeys.put("layout/fragment_active_ads_0", R.layout.fragment_active_ads);
            sKeys.put("layout/fragment_ads_0", R.layout.fragment_ads);
            sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
            sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
            sKeys.put("layout/fragment_in_active_ads_0", R.layout.fragment_in_active_ads);
            sKeys.put("layout/fragment_new_ad_0", R.layout.fragment_new_ad);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/new_ad_image_item_0", R.layout.new_ad_image_item);
            sKeys.put("layout/old_image_item_0", R.layout.old_image_item);
            sKeys.put("layout/tariff_item_0", R.layout.tariff_item);
        }
    }
}
