/*
 * Concrete binding for fragment_ads that looks up its eighteen id-bearing views once, hands them
 * to the base class and binds no expressions. The constructor chain runs mapBindings, assigns the
 * views, tags the root and calls invalidateAll. The pass that follows through executeBindings only
 * resets mDirtyFlags to 0. setVariable accepts id 7 alone and stores the AdsViewModel without a
 * rebind.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kg.android.leilekmarket.R;

public class FragmentAdsBindingImpl extends FragmentAdsBinding  {

    /**
     * Null: this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the bindings array index that mapBindings fills with that
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_search, 1);
        sViewsWithIds.put(R.id.main_filter_img, 2);
        sViewsWithIds.put(R.id.main_slider, 3);
        sViewsWithIds.put(R.id.categories_back, 4);
        sViewsWithIds.put(R.id.main_categories_recyclerview, 5);
        sViewsWithIds.put(R.id.main_swipe, 6);
        sViewsWithIds.put(R.id.main_ads_recyclerview, 7);
        sViewsWithIds.put(R.id.filter_bottom_sheet, 8);
        sViewsWithIds.put(R.id.filter_back, 9);
        sViewsWithIds.put(R.id.filter_sort, 10);
        sViewsWithIds.put(R.id.filter_categories, 11);
        sViewsWithIds.put(R.id.filter_subcategories_label, 12);
        sViewsWithIds.put(R.id.filter_subcategories, 13);
        sViewsWithIds.put(R.id.filter_location, 14);
        sViewsWithIds.put(R.id.filter_price_from, 15);
        sViewsWithIds.put(R.id.filter_price_to, 16);
        sViewsWithIds.put(R.id.filter_clear_btn, 17);
        sViewsWithIds.put(R.id.filter_ready_btn, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 and the views with ids at 1 to 18, in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. categoriesBack comes first and
        // reads slot 4, because R.id.categories_back was put at 4. mainSearch, in slot 1, comes
        // sixteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Spinner) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.Spinner) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Slot 0 is the root view, a CoordinatorLayout; a different root type in the layout would
        // fail this cast.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag now that the views are mapped; setRootTag then records this
        // binding on the root so bind and getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the first scheduled pass has a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings each
        // read or write under this lock.
        synchronized(this) {
                // Flag 0x2 only marks work as pending; executeBindings just clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id accepted here; other ids return false, so a caller can tell
        // the variable does not belong to this layout.
        if (7 == variableId) {
            setAdsViewModel((kg.android.leilekmarket.ui.ads.AdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdsViewModel(@Nullable kg.android.leilekmarket.ui.ads.AdsViewModel AdsViewModel) {
        // Only stored: no dirty bit and no rebind, since no expression reads it.
        this.mAdsViewModel = AdsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view has a bound value, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
