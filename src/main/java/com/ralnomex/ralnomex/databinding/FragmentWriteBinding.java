/*
 * Binds the fragment_write layout, whose bound children are twelve plain views plus three
 * sub-layouts wrapped by their own binding classes. Either inflate overload inflates the layout
 * and hands its root to bind, which looks up each id in order. For the three sub-layout ids, bind
 * takes the found view and passes it to the matching binding's bind, so the nested views are bound
 * before this instance is built. Callers reach nested views through those binding fields, for
 * example fragmentReplyLayout.copy. A missing view in this layout ends bind with a
 * NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnomex.ralnomex.R;

/**
 * Every field is final and is filled by bind through the private constructor.
 */
public final class FragmentWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedback;

  /**
   * The three binding fields wrap sub-trees rather than single views; for example,
   * fragmentReplyLayout's getRoot is the view found under R.id.fragmentReplyLayout.
   */
  @NonNull
  public final FragmentImproveLayoutBinding fragmentImproveLayout;

  @NonNull
  public final FragmentReplyLayoutBinding fragmentReplyLayout;

  @NonNull
  public final FragmentWriteLayoutBinding fragmentWriteLayout;

  @NonNull
  public final MaterialButton help;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout improveTabLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout replyTabLayout;

  @NonNull
  public final MaterialButton upgrade;

  @NonNull
  public final MaterialButton write;

  @NonNull
  public final LinearLayout writeTabLayout;

  /**
   * Receives the sub-layout bindings already built, so the constructor does no lookups of its own.
   */
  private FragmentWriteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView feedback,
      @NonNull FragmentImproveLayoutBinding fragmentImproveLayout,
      @NonNull FragmentReplyLayoutBinding fragmentReplyLayout,
      @NonNull FragmentWriteLayoutBinding fragmentWriteLayout, @NonNull MaterialButton help,
      @NonNull ImageView imageView, @NonNull LinearLayout improveTabLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout replyTabLayout, @NonNull MaterialButton upgrade,
      @NonNull MaterialButton write, @NonNull LinearLayout writeTabLayout) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.fragmentImproveLayout = fragmentImproveLayout;
    this.fragmentReplyLayout = fragmentReplyLayout;
    this.fragmentWriteLayout = fragmentWriteLayout;
    this.help = help;
    this.imageView = imageView;
    this.improveTabLayout = improveTabLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.replyTabLayout = replyTabLayout;
    this.upgrade = upgrade;
    this.write = write;
    this.writeTabLayout = writeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_write, parent, false);
    // Attaching is done by hand and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block exits at the first missing id in this layout. Example: if help and upgrade
    // are both absent, id ends as R.id.help and upgrade is never looked up.
    missingId: {
      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.fragmentImproveLayout;
      // Looked up as a plain View because only the nested binding needs the concrete type;
      // FragmentReplyLayoutBinding.bind, for instance, casts its root to ConstraintLayout.
      View fragmentImproveLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImproveLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids here are checked, so any failure inside it
      // is raised ahead of a view missing further down this list.
      FragmentImproveLayoutBinding binding_fragmentImproveLayout = FragmentImproveLayoutBinding.bind(fragmentImproveLayout);

      id = R.id.fragmentReplyLayout;
      View fragmentReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReplyLayout == null) {
        break missingId;
      }
      // FragmentReplyLayoutBinding.bind searches under this view for its fifteen children and
      // builds its own message. So if clearText is absent, the exception names clearText even when
      // help is missing here too.
      FragmentReplyLayoutBinding binding_fragmentReplyLayout = FragmentReplyLayoutBinding.bind(fragmentReplyLayout);

      id = R.id.fragmentWriteLayout;
      View fragmentWriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWriteLayout == null) {
        break missingId;
      }
      FragmentWriteLayoutBinding binding_fragmentWriteLayout = FragmentWriteLayoutBinding.bind(fragmentWriteLayout);

      id = R.id.help;
      MaterialButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.improveTabLayout;
      LinearLayout improveTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (improveTabLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.replyTabLayout;
      LinearLayout replyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyTabLayout == null) {
        break missingId;
      }

      id = R.id.upgrade;
      MaterialButton upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.write;
      MaterialButton write = ViewBindings.findChildViewById(rootView, id);
      if (write == null) {
        break missingId;
      }

      id = R.id.writeTabLayout;
      LinearLayout writeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeTabLayout == null) {
        break missingId;
      }

      // Reached only after every plain lookup and all three nested binds have succeeded.
      return new FragmentWriteBinding((ConstraintLayout) rootView, feedback,
          binding_fragmentImproveLayout, binding_fragmentReplyLayout, binding_fragmentWriteLayout,
          help, imageView, improveTabLayout, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5, replyTabLayout, upgrade, write, writeTabLayout);
    }
    // Only this layout's own lookups reach this line; id names the first one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
