/*
 * Holds typed references to the views of the fragment_improve_layout_keyboard resource, whose root
 * is a RelativeLayout. inflate builds the hierarchy and passes its root to bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up thirteen children by id and passes them
 * with the root to the private constructor, so a returned instance never has a null field. When a
 * lookup fails, the resource name of the failed id is put into a NullPointerException and no
 * binding is created.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnomex.ralnomex.R;

@SuppressWarnings("all")
public final class FragmentImproveLayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout analyzeTone;

  @NonNull
  public final ImageView analyzeToneIcon;

  @NonNull
  public final TextView analyzeToneText;

  /**
   * bottomLayout and the root share the RelativeLayout type but are distinct views: the root comes
   * in as bind's argument, while this one is found through the bottom_layout id.
   */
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
  public final LinearLayout spellCheck;

  @NonNull
  public final ImageView spellCheckIcon;

  @NonNull
  public final TextView spellCheckText;

  @NonNull
  public final MaterialButton writeTv;

  private FragmentImproveLayoutKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout analyzeTone, @NonNull ImageView analyzeToneIcon,
      @NonNull TextView analyzeToneText, @NonNull RelativeLayout bottomLayout,
      @NonNull AppCompatTextView clearTextTv, @NonNull MaterialButton copyTv,
      @NonNull EditText editTextInKeyBoad, @NonNull CardView editTextInKeyBoadCard,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout spellCheck,
      @NonNull ImageView spellCheckIcon, @NonNull TextView spellCheckText,
      @NonNull MaterialButton writeTv) {
    this.rootView = rootView;
    this.analyzeTone = analyzeTone;
    this.analyzeToneIcon = analyzeToneIcon;
    this.analyzeToneText = analyzeToneText;
    this.bottomLayout = bottomLayout;
    this.clearTextTv = clearTextTv;
    this.copyTv = copyTv;
    this.editTextInKeyBoad = editTextInKeyBoad;
    this.editTextInKeyBoadCard = editTextInKeyBoadCard;
    this.progressBar = progressBar;
    this.spellCheck = spellCheck;
    this.spellCheckIcon = spellCheckIcon;
    this.spellCheckText = spellCheckText;
    this.writeTv = writeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImproveLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller supplies them when adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent; the
    // optional addView afterwards does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_improve_layout_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveLayoutKeyboardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the return and lands on the throw with id still holding the
    // failed lookup; if analyze_tone through copy_tv are present but edit_text_in_key_boad is not,
    // the exception names edit_text_in_key_boad even if later views are absent too.
    missingId: {
      id = R.id.analyze_tone;
      LinearLayout analyzeTone = ViewBindings.findChildViewById(rootView, id);
      if (analyzeTone == null) {
        break missingId;
      }

      id = R.id.analyze_tone_icon;
      ImageView analyzeToneIcon = ViewBindings.findChildViewById(rootView, id);
      if (analyzeToneIcon == null) {
        break missingId;
      }

      id = R.id.analyze_tone_text;
      TextView analyzeToneText = ViewBindings.findChildViewById(rootView, id);
      if (analyzeToneText == null) {
        break missingId;
      }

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

      id = R.id.spell_check;
      LinearLayout spellCheck = ViewBindings.findChildViewById(rootView, id);
      if (spellCheck == null) {
        break missingId;
      }

      id = R.id.spell_check_icon;
      ImageView spellCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (spellCheckIcon == null) {
        break missingId;
      }

      id = R.id.spell_check_text;
      TextView spellCheckText = ViewBindings.findChildViewById(rootView, id);
      if (spellCheckText == null) {
        break missingId;
      }

      id = R.id.write_tv;
      MaterialButton writeTv = ViewBindings.findChildViewById(rootView, id);
      if (writeTv == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the root passed to bind to be one; otherwise a
      // ClassCastException is thrown here rather than the NullPointerException below.
      return new FragmentImproveLayoutKeyboardBinding((RelativeLayout) rootView, analyzeTone,
          analyzeToneIcon, analyzeToneText, bottomLayout, clearTextTv, copyTv, editTextInKeyBoad,
          editTextInKeyBoadCard, progressBar, spellCheck, spellCheckIcon, spellCheckText, writeTv);
    }
    // The name is in package:type/entry form, so an absent write_tv is reported with :id/write_tv
    // after the package name, which points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
