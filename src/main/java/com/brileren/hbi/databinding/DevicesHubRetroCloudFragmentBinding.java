/*
 * Inflates the devices_hub_retro_cloud_fragment layout, finds twelve child views by id and keeps
 * them in final fields next to the CoordinatorLayout root. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then hands the root to bind. bind
 * either returns a complete binding or throws. Nothing is cached, so each inflate or bind call
 * performs a fresh lookup.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;

public final class DevicesHubRetroCloudFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView deviceList;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RelativeLayout headerCard;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userGreeting;

  /**
   * Parameters come in a different order from the field declarations, so bind must pass arguments
   * in exactly this order. Swapping two views of the same type would still compile but put them in
   * the wrong fields.
   */
  public DevicesHubRetroCloudFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RelativeLayout headerCard,
      @NonNull CardView headerLayout, @NonNull ImageButton menuButton,
      @NonNull LinearLayout contentLayout, @NonNull ImageView logoImage,
      @NonNull LinearLayout emptyStateLayout, @NonNull TextView deviceList,
      @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView userGreeting) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.deviceList = deviceList;
    this.emptyStateLayout = emptyStateLayout;
    this.headerCard = headerCard;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.menuButton = menuButton;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.userGreeting = userGreeting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesHubRetroCloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesHubRetroCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain its layout params. With attachToParent true and a
    // null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.devices_hub_retro_cloud_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's children for one id. The first null breaks out of the labelled
   * block with id still holding that lookup's id, so later views are never searched. Example: if
   * devices_hub_menu_button is absent, closeButton, headerCard and headerLayout are found,
   * menuButton is null, and the exception names the menu button resource.
   */
  @NonNull
  public static DevicesHubRetroCloudFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.devices_hub_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.devices_hub_header_card;
      RelativeLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.devices_hub_header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.devices_hub_menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.devices_hub_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.devices_hub_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.devices_hub_empty_state_layout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.devices_hub_device_list;
      TextView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.devices_hub_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.devices_hub_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.devices_hub_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.devices_hub_user_greeting;
      TextView userGreeting = ViewBindings.findChildViewById(rootView, id);
      if (userGreeting == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so binding a view whose root has another type throws
      // ClassCastException even when every id is present.
      return new DevicesHubRetroCloudFragmentBinding((CoordinatorLayout) rootView, closeButton,
          headerCard, headerLayout, menuButton, contentLayout, logoImage, emptyStateLayout,
          deviceList, subtitleText, recyclerView, titleText, userGreeting);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message, and the NullPointerException reports a layout that lacks a required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
