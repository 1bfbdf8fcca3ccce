/*
 * Holds typed references to the views of the add_sleep_journal_fragment layout and the sleep
 * journal view model bound to it, and inflates that layout into a binding. A concrete subclass
 * passes the views in through the constructor and implements setViewModel, which stores the model
 * in mViewModel; getViewModel just returns that slot. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, so the caller gets a root that is not attached to any parent
 * and must add it itself.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingControlButtons;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingManuallyTimerButtonComponent;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingSleepTimerComponent;
import com.brileren.hbi.ui.journaling.reusablecomponents.view.SelectableField;
import com.brileren.hbi.ui.journaling.sleep.viewmodel.AddSleepJournalFragmentViewModel;
import com.brileren.hbi.ui.widgets.HbiTextInputEditText;
import com.brileren.hbi.ui.widgets.HbiTextInputLayout;

/**
 * The class is abstract because setViewModel, which must also schedule a rebind, is left to the
 * subclass. Every view field is final and set once in the constructor, so each one stays valid for
 * the binding's whole life.
 */
public abstract class AddSleepJournalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout collapsedLayout;

  @NonNull
  public final ConstraintLayout expandedLayout;

  @NonNull
  public final JournalingControlButtons endControls;

  @NonNull
  public final CardView endCard;

  @NonNull
  public final HbiTextInputEditText detailInput;

  @NonNull
  public final HbiTextInputLayout detailLayout;

  /**
   * This field is not final and stays null until setViewModel stores a model in it. The subclass's
   * executeBindings reads the view model's flows through this slot.
   */
  public AddSleepJournalFragmentViewModel mViewModel;

  @NonNull
  public final JournalingControlButtons startControls;

  @NonNull
  public final CardView startCard;

  @NonNull
  public final HbiTextInputEditText noteInput;

  @NonNull
  public final HbiTextInputLayout noteLayout;

  @NonNull
  public final SelectableField selectableField;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final JournalingManuallyTimerButtonComponent manualStartTimer;

  @NonNull
  public final JournalingSleepTimerComponent sleepTimer;

  @NonNull
  public final JournalingManuallyTimerButtonComponent manualEndTimer;

  /**
   * The parameter order differs from the field order: noteInput and noteLayout come before
   * startControls, and detailInput comes after startCard. A subclass must pass views by this
   * parameter order, not by the order the fields are listed.
   */
  public AddSleepJournalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout collapsedLayout, ConstraintLayout expandedLayout,
      JournalingControlButtons endControls, CardView endCard, HbiTextInputEditText noteInput,
      HbiTextInputLayout noteLayout, SelectableField selectableField,
      JournalingControlButtons startControls, CardView startCard,
      HbiTextInputEditText detailInput, HbiTextInputLayout detailLayout,
      LinearLayout containerLayout, TextView labelText,
      TextView summaryText, JournalingManuallyTimerButtonComponent manualStartTimer,
      JournalingSleepTimerComponent sleepTimer,
      JournalingManuallyTimerButtonComponent manualEndTimer) {
    // _localFieldCount tells the base class how many observable values the subclass tracks, each
    // under its own local field id.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedLayout = collapsedLayout;
    this.expandedLayout = expandedLayout;
    this.endControls = endControls;
    this.endCard = endCard;
    this.noteInput = noteInput;
    this.noteLayout = noteLayout;
    this.selectableField = selectableField;
    this.startControls = startControls;
    this.startCard = startCard;
    this.detailInput = detailInput;
    this.detailLayout = detailLayout;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.summaryText = summaryText;
    this.manualStartTimer = manualStartTimer;
    this.sleepTimer = sleepTimer;
    this.manualEndTimer = manualEndTimer;
  }

  public abstract void setViewModel(@Nullable AddSleepJournalFragmentViewModel viewModel);

  @Nullable
  public AddSleepJournalFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddSleepJournalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil, which stays null
    // unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddSleepJournalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root gets no layout params from a container
    // and is not added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_sleep_journal_fragment, null, false, component);
  }
}
