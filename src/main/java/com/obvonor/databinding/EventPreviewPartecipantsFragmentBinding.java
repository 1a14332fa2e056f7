package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * A ViewBinding creator class which facilitates interacting with a View represented by the resource
 * {@code R.layout.event_preview_partecipants_fragment}. This class should only be used outside of
 * the normal Android view inflation process. For example, in order to inflate a layout and receive
 * a ViewBinding class within an Adapter onCreateViewHolder method, one could do the following:
 *
 * <pre>{@code
 * public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
 *   return new ViewHolder(
 *       EventPreviewPartecipantsFragmentBinding.inflate(
 *         LayoutInflater.from(parent.getContext()),
 *         parent,
 *         false
 *   ));
 * }
 * }</pre>
 *
 * <p>Otherwise, when using activities, fragments, or custom views, prefer using the normal Android
 * inflation process via {@link EventPreviewPartecipantsFragmentBinding#inflate(LayoutInflater)}:
 *
 * <pre>{@code
 * @Override
 * protected void onCreate(Bundle savedInstanceState) {
 *   super.onCreate(savedInstanceState);
 *   mBinding = EventPreviewPartecipantsFragmentBinding.inflate(getLayoutInflater());
 *   setContentView(mBinding.getRoot());
 * }
 * }</pre>
 */
public final class EventPreviewPartecipantsFragmentBinding implements ViewBinding {
  /**
   * Holds the cast result from bind. The layout root must be a LinearLayoutCompat or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView allPartecipants;

  @NonNull
  public final TextView partecipantsLabel;

  @NonNull
  public final TextView partecipantsText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after checking all four views, so none of the public fields is ever
   * null.
   */
  private EventPreviewPartecipantsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView allPartecipants, @NonNull TextView partecipantsLabel,
      @NonNull TextView partecipantsText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allPartecipants = allPartecipants;
    this.partecipantsLabel = partecipantsLabel;
    this.partecipantsText = partecipantsText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPreviewPartecipantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false. The root is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPreviewPartecipantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent supply layout
    // params. Attaching, if asked, is done by addView next.
    View root = inflater.inflate(R.layout.event_preview_partecipants_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPreviewPartecipantsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in this fixed order. If several are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.all_partecipants;
      // The generic result is cast to TextView on assignment. A view of another type under this id
      // throws ClassCastException rather than being reported as missing.
      TextView allPartecipants = ViewBindings.findChildViewById(rootView, id);
      if (allPartecipants == null) {
        break missingId;
      }

      id = R.id.partecipants_label;
      TextView partecipantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (partecipantsLabel == null) {
        break missingId;
      }

      id = R.id.partecipants_text;
      TextView partecipantsText = ViewBindings.findChildViewById(rootView, id);
      if (partecipantsText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new EventPreviewPartecipantsFragmentBinding((LinearLayoutCompat) rootView,
          allPartecipants, partecipantsLabel, partecipantsText, recyclerView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
