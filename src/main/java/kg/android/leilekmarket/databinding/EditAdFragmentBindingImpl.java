/*
 * Binds the edit-ad form. It resolves the layout's views into an array by slot and keeps a bitmask
 * of what changed. On each rebind it copies AdDetail's text, price and three phone strings into
 * five text fields. On the first pass only, it also installs text watchers that write the user's
 * edits back into whatever AdDetail is current. A click on the button in slot 6 goes through a
 * callback to _internalCallbackOnClick, which passes the view and the current AdDetail to
 * EditAdViewModel.onSaveButtonClicked. Setters, invalidateAll and executeBindings share
 * mDirtyFlags and touch it only under this object's lock.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.AdDetail;
import kg.android.leilekmarket.generated.callback.OnClickListener;
import kg.android.leilekmarket.ui.ads.edit.EditAdViewModel;

public class EditAdFragmentBindingImpl extends EditAdFragmentBinding implements kg.android.leilekmarket.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root,
        // slots 1 to 5 are the bound text fields and slot 6 is the save button, so id-only views
        // start at 7.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the toolbar's id maps to slot 7, so bindings[7] becomes editAdToolbar in
        // the constructor below.
        sViewsWithIds.put(R.id.edit_ad_toolbar, 7);
        sViewsWithIds.put(R.id.edit_ad_back, 8);
        sViewsWithIds.put(R.id.old_images_label, 9);
        sViewsWithIds.put(R.id.old_main_img, 10);
        sViewsWithIds.put(R.id.old_images, 11);
        sViewsWithIds.put(R.id.choose_img_textview, 12);
        sViewsWithIds.put(R.id.edit_ad_images, 13);
        sViewsWithIds.put(R.id.edit_ad_desc_layout, 14);
        sViewsWithIds.put(R.id.edit_ad_categories_label, 15);
        sViewsWithIds.put(R.id.edit_ad_categories, 16);
        sViewsWithIds.put(R.id.edit_ad_subcategories_label, 17);
        sViewsWithIds.put(R.id.edit_ad_subcategories, 18);
        sViewsWithIds.put(R.id.edit_ad_currency_layout, 19);
        sViewsWithIds.put(R.id.edit_ad_currency, 20);
        sViewsWithIds.put(R.id.edit_ad_price_layout, 21);
        sViewsWithIds.put(R.id.edit_ad_region_label, 22);
        sViewsWithIds.put(R.id.edit_ad_regions, 23);
        sViewsWithIds.put(R.id.edit_ad_phone1_layout, 24);
        sViewsWithIds.put(R.id.edit_ad_phone2_layout, 25);
        sViewsWithIds.put(R.id.edit_ad_whatsapp_layout, 26);
        sViewsWithIds.put(R.id.edit_ad_tariffs_textview, 27);
        sViewsWithIds.put(R.id.edit_ad_tariffs, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The save button has no entry in sViewsWithIds and is reached only as slot 6. Its click
     * listener is mCallback1.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public EditAdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, covering slots 0 through 28 (the root, six bound views and 22
        // id-only views).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private EditAdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. For example,
        // bindings[12] is chooseImgTextview and bindings[1] is editAdDesc. A mismatch would throw
        // ClassCastException or swap views. Passing 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Spinner) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tags on views that are now held in fields.
        this.editAdDesc.setTag(null);
        this.editAdPhone1.setTag(null);
        this.editAdPhone2.setTag(null);
        this.editAdPrice.setTag(null);
        this.editAdWhatsapp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so later lookups of the root view return this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first executeBindings to fill the fields and install the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them in. 0x4 alone is enough because 0x4 &
                // 0x6 = 0x4 refreshes the texts, and the 0x4 test installs the watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 and 4 are the variable ids for the view model and the ad, and the setters pass the
        // same numbers to notifyPropertyChanged. An unknown id returns false and changes nothing.
        // A value of the wrong type throws ClassCastException in the cast.
        if (12 == variableId) {
            setEditAdViewModel((EditAdViewModel) variable);
        }
        else if (4 == variableId) {
            setAdDetail((AdDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only flag 0x1. executeBindings never acts on 0x1 alone, so a new view model updates no
     * views; the click handler reads this field when the click happens.
     */
    public void setEditAdViewModel(@Nullable EditAdViewModel EditAdViewModel) {
        this.mEditAdViewModel = EditAdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets flag 0x2. Since 0x2 & 0x6 = 0x2, the next pass rewrites all five texts, but it does not
     * reinstall the watchers because 0x4 is clear.
     */
    public void setAdDetail(@Nullable AdDetail AdDetail) {
        this.mAdDetail = AdDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered. Changes made inside an
        // AdDetail do not trigger a rebind; only calling setAdDetail does.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass therefore raises fresh flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adDetailPhone1 = null;
        java.lang.String adDetailPhone2 = null;
        java.lang.String adDetailPhoneWhatsApp = null;
        java.lang.String adDetailPrice = null;
        java.lang.String adDetailText = null;
        kg.android.leilekmarket.ui.ads.edit.EditAdViewModel editAdViewModel = mEditAdViewModel;
        kg.android.leilekmarket.data.AdDetail adDetail = mAdDetail;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null adDetail the five strings stay null and setText below receives null
                // for every field.
                if (adDetail != null) {
                    // read adDetail.phone_1
                    adDetailPhone1 = adDetail.getPhone_1();
                    // read adDetail.phone_2
                    adDetailPhone2 = adDetail.getPhone_2();
                    // read adDetail.phone_whats_app
                    adDetailPhoneWhatsApp = adDetail.getPhone_whats_app();
                    // read adDetail.price
                    adDetailPrice = adDetail.getPrice();
                    // read adDetail.text
                    adDetailText = adDetail.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // On the first pass these texts are set before any watcher exists, so the initial fill
            // does not write back into AdDetail. On later passes the watchers are installed and
            // also see these updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAdDesc, adDetailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAdPhone1, adDetailPhone1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAdPhone2, adDetailPhone2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAdPrice, adDetailPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAdWhatsapp, adDetailPhoneWhatsApp);
        }
        // Runs only when 0x4 is set, which comes from the constructor's invalidateAll or later
        // invalidateAll calls, so the watchers are not reinstalled on every AdDetail change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAdDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAdDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAdPhone1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAdPhone1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAdPhone2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAdPhone2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAdPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAdPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAdWhatsapp, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAdWhatsappandroidTextAttrChanged);
            // The click goes through mCallback1, which calls _internalCallbackOnClick with
            // sourceId 1.
            this.mboundView6.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // editAdViewModel
        kg.android.leilekmarket.ui.ads.edit.EditAdViewModel editAdViewModel = mEditAdViewModel;
        // adDetail
        kg.android.leilekmarket.data.AdDetail adDetail = mAdDetail;
        // editAdViewModel != null
        boolean editAdViewModelJavaLangObjectNull = false;



        // A null view model makes the click do nothing. adDetail is not checked and may be passed
        // as null.
        editAdViewModelJavaLangObjectNull = (editAdViewModel) != (null);
        if (editAdViewModelJavaLangObjectNull) {



            editAdViewModel.onSaveButtonClicked(callbackArg_0, adDetail);
        }
    }
    /**
     * Reads editAdDesc's current text as a String and stores it in mAdDetail's text. mAdDetail is
     * read at each change, so after setAdDetail later edits go to the new object, and with a null
     * mAdDetail the edit is dropped.
     */
    private InverseBindingListener editAdDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of adDetail.text
            //         is adDetail.setText((java.lang.String) callbackArg_0)
            // adDetail != null
            boolean adDetailJavaLangObjectNull = false;
            // adDetail
            kg.android.leilekmarket.data.AdDetail adDetail = mAdDetail;
            // adDetail.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAdDesc);



            adDetailJavaLangObjectNull = (adDetail) != (null);
            if (adDetailJavaLangObjectNull) {




                adDetail.setText(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back as the description watcher, but it sends editAdPhone1's text to setPhone_1.
     */
    private InverseBindingListener editAdPhone1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of adDetail.phone_1
            //         is adDetail.setPhone_1((java.lang.String) callbackArg_0)
            // adDetail != null
            boolean adDetailJavaLangObjectNull = false;
            // adDetail
            kg.android.leilekmarket.data.AdDetail adDetail = mAdDetail;
            // adDetail.setPhone_1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAdPhone1);



            adDetailJavaLangObjectNull = (adDetail) != (null);
            if (adDetailJavaLangObjectNull) {




                adDetail.setPhone_1(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back, sending editAdPhone2's text to setPhone_2.
     */
    private InverseBindingListener editAdPhone2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of adDetail.phone_2
            //         is adDetail.setPhone_2((java.lang.String) callbackArg_0)
            // adDetail != null
            boolean adDetailJavaLangObjectNull = false;
            // adDetail
            kg.android.leilekmarket.data.AdDetail adDetail = mAdDetail;
            // adDetail.setPhone_2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAdPhone2);



            adDetailJavaLangObjectNull = (adDetail) != (null);
            if (adDetailJavaLangObjectNull) {




                adDetail.setPhone_2(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back. The price is stored as the raw String from the field, with no parsing.
     */
    private InverseBindingListener editAdPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of adDetail.price
            //         is adDetail.setPrice((java.lang.String) callbackArg_0)
            // adDetail != null
            boolean adDetailJavaLangObjectNull = false;
            // adDetail
            kg.android.leilekmarket.data.AdDetail adDetail = mAdDetail;
            // adDetail.setPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAdPrice);



            adDetailJavaLangObjectNull = (adDetail) != (null);
            if (adDetailJavaLangObjectNull) {




                adDetail.setPrice(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back, sending editAdWhatsapp's text to setPhone_whats_app.
     */
    private InverseBindingListener editAdWhatsappandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of adDetail.phone_whats_app
            //         is adDetail.setPhone_whats_app((java.lang.String) callbackArg_0)
            // adDetail != null
            boolean adDetailJavaLangObjectNull = false;
            // adDetail
            kg.android.leilekmarket.data.AdDetail adDetail = mAdDetail;
            // adDetail.setPhone_whats_app((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAdWhatsapp);



            adDetailJavaLangObjectNull = (adDetail) != (null);
            if (adDetailJavaLangObjectNull) {




                adDetail.setPhone_whats_app(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editAdViewModel
        flag 1 (0x2L): adDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
