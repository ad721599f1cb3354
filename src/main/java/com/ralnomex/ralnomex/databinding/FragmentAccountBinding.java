/*
 * Gives the account screen's code typed, non-null fields for thirteen views: the name and plan
 * texts, the writes and writesHeading texts, the email and password edit texts with their icons,
 * the verify, logout and deleteAccount texts, and the upgrade and getChrome buttons. inflate
 * builds fragment_account and passes the root to bind, which finds each view by id in a fixed
 * order and constructs the binding only when all are found. The root is a ScrollView, which holds
 * a single direct child, so every one of these views sits inside that child.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnomex.ralnomex.R;

/**
 * Holds direct references to the views of fragment_account, the account screen.
 */
@SuppressWarnings("all")
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ScrollView, so the layout's root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView changePassword;

  @NonNull
  public final TextView deleteAccount;

  /**
   * emailEdit is an ImageView and emailEditText the EditText; likewise changePassword is an
   * ImageView while password is the EditText.
   */
  @NonNull
  public final ImageView emailEdit;

  @NonNull
  public final EditText emailEditText;

  /**
   * A field despite its name, a MaterialButton like upgrade; callers read binding.getChrome with
   * no call.
   */
  @NonNull
  public final MaterialButton getChrome;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  /**
   * A plain EditText, with no TextInputLayout field around it.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final TextView plan;

  @NonNull
  public final MaterialButton upgrade;

  @NonNull
  public final TextView verify;

  /**
   * writes and writesHeading are two separate TextViews.
   */
  @NonNull
  public final TextView writes;

  @NonNull
  public final TextView writesHeading;

  /**
   * Parameters are positional and sorted by id name; seven are TextViews, so swapping two compiles
   * and binds the wrong views.
   */
  private FragmentAccountBinding(@NonNull ScrollView rootView, @NonNull ImageView changePassword,
      @NonNull TextView deleteAccount, @NonNull ImageView emailEdit,
      @NonNull EditText emailEditText, @NonNull MaterialButton getChrome, @NonNull TextView logout,
      @NonNull TextView name, @NonNull EditText password, @NonNull TextView plan,
      @NonNull MaterialButton upgrade, @NonNull TextView verify, @NonNull TextView writes,
      @NonNull TextView writesHeading) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.deleteAccount = deleteAccount;
    this.emailEdit = emailEdit;
    this.emailEditText = emailEditText;
    this.getChrome = getChrome;
    this.logout = logout;
    this.name = name;
    this.password = password;
    this.plan = plan;
    this.upgrade = upgrade;
    this.verify = verify;
    this.writes = writes;
    this.writesHeading = writesHeading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the container it is
    // later added to supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The first missing view is named in the error.
    int id;
    // Thirteen lookups in id order; e.g. if verify is missing, ten lookups succeed before it
    // breaks out, and writes and writesHeading are never looked up.
    missingId: {
      id = R.id.changePassword;
      // findChildViewById looks below the ScrollView, not at the root itself; the result is cast
      // to the variable's type, so another view class under this id throws ClassCastException.
      ImageView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      ImageView emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.getChrome;
      MaterialButton getChrome = ViewBindings.findChildViewById(rootView, id);
      if (getChrome == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.upgrade;
      MaterialButton upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.writes;
      TextView writes = ViewBindings.findChildViewById(rootView, id);
      if (writes == null) {
        break missingId;
      }

      id = R.id.writesHeading;
      TextView writesHeading = ViewBindings.findChildViewById(rootView, id);
      if (writesHeading == null) {
        break missingId;
      }

      return new FragmentAccountBinding((ScrollView) rootView, changePassword, deleteAccount,
          emailEdit, emailEditText, getChrome, logout, name, password, plan, upgrade, verify,
          writes, writesHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. Missing required view with ID: com.ralnomex.ralnomex:id/verify.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
