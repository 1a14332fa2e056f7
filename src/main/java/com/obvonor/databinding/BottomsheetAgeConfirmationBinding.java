/*
 * Binds the age confirmation bottom sheet: a LinearLayout root with a title, a message, a confirm
 * Button and an underlined cancel text view. Both inflate methods go through bind, which resolves
 * the four children by id in a fixed order and passes them to the private constructor. A missing
 * child turns into a NullPointerException carrying its resource name, so callers can rely on every
 * public field being non-null.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;

public final class BottomsheetAgeConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlinedTextView cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private BottomsheetAgeConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlinedTextView cancel, @NonNull Button confirm, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAgeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAgeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by addView rather than by the inflater, so passing attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_age_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAgeConfirmationBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is cancel, confirm, message, title; if confirm and title are both absent, the
    // break fires at confirm and only that name is reported.
    missingId: {
      id = R.id.cancel;
      UnderlinedTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException here.
      return new BottomsheetAgeConfirmationBinding((LinearLayout) rootView, cancel, confirm,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
