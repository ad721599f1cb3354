/*
 * Gives typed access to the views of the fragment_sign_up layout, whose top view is a ScrollView.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up seventeen
 * children by id in a fixed order and builds the instance through the private constructor. A
 * missing child stops bind with a NullPointerException naming that id, so no instance exists with
 * an absent view. Two Barrier objects and a Guideline are among the bound children; they carry ids
 * and are found the same way as ordinary views.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnomex.ralnomex.R;

/**
 * All fields are final and are set once by the constructor, which is reached only through bind.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field has the same name as its type; Java resolves the name by context, and in
   * expressions inside this class LinearLayout means the field, not the class.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  /**
   * Barrier and Guideline are ConstraintLayout helper views; because they are bound here, the
   * layout must keep their ids or bind fails.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextInputLayout dropdown;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText fullname;

  @NonNull
  public final TextInputLayout fullnameLayout;

  /**
   * SignInButton comes from Google Play services and is looked up like any other child.
   */
  @NonNull
  public final SignInButton googleSignIn;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MaterialButton loginBottomSheet;

  @NonNull
  public final AutoCompleteTextView occupation;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView privacyAndTermsAccepted;

  @NonNull
  public final CheckBox privacyTermsCheckbox;

  @NonNull
  public final MaterialButton signUp;

  /**
   * Parameters follow the order in which bind finds the views, which sorts by id name; bind passes
   * each one already checked for null.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayout, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull TextInputLayout dropdown, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText fullname,
      @NonNull TextInputLayout fullnameLayout, @NonNull SignInButton googleSignIn,
      @NonNull Guideline guideline2, @NonNull MaterialButton loginBottomSheet,
      @NonNull AutoCompleteTextView occupation, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView privacyAndTermsAccepted,
      @NonNull CheckBox privacyTermsCheckbox, @NonNull MaterialButton signUp) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.dropdown = dropdown;
    this.email = email;
    this.emailLayout = emailLayout;
    this.fullname = fullname;
    this.fullnameLayout = fullnameLayout;
    this.googleSignIn = googleSignIn;
    this.guideline2 = guideline2;
    this.loginBottomSheet = loginBottomSheet;
    this.occupation = occupation;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.privacyAndTermsAccepted = privacyAndTermsAccepted;
    this.privacyTermsCheckbox = privacyTermsCheckbox;
    this.signUp = signUp;
  }

  /**
   * Returns the root typed as ScrollView, the concrete type bind casts it to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // requires; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // The root is attached by hand when asked, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every child before building anything, so a layout that differs from this class fails at
   * bind time instead of at the first use of a field.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block exits at the first null. Example: if both email and password are absent,
    // email is looked up first, the block exits there with id equal to R.id.email, and password is
    // never checked.
    missingId: {
      id = R.id.LinearLayout;
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.dropdown;
      TextInputLayout dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.email;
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

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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

      id = R.id.privacyTermsCheckbox;
      CheckBox privacyTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsCheckbox == null) {
        break missingId;
      }

      id = R.id.signUp;
      MaterialButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed; a root of any type other than ScrollView
      // throws ClassCastException at the cast.
      return new FragmentSignUpBinding((ScrollView) rootView, LinearLayout, barrier2, barrier3,
          dropdown, email, emailLayout, fullname, fullnameLayout, googleSignIn, guideline2,
          loginBottomSheet, occupation, password, passwordLayout, privacyAndTermsAccepted,
          privacyTermsCheckbox, signUp);
    }
    // getResourceName gives the full package:type/entry name of the last id tried, which is the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the mismatch surfaces only when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
