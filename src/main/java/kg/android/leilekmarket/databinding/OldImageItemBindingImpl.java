/*
 * Concrete binding that shows a Gallery's image url in the row's ImageView through the app's
 * setNewsImage adapter. setOldImage and invalidateAll only record dirty bits and request a rebind.
 * executeBindings then takes and clears those bits under the lock and redraws, so several sets
 * before the next frame collapse into a single bind.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bit 0x1 is oldImage and 0x2 is invalidate all, so the mask 0x3 covers both.
 */
public class OldImageItemBindingImpl extends OldImageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public OldImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the FrameLayout root and slot 1 is the ImageView; clearing their tags and tagging
     * the root with this binding lets the binding be found again from the view.
     */
    private OldImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests the first bind, so a fresh row shows the null-url case before any Gallery is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 18, the same id setOldImage reports to property listeners, is accepted; other
        // ids return false.
        if (18 == variableId) {
            setOldImage((kg.android.leilekmarket.data.Gallery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOldImage(@Nullable kg.android.leilekmarket.data.Gallery OldImage) {
        this.mOldImage = OldImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setOldImage call that races this bind sets its bit after the reset and so gets its
            // own later pass.
            mDirtyFlags = 0;
        }
        kg.android.leilekmarket.data.Gallery oldImage = mOldImage;
        java.lang.String oldImageImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null oldImage passes a null url, which shows the placeholder.
                if (oldImage != null) {
                    // read oldImage.image
                    oldImageImage = oldImage.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for a new Gallery and for invalidateAll alike; for example, dirtyFlags 0x2 &
            // 0x3 is nonzero.
            kg.android.leilekmarket.utils.helpers.BindingAdapter.setNewsImage(this.mboundView1, oldImageImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
