/*
 * Gives the sign-up sheet's code typed, non-null fields: full name, email and password inputs each
 * with its TextInputLayout, the occupation field, the terms text, and the signUp, googleSignIn and
 * loginBottomSheet buttons. inflate builds bottomsheet_signup unattached, adds it to the parent
 * when asked, and passes the root to bind, which finds the eleven views in a fixed order and
 * constructs the binding only when all exist.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Holds direct references to the views of bottomsheet_signup, the write screen's sign-up sheet.
 */
public final class BottomsheetSignupBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextInputEditText holds the text, and its TextInputLayout field wraps it and carries the
   * material hint and error display.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText fullname;

  @NonNull
  public final TextInputLayout fullnameLayout;

  @NonNull
  public final SignInButton googleSignIn;

  @NonNull
  public final MaterialButton loginBottomSheet;

  /**
   * An AutoCompleteTextView with no TextInputLayout field of its own; it offers suggestions only
   * from an adapter set on it, and otherwise acts as a plain text field.
   */
  @NonNull
  public final AutoCompleteTextView occupation;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * A TextView, not a CheckBox, so it holds no checked state of its own.
   */
  @NonNull
  public final TextView privacyAndTermsAccepted;

  @NonNull
  public final MaterialButton signUp;

  /**
   * Parameters are positional and sorted by id name; email, fullname and password are all
   * TextInputEditText, so swapping two compiles and binds the wrong views.
   */
  private BottomsheetSignupBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText fullname,
      @NonNull TextInputLayout fullnameLayout, @NonNull SignInButton googleSignIn,
      @NonNull MaterialButton loginBottomSheet, @NonNull AutoCompleteTextView occupation,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView privacyAndTermsAccepted, @NonNull MaterialButton signUp) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.fullname = fullname;
    this.fullnameLayout = fullnameLayout;
    this.googleSignIn = googleSignIn;
    this.loginBottomSheet = loginBottomSheet;
    this.occupation = occupation;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.privacyAndTermsAccepted = privacyAndTermsAccepted;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the container it is
    // later added to supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottomsheet_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSignupBinding bind(@NonNull View rootView) {
    // The first missing view is named in the error.
    int id;
    // Eleven lookups in id order; e.g. with only occupation absent, six lookups succeed, the
    // seventh breaks out and the error names occupation.
    missingId: {
      id = R.id.email;
      // findChildViewById searches below the root, not the root itself; the result is cast to the
      // variable's type, so another view class under this id throws ClassCastException.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextInputEditText fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.fullnameLayout;
      TextInputLayout fullnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnameLayout == null) {
        break missingId;
      }

      id = R.id.googleSignIn;
      SignInButton googleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIn == null) {
        break missingId;
      }

      id = R.id.loginBottomSheet;
      MaterialButton loginBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomSheet == null) {
        break missingId;
      }

      id = R.id.occupation;
      AutoCompleteTextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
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

      id = R.id.privacyAndTermsAccepted;
      TextView privacyAndTermsAccepted = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndTermsAccepted == null) {
        break missingId;
      }

      id = R.id.signUp;
      MaterialButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      return new BottomsheetSignupBinding((LinearLayout) rootView, email, emailLayout, fullname,
          fullnameLayout, googleSignIn, loginBottomSheet, occupation, password, passwordLayout,
          privacyAndTermsAccepted, signUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message example: Missing required view with ID: com.ralnomex.ralnomex:id/occupation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
