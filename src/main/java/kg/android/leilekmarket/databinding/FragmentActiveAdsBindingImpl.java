/*
 * Binds the active-ads layout by view lookup only. No expressions are bound, so setting the view
 * model just stores it. executeBindings clears the dirty flags without touching any view, and
 * onFieldChange ignores every change.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.ui.profile.myads.ActiveAdsViewModel;

public class FragmentActiveAdsBindingImpl extends FragmentActiveAdsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the id-only views and slot 0 is the root.
        sViewsWithIds.put(R.id.nothing_textview, 1);
        sViewsWithIds.put(R.id.active_ads_swipe, 2);
        sViewsWithIds.put(R.id.active_ads_recyclerview, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentActiveAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, covering the root and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentActiveAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root ConstraintLayout is kept only here. Its tag is cleared like the other bound
        // views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the only flag this binding defines. executeBindings simply clears it.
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
        // 2 is the variable id for the view model. Any other id returns false and stores nothing.
        if (2 == variableId) {
            setActiveAdsViewModel((ActiveAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty flag, notifies no one and requests no rebind, so
     * getActiveAdsViewModel returns it right away but no view changes.
     */
    @Override
    public void setActiveAdsViewModel(@Nullable ActiveAdsViewModel ActiveAdsViewModel) {
        this.mActiveAdsViewModel = ActiveAdsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock. After this, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
