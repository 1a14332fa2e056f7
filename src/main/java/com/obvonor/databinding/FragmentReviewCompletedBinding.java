/*
 * Binds the review-completed screen: the views are found by id under a LinearLayout root and kept
 * in final fields for the screen's code to use. inflate builds the layout and passes its root to
 * bind. bind walks the required ids in order and throws a NullPointerException naming the first
 * one it cannot find. The next-event area is wrapped in a LayoutExperienceBinding, giving nested
 * typed access to its views.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.LoadingView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds no data or listeners; it only keeps references found once in bind.
 */
public final class FragmentReviewCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LottieAnimationView celebration;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final LoadingButton finishButton;

  @NonNull
  public final LoadingView loading;

  /**
   * Nested binding built from the view with id R.id.nextEvent, so its inner views are fields of
   * that object rather than of this one.
   */
  @NonNull
  public final LayoutExperienceBinding nextEvent;

  @NonNull
  public final TextView nextEventTitle;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final UnderlinedTextView participantsButton;

  @NonNull
  public final TextView thankYou;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so the only way to get an instance is bind, after every view has been found.
   */
  private FragmentReviewCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LottieAnimationView celebration,
      @NonNull ImageView closeButton, @NonNull TextView eventTitle,
      @NonNull LoadingButton finishButton, @NonNull LoadingView loading,
      @NonNull LayoutExperienceBinding nextEvent, @NonNull TextView nextEventTitle,
      @NonNull ViewPager2 pager, @NonNull UnderlinedTextView participantsButton,
      @NonNull TextView thankYou, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.celebration = celebration;
    this.closeButton = closeButton;
    this.eventTitle = eventTitle;
    this.finishButton = finishButton;
    this.loading = loading;
    this.nextEvent = nextEvent;
    this.nextEventTitle = nextEventTitle;
    this.pager = pager;
    this.participantsButton = participantsButton;
    this.thankYou = thankYou;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so no parent layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the layout root itself comes back; attaching is
    // done afterwards by addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_review_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so when the block is left by break it still holds the id that
    // was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.celebration;
      LottieAnimationView celebration = ViewBindings.findChildViewById(rootView, id);
      if (celebration == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.finishButton;
      LoadingButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nextEvent;
      // Looked up as a plain View because only its presence is checked here; its children are then
      // resolved by LayoutExperienceBinding.bind.
      View nextEvent = ViewBindings.findChildViewById(rootView, id);
      if (nextEvent == null) {
        break missingId;
      }
      LayoutExperienceBinding binding_nextEvent = LayoutExperienceBinding.bind(nextEvent);

      id = R.id.nextEventTitle;
      TextView nextEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextEventTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.participantsButton;
      UnderlinedTextView participantsButton = ViewBindings.findChildViewById(rootView, id);
      if (participantsButton == null) {
        break missingId;
      }

      id = R.id.thankYou;
      TextView thankYou = ViewBindings.findChildViewById(rootView, id);
      if (thankYou == null) {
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

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentReviewCompletedBinding((LinearLayout) rootView, appBar, celebration,
          closeButton, eventTitle, finishButton, loading, binding_nextEvent, nextEventTitle, pager,
          participantsButton, thankYou, title, toolbar);
    }
    // Only reached through a break; the id is turned into its resource name for the message, and
    // getResourceName throws Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
