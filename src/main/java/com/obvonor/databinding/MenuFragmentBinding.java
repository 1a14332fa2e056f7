/*
 * Gives typed, non-null access to every row of the menu_fragment layout: arrow ImageViews, row
 * TextViews, divider views, a title and a session label, all under a NestedScrollView root.
 * Callers get an instance from inflate, which builds the tree, or from bind, which wraps an
 * existing tree. bind looks up each id in alphabetical order of the resource names and stops at
 * the first one that is absent, throwing an exception that names it, so a returned binding never
 * holds a null field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

/**
 * The root is a NestedScrollView, so the whole menu scrolls as one unit, and getRoot hands it back
 * with that type.
 */
public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The arrow fields share names with TextView fields below, such as arrowShop and shop, but the
   * binding stores each one separately and creates no link between them.
   */
  @NonNull
  public final ImageView arrowBecomeHost;

  @NonNull
  public final ImageView arrowCommunity;

  @NonNull
  public final ImageView arrowFeedback;

  @NonNull
  public final ImageView arrowHowWorks;

  @NonNull
  public final ImageView arrowInfo;

  @NonNull
  public final ImageView arrowPrivacy;

  @NonNull
  public final ImageView arrowQuit;

  @NonNull
  public final ImageView arrowShop;

  @NonNull
  public final ImageView arrowTechnical;

  @NonNull
  public final ImageView arrowTerms;

  @NonNull
  public final TextView becomeHost;

  @NonNull
  public final TextView community;

  /**
   * The dividers are typed as plain View, so only View methods such as setVisibility are available
   * on them without a cast.
   */
  @NonNull
  public final View dividerBecomeHost;

  @NonNull
  public final View dividerBecomeHostBottom;

  @NonNull
  public final View dividerFeedback;

  @NonNull
  public final View dividerFeedbackBottom;

  @NonNull
  public final View dividerHowWorks;

  @NonNull
  public final View dividerPrivacy;

  @NonNull
  public final View dividerQuit;

  @NonNull
  public final View dividerShop;

  @NonNull
  public final View dividerTechnical;

  @NonNull
  public final View dividerTerms;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView howWorks;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoLink;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView quit;

  @NonNull
  public final TextView session;

  @NonNull
  public final TextView shop;

  @NonNull
  public final TextView technical;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the field order passed in the return statement of bind.
   */
  private MenuFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowBecomeHost, @NonNull ImageView arrowCommunity,
      @NonNull ImageView arrowFeedback, @NonNull ImageView arrowHowWorks,
      @NonNull ImageView arrowInfo, @NonNull ImageView arrowPrivacy, @NonNull ImageView arrowQuit,
      @NonNull ImageView arrowShop, @NonNull ImageView arrowTechnical,
      @NonNull ImageView arrowTerms, @NonNull TextView becomeHost, @NonNull TextView community,
      @NonNull View dividerBecomeHost, @NonNull View dividerBecomeHostBottom,
      @NonNull View dividerFeedback, @NonNull View dividerFeedbackBottom,
      @NonNull View dividerHowWorks, @NonNull View dividerPrivacy, @NonNull View dividerQuit,
      @NonNull View dividerShop, @NonNull View dividerTechnical, @NonNull View dividerTerms,
      @NonNull TextView feedback, @NonNull TextView help, @NonNull TextView howWorks,
      @NonNull TextView info, @NonNull TextView infoLink, @NonNull TextView privacy,
      @NonNull TextView quit, @NonNull TextView session, @NonNull TextView shop,
      @NonNull TextView technical, @NonNull TextView terms, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowBecomeHost = arrowBecomeHost;
    this.arrowCommunity = arrowCommunity;
    this.arrowFeedback = arrowFeedback;
    this.arrowHowWorks = arrowHowWorks;
    this.arrowInfo = arrowInfo;
    this.arrowPrivacy = arrowPrivacy;
    this.arrowQuit = arrowQuit;
    this.arrowShop = arrowShop;
    this.arrowTechnical = arrowTechnical;
    this.arrowTerms = arrowTerms;
    this.becomeHost = becomeHost;
    this.community = community;
    this.dividerBecomeHost = dividerBecomeHost;
    this.dividerBecomeHostBottom = dividerBecomeHostBottom;
    this.dividerFeedback = dividerFeedback;
    this.dividerFeedbackBottom = dividerFeedbackBottom;
    this.dividerHowWorks = dividerHowWorks;
    this.dividerPrivacy = dividerPrivacy;
    this.dividerQuit = dividerQuit;
    this.dividerShop = dividerShop;
    this.dividerTechnical = dividerTechnical;
    this.dividerTerms = dividerTerms;
    this.feedback = feedback;
    this.help = help;
    this.howWorks = howWorks;
    this.info = info;
    this.infoLink = infoLink;
    this.privacy = privacy;
    this.quit = quit;
    this.session = session;
    this.shop = shop;
    this.technical = technical;
    this.terms = terms;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflation only borrows the parent's layout params. The
    // addView below attaches the view and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so a break sends that exact id to
    // the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing, the
      // earliest name is reported. For example, with both arrow_quit and title absent, the message
      // names arrow_quit.
      id = R.id.arrow_become_host;
      ImageView arrowBecomeHost = rootView.findViewById(id);
      if (arrowBecomeHost == null) {
        break missingId;
      }

      id = R.id.arrow_community;
      ImageView arrowCommunity = rootView.findViewById(id);
      if (arrowCommunity == null) {
        break missingId;
      }

      id = R.id.arrow_feedback;
      ImageView arrowFeedback = rootView.findViewById(id);
      if (arrowFeedback == null) {
        break missingId;
      }

      id = R.id.arrow_how_works;
      ImageView arrowHowWorks = rootView.findViewById(id);
      if (arrowHowWorks == null) {
        break missingId;
      }

      id = R.id.arrow_info;
      ImageView arrowInfo = rootView.findViewById(id);
      if (arrowInfo == null) {
        break missingId;
      }

      id = R.id.arrow_privacy;
      ImageView arrowPrivacy = rootView.findViewById(id);
      if (arrowPrivacy == null) {
        break missingId;
      }

      id = R.id.arrow_quit;
      ImageView arrowQuit = rootView.findViewById(id);
      if (arrowQuit == null) {
        break missingId;
      }

      id = R.id.arrow_shop;
      ImageView arrowShop = rootView.findViewById(id);
      if (arrowShop == null) {
        break missingId;
      }

      id = R.id.arrow_technical;
      ImageView arrowTechnical = rootView.findViewById(id);
      if (arrowTechnical == null) {
        break missingId;
      }

      id = R.id.arrow_terms;
      ImageView arrowTerms = rootView.findViewById(id);
      if (arrowTerms == null) {
        break missingId;
      }

      id = R.id.become_host;
      TextView becomeHost = rootView.findViewById(id);
      if (becomeHost == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = rootView.findViewById(id);
      if (community == null) {
        break missingId;
      }

      // The divider lookups accept any View subclass, so changing a divider's widget type in the
      // layout does not affect this binding.
      id = R.id.divider_become_host;
      View dividerBecomeHost = rootView.findViewById(id);
      if (dividerBecomeHost == null) {
        break missingId;
      }

      id = R.id.divider_become_host_bottom;
      View dividerBecomeHostBottom = rootView.findViewById(id);
      if (dividerBecomeHostBottom == null) {
        break missingId;
      }

      id = R.id.divider_feedback;
      View dividerFeedback = rootView.findViewById(id);
      if (dividerFeedback == null) {
        break missingId;
      }

      id = R.id.divider_feedback_bottom;
      View dividerFeedbackBottom = rootView.findViewById(id);
      if (dividerFeedbackBottom == null) {
        break missingId;
      }

      id = R.id.divider_how_works;
      View dividerHowWorks = rootView.findViewById(id);
      if (dividerHowWorks == null) {
        break missingId;
      }

      id = R.id.divider_privacy;
      View dividerPrivacy = rootView.findViewById(id);
      if (dividerPrivacy == null) {
        break missingId;
      }

      id = R.id.divider_quit;
      View dividerQuit = rootView.findViewById(id);
      if (dividerQuit == null) {
        break missingId;
      }

      id = R.id.divider_shop;
      View dividerShop = rootView.findViewById(id);
      if (dividerShop == null) {
        break missingId;
      }

      id = R.id.divider_technical;
      View dividerTechnical = rootView.findViewById(id);
      if (dividerTechnical == null) {
        break missingId;
      }

      id = R.id.divider_terms;
      View dividerTerms = rootView.findViewById(id);
      if (dividerTerms == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.how_works;
      TextView howWorks = rootView.findViewById(id);
      if (howWorks == null) {
        break missingId;
      }

      // info and info_link are separate ids, and each one must be present on its own for bind to
      // succeed.
      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_link;
      TextView infoLink = rootView.findViewById(id);
      if (infoLink == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = rootView.findViewById(id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = rootView.findViewById(id);
      if (session == null) {
        break missingId;
      }

      id = R.id.shop;
      TextView shop = rootView.findViewById(id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.technical;
      TextView technical = rootView.findViewById(id);
      if (technical == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required id was found under the root.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView, even when
      // all the children were found.
      return new MenuFragmentBinding((NestedScrollView) rootView, arrowBecomeHost, arrowCommunity,
          arrowFeedback, arrowHowWorks, arrowInfo, arrowPrivacy, arrowQuit, arrowShop,
          arrowTechnical, arrowTerms, becomeHost, community, dividerBecomeHost,
          dividerBecomeHostBottom, dividerFeedback, dividerFeedbackBottom, dividerHowWorks,
          dividerPrivacy, dividerQuit, dividerShop, dividerTechnical, dividerTerms, feedback, help,
          howWorks, info, infoLink, privacy, quit, session, shop, technical, terms, title);
    }
    // getResourceName turns the failing integer id back into its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
