/*
 * Binds the main page header item layout, a RelativeLayout root with a header layout, a card, a
 * container and title and subtitle TextViews. bind looks each child up by id in that order and
 * returns a binding only when all five are found.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;

public final class MainPageHeaderItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CardView headerCard;

  public final RelativeLayout headerContainer;

  public final RelativeLayout headerLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameter order differs from field order; bind passes the views in this parameter order.
   */
  public MainPageHeaderItemBinding(RelativeLayout rootView, RelativeLayout headerLayout,
      CardView headerCard, RelativeLayout headerContainer,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.headerContainer = headerContainer;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MainPageHeaderItemBinding bind(View rootView) {
    int id;
    // id keeps the id of the current lookup, so on a miss the exception below names that view and
    // later lookups are not tried.
    missingId: {
      id = 2131362891;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_card;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MainPageHeaderItemBinding((RelativeLayout) rootView, headerLayout, headerCard,
          headerContainer, titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
