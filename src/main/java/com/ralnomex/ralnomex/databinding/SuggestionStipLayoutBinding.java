/*
 * Gives typed access to the three TextView children of the suggestion_stip_layout layout, whose
 * root is a LinearLayout. inflate builds the tree and passes its root to bind, which finds each
 * TextView by id and stores them, with the root, through the private constructor.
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

import com.ralnomex.ralnomex.R;

public final class SuggestionStipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionOne;

  @NonNull
  public final TextView optionThree;

  @NonNull
  public final TextView optionTwo;

  /**
   * Arguments are positional and ordered one, three, two, matching the field order. Since all
   * three are TextView, swapping two would still compile but cross the fields.
   */
  private SuggestionStipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView optionOne,
      @NonNull TextView optionThree, @NonNull TextView optionTwo) {
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionStipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionStipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects. Attaching,
    // when asked, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.suggestion_stip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionStipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.option_one;
      TextView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      // Lookups run in the order one, three, two, so with both option_two and option_three absent
      // the error names option_three.
      id = R.id.option_three;
      TextView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_two;
      TextView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      // Expects a LinearLayout root; any other root type throws ClassCastException.
      return new SuggestionStipLayoutBinding((LinearLayout) rootView, optionOne, optionThree,
          optionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
