/*
 * Gives typed access to the bottomsheet_refund_item layout: a LinearLayout root with a title, a
 * body text and a LoadingButton. bind looks up continuebtn, text and title in that order and
 * throws a NullPointerException naming the first id it cannot find. The inflate overloads only
 * inflate and then call bind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public final class BottomsheetRefundItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own LoadingButton widget, resolved by id like the platform views.
   */
  @NonNull
  public final LoadingButton continuebtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private BottomsheetRefundItemBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton continuebtn, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.continuebtn = continuebtn;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_refund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root whether or not it was attached, because inflate is always
    // called with attachment off.
    return bind(root);
  }

  @NonNull
  public static BottomsheetRefundItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.continuebtn;
      LoadingButton continuebtn = ViewBindings.findChildViewById(rootView, id);
      if (continuebtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new BottomsheetRefundItemBinding((LinearLayout) rootView, continuebtn, text, title);
    }
    // id is the last value assigned before the failed lookup, for example R.id.text when the text
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
