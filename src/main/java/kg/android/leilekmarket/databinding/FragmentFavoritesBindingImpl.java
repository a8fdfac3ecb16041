/*
 * Concrete binding for fragment_favorites. It looks up the root FrameLayout and three views with
 * ids once. It does no per-pass view work, because the layout has no expressions. mapBindings
 * fills a four-slot array using the static id table, and the private constructor casts each slot
 * into the superclass field. mDirtyFlags is the only mutable state. invalidateAll sets it and
 * schedules a pass, hasPendingBindings reads it, and executeBindings clears it. All three access
 * it under the object's lock.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kg.android.leilekmarket.R;

public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts for this screen.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The swipe container is slot 1 and the list is slot 2. The constructor passes bindings[2]
        // first because the superclass takes the list first.
        sViewsWithIds.put(R.id.favorites_swipe, 1);
        sViewsWithIds.put(R.id.favorites_recyclerview, 2);
        sViewsWithIds.put(R.id.nothing_textview, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three views with ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; no change listeners are set up.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with work pending so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // 13 is the only variable id accepted here, and it routes to setFavoritesViewModel. Other
        // ids return false.
        if (13 == variableId) {
            setFavoritesViewModel((kg.android.leilekmarket.ui.ads.favorites.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavoritesViewModel(@Nullable kg.android.leilekmarket.ui.ads.favorites.FavoritesViewModel FavoritesViewModel) {
        // Only stored: no dirty bit and no rebind, since no expression reads it.
        this.mFavoritesViewModel = FavoritesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never registers observables, so there is never a field change to react to.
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
