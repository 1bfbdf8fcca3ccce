/*
 * Holds one RetroCloud card's views for the hub list. inflate passes parent and attachToParent
 * straight to the inflater, and the constructor looks up the name, subtitle, empty-routines text
 * and routines list by id once. The root is kept as a plain View, so any view type may sit at the
 * layout's top.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brileren.hbi.R;

/** View binding for item_devices_hub_retro_list: a RetroCloud device's card in the hub's list layout. */
public final class ItemDevicesHubRetroListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView devicesHubRetroListNameText;

  @NonNull
  public final TextView devicesHubRetroListSubtitleText;

  @NonNull
  public final TextView devicesHubRetroListNoRoutinesText;

  @NonNull
  public final RecyclerView devicesHubRetroListRoutinesRecycler;

  private ItemDevicesHubRetroListBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.devicesHubRetroListNameText = rootView.findViewById(R.id.devices_hub_retro_list_name_text);
    this.devicesHubRetroListSubtitleText = rootView.findViewById(R.id.devices_hub_retro_list_subtitle_text);
    this.devicesHubRetroListNoRoutinesText = rootView.findViewById(R.id.devices_hub_retro_list_no_routines_text);
    this.devicesHubRetroListRoutinesRecycler = rootView.findViewById(R.id.devices_hub_retro_list_routines_recycler);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicesHubRetroListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent and false, the item gets layout params for that parent but is not added;
    // given true, LayoutInflater returns the parent instead, and getRoot() would be the parent.
    return new ItemDevicesHubRetroListBinding(inflater.inflate(R.layout.item_devices_hub_retro_list, parent, attachToParent));
  }
}
