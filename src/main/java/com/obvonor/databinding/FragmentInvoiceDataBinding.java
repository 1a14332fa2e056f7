/*
 * Binds fragment_invoice_data's root LinearLayout and its twelve child views to typed fields.
 * inflate builds the tree, attaches it only on request, and calls bind, which looks each id up
 * beneath the root in alphabetical field order, from address to toolbar. Lookup stops at the first
 * id not found, and its resource name goes into a NullPointerException, so a returned binding has
 * every field set.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import com.obvonor.R;

/**
 * Binding for the invoice data form: name, address fields, the fiscal code shown for Italy, and save.
 */
public final class FragmentInvoiceDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText cap;

  @NonNull
  public final EditText city;

  /**
   * Typed as EditText; if the layout's view with this id is of an unrelated class, the assignment
   * in bind fails with ClassCastException, because findChildViewById is generic and the cast
   * happens at the call site.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final EditText country;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText provincia;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText surname;

  @NonNull
  public final Toolbar toolbar;

  private FragmentInvoiceDataBinding(@NonNull LinearLayout rootView, @NonNull EditText address, @NonNull AppBarLayout appBar, @NonNull EditText cap, @NonNull EditText city, @NonNull EditText code, @NonNull TextView codeLabel, @NonNull EditText country, @NonNull EditText name, @NonNull EditText provincia, @NonNull Button save, @NonNull EditText surname, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.cap = cap;
    this.city = city;
    this.code = code;
    this.codeLabel = codeLabel;
    this.country = country;
    this.name = name;
    this.provincia = provincia;
    this.save = save;
    this.surname = surname;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; the view is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoice_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceDataBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id set to that view; for example, a missing
    // cap leaves id at R.id.cap, and the lookups of city through toolbar are skipped.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appBar;
      // Like every lookup here this searches the views below rootView, not just its direct
      // children, and never matches rootView itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cap;
      EditText cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.country;
      EditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.provincia;
      EditText provincia = ViewBindings.findChildViewById(rootView, id);
      if (provincia == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.surname;
      EditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is also the lookup order; swapping two
      // EditTexts here would still compile but bind fields to the wrong views.
      return new FragmentInvoiceDataBinding((LinearLayout) rootView, address, appBar, cap, city, code, codeLabel, country, name, provincia, save, surname, toolbar);
    }
    // getResourceName turns the int id into a readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
