/*
 * Gives the upgrade sheet's code typed, non-null fields for its three price TextViews, the two
 * plan cards, the fallback text and the upgrade button. inflate builds bottomsheet_info
 * unattached, adds it to the parent when asked, and passes the root to bind. bind looks up the
 * seven views by id in a fixed order and calls the private constructor only when all are found, so
 * any binding in hand has every field set.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralnomex.ralnomex.R;

/**
 * Holds direct references to the views of bottomsheet_info, the upgrade sheet. The plan cards are
 * MaterialCardViews because the code sets their stroke width.
 */
@SuppressWarnings("all")
public final class BottomsheetInfoBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView annualPriceMonth;

  @NonNull
  public final TextView annualPriceYear;

  @NonNull
  public final TextView fallbackText;

  /**
   * A field despite its name: callers read binding.getUpgrade, with no call.
   */
  @NonNull
  public final MaterialButton getUpgrade;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final MaterialCardView setAnnually;

  @NonNull
  public final MaterialCardView setMonthly;

  /**
   * Parameters are positional and sorted by id name; four are TextViews, so swapping two compiles
   * and binds the wrong views.
   */
  private BottomsheetInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView annualPriceMonth,
      @NonNull TextView annualPriceYear, @NonNull TextView fallbackText,
      @NonNull MaterialButton getUpgrade, @NonNull TextView monthlyPrice,
      @NonNull MaterialCardView setAnnually, @NonNull MaterialCardView setMonthly) {
    this.rootView = rootView;
    this.annualPriceMonth = annualPriceMonth;
    this.annualPriceYear = annualPriceYear;
    this.fallbackText = fallbackText;
    this.getUpgrade = getUpgrade;
    this.monthlyPrice = monthlyPrice;
    this.setAnnually = setAnnually;
    this.setMonthly = setMonthly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the container it is
    // later added to supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetInfoBinding bind(@NonNull View rootView) {
    // The first missing view is named in the error.
    int id;
    missingId: {
      id = R.id.annualPriceMonth;
      // findChildViewById searches the root's descendants, not the root itself, and its result is
      // cast to the variable's type, so a view of another class under this id throws
      // ClassCastException here.
      TextView annualPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (annualPriceMonth == null) {
        break missingId;
      }

      id = R.id.annualPriceYear;
      TextView annualPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (annualPriceYear == null) {
        break missingId;
      }

      id = R.id.fallbackText;
      TextView fallbackText = ViewBindings.findChildViewById(rootView, id);
      if (fallbackText == null) {
        break missingId;
      }

      id = R.id.getUpgrade;
      MaterialButton getUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (getUpgrade == null) {
        break missingId;
      }

      id = R.id.monthlyPrice;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.setAnnually;
      MaterialCardView setAnnually = ViewBindings.findChildViewById(rootView, id);
      if (setAnnually == null) {
        break missingId;
      }

      id = R.id.setMonthly;
      MaterialCardView setMonthly = ViewBindings.findChildViewById(rootView, id);
      if (setMonthly == null) {
        break missingId;
      }

      return new BottomsheetInfoBinding((LinearLayout) rootView, annualPriceMonth, annualPriceYear,
          fallbackText, getUpgrade, monthlyPrice, setAnnually, setMonthly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. a layout whose fallbackText and setMonthly are both absent fails naming
    // com.ralnomex.ralnomex:id/fallbackText, since that lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
