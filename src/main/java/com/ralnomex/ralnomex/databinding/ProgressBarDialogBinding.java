/*
 * Abstract data-binding type for the progress_bar_dialog layout, holding its ProgressBar and
 * TextView as final fields. The concrete instance is created by the data binding library through
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the result is returned as
 * this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnomex.ralnomex.R;

public abstract class ProgressBarDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of observed
   * fields; the view arguments arrive already resolved.
   */
  protected ProgressBarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking the binding component explicitly; the non-deprecated three-argument
   * form delegates here with the default component.
   */
  @NonNull
  @Deprecated
  public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressBarDialogBinding>inflateInternal(inflater, R.layout.progress_bar_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without container layout params.
    return ViewDataBinding.<ProgressBarDialogBinding>inflateInternal(inflater, R.layout.progress_bar_dialog, null, false, component);
  }

  @NonNull
  public static ProgressBarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the library returning a binding for this layout's id; the cast fails with
    // ClassCastException if the view was inflated from another layout.
    return (ProgressBarDialogBinding)bind(component, view, R.layout.progress_bar_dialog);
  }
}
