/*
 * Binds the layout_ratings layout: an average label, a click view, five count TextViews, five
 * rating bars each wrapped in its own binding class, a background view, a RecyclerView and the
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves every child
 * in alphabetical id order and either returns a complete binding or throws an exception naming the
 * first id not found. Each bar view is passed to its binding class's bind as soon as it is found,
 * so the nested bindings are built during the same pass.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class LayoutRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgLabel;

  @NonNull
  public final View click;

  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final TextView count3;

  @NonNull
  public final TextView count4;

  @NonNull
  public final TextView count5;

  @NonNull
  public final LayoutRating1Binding rating1Bar;

  @NonNull
  public final LayoutRating2Binding rating2Bar;

  /**
   * Like rating4Bar and rating5Bar, this holds a binding object rather than a view; the bar's five
   * ImageViews are reached as rating3Bar.rating1 to rating3Bar.rating5.
   */
  @NonNull
  public final LayoutRating3Binding rating3Bar;

  @NonNull
  public final LayoutRating4Binding rating4Bar;

  @NonNull
  public final LayoutRating5Binding rating5Bar;

  @NonNull
  public final View statsBackground;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final RecyclerView statsList;

  private LayoutRatingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avgLabel,
      @NonNull View click, @NonNull TextView count1, @NonNull TextView count2,
      @NonNull TextView count3, @NonNull TextView count4, @NonNull TextView count5,
      @NonNull LayoutRating1Binding rating1Bar, @NonNull LayoutRating2Binding rating2Bar,
      @NonNull LayoutRating3Binding rating3Bar, @NonNull LayoutRating4Binding rating4Bar,
      @NonNull LayoutRating5Binding rating5Bar, @NonNull View statsBackground,
      @NonNull ConstraintLayout statsLayout, @NonNull RecyclerView statsList) {
    this.rootView = rootView;
    this.avgLabel = avgLabel;
    this.click = click;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.count5 = count5;
    this.rating1Bar = rating1Bar;
    this.rating2Bar = rating2Bar;
    this.rating3Bar = rating3Bar;
    this.rating4Bar = rating4Bar;
    this.rating5Bar = rating5Bar;
    this.statsBackground = statsBackground;
    this.statsLayout = statsLayout;
    this.statsList = statsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params. The addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingsBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so the error path always reports the id that came back
    // null. For example, if count1 to count3 exist but count4 does not, the message names count4
    // and the later bars are never looked at.
    int id;
    missingId: {
      id = R.id.avg_label;
      TextView avgLabel = rootView.findViewById(id);
      if (avgLabel == null) {
        break missingId;
      }

      id = R.id.click;
      View click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView count1 = rootView.findViewById(id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count2;
      TextView count2 = rootView.findViewById(id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count3;
      TextView count3 = rootView.findViewById(id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count4;
      TextView count4 = rootView.findViewById(id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.count5;
      TextView count5 = rootView.findViewById(id);
      if (count5 == null) {
        break missingId;
      }

      id = R.id.rating1_bar;
      View rating1Bar = rootView.findViewById(id);
      if (rating1Bar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before rating2_bar or later
      // ids such as stats_list are checked.
      LayoutRating1Binding binding_rating1Bar = LayoutRating1Binding.bind(rating1Bar);

      id = R.id.rating2_bar;
      View rating2Bar = rootView.findViewById(id);
      if (rating2Bar == null) {
        break missingId;
      }
      LayoutRating2Binding binding_rating2Bar = LayoutRating2Binding.bind(rating2Bar);

      id = R.id.rating3_bar;
      View rating3Bar = rootView.findViewById(id);
      if (rating3Bar == null) {
        break missingId;
      }
      // LayoutRating3Binding.bind requires its own five icon ids inside this bar view and throws
      // if one is missing, even when every id in this layout is present.
      LayoutRating3Binding binding_rating3Bar = LayoutRating3Binding.bind(rating3Bar);

      id = R.id.rating4_bar;
      View rating4Bar = rootView.findViewById(id);
      if (rating4Bar == null) {
        break missingId;
      }
      LayoutRating4Binding binding_rating4Bar = LayoutRating4Binding.bind(rating4Bar);

      id = R.id.rating5_bar;
      View rating5Bar = rootView.findViewById(id);
      if (rating5Bar == null) {
        break missingId;
      }
      LayoutRating5Binding binding_rating5Bar = LayoutRating5Binding.bind(rating5Bar);

      id = R.id.stats_background;
      View statsBackground = rootView.findViewById(id);
      if (statsBackground == null) {
        break missingId;
      }

      // There is no lookup or null check for this view, so it can never take the missing-id path.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout statsLayout = (ConstraintLayout) rootView;

      id = R.id.stats_list;
      RecyclerView statsList = rootView.findViewById(id);
      if (statsList == null) {
        break missingId;
      }

      return new LayoutRatingsBinding((ConstraintLayout) rootView, avgLabel, click, count1, count2,
          count3, count4, count5, binding_rating1Bar, binding_rating2Bar, binding_rating3Bar,
          binding_rating4Bar, binding_rating5Bar, statsBackground, statsLayout, statsList);
    }
    // getResourceName converts the recorded id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
