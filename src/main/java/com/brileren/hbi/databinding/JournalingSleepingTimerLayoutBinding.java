/*
 * Holds the views of the sleeping timer layout for JournalingSleepingTimerLayoutBindingImpl to
 * fill: the included edit time binding, a JournalingTimerComponent and the RelativeLayout named
 * view, which that subclass takes from slot 0, the root.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingTimerComponent;

public abstract class JournalingSleepingTimerLayoutBinding extends ViewDataBinding {
  public final JournalingEditTimeLayoutBinding editTimeLayout;

  public final JournalingTimerComponent timerComponent;

  public final RelativeLayout view;

  public JournalingSleepingTimerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JournalingEditTimeLayoutBinding editTimeLayout,
      JournalingTimerComponent timerComponent, RelativeLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTimeLayout = editTimeLayout;
    this.timerComponent = timerComponent;
    this.view = view;
  }
}
