/*
 * Base class for DailyOverviewFragment that ties injection to the fragment lifecycle. Each
 * onAttach overload lets the superclass attach first, then creates a component-aware
 * ContextWrapper once and injects once. getContext hands out that wrapper instead of the raw host
 * context, and onGetLayoutInflater wraps its inflater the same way so inflated views see the
 * component. The injected flag and the null check on componentContext mean repeated attach calls
 * neither rebuild the wrapper nor inject twice.
 */
package com.brileren.hbi.ui.journaling.dailyoverview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.brileren.hbi.ui.MainBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DailyOverviewFragment extends MainBaseFragment {
  /**
   * Wraps the host context for the fragment's lifetime; null until the first attach or getContext
   * call builds it.
   */
  public ContextWrapper componentContext;

  public boolean hasContextFix;

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects an attach to a different activity: once a wrapper exists, the activity it resolves
    // to must be the one passed in, otherwise checkState throws with the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  private void ensureComponentManager() {
    // Built only on the first call; later calls keep the first wrapper, which is why
    // onAttach(Activity) checks that the activity has not changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // The flag is set before the injector is called, so a second inject call, even one made during
    // injection, returns without injecting again.
    if (!injected) {
      injected = true;
      ((DailyOverviewFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDailyOverviewFragment(
      (DailyOverviewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context, this returns null unless hasContextFix is true; in that case it falls
    // through and returns componentContext, building it first if needed.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the new inflater in a fresh wrapper rather than reusing componentContext,
    // because the wrapper has to sit around this particular inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
