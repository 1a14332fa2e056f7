package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.FollowButton;
import com.obvonor.widgets.OrganizerView;

/**
 * A ViewBinding creator class which facilitates interacting with a View represented by the resource
 * {@code R.layout.event_organizer_view_block}. This class should only be used outside of the normal
 * Android view inflation process. For example, in order to inflate a layout and receive a ViewBinding
 * class within an Adapter onCreateViewHolder method, one could do the following:
 *
 * <pre>{@code
 * public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
 *   return new ViewHolder(
 *       EventOrganizerViewBlockBinding.inflate(
 *         LayoutInflater.from(parent.getContext()),
 *         parent,
 *         false
 *   ));
 * }
 * }</pre>
 *
 * <p>Otherwise, when using activities, fragments, or custom views, prefer using the normal Android
 * inflation process via {@link EventOrganizerViewBlockBinding#inflate(LayoutInflater)}:
 *
 * <pre>{@code
 * @Override
 * protected void onCreate(Bundle savedInstanceState) {
 *   super.onCreate(savedInstanceState);
 *   mBinding = EventOrganizerViewBlockBinding.inflate(getLayoutInflater());
 *   setContentView(mBinding.getRoot());
 * }
 * }</pre>
 */
public final class EventOrganizerViewBlockBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the inflated root to it. A layout
   * whose root is some other type fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowButton followOrganizer;

  @NonNull
  public final TextView hostDescription;

  @NonNull
  public final OrganizerView organizerView;

  private EventOrganizerViewBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowButton followOrganizer, @NonNull TextView hostDescription,
      @NonNull OrganizerView organizerView) {
    this.rootView = rootView;
    this.followOrganizer = followOrganizer;
    this.hostDescription = hostDescription;
    this.organizerView = organizerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventOrganizerViewBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventOrganizerViewBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still use parent to build layout
    // params while the returned view stays the layout's own root rather than parent. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.event_organizer_view_block, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventOrganizerViewBlockBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.followOrganizer;
      FollowButton followOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (followOrganizer == null) {
        break missingId;
      }

      id = R.id.host_description;
      TextView hostDescription = ViewBindings.findChildViewById(rootView, id);
      if (hostDescription == null) {
        break missingId;
      }

      id = R.id.organizer_view;
      OrganizerView organizerView = ViewBindings.findChildViewById(rootView, id);
      if (organizerView == null) {
        break missingId;
      }

      // Reached only if all three views were found.
      return new EventOrganizerViewBlockBinding((ConstraintLayout) rootView, followOrganizer,
          hostDescription, organizerView);
    }
    // Reached only through a break. The message carries the resource name of the missing id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
