/*
 * Shows one ad's details on the detail screen, using the ad and a preferences object that supplies
 * a user id. Each setter stores its variable, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under a lock, works out the display values,
 * and writes only the views whose inputs changed. Bit 0x2 marks the ad, 0x8 the preferences and
 * 0x10 a full invalidation, so mask 0x12 gates everything read from the ad and mask 0x1a also
 * covers the owner check. Higher bits record which side of each derived condition a pass took.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdDetailFragmentBindingImpl extends AdDetailFragmentBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 16 to 22, after the bound
        // views in slots 0 to 15; that makes the 23 slots that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kg.android.leilekmarket.R.id.ad_detail_toolbar, 16);
        sViewsWithIds.put(kg.android.leilekmarket.R.id.ad_detail_back, 17);
        sViewsWithIds.put(kg.android.leilekmarket.R.id.ad_detail_viewpager, 18);
        sViewsWithIds.put(kg.android.leilekmarket.R.id.image_indicator, 19);
        sViewsWithIds.put(kg.android.leilekmarket.R.id.progress_bar, 20);
        sViewsWithIds.put(kg.android.leilekmarket.R.id.ad_detail_contacts_layout, 21);
        sViewsWithIds.put(kg.android.leilekmarket.R.id.ad_detail_owner_layout, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 23-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AdDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to its widget type before it is handed up; the 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.adDetailCategory.setTag(null);
        this.adDetailDate.setTag(null);
        this.adDetailDeleteBtn.setTag(null);
        this.adDetailDesc.setTag(null);
        this.adDetailEditBtn.setTag(null);
        this.adDetailFavCount.setTag(null);
        this.adDetailFavorite.setTag(null);
        this.adDetailLocation.setTag(null);
        this.adDetailOwnerImg.setTag(null);
        this.adDetailOwnerName.setTag(null);
        this.adDetailPhone1.setTag(null);
        this.adDetailPhone2.setTag(null);
        this.adDetailPrice.setTag(null);
        this.adDetailSeenCount.setTag(null);
        this.adDetailWhatsapp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding, so the binding can be found again from the
        // view.
        setRootTag(root);
        // Schedules a first pass, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x10, which both gate
                // masks 0x12 and 0x1a contain, so the next pass recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a pass has consumed every pending bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter; a value of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false to say the value was not taken.
        boolean variableSet = true;
        if (5 == variableId) {
            setAdDetailViewModel((kg.android.leilekmarket.ui.ads.detail.AdDetailViewModel) variable);
        }
        else if (4 == variableId) {
            setAdDetail((kg.android.leilekmarket.data.AdDetail) variable);
        }
        else if (11 == variableId) {
            setDateUtils((kg.android.leilekmarket.utils.DateTimeUtils) variable);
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
    public void setAdDetailViewModel(@Nullable kg.android.leilekmarket.ui.ads.detail.AdDetailViewModel AdDetailViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads this field.
        this.mAdDetailViewModel = AdDetailViewModel;
    }
    @Override
    public void setAdDetail(@Nullable kg.android.leilekmarket.data.AdDetail AdDetail) {
        // Bit 0x2 is set under the same lock that executeBindings uses, so a pass running at the
        // same time cannot lose it; notifyPropertyChanged uses the same id, 4, that setVariable
        // maps to this setter.
        this.mAdDetail = AdDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDateUtils(@Nullable kg.android.leilekmarket.utils.DateTimeUtils DateUtils) {
        // Stores the reference only; the date text is formatted through the static
        // DateTimeUtils.Companion, not through this instance.
        this.mDateUtils = DateUtils;
    }
    @Override
    public void setPreferences(@Nullable kg.android.leilekmarket.utils.helpers.PreferencesHelper Preferences) {
        this.mPreferences = Preferences;
        synchronized(this) {
            // Bit 0x8 is in mask 0x1a only, so a preferences change redoes the owner check and the
            // edit and delete button visibility, but no ad text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags means a setter that runs during the pass sets fresh
        // bits for a later pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adDetailPricePriceCurrency = null;
        java.lang.String adDetailPrice = null;
        int adDetailWhatsappVisibility = 0;
        java.lang.String adDetailOwnerFullName = null;
        java.lang.String adDetailOwnerImage = null;
        java.lang.String adDetailLocationAddressName = null;
        java.lang.String adDetailCategoryFullCategory = null;
        java.lang.String adDetailPhone2Phone2 = null;
        java.lang.String adDetailDateCreatedAtFormat = null;
        java.lang.String adDetailCreatedAt = null;
        java.lang.String adDetailPhoneWhatsApp = null;
        kg.android.leilekmarket.data.Address adDetailAddress = null;
        int adDetailDeleteBtnIsVisible = 0;
        boolean adDetailNull = false;
        boolean adDetailAddressNull = false;
        boolean adDetailPhone2Null = false;
        boolean adDetailPhone2Empty = false;
        boolean adDetailPhone2NullOrEmpty = false;
        boolean adDetailPhoneWhatsAppNull = false;
        boolean adDetailPhoneWhatsAppEmpty = false;
        boolean adDetailPhoneWhatsAppNullOrEmpty = false;
        int adDetailPhone2Visibility = 0;
        boolean adDetailLikeLike = false;
        java.lang.String AdDetailPriceString = null;
        java.lang.String adDetailNullAdDetailPriceString = null;
        android.graphics.drawable.Drawable adDetailFavoriteLikeDrawableRedDrawableBlack = null;
        java.lang.String adDetailPhone1Phone1 = null;
        java.lang.String adDetailFavCountFavorites = null;
        java.lang.String adDetailSeenCountViewsCount = null;
        int adDetailLocationVisibility = 0;
        java.lang.String adDetailDescText = null;
        int preferencesUserId = 0;
        boolean adDetailOwnerAdminGetIdAdminGetIdInt0 = false;
        kg.android.leilekmarket.data.AdOwner adDetailAdmin = null;
        // The variables are read once into locals, so the whole pass works on one consistent ad
        // and one consistent preferences object.
        kg.android.leilekmarket.data.AdDetail adDetail = mAdDetail;
        kg.android.leilekmarket.utils.helpers.PreferencesHelper preferences = mPreferences;
        boolean adDetailPricePriceFloatUnboxAdDetailPricePriceFloatUnbox0f = false;

        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {

                // With a null ad every string here stays null and like stays false, so the text
                // views are cleared and the heart shows its border icon.
                if (adDetail != null) {
                    // read adDetail.phone2
                    adDetailPhone2Phone2 = adDetail.getPhone_2();
                    // read adDetail.viewsCount
                    adDetailSeenCountViewsCount = adDetail.getViews_count();
                    // read adDetail.fullCategory
                    adDetailCategoryFullCategory = adDetail.getFullCategory();
                    // read adDetail.createdAt
                    adDetailCreatedAt = adDetail.getCreated_at();
                    // read adDetail.phoneWhatsApp
                    adDetailPhoneWhatsApp = adDetail.getPhone_whats_app();
                    // read adDetail.favorites
                    adDetailFavCountFavorites = adDetail.getFavorites();
                    // read adDetail.address
                    adDetailAddress = adDetail.getAddress();
                    // read adDetail.text
                    adDetailDescText = adDetail.getText();
                    // read adDetail.like
                    adDetailLikeLike = adDetail.getLike();
                    // read adDetail.phone1
                    adDetailPhone1Phone1 = adDetail.getPhone_1();
                }

                if((dirtyFlags & 0x12L) != 0) {
                    if(adDetailLikeLike) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read adDetail == null
                adDetailNull = (adDetail) == (null);
                if((dirtyFlags & 0x12L) != 0) {
                    if(adDetailNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read adDetail.phone2 == null
                adDetailPhone2Null = (adDetailPhone2Phone2) == (null);
                // read DateUtils.getFormattedDate(adDetail.createdAt)
                adDetailDateCreatedAtFormat = kg.android.leilekmarket.utils.DateTimeUtils.Companion.getFormattedDate(adDetailCreatedAt);
                // read adDetail.phoneWhatsApp == null
                adDetailPhoneWhatsAppNull = (adDetailPhoneWhatsApp) == (null);
                // read adDetail.address == null
                adDetailAddressNull = (adDetailAddress) == (null);
                // read adDetail.like ? ic_baseline_favorite_red_24 : ic_baseline_favorite_border_black_24
                adDetailFavoriteLikeDrawableRedDrawableBlack = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.adDetailFavorite.getContext(),
                        (adDetailLikeLike) ? (kg.android.leilekmarket.R.drawable.ic_baseline_favorite_red_24) : (kg.android.leilekmarket.R.drawable.ic_baseline_favorite_border_black_24));
                if((dirtyFlags & 0x12L) != 0) {
                    if(adDetailPhone2Null) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(adDetailPhoneWhatsAppNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(adDetailAddressNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // A null address hides the location view (GONE) and leaves its text null.
                if (adDetailAddress != null) {
                    // read adDetail.address.name
                    adDetailLocationAddressName = adDetailAddress.getName();
                }
                // read (adDetail.address == null) ? View.GONE : View.VISIBLE
                adDetailLocationVisibility = ((adDetailAddressNull) ? (View.GONE) : (View.VISIBLE));
            }

            // The admin is read outside the 0x12 block because a change to the preferences alone
            // (bit 0x8) still needs the owner id for the comparison.
            if (adDetail != null) {
                // read adDetail.admin
                adDetailAdmin = adDetail.getAdmin();
            }
            // With no preferences the user id stays 0.
            if (preferences != null) {
                // read preferences.userId
                preferencesUserId = preferences.getUserId();
            }
            // The owner's name and image are read only when the ad changed, because only the 0x12
            // write block sets those views.
            if ((dirtyFlags & 0x12L) != 0 && adDetailAdmin != null) {
                // read adDetail.admin.fullName
                adDetailOwnerFullName = adDetailAdmin.getFull_name();
                // read adDetail.admin.image
                adDetailOwnerImage = adDetailAdmin.getImage();
            }
            // read preferences.userId == adDetail.admin.id
            adDetailOwnerAdminGetIdAdminGetIdInt0 = (preferencesUserId) == ((adDetailAdmin != null) ? (adDetailAdmin.getId()) : (0));
            if((dirtyFlags & 0x1aL) != 0) {
                if(adDetailOwnerAdminGetIdAdminGetIdInt0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read (preferences.userId == adDetail.admin.id) ? View.VISIBLE : View.GONE
            adDetailDeleteBtnIsVisible = ((adDetailOwnerAdminGetIdAdminGetIdInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // isEmpty runs only when bit 0x200000, set earlier in this pass, shows that phone2 is
        // non-null.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (adDetailPhone2Phone2 != null) {
                    // read adDetail.phone2.isEmpty()
                    adDetailPhone2Empty = adDetailPhone2Phone2.isEmpty();
                }
        }
        // Bit 0x200 is set only for a non-null ad, so the price is parsed only when there is an
        // ad.
        if ((dirtyFlags & 0x200L) != 0) {
                if (adDetail != null) {
                    // read adDetail.price
                    adDetailPrice = adDetail.getPrice();
                }
                // read adDetail.price == 0f; a missing price or one that is not a number is not 0
                java.lang.Float adDetailPriceFloat = (adDetailPrice != null) ? (kotlin.text.StringsKt.toFloatOrNull(adDetailPrice)) : (null);
                // For example, "0" or "0.00" parses to 0f and counts as zero, while "1500" does
                // not.
                adDetailPricePriceFloatUnboxAdDetailPricePriceFloatUnbox0f = (adDetailPriceFloat != null) && (adDetailPriceFloat == 0.0F);
            if((dirtyFlags & 0x200L) != 0) {
                if(adDetailPricePriceFloatUnboxAdDetailPricePriceFloatUnbox0f) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (adDetailPhoneWhatsApp != null) {
                    // read adDetail.phoneWhatsApp.isEmpty()
                    adDetailPhoneWhatsAppEmpty = adDetailPhoneWhatsApp.isEmpty();
                }
        }
        // A number that is null or empty hides its view; for example, phone2 "" gives GONE and
        // phone2 "x" gives VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
                // read (adDetail.phoneWhatsApp == null) ? true : adDetail.phoneWhatsApp.isEmpty()
                adDetailPhoneWhatsAppNullOrEmpty = ((adDetailPhoneWhatsAppNull) ? (true) : (adDetailPhoneWhatsAppEmpty));
                // read (adDetail.phone2 == null) ? true : adDetail.phone2.isEmpty()
                adDetailPhone2NullOrEmpty = ((adDetailPhone2Null) ? (true) : (adDetailPhone2Empty));
            if((dirtyFlags & 0x12L) != 0) {
                if(adDetailPhoneWhatsAppNullOrEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(adDetailPhone2NullOrEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                adDetailWhatsappVisibility = ((adDetailPhoneWhatsAppNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
                adDetailPhone2Visibility = ((adDetailPhone2NullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Built only when the price is not zero (bit 0x80000); for example, price "1500" with
        // currency "USD" gives "1500 USD".
        if ((dirtyFlags & 0x80000L) != 0) {
                // read adDetail.price + " " + adDetail.currency
                adDetailPricePriceCurrency = adDetailPrice + " " + ((adDetail != null) ? (adDetail.getCurrency()) : (null));
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read (adDetail.price == 0f) ? @string/discussable_text : adDetail.price + " " + adDetail.currency
                AdDetailPriceString = ((adDetailPricePriceFloatUnboxAdDetailPricePriceFloatUnbox0f) ? (this.adDetailPrice.getResources().getString(kg.android.leilekmarket.R.string.discussable_text)) : (adDetailPricePriceCurrency));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // read (adDetail == null) ? "" : AdDetailPriceString
                adDetailNullAdDetailPriceString = ((adDetailNull) ? ("") : (AdDetailPriceString));
        }
        // Each visibility is set before the text of the same view; all of these views are written
        // together whenever the ad changed or everything was invalidated.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailCategory, adDetailCategoryFullCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailDate, adDetailDateCreatedAtFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailDesc, adDetailDescText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailFavCount, adDetailFavCountFavorites);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.adDetailFavorite, adDetailFavoriteLikeDrawableRedDrawableBlack);
            this.adDetailLocation.setVisibility(adDetailLocationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailLocation, adDetailLocationAddressName);
            // The owner image string goes through the app's BindingAdapter.setNewsImage rather
            // than a library adapter.
            kg.android.leilekmarket.utils.helpers.BindingAdapter.setNewsImage(this.adDetailOwnerImg, adDetailOwnerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailOwnerName, adDetailOwnerFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailPhone1, adDetailPhone1Phone1);
            this.adDetailPhone2.setVisibility(adDetailPhone2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailPhone2, adDetailPhone2Phone2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailPrice, adDetailNullAdDetailPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailSeenCount, adDetailSeenCountViewsCount);
            this.adDetailWhatsapp.setVisibility(adDetailWhatsappVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDetailWhatsapp, adDetailPhoneWhatsApp);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The delete and edit buttons share one visibility value, so they appear and disappear
            // together, only when the two ids match.
            this.adDetailDeleteBtn.setVisibility(adDetailDeleteBtnIsVisible);
            this.adDetailEditBtn.setVisibility(adDetailDeleteBtnIsVisible);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no observable fields are registered (the local
        // field count is 0).
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
