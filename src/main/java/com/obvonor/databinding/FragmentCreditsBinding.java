/*
 * Gives typed access to the views of the fragment_credits layout, one final field per required
 * view id. Both inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent, and pass the root to bind. bind looks up each id in a fixed order and returns a
 * binding only when every view exists. Otherwise it throws a NullPointerException naming the
 * resource of the first id it could not find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.KycView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are built only by bind, so every public field is non-null once a binding exists.
 */
public final class FragmentCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView acceptLayout;

  @NonNull
  public final TextView allMovements;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final MaterialCardView cardBonus;

  @NonNull
  public final MaterialCardView cardPaid;

  @NonNull
  public final Button giftButton;

  @NonNull
  public final Barrier iconBarrier;

  /**
   * KycView is an app widget held like any other view; this binding does nothing beyond storing
   * it.
   */
  @NonNull
  public final KycView kycContainer;

  @NonNull
  public final TextView lastMovementsLabel;

  /**
   * paddingview and view are held as plain View, so a view of any class with those ids is
   * accepted.
   */
  @NonNull
  public final View paddingview;

  @NonNull
  public final TextView paid;

  @NonNull
  public final TextView paidLabel;

  @NonNull
  public final RecyclerView rvLastMovements;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final View view;

  /**
   * The constructor is private so a binding can be obtained only through inflate or bind, which
   * check each view first.
   */
  private FragmentCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView acceptLayout, @NonNull TextView allMovements,
      @NonNull AppBarLayout appBar, @NonNull TextView bonus, @NonNull MaterialCardView cardBonus,
      @NonNull MaterialCardView cardPaid, @NonNull Button giftButton,
      @NonNull Barrier iconBarrier, @NonNull KycView kycContainer,
      @NonNull TextView lastMovementsLabel, @NonNull View paddingview, @NonNull TextView paid,
      @NonNull TextView paidLabel, @NonNull RecyclerView rvLastMovements,
      @NonNull TextView textView16, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView total, @NonNull TextView totalLabel, @NonNull TextView transfer,
      @NonNull View view) {
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.allMovements = allMovements;
    this.appBar = appBar;
    this.bonus = bonus;
    this.cardBonus = cardBonus;
    this.cardPaid = cardPaid;
    this.giftButton = giftButton;
    this.iconBarrier = iconBarrier;
    this.kycContainer = kycContainer;
    this.lastMovementsLabel = lastMovementsLabel;
    this.paddingview = paddingview;
    this.paid = paid;
    this.paidLabel = paidLabel;
    this.rvLastMovements = rvLastMovements;
    this.textView16 = textView16;
    this.title = title;
    this.toolbar = toolbar;
    this.total = total;
    this.totalLabel = totalLabel;
    this.transfer = transfer;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached manually afterwards, so the parent is
    // used only to build layout params. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing id fails only after the view has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreditsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the labelled block, id still
    // holds the id that failed and the message below can name it.
    missingId: {
      id = R.id.accept_layout;
      // The result is cast to the declared field type at this assignment, so a view with this id
      // but of another class throws ClassCastException instead of reaching the missing-id path.
      MaterialCardView acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.all_movements;
      TextView allMovements = ViewBindings.findChildViewById(rootView, id);
      if (allMovements == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bonus;
      TextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.card_bonus;
      MaterialCardView cardBonus = ViewBindings.findChildViewById(rootView, id);
      if (cardBonus == null) {
        break missingId;
      }

      id = R.id.card_paid;
      MaterialCardView cardPaid = ViewBindings.findChildViewById(rootView, id);
      if (cardPaid == null) {
        break missingId;
      }

      id = R.id.gift_button;
      Button giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper. It still has to be present under this id, or bind
      // fails.
      id = R.id.iconBarrier;
      Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrier == null) {
        break missingId;
      }

      id = R.id.kycContainer;
      KycView kycContainer = ViewBindings.findChildViewById(rootView, id);
      if (kycContainer == null) {
        break missingId;
      }

      id = R.id.last_movements_label;
      TextView lastMovementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastMovementsLabel == null) {
        break missingId;
      }

      id = R.id.paddingview;
      View paddingview = ViewBindings.findChildViewById(rootView, id);
      if (paddingview == null) {
        break missingId;
      }

      id = R.id.paid;
      TextView paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.paid_label;
      TextView paidLabel = ViewBindings.findChildViewById(rootView, id);
      if (paidLabel == null) {
        break missingId;
      }

      id = R.id.rv_last_movements;
      RecyclerView rvLastMovements = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMovements == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.transfer;
      TextView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentCreditsBinding((ConstraintLayout) rootView, acceptLayout, allMovements,
          appBar, bonus, cardBonus, cardPaid, giftButton, iconBarrier, kycContainer,
          lastMovementsLabel, paddingview, paid, paidLabel, rvLastMovements, textView16, title,
          toolbar, total, totalLabel, transfer, view);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
