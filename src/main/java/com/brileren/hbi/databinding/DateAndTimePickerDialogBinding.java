/*
 * Holds the date and time picker dialog's views so dialog code reads fields instead of searching
 * the tree. inflate builds the layout with no parent and casts its root to LinearLayout, and the
 * private constructor looks up the title, the four wheels and both buttons by id once. A dialog
 * can then use getRoot() as its content.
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

/** View binding of date_and_time_picker_dialog.xml: title, date/hour/minute/AM-PM wheels and two buttons. */
public final class DateAndTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final WheelView dateWheel;
  @NonNull
  public final WheelView hourWheel;
  @NonNull
  public final WheelView minutesWheel;
  @NonNull
  public final WheelView amPmWheel;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button positiveButton;

  private DateAndTimePickerDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleText = rootView.findViewById(R.id.title_text);
    dateWheel = rootView.findViewById(R.id.date_wheel);
    hourWheel = rootView.findViewById(R.id.hour_wheel);
    minutesWheel = rootView.findViewById(R.id.minutes_wheel);
    amPmWheel = rootView.findViewById(R.id.am_pm_wheel);
    cancelButton = rootView.findViewById(R.id.cancel_button);
    positiveButton = rootView.findViewById(R.id.positive_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateAndTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied, and the view stays
    // unattached until something adds it.
    View root = inflater.inflate(R.layout.date_and_time_picker_dialog, null, false);
    return new DateAndTimePickerDialogBinding((LinearLayout) root);
  }
}
