/*
 * Holds typed references to the views of the fragment_on_boarding resource, whose root is a
 * RelativeLayout. Both inflate overloads hand the inflated root to bind, which looks up the
 * children by id and passes them to the private constructor. Unlike the other views, mainBack is
 * the root view itself, so it is never searched for and never reported missing. A child that
 * cannot be found ends bind with a NullPointerException naming its resource entry.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.ralnomex.ralnomex.R;

import me.relex.circleindicator.CircleIndicator;

@SuppressWarnings("all")
public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout cont;

  @NonNull
  public final TextView desc;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Refers to the same object as rootView, so getRoot and mainBack return one view.
   */
  @NonNull
  public final RelativeLayout mainBack;

  @NonNull
  public final RelativeLayout pagerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView skipKeyboard;

  @NonNull
  public final TextView title;

  /**
   * The class only holds this pager and the CircleIndicator in indicator, and leaves any pairing
   * of the two to its users.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MaterialButton write;

  private FragmentOnBoardingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout cont, @NonNull TextView desc, @NonNull CircleIndicator indicator,
      @NonNull RelativeLayout mainBack, @NonNull RelativeLayout pagerView,
      @NonNull ScrollView scrollView, @NonNull TextView skip, @NonNull TextView skipKeyboard,
      @NonNull TextView title, @NonNull ViewPager viewPager, @NonNull MaterialButton write) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cont = cont;
    this.desc = desc;
    this.indicator = indicator;
    this.mainBack = mainBack;
    this.pagerView = pagerView;
    this.scrollView = scrollView;
    this.skip = skip;
    this.skipKeyboard = skipKeyboard;
    this.title = title;
    this.viewPager = viewPager;
    this.write = write;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and does not attach, so the root's layout_ attributes are not applied
    // until the caller adds it to a container with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the inflated root instead of parent; when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cont;
      LinearLayout cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Taken by a cast, without a lookup or null check: a root that is not a RelativeLayout
      // throws ClassCastException at this point, before pagerView and the rest are looked up.
      RelativeLayout mainBack = (RelativeLayout) rootView;

      id = R.id.pagerView;
      RelativeLayout pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skipKeyboard;
      TextView skipKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (skipKeyboard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.write;
      MaterialButton write = ViewBindings.findChildViewById(rootView, id);
      if (write == null) {
        break missingId;
      }

      return new FragmentOnBoardingBinding((RelativeLayout) rootView, bottom, cont, desc, indicator,
          mainBack, pagerView, scrollView, skip, skipKeyboard, title, viewPager, write);
    }
    // id holds the lookup that broke out of the block; for instance, with bottom, cont and desc
    // found but indicator absent, the message ends in id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
