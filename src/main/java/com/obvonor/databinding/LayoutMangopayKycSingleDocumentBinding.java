/*
 * Abstract data-binding holder for a single-document layout with a delete card, a file name, a
 * guideline, a preview image and a preview card. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The data binding mapper
 * then builds the concrete subclass, which passes the view references through the protected
 * constructor. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public abstract class LayoutMangopayKycSingleDocumentBinding extends ViewDataBinding {
  @NonNull
  public final CardView delete;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final CardView previewContainer;

  protected LayoutMangopayKycSingleDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView delete, TextView fileName, Guideline guideline,
      ImageView preview, CardView previewContainer) {
    // _localFieldCount is the number of observable local fields tracked by the subclass; the
    // concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.fileName = fileName;
    this.guideline = guideline;
    this.preview = preview;
    this.previewContainer = previewContainer;
  }

  @NonNull
  public static LayoutMangopayKycSingleDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMangopayKycSingleDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so when it is true the inflated view is added to root during
    // inflation.
    return ViewDataBinding.<LayoutMangopayKycSingleDocumentBinding>inflateInternal(inflater, R.layout.layout_mangopay_kyc_single_document, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMangopayKycSingleDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMangopayKycSingleDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, and LayoutInflater ignores the
    // root's layout params because there is no parent to generate them.
    return ViewDataBinding.<LayoutMangopayKycSingleDocumentBinding>inflateInternal(inflater, R.layout.layout_mangopay_kyc_single_document, null, false, component);
  }

  @NonNull
  public static LayoutMangopayKycSingleDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMangopayKycSingleDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the given view, and
    // the result is cast to this type.
    return (LayoutMangopayKycSingleDocumentBinding)bind(component, view, R.layout.layout_mangopay_kyc_single_document);
  }
}
