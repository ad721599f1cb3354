/*
 * Wraps the inflated fragment_write_layout_keyboard hierarchy, rooted at a RelativeLayout, and
 * exposes twenty-two descendant views as final fields. The two inflate overloads pass the inflated
 * root to bind, which looks up each id in declaration order and builds the object only when every
 * one is found; otherwise it throws with the missing view's resource name. Because construction
 * happens only after all lookups succeed, no public field is ever null on an existing instance.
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

public final class FragmentWriteLayoutKeyboardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the RelativeLayout type directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * artical, email, list, message and pragraph each come as a LinearLayout plus an ImageView and a
   * TextView sharing the same prefix; all three are looked up independently by id rather than
   * reached through one another.
   */
  @NonNull
  public final LinearLayout artical;

  @NonNull
  public final ImageView articalIcon;

  @NonNull
  public final TextView articalText;

  /**
   * A second RelativeLayout found by id inside the root; it is a different object from rootView,
   * since the lookup never matches the root.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatTextView clearTextTv;

  @NonNull
  public final MaterialButton copyTv;

  /**
   * The EditText and its CardView are bound separately, so code that changes one does not reach
   * the other through this binding.
   */
  @NonNull
  public final EditText editTextInKeyBoad;

  @NonNull
  public final CardView editTextInKeyBoadCard;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView listText;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout pragraph;

  @NonNull
  public final ImageView pragraphIcon;

  @NonNull
  public final TextView pragraphText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton writeTv;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private FragmentWriteLayoutKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout artical, @NonNull ImageView articalIcon,
      @NonNull TextView articalText, @NonNull RelativeLayout bottomLayout,
      @NonNull AppCompatTextView clearTextTv, @NonNull MaterialButton copyTv,
      @NonNull EditText editTextInKeyBoad, @NonNull CardView editTextInKeyBoadCard,
      @NonNull LinearLayout email, @NonNull ImageView emailIcon, @NonNull TextView emailText,
      @NonNull LinearLayout list, @NonNull ImageView listIcon, @NonNull TextView listText,
      @NonNull LinearLayout message, @NonNull ImageView messageIcon, @NonNull TextView messageText,
      @NonNull LinearLayout pragraph, @NonNull ImageView pragraphIcon,
      @NonNull TextView pragraphText, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton writeTv) {
    this.rootView = rootView;
    this.artical = artical;
    this.articalIcon = articalIcon;
    this.articalText = articalText;
    this.bottomLayout = bottomLayout;
    this.clearTextTv = clearTextTv;
    this.copyTv = copyTv;
    this.editTextInKeyBoad = editTextInKeyBoad;
    this.editTextInKeyBoadCard = editTextInKeyBoadCard;
    this.email = email;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.list = list;
    this.listIcon = listIcon;
    this.listText = listText;
    this.message = message;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.pragraph = pragraph;
    this.pragraphIcon = pragraphIcon;
    this.pragraphText = pragraphText;
    this.progressBar = progressBar;
    this.writeTv = writeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentWriteLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentWriteLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false supplies the parent's layout params but leaves
    // attaching to the explicit addView, so bind always gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_write_layout_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing-view exception leaves it inside
    // the parent.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout or the final cast throws
   * ClassCastException. ViewBindings.findChildViewById searches beneath the root, so an id carried
   * by the root itself would count as missing.
   */
  @NonNull
  public static FragmentWriteLayoutKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the view that failed;
      // if artical through email_icon resolve but email_text does not, id holds R.id.email_text at
      // the break.
      id = R.id.artical;
      LinearLayout artical = ViewBindings.findChildViewById(rootView, id);
      if (artical == null) {
        break missingId;
      }

      id = R.id.artical_icon;
      ImageView articalIcon = ViewBindings.findChildViewById(rootView, id);
      if (articalIcon == null) {
        break missingId;
      }

      id = R.id.artical_text;
      TextView articalText = ViewBindings.findChildViewById(rootView, id);
      if (articalText == null) {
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

      id = R.id.email;
      LinearLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_icon;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.list_text;
      TextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.pragraph;
      LinearLayout pragraph = ViewBindings.findChildViewById(rootView, id);
      if (pragraph == null) {
        break missingId;
      }

      id = R.id.pragraph_icon;
      ImageView pragraphIcon = ViewBindings.findChildViewById(rootView, id);
      if (pragraphIcon == null) {
        break missingId;
      }

      id = R.id.pragraph_text;
      TextView pragraphText = ViewBindings.findChildViewById(rootView, id);
      if (pragraphText == null) {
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

      // Reached only after all twenty-two lookups returned views.
      return new FragmentWriteLayoutKeyboardBinding((RelativeLayout) rootView, artical, articalIcon,
          articalText, bottomLayout, clearTextTv, copyTv, editTextInKeyBoad, editTextInKeyBoadCard,
          email, emailIcon, emailText, list, listIcon, listText, message, messageIcon, messageText,
          pragraph, pragraphIcon, pragraphText, progressBar, writeTv);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
