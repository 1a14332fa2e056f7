/*
 * Ties the payout-method form's layout to typed fields so that callers can reach its views without
 * looking them up by id. inflate builds the layout and hands the root to bind. bind finds each
 * required child by id in a fixed order and passes them all to the private constructor. If any
 * child is missing, bind stops at the first gap and throws with that view's resource name. Once
 * built, the binding only holds the views; it does not read or change them.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.KycView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unused")
public final class FragmentPayoutMethodBinding implements ViewBinding {
    /**
     * This is the layout's top-level view, returned by getRoot. It is kept private because callers
     * reach it only through that accessor.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final EditText address;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView changeMethod;

    @NonNull
    public final EditText city;

    @NonNull
    public final LinearLayoutCompat detailsAddress;

    @NonNull
    public final LinearLayoutCompat detailsEur;

    @NonNull
    public final LinearLayoutCompat detailsGbp;

    @NonNull
    public final LinearLayoutCompat detailsUsd;

    @NonNull
    public final EditText eurBic;

    @NonNull
    public final TextView eurBicLink;

    @NonNull
    public final EditText eurCountry;

    @NonNull
    public final EditText eurIban;

    @NonNull
    public final EditText gbpAccountNumber;

    @NonNull
    public final EditText gbpSortCode;

    @NonNull
    public final KycView kycContainer;

    @NonNull
    public final TextView methodType;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText postCode;

    @NonNull
    public final LoadingButton save;

    @NonNull
    public final EditText surname;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText usdAccountNumber;

    @NonNull
    public final EditText usdRoutingNumber;

    private FragmentPayoutMethodBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText address,
            @NonNull AppBarLayout appBar, @NonNull TextView changeMethod, @NonNull EditText city,
            @NonNull LinearLayoutCompat detailsAddress, @NonNull LinearLayoutCompat detailsEur,
            @NonNull LinearLayoutCompat detailsGbp, @NonNull LinearLayoutCompat detailsUsd,
            @NonNull EditText eurBic, @NonNull TextView eurBicLink, @NonNull EditText eurCountry,
            @NonNull EditText eurIban, @NonNull EditText gbpAccountNumber, @NonNull EditText gbpSortCode,
            @NonNull KycView kycContainer, @NonNull TextView methodType, @NonNull EditText name,
            @NonNull EditText postCode, @NonNull LoadingButton save, @NonNull EditText surname,
            @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull EditText usdAccountNumber,
            @NonNull EditText usdRoutingNumber) {
        this.rootView = rootView;
        this.address = address;
        this.appBar = appBar;
        this.changeMethod = changeMethod;
        this.city = city;
        this.detailsAddress = detailsAddress;
        this.detailsEur = detailsEur;
        this.detailsGbp = detailsGbp;
        this.detailsUsd = detailsUsd;
        this.eurBic = eurBic;
        this.eurBicLink = eurBicLink;
        this.eurCountry = eurCountry;
        this.eurIban = eurIban;
        this.gbpAccountNumber = gbpAccountNumber;
        this.gbpSortCode = gbpSortCode;
        this.kycContainer = kycContainer;
        this.methodType = methodType;
        this.name = name;
        this.postCode = postCode;
        this.save = save;
        this.surname = surname;
        this.title = title;
        this.toolbar = toolbar;
        this.usdAccountNumber = usdAccountNumber;
        this.usdRoutingNumber = usdRoutingNumber;
    }

    /**
     * The return type is narrowed to LinearLayoutCompat, so callers can use that type without a
     * cast. bind's cast has already confirmed that the root has this type.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * This is the same as calling the three-argument form with no parent and attachToParent false.
     * The result is a detached view tree that the caller must add to a container itself.
     */
    @NonNull
    public static FragmentPayoutMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayoutMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed for attaching. A non-null parent is still used only so the root
        // gets layout params suited to that parent, and the attach step is done by hand below.
        View root = inflater.inflate(R.layout.fragment_payout_method, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The root is added before bind runs, so the lookups work the same either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required child is found under rootView by id. Any absent child aborts the bind with an
     * exception instead of yielding a partly filled binding.
     */
    @NonNull
    public static FragmentPayoutMethodBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last value is still readable after
        // a break. That value is always the id of the first view not found.
        int id;
        // Each break leaves this block early and skips the return. Control then falls through to
        // the error path below, which is the only way out besides a complete binding.
        missingId: {
            id = R.id.address;
            // ViewBindings.findChildViewById returns null when no view with this id is found, and
            // that null is what triggers the break. Each later lookup follows the same pattern: id
            // is set first, then the view is looked up and checked. For example, if address is
            // found but app_bar is not, id is left at R.id.app_bar.
            EditText address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.change_method;
            TextView changeMethod = ViewBindings.findChildViewById(rootView, id);
            if (changeMethod == null) {
                break missingId;
            }

            id = R.id.city;
            EditText city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.details_address;
            LinearLayoutCompat detailsAddress = ViewBindings.findChildViewById(rootView, id);
            if (detailsAddress == null) {
                break missingId;
            }

            id = R.id.details_eur;
            LinearLayoutCompat detailsEur = ViewBindings.findChildViewById(rootView, id);
            if (detailsEur == null) {
                break missingId;
            }

            id = R.id.details_gbp;
            LinearLayoutCompat detailsGbp = ViewBindings.findChildViewById(rootView, id);
            if (detailsGbp == null) {
                break missingId;
            }

            id = R.id.details_usd;
            LinearLayoutCompat detailsUsd = ViewBindings.findChildViewById(rootView, id);
            if (detailsUsd == null) {
                break missingId;
            }

            id = R.id.eur_bic;
            EditText eurBic = ViewBindings.findChildViewById(rootView, id);
            if (eurBic == null) {
                break missingId;
            }

            id = R.id.eur_bic_link;
            TextView eurBicLink = ViewBindings.findChildViewById(rootView, id);
            if (eurBicLink == null) {
                break missingId;
            }

            id = R.id.eur_country;
            EditText eurCountry = ViewBindings.findChildViewById(rootView, id);
            if (eurCountry == null) {
                break missingId;
            }

            id = R.id.eur_iban;
            EditText eurIban = ViewBindings.findChildViewById(rootView, id);
            if (eurIban == null) {
                break missingId;
            }

            id = R.id.gbp_account_number;
            EditText gbpAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (gbpAccountNumber == null) {
                break missingId;
            }

            id = R.id.gbp_sort_code;
            EditText gbpSortCode = ViewBindings.findChildViewById(rootView, id);
            if (gbpSortCode == null) {
                break missingId;
            }

            id = R.id.kycContainer;
            KycView kycContainer = ViewBindings.findChildViewById(rootView, id);
            if (kycContainer == null) {
                break missingId;
            }

            id = R.id.method_type;
            TextView methodType = ViewBindings.findChildViewById(rootView, id);
            if (methodType == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.postCode;
            EditText postCode = ViewBindings.findChildViewById(rootView, id);
            if (postCode == null) {
                break missingId;
            }

            id = R.id.save;
            LoadingButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.surname;
            EditText surname = ViewBindings.findChildViewById(rootView, id);
            if (surname == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.usd_account_number;
            EditText usdAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (usdAccountNumber == null) {
                break missingId;
            }

            id = R.id.usd_routing_number;
            EditText usdRoutingNumber = ViewBindings.findChildViewById(rootView, id);
            if (usdRoutingNumber == null) {
                break missingId;
            }

            // The root is cast, not checked. A root view of any other type causes a
            // ClassCastException here, after all the child lookups have already passed.
            return new FragmentPayoutMethodBinding((LinearLayoutCompat) rootView, address, appBar,
                    changeMethod, city, detailsAddress, detailsEur, detailsGbp, detailsUsd, eurBic,
                    eurBicLink, eurCountry, eurIban, gbpAccountNumber, gbpSortCode, kycContainer,
                    methodType, name, postCode, save, surname, title, toolbar, usdAccountNumber,
                    usdRoutingNumber);
        }
        // getResourceName turns the numeric id into its package:type/entry form. This makes the
        // message name the view, not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, not a custom type, so callers that catch it should
        // expect that class. The message holds only the first missing id, even if more views are
        // also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
