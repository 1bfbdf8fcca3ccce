/*
 * Abstract binding for the nursing-entry screen layout. It keeps twenty-two views handed in by a
 * subclass, plus two more that it finds by id on the root, and one variable, viewModel. Two static
 * inflate methods create an instance from the layout, one with the default binding component and
 * one with a component the caller supplies. Either way, the returned root is not attached to any
 * parent.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalNursingAddFragmentViewModel;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingControlButtons;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingFeedingTimersComponent;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingManuallyTimerButtonComponent;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.SelectableField;
import com.brileren.hbi.ui.widgets.HbiTextInputEditText;
import com.brileren.hbi.ui.widgets.HbiTextInputLayout;

public abstract class FeedingJournalNursingAddFragmentBinding extends ViewDataBinding {
  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView summaryText;

  public final SelectableField startTimeField;

  public final JournalingManuallyTimerButtonComponent startTimerButtons;

  public final JournalingControlButtons startControlButtons;

  public final CardView startCard;

  public final HbiTextInputEditText startInputEdit;

  public final HbiTextInputLayout startInputLayout;

  public final SelectableField endTimeField;

  /**
   * Shown one at a time; the subclass sets the visibility of this panel and rightPanel from the
   * view model's leftPanelEnabled flow.
   */
  public final ConstraintLayout leftPanel;

  public final ConstraintLayout rightPanel;

  public final JournalingManuallyTimerButtonComponent endTimerButtons;

  public final JournalingFeedingTimersComponent feedingTimers;

  public final JournalingControlButtons endControlButtons;

  public final CardView endCard;

  public final HbiTextInputEditText endInputEdit;

  public final HbiTextInputLayout endInputLayout;

  public final LinearLayout notesContainer;

  public final TextView notesLabel;

  public final TextView footerText;

  public final TextView feedingJournalNursingAddLastBreastLeft;

  public final TextView feedingJournalNursingAddLastBreastRight;

  /**
   * Null until setViewModel is called; the subclass reads it on each binding pass.
   */
  public FeedingJournalNursingAddFragmentViewModel viewModel;

  public FeedingJournalNursingAddFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerLayout, TextView titleText, TextView subtitleText,
      TextView summaryText, SelectableField startTimeField,
      JournalingManuallyTimerButtonComponent startTimerButtons,
      JournalingControlButtons startControlButtons, CardView startCard,
      HbiTextInputEditText startInputEdit, HbiTextInputLayout startInputLayout,
      SelectableField endTimeField, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      JournalingManuallyTimerButtonComponent endTimerButtons,
      JournalingFeedingTimersComponent feedingTimers, JournalingControlButtons endControlButtons,
      CardView endCard, HbiTextInputEditText endInputEdit, HbiTextInputLayout endInputLayout,
      LinearLayout notesContainer, TextView notesLabel, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.startTimeField = startTimeField;
    this.startTimerButtons = startTimerButtons;
    this.startControlButtons = startControlButtons;
    this.startCard = startCard;
    this.startInputEdit = startInputEdit;
    this.startInputLayout = startInputLayout;
    this.endTimeField = endTimeField;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.endTimerButtons = endTimerButtons;
    this.feedingTimers = feedingTimers;
    this.endControlButtons = endControlButtons;
    this.endCard = endCard;
    this.endInputEdit = endInputEdit;
    this.endInputLayout = endInputLayout;
    this.notesContainer = notesContainer;
    this.notesLabel = notesLabel;
    this.footerText = footerText;
    // Unlike the other views, these two come from findViewById on the root rather than from
    // constructor arguments, so each is null if the inflated tree has no view with that id.
    this.feedingJournalNursingAddLastBreastLeft = _root.findViewById(com.brileren.hbi.R.id.feeding_journal_nursing_add_last_breast_left);
    this.feedingJournalNursingAddLastBreastRight = _root.findViewById(com.brileren.hbi.R.id.feeding_journal_nursing_add_last_breast_right);
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(
      FeedingJournalNursingAddFragmentViewModel viewModel);

  /**
   * Uses the app-wide default component from DataBindingUtil, which is null if none has been set.
   */
  public static FeedingJournalNursingAddFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FeedingJournalNursingAddFragmentBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false means the caller must add the returned root to a
    // container itself.
    return inflateInternal(inflater, R.layout.feeding_journal_nursing_add_fragment, null, false, component);
  }
}
