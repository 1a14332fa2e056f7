/*
 * Keeps a billing-data form (text fields for name, surname, address, zip code, city and country,
 * plus a terms checkbox) in sync with a view model whose values live in Kotlin state flows. When a
 * flow emits, the event arrives through onFieldChange, which sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes a snapshot of the bits, re-reads only the flows those
 * bits name and writes their values into the views. In the other direction, the inverse listeners
 * attached on the first pass copy each edit or checkbox toggle back into the matching flow, which
 * then emits and comes back as a dirty bit. Every read and write of mDirtyFlags happens under the
 * instance lock, because bits can be set while a binding pass is running.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Concrete binding for the billing-data layout: nine views are mapped from the inflated tree;
 * seven of them are handed to the superclass, and the root scroll view and the checkbox are kept
 * here.
 */
public class FragmentEmbeddedMangopayBillingDataBindingImpl extends FragmentEmbeddedMangopayBillingDataBinding {

    /**
     * Set to null in the static block, since no included sub-layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, keyed by id, each with its slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs when the address field's text changes and copies the text into viewModel.address. The
     * new value makes the flow emit, and that emission comes back through onFieldChange as dirty
     * bit 0x20.
     */
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.value
            //         is viewModel.address.value = ((java.lang.String) (TextViewBindingAdapter.getTextString(address)))
            String viewModelAddressValue = TextViewBindingAdapter.getTextString(address);
            // viewModel
            MangopayBillingDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address
            MutableStateFlow<String> viewModelAddress = null;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;



