/*
 * Holds typed references to the views of the fragment_improve_layout resource, whose root is a
 * ConstraintLayout. Callers either use an inflate overload, and both overloads end in bind, or
 * pass an already inflated view straight to bind. bind finds every child by id and hands them all
 * to the private constructor, so an instance exists only when every reference field is non-null.
 * If any view is absent, no instance is made and a NullPointerException naming that view's
 * resource entry is thrown instead.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnomex.ralnomex.R;

@SuppressWarnings("all")
public final class FragmentImproveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageView copy;

  /**
   * The three ComposeView sliders hold Compose content rather than classic views; this class only
   * stores them and sets nothing on them.
   */
  @NonNull
  public final ComposeView formalImproveToneSlider;

  @NonNull
  public final ComposeView friendlyImproveToneSlider;

  @NonNull
  public final TextInputEditText improveEdittext;

  @NonNull
  public final TextView improveEdittextCounter;

  @NonNull
  public final TextInputLayout improveEdittextLayout;

  @NonNull
  public final LinearLayout paste;

  @NonNull
  public final ComposeView pessimisticImproveToneSlider;

  @NonNull
  public final LinearLayout responseImproveLayout;

  @NonNull
  public final TextView responseImproveText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout writingTonesLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentImproveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearText, @NonNull ImageView copy,
      @NonNull ComposeView formalImproveToneSlider,
      @NonNull ComposeView friendlyImproveToneSlider,
      @NonNull TextInputEditText improveEdittext, @NonNull TextView improveEdittextCounter,
      @NonNull TextInputLayout improveEdittextLayout, @NonNull LinearLayout paste,
      @NonNull ComposeView pessimisticImproveToneSlider,
      @NonNull LinearLayout responseImproveLayout, @NonNull TextView responseImproveText,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout writingTonesLayout) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.copy = copy;
    this.formalImproveToneSlider = formalImproveToneSlider;
    this.friendlyImproveToneSlider = friendlyImproveToneSlider;
    this.improveEdittext = improveEdittext;
    this.improveEdittextCounter = improveEdittextCounter;
    this.improveEdittextLayout = improveEdittextLayout;
    this.paste = paste;
    this.pessimisticImproveToneSlider = pessimisticImproveToneSlider;
    this.responseImproveLayout = responseImproveLayout;
    this.responseImproveText = responseImproveText;
    this.tabLayout = tabLayout;
    this.writingTonesLayout = writingTonesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImproveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container and nothing is
    // attached; the caller must add getRoot to a parent itself if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's LayoutParams, and it
    // makes inflate return the inflated root rather than parent, which is what bind needs;
    // attaching is done separately below, and when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_improve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup break out past the return while id still holds
    // the view being sought; for example, if clearText and copy are found but
    // formalImproveToneSlider is not, id still holds R.id.formalImproveToneSlider when control
    // reaches the throw.
    missingId: {
      id = R.id.clearText;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.formalImproveToneSlider;
      ComposeView formalImproveToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (formalImproveToneSlider == null) {
        break missingId;
      }

      id = R.id.friendlyImproveToneSlider;
      ComposeView friendlyImproveToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (friendlyImproveToneSlider == null) {
        break missingId;
      }

      id = R.id.improveEdittext;
      TextInputEditText improveEdittext = ViewBindings.findChildViewById(rootView, id);
      if (improveEdittext == null) {
        break missingId;
      }

      id = R.id.improveEdittextCounter;
      TextView improveEdittextCounter = ViewBindings.findChildViewById(rootView, id);
      if (improveEdittextCounter == null) {
        break missingId;
      }

      id = R.id.improveEdittextLayout;
      TextInputLayout improveEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (improveEdittextLayout == null) {
        break missingId;
      }

      id = R.id.paste;
      LinearLayout paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.pessimisticImproveToneSlider;
      ComposeView pessimisticImproveToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (pessimisticImproveToneSlider == null) {
        break missingId;
      }

      id = R.id.responseImproveLayout;
      LinearLayout responseImproveLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseImproveLayout == null) {
        break missingId;
      }

      id = R.id.responseImproveText;
      TextView responseImproveText = ViewBindings.findChildViewById(rootView, id);
      if (responseImproveText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.writingTonesLayout;
      LinearLayout writingTonesLayout = ViewBindings.findChildViewById(rootView, id);
      if (writingTonesLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentImproveLayoutBinding((ConstraintLayout) rootView, clearText, copy,
          formalImproveToneSlider, friendlyImproveToneSlider, improveEdittext,
          improveEdittextCounter, improveEdittextLayout, paste, pessimisticImproveToneSlider,
          responseImproveLayout, responseImproveText, tabLayout, writingTonesLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in
    // :id/formalImproveToneSlider after the package name; an id unknown to these resources would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
