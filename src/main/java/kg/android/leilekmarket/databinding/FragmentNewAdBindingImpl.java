/*
 * Binds the new-ad form: five text fields are kept in sync in both directions with the CreateAd
 * returned by the view model, and the create button's clicks go to the view model's
 * onCreateButtonClicked. Setters mark bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, reads vm.getCreateAd() and pushes its strings
 * into the fields. Inverse listeners write user edits back through the CreateAd setters. Text
 * watchers are attached only on a full invalidate, bit 0x4, while a view model change, bit 0x1,
 * refreshes just the values and the click listener.
 */
package kg.android.leilekmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kg.android.leilekmarket.R;

public class FragmentNewAdBindingImpl extends FragmentNewAdBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 27 of the bindings array. Slots 0 to 6 are filled without an
        // id: the root, the five text fields and the button, as the constructor's casts and its
        // setTag(null) calls show. For example, R.id.new_ad_toolbar goes to slot 7, which the
        // constructor passes on as newAdToolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_ad_toolbar, 7);
        sViewsWithIds.put(R.id.newad_back, 8);
        sViewsWithIds.put(R.id.choose_img_textview, 9);
        sViewsWithIds.put(R.id.new_ad_images, 10);
        sViewsWithIds.put(R.id.chosen_img_textview, 11);
        sViewsWithIds.put(R.id.ad_images, 12);
        sViewsWithIds.put(R.id.new_ad_desc_layout, 13);
        sViewsWithIds.put(R.id.new_ad_categories_label, 14);
        sViewsWithIds.put(R.id.new_ad_categories, 15);
        sViewsWithIds.put(R.id.new_ad_subcategories_label, 16);
        sViewsWithIds.put(R.id.new_ad_subcategories, 17);
        sViewsWithIds.put(R.id.new_ad_currency_layout, 18);
        sViewsWithIds.put(R.id.new_ad_currency, 19);
        sViewsWithIds.put(R.id.new_ad_price_layout, 20);
        sViewsWithIds.put(R.id.new_ad_region_label, 21);
        sViewsWithIds.put(R.id.new_ad_regions, 22);
        sViewsWithIds.put(R.id.new_ad_phone1_layout, 23);
        sViewsWithIds.put(R.id.new_ad_phone2_layout, 24);
        sViewsWithIds.put(R.id.new_ad_whatsapp_layout, 25);
        sViewsWithIds.put(R.id.new_order_tariffs_textview, 26);
        sViewsWithIds.put(R.id.new_ad_tariffs, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The button has no public field and no id slot; this class reaches it only to set its click
     * listener.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    // listeners
    private OnClickListenerImpl mNewAdViewModelOnCreateButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener newAdDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the description text changes and copies the new string into vm.createAd.text.
        @Override
        public void onChange() {
            // Inverse of vm.createAd.text
            //         is vm.createAd.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newAdDesc);
            // localize variables for thread safety
            // vm.createAd
            kg.android.leilekmarket.data.CreateAd vmCreateAd = null;
            // vm
            kg.android.leilekmarket.ui.ads.newad.NewAdViewModel vm = mNewAdViewModel;
            // vm.createAd != null
            boolean vmCreateAdJavaLangObjectNull = false;



            // The chain vm, then vm.getCreateAd(), is checked step by step. If either is null the
            // edit is dropped and nothing is written back.
            vmCreateAdJavaLangObjectNull = (vm) != (null);
            if (vmCreateAdJavaLangObjectNull) {


                vmCreateAd = vm.getCreateAd();

                vmCreateAdJavaLangObjectNull = (vmCreateAd) != (null);
                if (vmCreateAdJavaLangObjectNull) {




                    // The raw field text is stored as typed, with no trimming or validation here.
                    vmCreateAd.setText(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newAdPhone1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the description listener, writing the first phone field into setPhone_1.
        @Override
        public void onChange() {
            // Inverse of vm.createAd.phone_1
            //         is vm.createAd.setPhone_1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newAdPhone1);
            // localize variables for thread safety
            // vm
            kg.android.leilekmarket.ui.ads.newad.NewAdViewModel vm = mNewAdViewModel;
            // vm.createAd != null
            boolean vmCreateAdJavaLangObjectNull = false;
            // vm.createAd
            kg.android.leilekmarket.data.CreateAd vmCreateAd = null;



            vmCreateAdJavaLangObjectNull = (vm) != (null);
            if (vmCreateAdJavaLangObjectNull) {


                vmCreateAd = vm.getCreateAd();

                vmCreateAdJavaLangObjectNull = (vmCreateAd) != (null);
                if (vmCreateAdJavaLangObjectNull) {




                    vmCreateAd.setPhone_1(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newAdPhone2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, writing the second phone field into setPhone_2.
        @Override
        public void onChange() {
            // Inverse of vm.createAd.phone_2
            //         is vm.createAd.setPhone_2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newAdPhone2);
            // localize variables for thread safety
            // vm
            kg.android.leilekmarket.ui.ads.newad.NewAdViewModel vm = mNewAdViewModel;
            // vm.createAd != null
            boolean vmCreateAdJavaLangObjectNull = false;
            // vm.createAd
            kg.android.leilekmarket.data.CreateAd vmCreateAd = null;



            vmCreateAdJavaLangObjectNull = (vm) != (null);
            if (vmCreateAdJavaLangObjectNull) {


                vmCreateAd = vm.getCreateAd();

                vmCreateAdJavaLangObjectNull = (vmCreateAd) != (null);
                if (vmCreateAdJavaLangObjectNull) {




                    vmCreateAd.setPhone_2(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newAdPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the price field.
        @Override
        public void onChange() {
            // Inverse of vm.createAd.price
            //         is vm.createAd.setPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newAdPrice);
            // localize variables for thread safety
            // vm.createAd
            kg.android.leilekmarket.data.CreateAd vmCreateAd = null;
            // vm.createAd != null
            boolean vmCreateAdJavaLangObjectNull = false;
            // vm
            kg.android.leilekmarket.ui.ads.newad.NewAdViewModel vm = mNewAdViewModel;



            vmCreateAdJavaLangObjectNull = (vm) != (null);
            if (vmCreateAdJavaLangObjectNull) {


                vmCreateAd = vm.getCreateAd();

                vmCreateAdJavaLangObjectNull = (vmCreateAd) != (null);
                if (vmCreateAdJavaLangObjectNull) {




                    // The price stays a String here; any conversion to a number has to happen in
                    // CreateAd or later.
                    vmCreateAd.setPrice(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newAdWhatsappandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, writing the WhatsApp field into setPhone_whats_app.
        @Override
        public void onChange() {
            // Inverse of vm.createAd.phone_whats_app
            //         is vm.createAd.setPhone_whats_app((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newAdWhatsapp);
            // localize variables for thread safety
            // vm.createAd
            kg.android.leilekmarket.data.CreateAd vmCreateAd = null;
            // vm.createAd != null
            boolean vmCreateAdJavaLangObjectNull = false;
            // vm
            kg.android.leilekmarket.ui.ads.newad.NewAdViewModel vm = mNewAdViewModel;



            vmCreateAdJavaLangObjectNull = (vm) != (null);
            if (vmCreateAdJavaLangObjectNull) {


                vmCreateAd = vm.getCreateAd();

                vmCreateAdJavaLangObjectNull = (vmCreateAd) != (null);
                if (vmCreateAdJavaLangObjectNull) {




                    vmCreateAd.setPhone_whats_app(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 28-slot array, using sViewsWithIds for views with
     * ids. That array is the one the private constructor reads by index.
     */
    public FragmentNewAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentNewAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable objects are registered. That is why
        // onFieldChange never receives anything.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Spinner) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the bound views removes the markers used to find them
        // during mapBindings, once their slots are filled.
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.newAdDesc.setTag(null);
        this.newAdPhone1.setTag(null);
        this.newAdPhone2.setTag(null);
        this.newAdPrice.setTag(null);
        this.newAdWhatsapp.setTag(null);
        // Links the root view to this binding so that bind on the same view can find it again.
        setRootTag(root);
        // Schedules the first full pass, which sets the values and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. Bit 0x4 alone is enough, because both the
                // value mask 0x5 and the watcher mask 0x4 include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, for example 0x1 after setNewAdViewModel
            // before executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setNewAdViewModel passes to notifyPropertyChanged, and 10 leads
        // to setCreateAd.
        if (16 == variableId) {
            setNewAdViewModel((kg.android.leilekmarket.ui.ads.newad.NewAdViewModel) variable);
        }
        else if (10 == variableId) {
            setCreateAd((kg.android.leilekmarket.data.CreateAd) variable);
        }
        else {
            // For an unrecognised id nothing is stored and the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the flag is set, so the pass requested below reads the new
     * view model.
     */
    public void setNewAdViewModel(@Nullable kg.android.leilekmarket.ui.ads.newad.NewAdViewModel NewAdViewModel) {
        this.mNewAdViewModel = NewAdViewModel;
        synchronized(this) {
            // Bit 0x1 makes executeBindings re-read the text values and the click listener, but
            // not reattach the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Only stores the reference, with no dirty bit or rebind. executeBindings reads CreateAd
     * through vm.getCreateAd(), not through this field, so setting it does not change what the
     * fields show.
     */
    public void setCreateAd(@Nullable kg.android.leilekmarket.data.CreateAd CreateAd) {
        this.mCreateAd = CreateAd;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, property changes inside the view model or its CreateAd
        // never refresh the views. Only setNewAdViewModel or invalidateAll cause a new pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so a setter that runs after this
        // point sets new bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.createAd.phone_1
        java.lang.String vmCreateAdPhone1 = null;
        // vm.createAd.price
        java.lang.String vmCreateAdPrice = null;
        // vm.createAd.text
        java.lang.String vmCreateAdText = null;
        // vm.createAd.phone_2
        java.lang.String vmCreateAdPhone2 = null;
        // vm.createAd.phone_whats_app
        java.lang.String vmCreateAdPhoneWhatsApp = null;
        // vm::onCreateButtonClicked
        OnClickListenerImpl vmOnCreateButtonClickedListener = null;
        // vm
        kg.android.leilekmarket.ui.ads.newad.NewAdViewModel vm = mNewAdViewModel;
        // vm.createAd
        kg.android.leilekmarket.data.CreateAd vmCreateAd = null;
        // vm.createAd != null
        boolean vmCreateAdJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Mask 0x5 means either the view model changed (0x1) or everything is invalid (0x4). For
        // example, flags 0x1 gives 0x1 & 0x5 = 1, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {

            vmJavaLangObjectNull = (vm) != (null);
            // When vm is null, the CreateAd, all five strings and the listener stay null. The
            // fields are then set to null text and the button loses its listener.
            if (vmJavaLangObjectNull) {
                // read vm.createAd
                vmCreateAd = vm.getCreateAd();
                // the listener instance is created once and reused
                vmOnCreateButtonClickedListener = (((mNewAdViewModelOnCreateButtonClickedAndroidViewViewOnClickListener == null) ? (mNewAdViewModelOnCreateButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mNewAdViewModelOnCreateButtonClickedAndroidViewViewOnClickListener).setValue(vm));
            }

            // Even with a view model present, a null CreateAd leaves all five strings null.
            vmCreateAdJavaLangObjectNull = (vmCreateAd) != (null);
            if (vmCreateAdJavaLangObjectNull) {
                // read vm.createAd.phone_1
                vmCreateAdPhone1 = vmCreateAd.getPhone_1();
                // read vm.createAd.price
                vmCreateAdPrice = vmCreateAd.getPrice();
                // read vm.createAd.phone_2
                vmCreateAdPhone2 = vmCreateAd.getPhone_2();
                // read vm.createAd.text
                vmCreateAdText = vmCreateAd.getText();
                // read vm.createAd.phone_whats_app
                vmCreateAdPhoneWhatsApp = vmCreateAd.getPhone_whats_app();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener here removes any previous one, so the button does nothing without a
            // view model.
            this.mboundView6.setOnClickListener(vmOnCreateButtonClickedListener);
            // The fields are filled from the snapshot values above, not by calling the getters
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newAdDesc, vmCreateAdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newAdPhone1, vmCreateAdPhone1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newAdPhone2, vmCreateAdPhone2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newAdPrice, vmCreateAdPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newAdWhatsapp, vmCreateAdPhoneWhatsApp);
        }
        // Watchers are attached only on a full invalidate. For example, flags 0x1 gives 0x1 & 0x4
        // = 0, so changing the view model keeps the existing watchers.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change inverse listener is passed; the before, on and after text
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newAdDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newAdDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newAdPhone1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newAdPhone1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newAdPhone2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newAdPhone2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newAdPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newAdPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newAdWhatsapp, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newAdWhatsappandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kg.android.leilekmarket.ui.ads.newad.NewAdViewModel value;
        /**
         * One instance is reused across passes; each call repoints it at the current view model.
         */
        public OnClickListenerImpl setValue(kg.android.leilekmarket.ui.ads.newad.NewAdViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the button gets no listener rather than one
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the view model's handler.
            this.value.onCreateButtonClicked(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): newAdViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
