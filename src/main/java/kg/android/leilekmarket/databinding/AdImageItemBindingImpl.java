/*
 * Puts the image Uri of a NewImage into the single image view of ad_image_item. setNewImage stores
 * the item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears both bits under a lock, and when either is set (mask 0x3) it passes the Uri to
 * the app's BindingAdapter.setNewsImage.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdImageItemBindingImpl extends AdImageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in this layout with an id is also bound, so no extra slots are
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and the image in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.adImageItemImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the adapter runs even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside mask 0x3, so the next pass rebinds the image.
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
        // The id 17 is also the one that setNewImage passes to notifyPropertyChanged.
        if (17 == variableId) {
            setNewImage((kg.android.leilekmarket.data.NewImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewImage(@Nullable kg.android.leilekmarket.data.NewImage NewImage) {
        this.mNewImage = NewImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kg.android.leilekmarket.data.NewImage newImage = mNewImage;
        android.net.Uri newImageImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the Uri null, and that null is still handed to the adapter.
                if (newImage != null) {
                    // read newImage.image
                    newImageImage = newImage.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            kg.android.leilekmarket.utils.helpers.BindingAdapter.setNewsImage(this.adImageItemImg, newImageImage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
