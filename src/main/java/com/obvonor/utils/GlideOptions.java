package com.obvonor.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the app's Glide module (what Glide's annotation processor names
 * GlideOptions).
 */
public final class GlideOptions {
  private GlideOptions() {
  }

  @NonNull
  public static RequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    return RequestOptions.bitmapTransform(transformation);
  }
}
