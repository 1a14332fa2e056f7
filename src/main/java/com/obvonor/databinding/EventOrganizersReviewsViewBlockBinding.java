package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * A ViewBinding creator class which facilitates interacting with a View represented by the resource
 * {@code R.layout.event_organizers_reviews_view_block}. This class should only be used outside of
 * the normal Android view inflation process. For example, in order to inflate a layout and receive
 * a ViewBinding class within an Adapter onCreateViewHolder method, one could do the following:
 *
 * <pre>{@code
 * public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
 *   return new ViewHolder(
 *       EventOrganizersReviewsViewBlockBinding.inflate(
 *         LayoutInflater.from(parent.getContext()),
 *         parent,
 *         false
 *   ));
 * }
 * }</pre>
 *
 * <p>Otherwise, when using activities, fragments, or custom views, prefer using the normal Android
 * inflation process via {@link EventOrganizersReviewsViewBlockBinding#inflate(LayoutInflater)}:
 *
 * <pre>{@code
 * @Override
 * protected void onCreate(Bundle savedInstanceState) {
 *   super.onCreate(savedInstanceState);
 *   mBinding = EventOrganizersReviewsViewBlockBinding.inflate(getLayoutInflater());
 *   setContentView(mBinding.getRoot());
 * }
 * }</pre>
 */
public final class EventOrganizersReviewsViewBlockBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat to match the cast in bind. Any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private EventOrganizersReviewsViewBlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EventOrganizersReviewsViewBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventOrganizersReviewsViewBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the inflated layout root, even when
    // parent is given.
    View root = inflater.inflate(R.layout.event_organizers_reviews_view_block, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventOrganizersReviewsViewBlockBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so the exception below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The only successful exit. A missing recycler_view always ends in the throw below instead.
      return new EventOrganizersReviewsViewBlockBinding((LinearLayoutCompat) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
