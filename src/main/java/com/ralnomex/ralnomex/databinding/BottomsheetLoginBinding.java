/*
 * Gives the login sheet's code typed, non-null fields for both of its forms: the email and
 * password login form with its Google, sign-up and forgot-password links, and the reset form with
 * its own email field, back controls and reset button. inflate builds bottomsheet_login
 * unattached, adds it to the parent when asked, and passes the root to bind. bind finds all
 * fifteen views in a fixed order and builds the binding only when every one exists, so a missing
 * id in either form fails the whole bind. Hiding one form doesn't take its views out of the tree,
 * so the fields of both stay usable.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnomex.ralnomex.R;

/**
 * Holds direct references to the views of bottomsheet_login: the login view and the reset-password
 * view, which the sheet shows one at a time.
 */
public final class BottomsheetLoginBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView backText;

  /**
   * email and emailForgotPassword are two separate inputs; text typed into one is not in the
   * other.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText emailForgotPassword;

  /**
   * Each TextInputLayout field wraps the matching TextInputEditText and carries the material hint
   * and error display; the text itself lives in the edit text.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout emailLayoutForgotPassword;

  /**
   * forgetPasswordLayout and loginLayout are the containers of the two forms.
   */
  @NonNull
  public final LinearLayout forgetPasswordLayout;

  @NonNull
  public final TextView goToForgetPassword;

  /**
   * A Google Play services SignInButton, so inflating this layout needs that library present.
   */
  @NonNull
  public final SignInButton googleSignIn;

  @NonNull
  public final TextView gotToSignUp;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialButton reset;

  /**
   * Parameters are positional and sorted by id name; several share a type, e.g. email and
   * emailForgotPassword, so swapping two compiles and binds the wrong views.
   */
  private BottomsheetLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull TextView backText, @NonNull TextInputEditText email,
      @NonNull TextInputEditText emailForgotPassword, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout emailLayoutForgotPassword,
      @NonNull LinearLayout forgetPasswordLayout, @NonNull TextView goToForgetPassword,
      @NonNull SignInButton googleSignIn, @NonNull TextView gotToSignUp,
      @NonNull MaterialButton login, @NonNull LinearLayout loginLayout,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull MaterialButton reset) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backText = backText;
    this.email = email;
    this.emailForgotPassword = emailForgotPassword;
    this.emailLayout = emailLayout;
    this.emailLayoutForgotPassword = emailLayoutForgotPassword;
    this.forgetPasswordLayout = forgetPasswordLayout;
    this.goToForgetPassword = goToForgetPassword;
    this.googleSignIn = googleSignIn;
    this.gotToSignUp = gotToSignUp;
    this.login = login;
    this.loginLayout = loginLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout rather than a plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static BottomsheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the container it is
    // later added to supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view passed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLoginBinding bind(@NonNull View rootView) {
    // The first missing view is named in the error.
    int id;
    // Fifteen lookups in id order; e.g. a layout without googleSignIn stops at the ninth,
    // gotToSignUp onward are never looked up, and the error names googleSignIn.
    missingId: {
      id = R.id.backArrow;
      // findChildViewById searches below the root, not the root itself, and its result is cast to
      // the variable's type, so a view of another class with this id throws ClassCastException.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.backText;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailForgotPassword;
      TextInputEditText emailForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (emailForgotPassword == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailLayoutForgotPassword;
      TextInputLayout emailLayoutForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (emailLayoutForgotPassword == null) {
        break missingId;
      }

      id = R.id.forgetPasswordLayout;
      LinearLayout forgetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.goToForgetPassword;
      TextView goToForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (goToForgetPassword == null) {
        break missingId;
      }

      id = R.id.googleSignIn;
      SignInButton googleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIn == null) {
        break missingId;
      }

      id = R.id.gotToSignUp;
      TextView gotToSignUp = ViewBindings.findChildViewById(rootView, id);
      if (gotToSignUp == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.reset;
      MaterialButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      return new BottomsheetLoginBinding((LinearLayout) rootView, backArrow, backText, email,
          emailForgotPassword, emailLayout, emailLayoutForgotPassword, forgetPasswordLayout,
          goToForgetPassword, googleSignIn, gotToSignUp, login, loginLayout, password,
          passwordLayout, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, e.g.
    // com.ralnomex.ralnomex:id/googleSignIn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
