/*
 * Wraps the counter_block layout, a LinearLayoutCompat holding a counter text, an image and a
 * label; inflate builds the tree and bind collects the three children by id, throwing if one is
 * missing.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class CounterBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView typeCounter;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final AppCompatTextView typeLabel;

  private CounterBlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView typeCounter, @NonNull ImageView typeImage,
      @NonNull AppCompatTextView typeLabel) {
    this.rootView = rootView;
    this.typeCounter = typeCounter;
    this.typeImage = typeImage;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attachment happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.counter_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order counter, image, label and stop at the first miss, so only one
    // missing id is reported even if several views are absent.
    missingId: {
      id = R.id.type_counter;
      AppCompatTextView typeCounter = ViewBindings.findChildViewById(rootView, id);
      if (typeCounter == null) {
        break missingId;
      }

      id = R.id.type_image;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.type_label;
      AppCompatTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new CounterBlockBinding((LinearLayoutCompat) rootView, typeCounter, typeImage,
          typeLabel);
    }
    // Converts the numeric id to its resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
