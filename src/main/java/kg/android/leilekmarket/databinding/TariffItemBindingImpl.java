/*
 * Binds one tariff list item: the tariff's image, title and price, a description in Kyrgyz or
 * Russian, and a red card outline when the tariff is checked or grey otherwise. Each setter stores
 * its value, marks a dirty bit and requests a rebind. executeBindings later takes those bits under
 * the object lock and rewrites only the views whose inputs changed. The description depends on
 * both the tariff and the preferences. The background, image, price and title follow the tariff
 * alone.
 */
package kg.android.leilekmarket.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.Tariff;
import kg.android.leilekmarket.utils.helpers.BindingAdapter;
import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public class TariffItemBindingImpl extends TariffItemBinding {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * every view mapBindings returns is one that takes a binding expression.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The 5 is the number of views mapBindings collects into the array, with slot 0 holding the
     * root layout that the private constructor casts to ConstraintLayout.
     */
    public TariffItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TariffItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view. setRootTag then links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        this.tariffItemDesc.setTag(null);
        this.tariffItemImg.setTag(null);
        this.tariffItemPrice.setTag(null);
        this.tariffItemTitle.setTag(null);
        setRootTag(root);
        // Makes the first pass cover every view, even before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x7 masks in executeBindings, so every view is
                // rewritten. Assigning rather than OR-ing also drops the all-ones starting value.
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
        // 23 and 20 are the variable ids for tariff and preferences, the same ids the setters pass
        // to notifyPropertyChanged. Any other id returns false and changes nothing.
        if (23 == variableId) {
            setTariff((kg.android.leilekmarket.data.Tariff) variable);
        }
        else if (20 == variableId) {
            setPreferences((kg.android.leilekmarket.utils.helpers.PreferencesHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTariff(@Nullable kg.android.leilekmarket.data.Tariff Tariff) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mTariff after taking the flags, sees the new value. Null is accepted: the title and
        // image become null and the grey outline is chosen.
        this.mTariff = Tariff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPreferences(@Nullable kg.android.leilekmarket.utils.helpers.PreferencesHelper Preferences) {
        // Only bit 0x2 is set, so a change of preferences alone skips the 0x5 block and rewrites
        // just the description.
        this.mPreferences = Preferences;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter running meanwhile sets bits in a
        // fresh word and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tariff tariff = mTariff;
        PreferencesHelper preferences = mPreferences;
        String tariffPriceJavaLangStringSom = null;
        String tariffTitle = null;
        String tariffImage = null;
        Drawable tariffItemMboundView0Android22x2DrawableRedStrokeBackAndroid22x2DrawableGreyStrokeBack = null;
        boolean preferencesLangJavaLangObjectStringKg = false;
        String tariffDescriptionKg = null;
        String tariffDescriptionRu = null;
        String preferencesLangJavaLangObjectStringKgTariffDescriptionKgTariffDescriptionRu = null;

        // Mask 0x5 means the tariff changed or everything was invalidated. A null tariff leaves
        // checked false, which selects grey_stroke_back.
        if ((dirtyFlags & 0x5L) != 0) {
                String tariffPrice = null;
                boolean tariffChecked = false;
                if (tariff != null) {
                    // read tariff.price
                    tariffPrice = tariff.getPrice();
                    // read tariff.checked
                    tariffChecked = tariff.getChecked();
                    // read tariff.title
                    tariffTitle = tariff.getTitle();
                    // read tariff.image
                    tariffImage = tariff.getImage();
                }


                // read (tariff.price) + (" сом")
                tariffPriceJavaLangStringSom = (tariffPrice) + (" сом");
                if(tariffChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read tariff.checked ? @drawable/red_stroke_back : @drawable/grey_stroke_back
                tariffItemMboundView0Android22x2DrawableRedStrokeBackAndroid22x2DrawableGreyStrokeBack = tariffChecked ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.red_stroke_back)) : (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.grey_stroke_back));
        }
        // A null preferences object or a missing lang counts as "not ky", so the Russian
        // description is the default.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (preferences.lang) == ("ky")
                preferencesLangJavaLangObjectStringKg = "ky".equals(preferences != null ? preferences.getLang() : null);
            if(preferencesLangJavaLangObjectStringKg) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Example: with lang "ky", the flags hold 0x10 and not 0x8. tariffDescriptionRu then stays
        // null, and the ternary below never reads it.
        if ((dirtyFlags & 0x18L) != 0) {

            if ((dirtyFlags & 0x10L) != 0) {

                    // With a null tariff the chosen description stays null, which clears the
                    // description text.
                    if (tariff != null) {
                        // read tariff.description_kg
                        tariffDescriptionKg = tariff.getDescription_kg();
                    }
            }
            if ((dirtyFlags & 0x8L) != 0) {

                    if (tariff != null) {
                        // read tariff.description_ru
                        tariffDescriptionRu = tariff.getDescription_ru();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read (preferences.lang) == ("ky") ? tariff.description_kg : tariff.description_ru
                preferencesLangJavaLangObjectStringKgTariffDescriptionKgTariffDescriptionRu = ((preferencesLangJavaLangObjectStringKg)) ? (tariffDescriptionKg) : (tariffDescriptionRu);
        }

        // Views that depend only on the tariff are written when bit 0x1 or 0x4 is set. The image
        // string goes to the app's own setNewsImage adapter exactly as read from the tariff.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, tariffItemMboundView0Android22x2DrawableRedStrokeBackAndroid22x2DrawableGreyStrokeBack);
            BindingAdapter.setNewsImage(this.tariffItemImg, tariffImage);
            TextViewBindingAdapter.setText(this.tariffItemPrice, tariffPriceJavaLangStringSom);
            TextViewBindingAdapter.setText(this.tariffItemTitle, tariffTitle);
        }
        // Runs whenever any of the three input bits is set, since the text depends on both
        // variables.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tariffItemDesc, preferencesLangJavaLangObjectStringKgTariffDescriptionKgTariffDescriptionRu);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tariff
        flag 1 (0x2L): preferences
        flag 2 (0x4L): null
        flag 3 (0x8L): (preferences.lang) == ("ky") ? tariff.description_kg : tariff.description_ru
        flag 4 (0x10L): (preferences.lang) == ("ky") ? tariff.description_kg : tariff.description_ru
        flag 5 (0x20L): tariff.checked ? @drawable/red_stroke_back : @drawable/grey_stroke_back
        flag 6 (0x40L): tariff.checked ? @drawable/red_stroke_back : @drawable/grey_stroke_back
    flag mapping end*/
}
