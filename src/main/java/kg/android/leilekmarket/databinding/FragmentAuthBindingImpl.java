/*
 * Concrete binding for fragment_auth. It finds the root LinearLayout and the three buttons once,
 * then keeps only a pending-work flag, because no view has a bound expression. The static table
 * maps each button id to a slot in the array that mapBindings fills. The private constructor reads
 * slots 1 to 3 back in the order the superclass expects: fbBtn, fbSignInBtn, googleSignInBtn.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kg.android.leilekmarket.R;

public class FragmentAuthBindingImpl extends FragmentAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor. For example,
        // google_sign_in_btn at slot 1 is cast back as googleSignInBtn.
        sViewsWithIds.put(R.id.google_sign_in_btn, 1);
        sViewsWithIds.put(R.id.fb_btn, 2);
        sViewsWithIds.put(R.id.fb_sign_in_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three buttons at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, so nothing here listens for changes.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.facebook.login.widget.LoginButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root view so
        // it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules a first pass. hasPendingBindings stays true until
        // executeBindings runs.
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
        // 8 is the variable id this binding accepts, routed to setAuthViewModel. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (8 == variableId) {
            setAuthViewModel((kg.android.leilekmarket.ui.auth.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthViewModel(@Nullable kg.android.leilekmarket.ui.auth.AuthViewModel AuthViewModel) {
        // Only stored: no dirty bit and no rebind, since no expression reads it.
        this.mAuthViewModel = AuthViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so this always reports that no rebind is needed.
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
