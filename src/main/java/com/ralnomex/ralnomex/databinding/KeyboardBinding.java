/*
 * Binds the keyboard layout, whose root view is itself a CustomInputMethodView, so nothing is
 * looked up. bind only checks for null and casts, and both getRoot and keyboardNormal return that
 * same root object.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnomex.ralnomex.R;
import com.ralnomex.ralnomex.keyboard.view.inputmethodview.CustomInputMethodView;

public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final CustomInputMethodView rootView;

  /**
   * Refers to the same instance as rootView, not to a child view.
   */
  @NonNull
  public final CustomInputMethodView keyboardNormal;

  private KeyboardBinding(@NonNull CustomInputMethodView rootView,
      @NonNull CustomInputMethodView keyboardNormal) {
    this.rootView = rootView;
    this.keyboardNormal = keyboardNormal;
  }

  @Override
  @NonNull
  public CustomInputMethodView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false takes its layout params but leaves attaching to
    // addView; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this is the only check, so a null view is reported
    // here by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CustomInputMethodView.
    CustomInputMethodView keyboardNormal = (CustomInputMethodView) rootView;

    return new KeyboardBinding((CustomInputMethodView) rootView, keyboardNormal);
  }
}
