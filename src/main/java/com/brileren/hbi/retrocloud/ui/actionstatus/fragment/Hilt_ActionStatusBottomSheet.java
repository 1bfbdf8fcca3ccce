/*
 * Base class that gives ActionStatusBottomSheet its Hilt fragment component. On attach it wraps
 * the context once and injects the fields once. getComponentManager lazily builds a
 * FragmentComponentManager, whose component inject casts to
 * ActionStatusBottomSheet_GeneratedInjector. getContext and onGetLayoutInflater hand out context
 * wrappers carrying the component, and the default ViewModel factory is routed through Hilt.
 */
package com.brileren.hbi.retrocloud.ui.actionstatus.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brileren.hbi.ui.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActionStatusBottomSheet extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in getComponentManager builds only one manager even with
   * concurrent callers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Context wrapper carrying the fragment's Hilt component; returned from getContext().
  public ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the wrapper after the fragment is detached; when false,
   * it returns null then.
   */
  public boolean contextFixed;

  /**
   * Both onAttach overloads call inject, so this flag keeps injection to a single time.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper and component stay bound to the first activity, so attaching to a different one
    // fails here.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // Created on the first attach and kept for later attaches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ( (ActionStatusBottomSheet_GeneratedInjector) generatedComponent()).injectActionStatusBottomSheet(UnsafeCasts.<ActionStatusBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Detached with the fix not disabled: super.getContext() is null and contextFixed is false, so
    // null is returned instead of a stale wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated by the sheet see the component's context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
