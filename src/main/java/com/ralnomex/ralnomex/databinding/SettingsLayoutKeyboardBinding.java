/*
 * Turns the settings_layout_keyboard layout into an object holding typed references to its views.
 * inflate builds the view tree and hands its root to bind. bind finds three SeekBar and three
 * LinearLayout children by id and passes them, with the root cast to RelativeLayout, to the
 * private constructor. The binding holds only these final references and keeps no other state.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnomex.ralnomex.R;

public final class SettingsLayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child that bind found under the id of matching name. None is null
   * after construction, since bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final SeekBar formalinformalSeekBar;

  @NonNull
  public final LinearLayout formalinformalWriteToneSlider;

  @NonNull
  public final SeekBar frindlyAssertiveSeekBar;

  @NonNull
  public final LinearLayout frindlyAssertiveToneSlider;

  @NonNull
  public final LinearLayout passemisticOptimisticAssertiveToneSlider;

  @NonNull
  public final SeekBar passemisticOptimisticSeekBar;

  private SettingsLayoutKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar formalinformalSeekBar, @NonNull LinearLayout formalinformalWriteToneSlider,
      @NonNull SeekBar frindlyAssertiveSeekBar, @NonNull LinearLayout frindlyAssertiveToneSlider,
      @NonNull LinearLayout passemisticOptimisticAssertiveToneSlider,
      @NonNull SeekBar passemisticOptimisticSeekBar) {
    this.rootView = rootView;
    this.formalinformalSeekBar = formalinformalSeekBar;
    this.formalinformalWriteToneSlider = formalinformalWriteToneSlider;
    this.frindlyAssertiveSeekBar = frindlyAssertiveSeekBar;
    this.frindlyAssertiveToneSlider = frindlyAssertiveToneSlider;
    this.passemisticOptimisticAssertiveToneSlider = passemisticOptimisticAssertiveToneSlider;
    this.passemisticOptimisticSeekBar = passemisticOptimisticSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent layout params and stays detached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below. Inflating with attach would return
    // the parent instead of the layout root, and bind needs that root. A given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.settings_layout_keyboard, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the return, so the code after it runs only
    // with id holding the id that failed.
    missingId: {
      id = R.id.formalinformal_seek_bar;
      SeekBar formalinformalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (formalinformalSeekBar == null) {
        break missingId;
      }

      id = R.id.formalinformalWriteToneSlider;
      LinearLayout formalinformalWriteToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (formalinformalWriteToneSlider == null) {
        break missingId;
      }

      id = R.id.frindly_assertive_seek_bar;
      SeekBar frindlyAssertiveSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (frindlyAssertiveSeekBar == null) {
        break missingId;
      }

      id = R.id.frindly_assertive_ToneSlider;
      LinearLayout frindlyAssertiveToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (frindlyAssertiveToneSlider == null) {
        break missingId;
      }

      id = R.id.passemistic_optimistic__assertive_ToneSlider;
      LinearLayout passemisticOptimisticAssertiveToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (passemisticOptimisticAssertiveToneSlider == null) {
        break missingId;
      }

      id = R.id.passemistic_optimistic__seek_bar;
      SeekBar passemisticOptimisticSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (passemisticOptimisticSeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even when every
      // child was found.
      return new SettingsLayoutKeyboardBinding((RelativeLayout) rootView, formalinformalSeekBar,
          formalinformalWriteToneSlider, frindlyAssertiveSeekBar, frindlyAssertiveToneSlider,
          passemisticOptimisticAssertiveToneSlider, passemisticOptimisticSeekBar);
    }
    // Only the first missing id in lookup order is named. For example, with both
    // formalinformal_seek_bar and passemistic_optimistic__seek_bar absent, the message names
    // formalinformal_seek_bar alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
