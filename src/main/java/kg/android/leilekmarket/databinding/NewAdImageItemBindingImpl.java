/*
 * Concrete binding that pushes a NewImage into the row: the Uri goes to the image view through the
 * app's setNewsImage adapter, and the checked flag goes to the radio button. Setting the variable
 * or invalidating only sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the object's lock, then updates both views if bit 0x1 (new
 * image) or 0x2 (invalidate all) is set.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewAdImageItemBindingImpl extends NewAdImageItemBinding  {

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

    public NewAdImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the image at 1 and the radio button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 and 1 go to private fields and slot 2 to the public radio field; each view's tag is
     * cleared after mapping, and setRootTag links the root to this binding so the binding can be
     * looked up from the root view.
     */
    private NewAdImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.newAdImageRadio.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a row shows a null image and an unchecked radio even before
        // setNewImage is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because 0x2 alone already selects
                // every view update in executeBindings.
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
        // Only id 17, the same id setNewImage reports through notifyPropertyChanged, is accepted;
        // any other id returns false and changes nothing.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ever report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setter that runs during this bind
            // sets a fresh bit and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        kg.android.leilekmarket.data.NewImage newImage = mNewImage;
        android.net.Uri newImageImage = null;
        boolean newImageChecked = false;

        // Example: once the row has been bound, a later setNewImage leaves dirtyFlags at 0x1, and
        // 0x1 & 0x3 is nonzero, so both views refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null newImage passes a null Uri and an unchecked radio, so a recycled row does
                // not keep its old state.
                if (newImage != null) {
                    // read newImage.image
                    newImageImage = newImage.getImage();
                    // read newImage.checked
                    newImageChecked = newImage.getChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            kg.android.leilekmarket.utils.helpers.BindingAdapter.setNewsImage(this.mboundView1, newImageImage);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.newAdImageRadio, newImageChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
