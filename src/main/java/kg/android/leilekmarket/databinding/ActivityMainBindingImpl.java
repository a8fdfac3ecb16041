/*
 * Concrete binding for activity_main. It finds the four id-bearing views in one mapBindings pass
 * and stores them in the base class, and no expression reads a variable. The dirty-flag cycle
 * still runs: invalidateAll raises a flag, requestRebind schedules a pass and executeBindings
 * clears it. As a result, hasPendingBindings turns false after the first pass.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kg.android.leilekmarket.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null: mapBindings has no included layouts to resolve here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the bindings array index that mapBindings writes that view
        // to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_frame, 1);
        sViewsWithIds.put(R.id.bottomnav, 2);
        sViewsWithIds.put(R.id.new_ad_fab, 3);
        sViewsWithIds.put(R.id.main_full_frame, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four views with ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. bottomnav comes
        // first but sits in slot 2, since R.id.bottomnav was put at 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped; setRootTag then records this
        // binding on the root so bind and getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings each
        // touch under this lock.
        synchronized(this) {
                // Flag 0x2 only marks work as pending; executeBindings just clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the only id accepted; it routes to setMainViewModel, and any other id returns
        // false.
        if (15 == variableId) {
            setMainViewModel((kg.android.leilekmarket.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable kg.android.leilekmarket.ui.main.MainViewModel MainViewModel) {
        // Only stored: no dirty bit and no rebind, since no expression reads it.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with a local field count of 0, no observed field exists whose change
        // could need a rebind.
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
