/*
 * Declares typed references to the views of the dcm_fragment layout and a slot for its view model,
 * and leaves the binding logic to a subclass. The subclass receives every view already located,
 * stores the model through setViewModel, and turns model state into switch positions. Callers get
 * an instance through either inflate overload. Both route through the data-binding library, so the
 * subclass registered for this layout is created, and the result is not attached to any parent.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brileren.hbi.R;
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmBaseViewModel;

public abstract class DcmFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView appsCard;

  @NonNull
  public final SwitchMaterial defaultAppsSwitch;

  @NonNull
  public final Button eighthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final MaterialCardView serializationCard;

  @NonNull
  public final LinearLayout serializationCardMessageLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button seventhButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final SwitchMaterial secondSwitch;

  @NonNull
  public final MaterialCardView splashCard;

  @NonNull
  public final LinearLayout splashCardMessageLayout;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final SwitchMaterial sixthSwitch;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final LinearLayout thirdCardMessageLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the model last passed to setViewModel and stays null until then. The subclass reads it
   * when rebinding views and when forwarding switch and click events, and drops those events while
   * it is null.
   */
  @Bindable
  public DcmBaseViewModel mViewModel;

  /**
   * Takes views already found in the inflated hierarchy, so no lookup happens here.
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it.
   */
  public DcmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView appsCard, SwitchMaterial defaultAppsSwitch, Button eighthButton,
      Button fifthButton, TextView fifthLabel, TextView firstLabel, SwitchMaterial firstSwitch,
      MaterialCardView serializationCard, LinearLayout serializationCardMessageLayout,
      Button secondButton, Button seventhButton, TextView secondLabel, SwitchMaterial secondSwitch,
      MaterialCardView splashCard, LinearLayout splashCardMessageLayout, TextView sixthLabel,
      SwitchMaterial sixthSwitch, MaterialCardView thirdCard, LinearLayout thirdCardMessageLayout,
      LinearLayout summaryLayout, TextView subtitleLabel, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsCard = appsCard;
    this.defaultAppsSwitch = defaultAppsSwitch;
    this.eighthButton = eighthButton;
    this.fifthButton = fifthButton;
    this.fifthLabel = fifthLabel;
    this.firstLabel = firstLabel;
    this.firstSwitch = firstSwitch;
    this.serializationCard = serializationCard;
    this.serializationCardMessageLayout = serializationCardMessageLayout;
    this.secondButton = secondButton;
    this.seventhButton = seventhButton;
    this.secondLabel = secondLabel;
    this.secondSwitch = secondSwitch;
    this.splashCard = splashCard;
    this.splashCardMessageLayout = splashCardMessageLayout;
    this.sixthLabel = sixthLabel;
    this.sixthSwitch = sixthSwitch;
    this.thirdCard = thirdCard;
    this.thirdCardMessageLayout = thirdCardMessageLayout;
    this.summaryLayout = summaryLayout;
    this.subtitleLabel = subtitleLabel;
    this.contentLayout = contentLayout;
  }

  /**
   * The implementation stores the model and schedules a rebind. Passing null makes each bound
   * switch fall back to unchecked on the next pass.
   */
  public abstract void setViewModel(@Nullable DcmBaseViewModel viewModel);

  @NonNull
  public static DcmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DcmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container, and the caller must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dcm_fragment, null, false, component);
  }
}
