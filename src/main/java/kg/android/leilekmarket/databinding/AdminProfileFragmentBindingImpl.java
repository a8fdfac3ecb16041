/*
 * Fills the admin profile header from an AdOwner: the owner's image goes to the circular image,
 * full_name to the name text, and maskedEmail to the login text. setOwner stores the owner, raises
 * dirty bit 0x1 and requests a rebind, and invalidateAll raises bit 0x4. executeBindings takes the
 * bits under the lock and, when either bit is present, reads the three owner values and sets them
 * on the views. The toolbar, back button, swipe layout, info layout and list are only located, not
 * bound.
 */
package kg.android.leilekmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kg.android.leilekmarket.R;

public class AdminProfileFragmentBindingImpl extends AdminProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with these ids are found by id rather than by binding tag, and they fill slots 4
        // to 8 of the bindings array. They carry no expressions, and their tags are not cleared in
        // the constructor.
        sViewsWithIds.put(R.id.admin_profile_toolbar, 4);
        sViewsWithIds.put(R.id.admin_profile_back, 5);
        sViewsWithIds.put(R.id.admin_ads_swipe, 6);
        sViewsWithIds.put(R.id.owner_info_layout, 7);
        sViewsWithIds.put(R.id.admin_ads_recyclerview, 8);
    }
    
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdminProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 3 hold the root and the three bound views, and 4 to 8 hold the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdminProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Clears the binding tags of the three bound views and the root, stores this binding on
        // the root, and schedules the first full bind.
        this.adminProfileImg.setTag(null);
        this.adminProfileLogin.setTag(null);
        this.adminProfileName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns false for any other id. 19 is the id that setOwner passes to
        // notifyPropertyChanged.
        if (19 == variableId) {
            setOwner((kg.android.leilekmarket.data.AdOwner) variable);
        }
        else if (6 == variableId) {
            setAdminProfileViewModel((kg.android.leilekmarket.ui.adminprofile.AdminProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOwner(@Nullable kg.android.leilekmarket.data.AdOwner Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            // Bit 0x1 belongs to the owner. The mask 0x5 in executeBindings reacts either to it or
            // to a full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdminProfileViewModel(@Nullable kg.android.leilekmarket.ui.adminprofile.AdminProfileViewModel AdminProfileViewModel) {
        this.mAdminProfileViewModel = AdminProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setOwner during the
            // pass schedules a new bind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kg.android.leilekmarket.data.AdOwner owner = mOwner;
        java.lang.String ownerImage = null;
        java.lang.String ownerFull_name = null;
        java.lang.String ownerMaskedEmail = null;



        if ((dirtyFlags & 0x5L) != 0) {



                // A null owner leaves all three values null, and those nulls are still pushed to
                // the views below.
                if (owner != null) {
                    // read owner.image
                    ownerImage = owner.getImage();
                    // read owner.full_name
                    ownerFull_name = owner.getFull_name();
                    // read owner.maskedEmail
                    ownerMaskedEmail = owner.getMaskedEmail();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            kg.android.leilekmarket.utils.helpers.BindingAdapter.setNewsImage(this.adminProfileImg, ownerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminProfileLogin, ownerMaskedEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminProfileName, ownerFull_name);
        }
    }
}
