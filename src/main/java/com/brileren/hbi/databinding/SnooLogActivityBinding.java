/*
 * Declares the views of the log activity layout, including the header as a nested
 * SnooLogHeaderBinding, and a slot for the view model. The static inflate methods build the layout
 * through ViewDataBinding.inflateInternal with no parent and no attach, so the caller must install
 * the returned root. The one-argument form uses DataBindingUtil's default component.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brileren.hbi.R;
import com.brileren.hbi.snoo.ui.logs.main.SnooLogsActivityViewModel;

public abstract class SnooLogActivityBinding extends ViewDataBinding {
  @NonNull
  public final SnooLogHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The subclass passes this value to headerBinding in executeBindings, so the activity and its
   * header share one view model.
   */
  public SnooLogsActivityViewModel mViewModel;

  public SnooLogActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SnooLogHeaderBinding headerBinding, LinearLayout container,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable SnooLogsActivityViewModel viewModel);

  @NonNull
  public static SnooLogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnooLogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view is created detached, and layout params the
    // root would take from a parent are not applied.
    return ViewDataBinding.<SnooLogActivityBinding>inflateInternal(inflater, R.layout.snoo_log_activity, null, false, component);
  }
}
