/*
 * Shows one category as a card holding an image and a title. setCategory stores the category,
 * raises dirty bit 0x1 and requests a rebind, and invalidateAll raises bit 0x4. executeBindings
 * consumes these bits under the lock and, for either bit, reads the default locale's language and
 * picks title_kg or title_ru accordingly. It hides the image when the category has none, then
 * pushes the image and title to the views. Bits 0x8 to 0x40 exist only within that pass, recording
 * the chosen branches.
 */
package kg.android.leilekmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CategoryItemBindingImpl extends CategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * All bits are set until the constructor's invalidateAll leaves just 0x4.
     */
    private long mDirtyFlags = -1L;
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public CategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root card, the image and the title, all found by binding tag since no
        // id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.categoryItemImg.setTag(null);
        this.categoryItemTitle.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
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
        // Returns false for any other id. 9 matches the id that setCategory passes to
        // notifyPropertyChanged.
        if (9 == variableId) {
            setCategory((kg.android.leilekmarket.data.Category) variable);
        }
        else if (14 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable kg.android.leilekmarket.data.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x1 marks the category as changed. The mask 0x5 in executeBindings reacts either
            // to it or to a full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLocale(@Nullable java.util.Locale Locale) {
        this.mLocale = Locale;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a category set during the pass
            // triggers a new bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kg.android.leilekmarket.data.Category category = mCategory;
        boolean languageKy = false;
        java.lang.String categoryImage = null;
        java.lang.String language = null;
        java.lang.String categoryTitle_ru = null;
        int categoryItemImgVisibility = 0;
        java.lang.String categoryTitle_kg = null;
        java.lang.String categoryTitle = null;



        if ((dirtyFlags & 0x5L) != 0) {


                // read Locale.getDefault().getLanguage()
                language = java.util.Locale.getDefault().getLanguage();

                if (category != null) {
                    // read category.image
                    categoryImage = category.getImage();
                }


                // read Locale.getDefault().getLanguage() == "ky"
                languageKy = ((java.lang.Object)(language) == (java.lang.Object)("ky"));
            if((dirtyFlags & 0x5L) != 0) {
                // 0x40 requests title_kg and 0x20 requests title_ru. Only the title for the chosen
                // branch is read from the category below.
                if(languageKy) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read category.image == null
                boolean categoryImageNull = categoryImage == null;
                if((dirtyFlags & 0x5L) != 0) {
                    if(categoryImageNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // the image is hidden when the category has none
                categoryItemImgVisibility = categoryImageNull ? View.GONE : View.VISIBLE;
        }
        // Reached only when languageKy was false in this pass. A null category leaves this title
        // null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (category != null) {
                    // read category.title_ru
                    categoryTitle_ru = category.getTitle_ru();
                }
        }


        if ((dirtyFlags & 0x40L) != 0) {

                if (category != null) {
                    // read category.title_kg
                    categoryTitle_kg = category.getTitle_kg();
                }
        }

        // For a null category both titles stay null, so the title view is cleared, and with no
        // image the image view is GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read language == "ky" ? category.title_kg : category.title_ru
                categoryTitle = languageKy ? categoryTitle_kg : categoryTitle_ru;
        }


        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility is applied on every bind. When the same binding is reused for a category
            // without an image, the image view is hidden again.
            this.categoryItemImg.setVisibility(categoryItemImgVisibility);
            kg.android.leilekmarket.utils.helpers.BindingAdapter.setNewsImage(this.categoryItemImg, categoryImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryItemTitle, categoryTitle);
        }
    }
}
