/*
 * Holds typed references to the views of the fragment_reply_layout layout so callers skip repeated
 * id lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks
 * up fifteen child views by id in a fixed order and passes them, with the root, to the private
 * constructor. If any lookup returns null, bind throws before an instance exists, so every
 * instance has all its fields set. Callers reach the top view through getRoot, which is typed
 * ConstraintLayout because of the cast in bind.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnomex.ralnomex.R;

/**
 * Instances are immutable: every field is final and is set once in the constructor, which only
 * bind calls.
 */
public final class FragmentReplyLayoutBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; all child lookups searched beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the child whose id matches its name, except inputLanguage, which
   * bind finds under R.id.input_language.
   */
  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextInputLayout dropdown;

  @NonNull
  public final ComposeView formalReplyToneSlider;

  @NonNull
  public final ComposeView friendlyReplyToneSlider;

  @NonNull
  public final AutoCompleteTextView inputLanguage;

  @NonNull
  public final LinearLayout paste;

  @NonNull
  public final ComposeView pessimisticReplyToneSlider;

  @NonNull
  public final TextInputEditText replyContext;

  @NonNull
  public final TextInputLayout replyContextLayout;

  @NonNull
  public final TextInputEditText replyEdittext;

  @NonNull
  public final TextView replyEdittextCounter;

  @NonNull
  public final TextInputLayout replyEdittextLayout;

  @NonNull
  public final LinearLayout responseReplyLayout;

  @NonNull
  public final TextView responseReplyText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * arrive in the same order as the lookups.
   */
  private FragmentReplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearText, @NonNull ImageView copy, @NonNull TextInputLayout dropdown,
      @NonNull ComposeView formalReplyToneSlider, @NonNull ComposeView friendlyReplyToneSlider,
      @NonNull AutoCompleteTextView inputLanguage, @NonNull LinearLayout paste,
      @NonNull ComposeView pessimisticReplyToneSlider, @NonNull TextInputEditText replyContext,
      @NonNull TextInputLayout replyContextLayout, @NonNull TextInputEditText replyEdittext,
      @NonNull TextView replyEdittextCounter, @NonNull TextInputLayout replyEdittextLayout,
      @NonNull LinearLayout responseReplyLayout, @NonNull TextView responseReplyText) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.copy = copy;
    this.dropdown = dropdown;
    this.formalReplyToneSlider = formalReplyToneSlider;
    this.friendlyReplyToneSlider = friendlyReplyToneSlider;
    this.inputLanguage = inputLanguage;
    this.paste = paste;
    this.pessimisticReplyToneSlider = pessimisticReplyToneSlider;
    this.replyContext = replyContext;
    this.replyContextLayout = replyContextLayout;
    this.replyEdittext = replyEdittext;
    this.replyEdittextCounter = replyEdittextCounter;
    this.replyEdittextLayout = replyEdittextLayout;
    this.responseReplyLayout = responseReplyLayout;
    this.responseReplyText = responseReplyText;
  }

  /**
   * Returns the same view given to bind, keeping its concrete ConstraintLayout type for callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout's own root
   * rather than parent; a parent, when given, only supplies layout params.
   */
  @NonNull
  public static FragmentReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reply_layout, parent, false);
    // Adding the view by hand keeps root pointing at the layout's top view, which bind must
    // receive; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in the order of the id names, stops at the first one not found and
   * reports it; rootView must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentReplyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block works as a local jump: each break skips the return and lands on the error
    // path with id still naming the failed lookup. Example: if copy is absent, clearText was
    // already found, id is R.id.copy, and the message names copy.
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

      id = R.id.dropdown;
      TextInputLayout dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.formalReplyToneSlider;
      ComposeView formalReplyToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (formalReplyToneSlider == null) {
        break missingId;
      }

      id = R.id.friendlyReplyToneSlider;
      ComposeView friendlyReplyToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (friendlyReplyToneSlider == null) {
        break missingId;
      }

      // The id here is input_language, not the field name, so the layout must keep that exact id
      // for this lookup to succeed.
      id = R.id.input_language;
      AutoCompleteTextView inputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguage == null) {
        break missingId;
      }

      id = R.id.paste;
      LinearLayout paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.pessimisticReplyToneSlider;
      ComposeView pessimisticReplyToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (pessimisticReplyToneSlider == null) {
        break missingId;
      }

      id = R.id.replyContext;
      TextInputEditText replyContext = ViewBindings.findChildViewById(rootView, id);
      if (replyContext == null) {
        break missingId;
      }

      id = R.id.replyContextLayout;
      TextInputLayout replyContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyContextLayout == null) {
        break missingId;
      }

      id = R.id.replyEdittext;
      TextInputEditText replyEdittext = ViewBindings.findChildViewById(rootView, id);
      if (replyEdittext == null) {
        break missingId;
      }

      id = R.id.replyEdittextCounter;
      TextView replyEdittextCounter = ViewBindings.findChildViewById(rootView, id);
      if (replyEdittextCounter == null) {
        break missingId;
      }

      id = R.id.replyEdittextLayout;
      TextInputLayout replyEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyEdittextLayout == null) {
        break missingId;
      }

      id = R.id.responseReplyLayout;
      LinearLayout responseReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseReplyLayout == null) {
        break missingId;
      }

      id = R.id.responseReplyText;
      TextView responseReplyText = ViewBindings.findChildViewById(rootView, id);
      if (responseReplyText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentReplyLayoutBinding((ConstraintLayout) rootView, clearText, copy, dropdown,
          formalReplyToneSlider, friendlyReplyToneSlider, inputLanguage, paste,
          pessimisticReplyToneSlider, replyContext, replyContextLayout, replyEdittext,
          replyEdittextCounter, replyEdittextLayout, responseReplyLayout, responseReplyText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a view this class expects shows up only at
    // runtime, when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
