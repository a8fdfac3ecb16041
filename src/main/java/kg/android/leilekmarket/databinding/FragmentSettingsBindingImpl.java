/*
 * Concrete binding for fragment_settings. The constructor finds the root, the notification switch
 * and five rows once, then schedules a first pass. setPreferences stores the helper, sets bit 0x1
 * in mDirtyFlags and requests a rebind. executeBindings snapshots and clears mDirtyFlags, then,
 * when bit 0x1 or 0x4 is set, reads the notif flag from preferences and writes it into the switch.
 * setSettingsViewModel only stores its value. mDirtyFlags is shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, always under the object's lock.
 */
package kg.android.leilekmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kg.android.leilekmarket.R;

/**
 * Binds the notification switch to preferences.notif; the other rows are resolved by id.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * No included layouts for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The switch has no entry here: as the only view with an expression, mapBindings puts it
        // in slot 1 from its layout tag. This table covers only the rows found by id.
        sViewsWithIds.put(R.id.language_settings, 2);
        sViewsWithIds.put(R.id.contact_settings, 3);
        sViewsWithIds.put(R.id.about_settings, 4);
        sViewsWithIds.put(R.id.instruction_settings, 5);
        sViewsWithIds.put(R.id.share_settings, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the bound switch at 1 and the id-only rows at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: preferences changes reach the switch only through
        // setPreferences, not through observation.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The switch's tag is also cleared once the switch has been located, like the root's.
        this.notificationSettings.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes the switch even if setPreferences is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full refresh; preferences is 0x1, and the mask 0x5 covers both.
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
        // 20 routes to setPreferences and 22 to setSettingsViewModel. Any other id returns false.
        if (20 == variableId) {
            setPreferences((kg.android.leilekmarket.utils.helpers.PreferencesHelper) variable);
        }
        else if (22 == variableId) {
            setSettingsViewModel((kg.android.leilekmarket.ui.profile.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreferences(@Nullable kg.android.leilekmarket.utils.helpers.PreferencesHelper Preferences) {
        this.mPreferences = Preferences;
        synchronized(this) {
            // Bit 0x1 marks preferences as changed; it is ORed in so pending bits from other
            // setters are kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 20, preferences, changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(20);
        // Schedules executeBindings rather than running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(@Nullable kg.android.leilekmarket.ui.profile.settings.SettingsViewModel SettingsViewModel) {
        // Only stored: no dirty bit and no rebind, since no expression reads it.
        this.mSettingsViewModel = SettingsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs during the pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kg.android.leilekmarket.utils.helpers.PreferencesHelper preferences = mPreferences;
        // Default used when preferences is null: the switch shows unchecked.
        boolean preferencesNotif = false;

        // Worked case: after only setPreferences, the flags are 0x1, and 0x1 & 0x5 = 0x1, so the
        // switch is refreshed. After invalidateAll, 0x4 & 0x5 = 0x4, which also refreshes it.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null preferences object leaves the switch unchecked.
                if (preferences != null) {
                    // read preferences.notif
                    preferencesNotif = preferences.getNotif();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Writes the value into the switch through the standard CompoundButton adapter.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationSettings, preferencesNotif);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
