/*
 * Holds typed references to the seven child views of the fragment_replay_layout_keyboard resource
 * plus its RelativeLayout root. inflate produces the hierarchy and forwards the root to bind,
 * which finds each child by id and only then calls the private constructor. A child that cannot be
 * found stops bind with a NullPointerException carrying that id's resource name, so callers either
 * get a fully populated binding or none.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnomex.ralnomex.R;

@SuppressWarnings("all")
public final class FragmentReplayLayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatTextView clearTextTv;

  @NonNull
  public final MaterialButton copyTv;

  @NonNull
  public final EditText editTextInKeyBoad;

  @NonNull
  public final CardView editTextInKeyBoadCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton writeTv;

  /**
   * Reachable only through bind, which ensures each argument is non-null before calling it.
   */
  private FragmentReplayLayoutKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull AppCompatTextView clearTextTv,
      @NonNull MaterialButton copyTv, @NonNull EditText editTextInKeyBoad,
      @NonNull CardView editTextInKeyBoadCard, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton writeTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clearTextTv = clearTextTv;
    this.copyTv = copyTv;
    this.editTextInKeyBoad = editTextInKeyBoad;
    this.editTextInKeyBoadCard = editTextInKeyBoadCard;
    this.progressBar = progressBar;
    this.writeTv = writeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplayLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places getRoot in a container and
    // supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplayLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; the separate addView then attaches
    // it, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_replay_layout_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplayLayoutKeyboardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks here with id still set to it; if bottom_layout and clear_text_tv
    // are found but copy_tv is not, the later ids are never tried and copy_tv is reported.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clear_text_tv;
      AppCompatTextView clearTextTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTextTv == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      MaterialButton copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.edit_text_in_key_boad;
      EditText editTextInKeyBoad = ViewBindings.findChildViewById(rootView, id);
      if (editTextInKeyBoad == null) {
        break missingId;
      }

      id = R.id.edit_text_in_key_boad_card;
      CardView editTextInKeyBoadCard = ViewBindings.findChildViewById(rootView, id);
      if (editTextInKeyBoadCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.write_tv;
      MaterialButton writeTv = ViewBindings.findChildViewById(rootView, id);
      if (writeTv == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentReplayLayoutKeyboardBinding((RelativeLayout) rootView, bottomLayout,
          clearTextTv, copyTv, editTextInKeyBoad, editTextInKeyBoadCard, progressBar, writeTv);
    }
    // getResourceName returns package:type/entry, giving a message that ends in :id/copy_tv after
    // the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