            // Edits made before a view model is set, or while its flow is null, are dropped and
            // stored nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.getAddress();

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    viewModelAddress.setValue(((String) (viewModelAddressValue)));
                }
            }
        }
    };
    /**
     * Same pattern as the address listener, for the city field and viewModel.city; the flow's
     * emission sets dirty bit 0x10.
     */
    private InverseBindingListener cityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.value
            //         is viewModel.city.value = ((java.lang.String) (TextViewBindingAdapter.getTextString(city)))
            String viewModelCityValue = TextViewBindingAdapter.getTextString(city);
            // viewModel
            MangopayBillingDataViewModel viewModel = mViewModel;
            // viewModel.city
            MutableStateFlow<String> viewModelCity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCity = viewModel.getCity();

                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {




                    viewModelCity.setValue(((String) (viewModelCityValue)));
                }
            }
        }
    };
    /**
     * Runs when the checkbox is toggled: the value of isChecked is written into
     * viewModel.termsAcceptance, again only if both the view model and the flow are non-null.
     */
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.termsAcceptance.value
            //         is viewModel.termsAcceptance.value = mboundView7.isChecked()
            boolean termsAcceptanceValue = mboundView7.isChecked();
            // viewModel
            MangopayBillingDataViewModel viewModel = mViewModel;
            // viewModel.termsAcceptance
            MutableStateFlow<Boolean> viewModelTermsAcceptance = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termsAcceptance != null
            boolean viewModelTermsAcceptanceJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTermsAcceptance = viewModel.getTermsAcceptance();

                viewModelTermsAcceptanceJavaLangObjectNull = (viewModelTermsAcceptance) != (null);
                if (viewModelTermsAcceptanceJavaLangObjectNull) {




                    viewModelTermsAcceptance.setValue(((boolean) (termsAcceptanceValue)));
                }
            }
        }
    };
    /**
     * Same pattern for the name field; the emission from viewModel.name sets dirty bit 0x40.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModel.name.value = ((java.lang.String) (TextViewBindingAdapter.getTextString(name)))
            String viewModelNameValue = TextViewBindingAdapter.getTextString(name);
            // viewModel
            MangopayBillingDataViewModel viewModel = mViewModel;
            // viewModel.name
            MutableStateFlow<String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((String) (viewModelNameValue)));
                }
            }
        }
    };
    /**
     * Same pattern for the surname field; the emission from viewModel.surname sets dirty bit 0x2.
     */
    private InverseBindingListener surnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.surname.value
            //         is viewModel.surname.value = ((java.lang.String) (TextViewBindingAdapter.getTextString(surname)))
            String viewModelSurnameValue = TextViewBindingAdapter.getTextString(surname);
            // viewModel
            MangopayBillingDataViewModel viewModel = mViewModel;
            // viewModel.surname
            MutableStateFlow<String> viewModelSurname = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.surname != null
            boolean viewModelSurnameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSurname = viewModel.getSurname();

                viewModelSurnameJavaLangObjectNull = (viewModelSurname) != (null);
                if (viewModelSurnameJavaLangObjectNull) {




                    viewModelSurname.setValue(((String) (viewModelSurnameValue)));
                }
            }
        }
    };
    /**
     * Same pattern for the zip code field; the emission from viewModel.zipCode sets dirty bit 0x1.
     */
    private InverseBindingListener zipCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.value
            //         is viewModel.zipCode.value = ((java.lang.String) (TextViewBindingAdapter.getTextString(zipCode)))
            String viewModelZipCodeValue = TextViewBindingAdapter.getTextString(zipCode);
            // viewModel
            MangopayBillingDataViewModel viewModel = mViewModel;
            // viewModel.zipCode
            MutableStateFlow<String> viewModelZipCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.zipCode != null
            boolean viewModelZipCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelZipCode = viewModel.getZipCode();

                viewModelZipCodeJavaLangObjectNull = (viewModelZipCode) != (null);
                if (viewModelZipCodeJavaLangObjectNull) {




                    viewModelZipCode.setValue(((String) (viewModelZipCodeValue)));
                }
            }
        }
    };
    /**
     * Layout root in slot 0 of the bindings array; it is used only in the constructor.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Terms checkbox in slot 7; it is bound both ways to termsAcceptance.
     */
    @NonNull
    private final android.widget.CheckBox mboundView7;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 8 lets mapBindings find termsAndConditions by its id, so the constructor can pass
        // it to the superclass.
        sViewsWithIds.put(R.id.termsAndConditions, 8);
    }
    /**
     * Pending work as a bit set (see the flag mapping at the end): bits 0-6 mark a flow that
     * emitted, bit 7 a new view model, bit 8 a full first pass. It starts with every bit set, and
     * the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentEmbeddedMangopayBillingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a nine-slot array, indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentEmbeddedMangopayBillingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed local fields, one for each slot 0-6 that onFieldChange
        // handles.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.obvonor.utils.UnderlinedTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        // The tags were only needed to locate the views during mapping, so each one is reset to
        // null now that the reference is held.
        this.address.setTag(null);
        this.city.setTag(null);
        this.country.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.surname.setTag(null);
        this.zipCode.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding on that root
        // returns this instance.
        setRootTag(root);
        // Schedules the first full pass; the text watchers and the checkbox listener are attached
        // only during that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them: bit 8 alone matches every mask
                // in executeBindings, so all views are refreshed and all listeners re-attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including a flow emission that no pass has handled
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning it is not part of this layout.
        if (com.obvonor.BR.viewModel == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with this
            // id.
            setViewModel((com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel ViewModel) {
        // Written before the flag is set and the rebind is requested, because the pass and the
        // inverse listeners read mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every per-field mask (0x181 through 0x1c0), so all seven flows
            // are re-read from the new model and their registrations move to it. Listeners are not
            // re-attached, because bit 0x100 stays clear.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an emission by local slot; true means a dirty bit was set and a rebind is wanted.
        // Ids outside 0-6 fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZipCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSurname((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                // Country is a read-only StateFlow: its label is shown in the country field, but
                // nothing in this class writes that field back.
                return onChangeViewModelCountry((kotlinx.coroutines.flow.StateFlow<com.obvonor.model.Country>) object, fieldId);
            case 3 :
                return onChangeViewModelTermsAcceptance((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCity((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAddress((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all; any other field id leaves the flags untouched
     * and returns false.
     */
    private boolean onChangeViewModelZipCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelZipCode, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSurname(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSurname, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(kotlinx.coroutines.flow.StateFlow<com.obvonor.model.Country> ViewModelCountry, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAcceptance(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelTermsAcceptance, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases, first reading the needed flow values and then writing them to views.
     * Example: surname emits, so dirtyFlags is 0x2. Only the 0x182 checks match, so surname is
     * re-read, slot 1 is re-registered and only the surname field's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a bit set while this pass runs stays in mDirtyFlags
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTermsAcceptanceGetValue = false;
        java.lang.String viewModelZipCodeGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.String viewModelCityGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelTermsAcceptance = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelZipCode = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;
        java.lang.String viewModelCountryLabel = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSurname = null;
        com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCity = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelSurnameGetValue = null;
        com.obvonor.model.Country viewModelCountryGetValue = null;
        kotlinx.coroutines.flow.StateFlow<com.obvonor.model.Country> viewModelCountry = null;

        // 0x1ff covers all nine bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 8 plus bit 7 plus the zipCode bit, so the flow is re-read on the first
            // pass, on a new view model, or when zipCode itself emitted. Each later block follows
            // the same rule with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    // With no view model the flow stays null, so the registration below is cleared
                    // and the field's text is set to null.
                    if (viewModel != null) {
                        // read viewModel.zipCode
                        viewModelZipCode = viewModel.getZipCode();
                    }
                    // Ties slot 0 to this flow, so its emissions reach onFieldChange with id 0; a
                    // null flow stops the observing for that slot.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelZipCode);


                if (viewModelZipCode != null) {
                    // read viewModel.zipCode.value
                    viewModelZipCodeGetValue = viewModelZipCode.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.surname
                        viewModelSurname = viewModel.getSurname();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSurname);


                if (viewModelSurname != null) {
                    // read viewModel.surname.value
                    viewModelSurnameGetValue = viewModelSurname.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.getCountry();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCountry);


                // A null flow or a null country leaves the label null, which clears the country
                // field.
                if (viewModelCountry != null) {
                    // read viewModel.country.value
                    viewModelCountryGetValue = viewModelCountry.getValue();
                }


                if (viewModelCountryGetValue != null) {
                    // read viewModel.country.value.label
                    viewModelCountryLabel = viewModelCountryGetValue.getLabel();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsAcceptance
                        viewModelTermsAcceptance = viewModel.getTermsAcceptance();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTermsAcceptance);


                // safeUnbox turns a null Boolean into false, so a flow holding null shows an
                // unchecked box.
                if (viewModelTermsAcceptance != null) {
                    // read viewModel.termsAcceptance.value
                    viewModelTermsAcceptanceGetValue = ViewDataBinding.safeUnbox(viewModelTermsAcceptance.getValue());
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelCity);


                if (viewModelCity != null) {
                    // read viewModel.city.value
                    viewModelCityGetValue = viewModelCity.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.value
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.value
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
        }
        // Write phase: each view is updated under the same mask that gated its read, so it always
        // gets the value just read.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddressGetValue);
        }
        // Only on the full pass (bit 8): text watchers go on the five editable fields and a
        // checked listener on the checkbox, each supplying only its inverse listener. A later view
        // model change needs no re-attach, because the listeners read mViewModel on every call.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.city, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The country field gets no watcher, so this is its only binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, viewModelCountryLabel);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // If this changes the box, its listener writes the same value back into
            // termsAcceptance; a MutableStateFlow ignores a value equal to its current one, so no
            // further emission follows.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelTermsAcceptanceGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surname, viewModelSurnameGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipCode, viewModelZipCodeGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.zipCode
        flag 1 (0x2L): viewModel.surname
        flag 2 (0x4L): viewModel.country
        flag 3 (0x8L): viewModel.termsAcceptance
        flag 4 (0x10L): viewModel.city
        flag 5 (0x20L): viewModel.address
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
