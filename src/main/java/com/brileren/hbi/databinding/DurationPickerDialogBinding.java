/*
 * Holds the duration picker dialog's views: inflate builds the layout with no parent and casts its
 * root to LinearLayout, and the constructor resolves the title, both wheels and both buttons by id
 * once, so dialog code reads fields instead of searching the tree.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brileren.hbi.R;
import com.cncoderx.wheelview.WheelView;

/** View binding of duration_picker_dialog.xml: title, hours and minutes wheels and two buttons. */
public final class DurationPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final WheelView hoursWheel;
  @NonNull
  public final WheelView minutesWheel;
  @NonNull
  public final Button negativeButton;
  @NonNull
  public final Button positiveButton;

  private DurationPickerDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleText = rootView.findViewById(R.id.title_text);
    hoursWheel = rootView.findViewById(R.id.hours_wheel);
    minutesWheel = rootView.findViewById(R.id.minutes_wheel);
    negativeButton = rootView.findViewById(R.id.negative_button);
    positiveButton = rootView.findViewById(R.id.positive_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached until the caller adds it, and its XML layout params are not
    // applied without a parent.
    View root = inflater.inflate(R.layout.duration_picker_dialog, null, false);
    return new DurationPickerDialogBinding((LinearLayout) root);
  }
}
