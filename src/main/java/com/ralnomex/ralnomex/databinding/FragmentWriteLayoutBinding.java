/*
 * Wraps the inflated fragment_write_layout hierarchy, whose root is a LinearLayoutCompat, and
 * exposes fourteen of its descendant views as final fields so callers need no lookups of their
 * own. Both inflate overloads end in bind, which resolves every id in a fixed order and calls the
 * private constructor only when all are found. A missing view makes bind throw rather than return
 * a partly filled binding, so every public field is non-null once an instance exists.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnomex.ralnomex.R;

public final class FragmentWriteLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as LinearLayoutCompat rather than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextInputLayout dropdown;

  @NonNull
  public final ComposeView formalWriteToneSlider;

  @NonNull
  public final ComposeView friendlyWriteToneSlider;

  @NonNull
  public final AutoCompleteTextView inputLanguage;

  @NonNull
  public final LinearLayout paste;

  @NonNull
  public final ComposeView pessimisticWriteToneSlider;

  @NonNull
  public final LinearLayout responseWriteLayout;

  @NonNull
  public final TextView responseWriteText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputEditText writeEdittext;

  @NonNull
  public final TextView writeEdittextCounter;

  @NonNull
  public final TextInputLayout writeEdittextLayout;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentWriteLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView clearText, @NonNull ImageView copy, @NonNull TextInputLayout dropdown,
      @NonNull ComposeView formalWriteToneSlider, @NonNull ComposeView friendlyWriteToneSlider,
      @NonNull AutoCompleteTextView inputLanguage, @NonNull LinearLayout paste,
      @NonNull ComposeView pessimisticWriteToneSlider,
      @NonNull LinearLayout responseWriteLayout, @NonNull TextView responseWriteText,
      @NonNull TabLayout tabLayout, @NonNull TextInputEditText writeEdittext,
      @NonNull TextView writeEdittextCounter, @NonNull TextInputLayout writeEdittextLayout) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.copy = copy;
    this.dropdown = dropdown;
    this.formalWriteToneSlider = formalWriteToneSlider;
    this.friendlyWriteToneSlider = friendlyWriteToneSlider;
    this.inputLanguage = inputLanguage;
    this.paste = paste;
    this.pessimisticWriteToneSlider = pessimisticWriteToneSlider;
    this.responseWriteLayout = responseWriteLayout;
    this.responseWriteText = responseWriteText;
    this.tabLayout = tabLayout;
    this.writeEdittext = writeEdittext;
    this.writeEdittextCounter = writeEdittextCounter;
    this.writeEdittextLayout = writeEdittextLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentWriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentWriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent while
    // deferring attachment, so bind always receives this layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_write_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing view after attachToParent was true, the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be this layout's LinearLayoutCompat
   * root, or the cast at construction throws ClassCastException. ViewBindings.findChildViewById
   * searches the root's children and their descendants, never the root itself.
   */
  @NonNull
  public static FragmentWriteLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view just sought; if
      // clearText is found but copy is not, the block exits with id equal to R.id.copy.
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

      id = R.id.formalWriteToneSlider;
      ComposeView formalWriteToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (formalWriteToneSlider == null) {
        break missingId;
      }

      id = R.id.friendlyWriteToneSlider;
      ComposeView friendlyWriteToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (friendlyWriteToneSlider == null) {
        break missingId;
      }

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

      id = R.id.pessimisticWriteToneSlider;
      ComposeView pessimisticWriteToneSlider = ViewBindings.findChildViewById(rootView, id);
      if (pessimisticWriteToneSlider == null) {
        break missingId;
      }

      id = R.id.responseWriteLayout;
      LinearLayout responseWriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseWriteLayout == null) {
        break missingId;
      }

      id = R.id.responseWriteText;
      TextView responseWriteText = ViewBindings.findChildViewById(rootView, id);
      if (responseWriteText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.writeEdittext;
      TextInputEditText writeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (writeEdittext == null) {
        break missingId;
      }

      id = R.id.writeEdittextCounter;
      TextView writeEdittextCounter = ViewBindings.findChildViewById(rootView, id);
      if (writeEdittextCounter == null) {
        break missingId;
      }

      id = R.id.writeEdittextLayout;
      TextInputLayout writeEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeEdittextLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new FragmentWriteLayoutBinding((LinearLayoutCompat) rootView, clearText, copy,
          dropdown, formalWriteToneSlider, friendlyWriteToneSlider, inputLanguage,
          paste, pessimisticWriteToneSlider, responseWriteLayout, responseWriteText, tabLayout,
          writeEdittext, writeEdittextCounter, writeEdittextLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
