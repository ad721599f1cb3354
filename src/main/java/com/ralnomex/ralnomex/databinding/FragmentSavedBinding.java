/*
 * Wraps the root view of the fragment_saved layout so callers get it typed as ConstraintLayout; no
 * child views are bound, so bind only checks for null and casts.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnomex.ralnomex.R;

public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSavedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null argument into
    // an immediate NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentSavedBinding((ConstraintLayout) rootView);
  }
}
