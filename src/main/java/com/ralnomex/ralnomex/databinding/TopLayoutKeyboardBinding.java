/*
 * Collects the 22 child views of the top_layout_keyboard layout, whose root is a LinearLayout,
 * into typed final fields. They are five CardView, one EditText, three AppCompatTextView, three
 * AppCompatImageView, three LinearLayoutCompat, two RelativeLayout and five TextView. inflate
 * builds the tree and hands its root to bind. bind looks every child up by id in a fixed order and
 * constructs the binding only when all are present. Apart from these references the object keeps
 * no state.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnomex.ralnomex.R;

public final class TopLayoutKeyboardBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child that bind found under the id with the same name, for example
   * cvKeep under cv_keep and rlEndLayout under rlEndLayout. None is null once the binding exists.
   */
  @NonNull
  public final CardView cvKeep;

  @NonNull
  public final CardView cvPaste;

  @NonNull
  public final CardView cvRetry;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final CardView cvUndo;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final AppCompatTextView improveTv;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llActionButtons;

  @NonNull
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final LinearLayoutCompat llInput;

  @NonNull
  public final AppCompatTextView replyTv;

  @NonNull
  public final RelativeLayout rlEndLayout;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final AppCompatImageView sideIcon;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final AppCompatTextView writeTv;

  /**
   * Private, so instances come only from bind after all 22 lookups succeed. The 23 arguments are
   * positional and must follow the field order exactly, since neighbours such as the five CardView
   * parameters share a type and a swap would still compile.
   */
  private TopLayoutKeyboardBinding(@NonNull LinearLayout rootView, @NonNull CardView cvKeep,
      @NonNull CardView cvPaste, @NonNull CardView cvRetry, @NonNull CardView cvSearch,
      @NonNull CardView cvUndo, @NonNull EditText editTextInput,
      @NonNull AppCompatTextView improveTv, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayoutCompat llActionButtons, @NonNull LinearLayoutCompat llButtons,
      @NonNull LinearLayoutCompat llInput, @NonNull AppCompatTextView replyTv,
      @NonNull RelativeLayout rlEndLayout, @NonNull RelativeLayout rlTopLayout,
      @NonNull AppCompatImageView settingIcon, @NonNull AppCompatImageView sideIcon,
      @NonNull TextView tvKeep, @NonNull TextView tvPaste, @NonNull TextView tvRetry,
      @NonNull TextView tvUndo, @NonNull TextView tvWaiting,
      @NonNull AppCompatTextView writeTv) {
    this.rootView = rootView;
    this.cvKeep = cvKeep;
    this.cvPaste = cvPaste;
    this.cvRetry = cvRetry;
    this.cvSearch = cvSearch;
    this.cvUndo = cvUndo;
    this.editTextInput = editTextInput;
    this.improveTv = improveTv;
    this.ivSearch = ivSearch;
    this.llActionButtons = llActionButtons;
    this.llButtons = llButtons;
    this.llInput = llInput;
    this.replyTv = replyTv;
    this.rlEndLayout = rlEndLayout;
    this.rlTopLayout = rlTopLayout;
    this.settingIcon = settingIcon;
    this.sideIcon = sideIcon;
    this.tvKeep = tvKeep;
    this.tvPaste = tvPaste;
    this.tvRetry = tvRetry;
    this.tvUndo = tvUndo;
    this.tvWaiting = tvWaiting;
    this.writeTv = writeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent layout params; the caller adds it to a
    // hierarchy if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent, which bind
    // requires. The parent, when given, supplies the root's layout params.
    View root = inflater.inflate(R.layout.top_layout_keyboard, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block at once, skipping the remaining lookups and the return.
    // The code after the block therefore runs only with id set to the first id not found.
    missingId: {
      id = R.id.cv_keep;
      CardView cvKeep = ViewBindings.findChildViewById(rootView, id);
      if (cvKeep == null) {
        break missingId;
      }

      id = R.id.cv_paste;
      CardView cvPaste = ViewBindings.findChildViewById(rootView, id);
      if (cvPaste == null) {
        break missingId;
      }

      id = R.id.cv_retry;
      CardView cvRetry = ViewBindings.findChildViewById(rootView, id);
      if (cvRetry == null) {
        break missingId;
      }

      id = R.id.cv_search;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.cv_undo;
      CardView cvUndo = ViewBindings.findChildViewById(rootView, id);
      if (cvUndo == null) {
        break missingId;
      }

      id = R.id.edit_text_input;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.improve_tv;
      AppCompatTextView improveTv = ViewBindings.findChildViewById(rootView, id);
      if (improveTv == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_action_buttons;
      LinearLayoutCompat llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayoutCompat llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayoutCompat llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      AppCompatTextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.rlEndLayout;
      RelativeLayout rlEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEndLayout == null) {
        break missingId;
      }

      id = R.id.rlTopLayout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.side_icon;
      AppCompatImageView sideIcon = ViewBindings.findChildViewById(rootView, id);
      if (sideIcon == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      id = R.id.write_tv;
      AppCompatTextView writeTv = ViewBindings.findChildViewById(rootView, id);
      if (writeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here even
      // after all 22 children were found.
      return new TopLayoutKeyboardBinding((LinearLayout) rootView, cvKeep, cvPaste, cvRetry,
          cvSearch, cvUndo, editTextInput, improveTv, ivSearch, llActionButtons, llButtons, llInput,
          replyTv, rlEndLayout, rlTopLayout, settingIcon, sideIcon, tvKeep, tvPaste, tvRetry, tvUndo,
          tvWaiting, writeTv);
    }
    // Lookup order decides the message. With cv_undo and write_tv both missing, cv_undo is checked
    // fifth and write_tv last, so the exception names only cv_undo. getResourceName gives the id
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
