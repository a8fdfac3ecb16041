/*
 * Binds one ad to a card: a MaterialCardView root whose background tint follows the ad's tariff
 * color, an image, a tariff icon, a favorite heart, and the price, description and date. setAd or
 * setVariable stores the ad, raises dirty bit 0x2 and requests a rebind, and invalidateAll raises
 * bit 0x4. Later, executeBindings takes and clears the dirty bits under the object lock, reads the
 * ad's fields, derives the display values and pushes them to the views. Bits 0x8 to 0x100 exist
 * only in the local copy of the flags during that pass, where they record which branch each
 * derived value took.
 */
package kg.android.leilekmarket.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kg.android.leilekmarket.R;

public class AdItemBindingImpl extends AdItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs. The constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final com.google.android.material.card.MaterialCardView mboundView0;

    private final android.widget.ImageView mboundView2;
    /**
     * Finds the seven views under root. There are no included layouts and no id-only views, so
     * every slot in the array comes from a binding tag.
     */
    public AdItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view. It then stores this binding
        // on the root and schedules the first full bind.
        this.adItemDate.setTag(null);
        this.adItemDesc.setTag(null);
        this.adItemFavorite.setTag(null);
        this.adItemImg.setTag(null);
        this.adItemPrice.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Returns false for any id other than these two, so a caller can tell the variable does
        // not belong to this layout. 3 is the same id that setAd passes to notifyPropertyChanged.
        if (11 == variableId) {
            setDateUtils((kg.android.leilekmarket.utils.DateTimeUtils) variable);
        }
        else if (3 == variableId) {
            setAd((kg.android.leilekmarket.data.Ad) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateUtils(@Nullable kg.android.leilekmarket.utils.DateTimeUtils DateUtils) {
        this.mDateUtils = DateUtils;
    }
    @Override
    public void setAd(@Nullable kg.android.leilekmarket.data.Ad Ad) {
        this.mAd = Ad;
        synchronized(this) {
            // Bit 0x2 marks the ad as changed. Through the mask 0x6 in executeBindings, it
            // triggers the same work as a full invalidation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together under the lock. A setAd arriving during the
            // pass then sets fresh bits and schedules another bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float adPrice = 0f;
        boolean priceZero = false;
        kg.android.leilekmarket.data.Ad ad = mAd;
        boolean adLikeBoolean = false;
        java.lang.String adText = null;
        android.graphics.drawable.Drawable adItemFavoriteDrawable = null;
        java.lang.String adImage = null;
        java.lang.String adTariffColor = null;
        kg.android.leilekmarket.data.Tariff adTariff = null;
        java.lang.String adUpdatedAt = null;
        java.lang.String formattedDate = null;
        int colorReference = 0;
        java.lang.String adTariffImage = null;
        boolean colorNull = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null ad, every string stays null, like stays false and price stays 0. The
                // card then shows the discussable text, the white border heart and the light grey
                // tint.
                if (ad != null) {
                    // read ad.image
                    adImage = ad.getImage();
                    // read ad.tariff
                    adTariff = ad.getTariff();
                    // read ad.updated_at
                    adUpdatedAt = ad.getUpdated_at();
                    // read ad.like
                    adLikeBoolean = ad.getLike();
                    // read ad.price
                    adPrice = ad.getPrice();
                    // read ad.text
                    adText = ad.getText();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    // Records which heart drawable is chosen: 0x40 for a liked ad, 0x20 otherwise.
                    if(adLikeBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    if (adTariff != null) {
                        // read ad.tariff.image
                        adTariffImage = adTariff.getImage();
                        // read ad.tariff.color
                        adTariffColor = adTariff.getColor();
                    }

                    // read DateUtils.getFormattedDate(ad.updated_at)
                    formattedDate = kg.android.leilekmarket.utils.DateTimeUtils.Companion.getFormattedDate(adUpdatedAt);
                    // read AppCompatResources.getDrawable(adItemFavorite.getContext(), ad.like ? R.drawable.ic_baseline_favorite_red_24 : R.drawable.ic_baseline_favorite_border_white_24)
                    adItemFavoriteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(adItemFavorite.getContext(), adLikeBoolean ? R.drawable.ic_baseline_favorite_red_24 : R.drawable.ic_baseline_favorite_border_white_24);
                    // read ad.price == 0.0f
                    priceZero = (adPrice) == (0f);
                    // Bit 0x100 means the price is zero and 0x80 means it is not. Only 0x80 is
                    // tested below, to decide whether the price string with currency is built at
                    // all.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(priceZero) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read ad.tariff.color == null
                    colorNull = adTariffColor == null;
                    if((dirtyFlags & 0x6L) != 0) {
                        if(colorNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
        }

        java.lang.String adPriceWithCurrency = null;
        // Built only for a non-zero price. For example, price 150 with currency USD gives "150.0
        // USD", because a float concatenates with its decimal part. A null currency is
        // concatenated as the word null.
        if ((dirtyFlags & 0x80L) != 0) {

                // read (ad != null) ? ad.currency : null
                java.lang.String adCurrency = (ad != null) ? ad.getCurrency() : null;

                // read ((ad.price) + (" ")) + ((ad != null) ? ad.currency : null)
                adPriceWithCurrency = adPrice + " " + adCurrency;
        }

        int parsedTariffColor = 0;
        // Reached only when the tariff color is non-null (bit 0x8), so parseColor is never called
        // with null. Color.parseColor throws IllegalArgumentException for text it does not
        // recognise.
        if ((dirtyFlags & 0x8L) != 0) {
                // read Color.parseColor(ad.tariff.color)
                parsedTariffColor = Color.parseColor(adTariffColor);
        }

        // read ad.price == 0.0f ? adItemPrice.getResources().getString(R.string.discussable_text) : (ad.price) + (" ") + ((ad != null) ? ad.currency : null)
        java.lang.String adItemPriceText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // A missing tariff color falls back to the light_grey resource; otherwise the parsed
            // tariff color is used. Likewise, a zero price shows the discussable_text string
            // instead of a number.
            if(colorNull) {
                    // read getColorFromResource(mboundView0, R.color.light_grey)
                    colorReference = getColorFromResource(mboundView0, R.color.light_grey);
            }
            else {
                    colorReference = parsedTariffColor;
            }
            if(priceZero) {
                    adItemPriceText = adItemPrice.getResources().getString(R.string.discussable_text);
            }
            else {
                    adItemPriceText = adPriceWithCurrency;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adItemDate, formattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adItemDesc, adText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.adItemFavorite, adItemFavoriteDrawable);
            kg.android.leilekmarket.utils.helpers.BindingAdapter.setNewsImage(this.adItemImg, adImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adItemPrice, adItemPriceText);
            kg.android.leilekmarket.utils.helpers.BindingAdapter.setIcon(this.mboundView2, adTariffImage);
            // setBackgroundTintList exists only from API level 21, so on older devices this tint
            // is not applied.
            if(getBuildSdkInt() >= 21) {
                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorReference));
            }
        }
    }
}
