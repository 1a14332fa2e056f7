/*
 * Binds the edit-profile views to eight StateFlow values of an EditProfileViewModel, and writes
 * what the user types in three of the text fields back to the model. One long, mDirtyFlags,
 * records what changed: bits 0x1 to 0x80 each stand for one flow (loading, location description,
 * surname, bio, phone, email, birthdate, name), 0x100 for a new view model and 0x200 for a full
 * refresh. Flow emissions reach onFieldChange, which sets the matching bit, and setViewModel and
 * invalidateAll set their own bits and ask for a rebind. executeBindings later takes and clears
 * the bits under the lock, re-reads only the affected flows and pushes their values into the
 * views. The bio, name and surname fields also carry text watchers whose listeners put the typed
 * text into the model's MutableStateFlow, which then comes back through the same path.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.home.profile.edit.EditProfileViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

  /**
   * No included layouts are declared, so mapBindings receives null here.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  /**
   * Gives views that carry an id but no binding expression the slots 9 to 14 of the bindings
   * array; slots 0 to 8 hold the root and the views that have expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.save, 11);
    sViewsWithIds.put(R.id.textView14, 12);
    sViewsWithIds.put(R.id.languages, 13);
    sViewsWithIds.put(R.id.eventPreferencesFragment, 14);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Loading indicator taken from slot 8 of the bindings array; only its visibility is bound.
   */
  @NonNull
  private final LoadingView mboundView8;
  // Inverse Binding Event Handlers
  private InverseBindingListener bioandroidTextAttrChanged = new InverseBindingListener() {
    // Fires when the bio field's text changes: it reads the current text and writes it into
    // viewModel.bio, and does nothing if the model or the flow is null.
    @Override
    public void onChange() {
      // Inverse of viewModel.bio.value
      //         is viewModel.bio.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(bio);
      // localize variables for thread safety
      // viewModel
      EditProfileViewModel viewModel = mViewModel;
      // viewModel.bio
      MutableStateFlow<String> viewModelBio = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.bio != null
      boolean viewModelBioJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      // With no model bound yet, the typed text is not stored anywhere, and binding a model later
      // overwrites the field with the model's value.
      if (viewModelJavaLangObjectNull) {


        viewModelBio = viewModel.getBio();

        viewModelBioJavaLangObjectNull = (viewModelBio) != (null);
        if (viewModelBioJavaLangObjectNull) {




          // When the value differs, the flow emits, which sets bit 0x8 and rebinds bio with the
          // same string; TextViewBindingAdapter.setText skips text equal to what the view already
          // shows, so the cursor is not reset and the round trip stops there.
          viewModelBio.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same path as the bio listener, for the name field and viewModel.name, whose emissions set bit
   * 0x80.
   */
  private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.name.value
      //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(name);
      // localize variables for thread safety
      // viewModel
      EditProfileViewModel viewModel = mViewModel;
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




          viewModelName.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same path as the bio listener, for the surname field and viewModel.surname, whose emissions
   * set bit 0x4.
   */
  private InverseBindingListener surnameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.surname.value
      //         is viewModel.surname.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(surname);
      // localize variables for thread safety
      // viewModel
      EditProfileViewModel viewModel = mViewModel;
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




          viewModelSurname.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Starts with every bit set, so hasPendingBindings reports work before the first pass; the
   * constructor's invalidateAll then narrows it to 0x200.
   */
  private long mDirtyFlags = -1L;

  public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view tree and fills a 15-slot array, indices 0 to 14, from the
    // layout tags and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 8 is the number of observed flows and matches local field ids 0 to 7 used in
    // onFieldChange and executeBindings; each cast takes a view from its assigned slot, for
    // example name from slot 1 and surname from slot 2.
    super(bindingComponent, root, 8
        , (AppBarLayout) bindings[9]
        , (TextInputEditText) bindings[7]
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[6]
        , (TextInputEditText) bindings[5]
        , (FragmentContainerView) bindings[14]
        , (RecyclerView) bindings[13]
        , (TextInputEditText) bindings[1]
        , (TextInputEditText) bindings[4]
        , (UnderlinedTextView) bindings[11]
        , (TextInputEditText) bindings[2]
        , (TextView) bindings[12]
        , (Toolbar) bindings[10]
        );
    // Once the views sit in their slots, the layout markers that mapBindings read from the view
    // tags are cleared.
    this.bio.setTag(null);
    this.birthdate.setTag(null);
    this.city.setTag(null);
    this.email.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView8 = (LoadingView) bindings[8];
    this.mboundView8.setTag(null);
    this.name.setTag(null);
    this.phone.setTag(null);
    this.surname.setTag(null);
    // Tags the root so that a later bind on the same view finds this binding; invalidateAll then
    // schedules the first executeBindings.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 0x200 falls inside every mask in executeBindings, so on its
      // own it makes the next pass re-read all eight flows and install the three text watchers.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including one set by a flow emission that has not been bound yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id is reported as not handled.
    if (com.obvonor.BR.viewModel == variableId) {
      // The cast throws ClassCastException if a non-null object of another type is passed under
      // the viewModel id.
      setViewModel((com.obvonor.ui.home.profile.edit.EditProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable EditProfileViewModel ViewModel) {
    // The model is stored before the flag is set, so a pass started by this request reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x100 is part of every per-flow mask, so the next pass fetches all eight flows from
      // the new model and re-registers them; with a null model each registration is dropped.
      mDirtyFlags |= 0x100L;
    }
    // Observers of this binding's viewModel property hear about the change before the rebind is
    // requested.
    notifyPropertyChanged(com.obvonor.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateStateFlowRegistration in executeBindings, and each
    // case maps it to one dirty bit; an unknown id returns false, so nothing is marked.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelLocationDescription((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelSurname((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelBio((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelPhoneNumber((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelEmail((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelBirthdate((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(StateFlow<Boolean> ViewModelLoading, int fieldId) {
    // Only the whole-object change id marks the bit; every handler below returns false for any
    // other fieldId and leaves the flags unchanged.
    if (fieldId == com.obvonor.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLocationDescription(StateFlow<String> ViewModelLocationDescription,
      int fieldId) {
    if (fieldId == com.obvonor.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSurname(MutableStateFlow<String> ViewModelSurname, int fieldId) {
    if (fieldId == com.obvonor.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBio(MutableStateFlow<String> ViewModelBio, int fieldId) {
    if (fieldId == com.obvonor.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhoneNumber(StateFlow<String> ViewModelPhoneNumber,
      int fieldId) {
    if (fieldId == com.obvonor.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmail(StateFlow<String> ViewModelEmail, int fieldId) {
    if (fieldId == com.obvonor.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBirthdate(StateFlow<String> ViewModelBirthdate, int fieldId) {
    if (fieldId == com.obvonor.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(MutableStateFlow<String> ViewModelName, int fieldId) {
    if (fieldId == com.obvonor.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under one lock means a change that arrives during this pass
    // sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLocationDescriptionGetValue = null;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
    java.lang.Boolean viewModelLoadingValue = null;
    boolean viewModelLoadingGetValue = false;
    java.lang.String viewModelPhoneNumberGetValue = null;
    java.lang.String viewModelBirthdateGetValue = null;
    java.lang.String viewModelEmailGetValue = null;
    EditProfileViewModel viewModel = mViewModel;
    java.lang.String viewModelSurnameGetValue = null;
    java.lang.String viewModelBioGetValue = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelLocationDescription = null;
    java.lang.String viewModelNameGetValue = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSurname = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelBio = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBirthdate = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelPhoneNumber = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelEmail = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;

    // 0x3ff covers bits 0x1 to 0x200; when none of them is set, every read below is skipped.
    if ((dirtyFlags & 0x3ffL) != 0) {


      // Example: after only the loading flow emits, dirtyFlags is 0x1, so this block runs and the
      // other seven are skipped, because 0x1 matches none of their masks.
      if ((dirtyFlags & 0x301L) != 0) {

            if (viewModel != null) {
              // read viewModel.loading
              viewModelLoading = viewModel.getLoading();
            }
        // Registers the flow under slot 0 so that its later emissions call onFieldChange with id
        // 0; passing null when there is no model removes the old registration.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);


        // With no model, or a null value, safeUnbox yields false, so the loading view ends up
        // GONE.
        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingValue = viewModelLoading.getValue();
        }

        // read safeUnbox(viewModel.loading.getValue())
        viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingValue);
        if ((dirtyFlags & 0x301L) != 0) {
          if (viewModelLoadingGetValue) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }

        // the loading view is shown only while loading
        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Slot 1, bit 0x2: the location description, which is shown later in the city field.
      if ((dirtyFlags & 0x302L) != 0) {

            if (viewModel != null) {
              // read viewModel.locationDescription
              viewModelLocationDescription = viewModel.getLocationDescription();
            }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLocationDescription);


        if (viewModelLocationDescription != null) {
          // read viewModel.locationDescription.getValue()
          viewModelLocationDescriptionGetValue = viewModelLocationDescription.getValue();
        }
      }
      // Slot 2, bit 0x4: surname, one of the three fields that also write back.
      if ((dirtyFlags & 0x304L) != 0) {

            if (viewModel != null) {
              // read viewModel.surname
              viewModelSurname = viewModel.getSurname();
            }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSurname);


        if (viewModelSurname != null) {
          // read viewModel.surname.getValue()
          viewModelSurnameGetValue = viewModelSurname.getValue();
        }
      }
      // Slot 3, bit 0x8: bio, the second field that writes back.
      if ((dirtyFlags & 0x308L) != 0) {

            if (viewModel != null) {
              // read viewModel.bio
              viewModelBio = viewModel.getBio();
            }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBio);


        if (viewModelBio != null) {
          // read viewModel.bio.getValue()
          viewModelBioGetValue = viewModelBio.getValue();
        }
      }
      // Slots 4 to 7 follow the same pattern for phone number (0x10), email (0x20), birthdate
      // (0x40) and name (0x80); with a null model each value stays null, so the field shows empty
      // text.
      if ((dirtyFlags & 0x310L) != 0) {

            if (viewModel != null) {
              // read viewModel.phoneNumber
              viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPhoneNumber);


        if (viewModelPhoneNumber != null) {
          // read viewModel.phoneNumber.getValue()
          viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
        }
      }
      if ((dirtyFlags & 0x320L) != 0) {

            if (viewModel != null) {
              // read viewModel.email
              viewModelEmail = viewModel.getEmail();
            }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelEmail);


        if (viewModelEmail != null) {
          // read viewModel.email.getValue()
          viewModelEmailGetValue = viewModelEmail.getValue();
        }
      }
      if ((dirtyFlags & 0x340L) != 0) {

            if (viewModel != null) {
              // read viewModel.birthdate
              viewModelBirthdate = viewModel.getBirthdate();
            }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelBirthdate);


        if (viewModelBirthdate != null) {
          // read viewModel.birthdate.getValue()
          viewModelBirthdateGetValue = viewModelBirthdate.getValue();
        }
      }
      if ((dirtyFlags & 0x380L) != 0) {

            if (viewModel != null) {
              // read viewModel.name
              viewModelName = viewModel.getName();
            }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelName);


        if (viewModelName != null) {
          // read viewModel.name.getValue()
          viewModelNameGetValue = viewModelName.getValue();
        }
      }
    }
    // View writes come after all reads and use the same mask as their read, so only views whose
    // source changed are touched.
    if ((dirtyFlags & 0x308L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bio, viewModelBioGetValue);
    }
    // Watchers are installed only on a full refresh, not when the model changes; the listeners
    // read mViewModel when they run, so they follow a new model without being reattached.
    if ((dirtyFlags & 0x200L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.bio, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bioandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.name, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.surname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, surnameandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x340L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdate, viewModelBirthdateGetValue);
    }
    // The city field shows locationDescription and has no watcher, so, like birthdate, email and
    // phone, edits to it are not written back.
    if ((dirtyFlags & 0x302L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, viewModelLocationDescriptionGetValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
    }
    if ((dirtyFlags & 0x301L) != 0) {

      // The visibility value was computed in the 0x301 block above.
      this.mboundView8.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x380L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGetValue);
    }
    if ((dirtyFlags & 0x310L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneNumberGetValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surname, viewModelSurnameGetValue);
    }
  }
}
