/*
 * Holds direct references to the views of the intro_fragment layout, whose root is a MotionLayout.
 * An instance comes either from one of the inflate overloads or from bind applied to a tree that
 * is already inflated, and both routes end in bind. bind looks up each child by id and passes them
 * all to the constructor. The fields are final and set once, so a binding describes one fixed view
 * tree and must be recreated if the layout is inflated again.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brileren.hbi.R;

public final class IntroFragmentBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CardView actionCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final ViewPager2 slidePager;

  @NonNull
  public final TabLayout pageIndicator;

  /**
   * Takes views that bind has already found and checks nothing, so a caller building it directly
   * must pass the real views of one and the same tree.
   */
  public IntroFragmentBinding(@NonNull final MotionLayout rootView, @NonNull final ImageView logoImage,
      @NonNull final LinearLayout contentLayout, @NonNull final TextView titleText,
      @NonNull final ConstraintLayout bottomBar, @NonNull final CardView actionCard,
      @NonNull final TextView subtitleText, @NonNull final TextView footerText,
      @NonNull final ImageView illustration, @NonNull final ViewPager2 slidePager,
      @NonNull final TabLayout pageIndicator) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
    this.actionCard = actionCard;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.illustration = illustration;
    this.slidePager = slidePager;
    this.pageIndicator = pageIndicator;
  }

  /**
   * Returns the MotionLayout that bind received, the outermost view of the tree, rather than any
   * of the child views.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters cannot be built for a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because LayoutInflater
    // would otherwise return the parent instead of the new view, and bind needs the layout's own
    // root. Passing parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.intro_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below with its id.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one, so the break leaves
    // id holding the first absent id. For example, if the logo and content layout exist but the
    // title does not, the error names title_text even if later views are missing too.
    missingId: {
      id = R.id.logo_image;
      // findChildViewById searches the views under rootView, not rootView itself. If a view with
      // this id exists but is not an ImageView, the assignment fails with a ClassCastException
      // rather than breaking out.
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.action_card;
      CardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.slide_pager;
      ViewPager2 slidePager = ViewBindings.findChildViewById(rootView, id);
      if (slidePager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The cast requires the passed view to be a MotionLayout, so any other root type fails here
      // with a ClassCastException after all children were found.
      return new IntroFragmentBinding((MotionLayout) rootView, logoImage, contentLayout, titleText,
          bottomBar, actionCard, subtitleText, footerText, illustration, slidePager, pageIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view, and it throws instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every view was found above or this exception is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
