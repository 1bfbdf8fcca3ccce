/*
 * Inflates the timeline_adapter_baby_info_item layout and keeps only its root view. The private
 * constructor leaves inflate as the only way to obtain an instance.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brileren.hbi.R;

/**
 * The binding of a timeline row: it holds only the row's root.
 */
public final class TimelineAdapterBabyInfoItemBinding implements ViewBinding {
  @NonNull
  public final View root;

  private TimelineAdapterBabyInfoItemBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TimelineAdapterBabyInfoItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater.inflate returns parent itself, so root then holds
    // the parent rather than the inflated row.
    return new TimelineAdapterBabyInfoItemBinding(inflater.inflate(R.layout.timeline_adapter_baby_info_item, parent, attachToParent));
  }
}
