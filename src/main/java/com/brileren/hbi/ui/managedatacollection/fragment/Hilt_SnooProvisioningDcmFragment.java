/*
 * Base for SnooProvisioningDcmFragment that injects the fragment from its Hilt component and gives
 * it a context tied to that component. Both onAttach overloads build componentContext once through
 * initComponentContext() and then call injectFragment(), which injects at most once per instance.
 * getContext() and onGetLayoutInflater() hand out wrapped contexts, so lookups and inflated views
 * see the fragment component. The Activity overload also checks that a repeated attach targets the
 * same activity.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SnooProvisioningDcmFragment extends DcmFragmentBase {
  /**
   * Wraps the attach context for this fragment; it is built once and never reset, so the fragment
   * keeps it for its whole life.
   */
  public ContextWrapper componentContext;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the attach context;
   * getContext() reads it when the framework context is null.
   */
  public boolean contextFixEnabled;

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A repeated attach passes only if the existing wrapper resolves to this same activity; a
    // different activity fails the state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) ==
        activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // With no framework context, null is returned unless the flag is true, in which case the
    // wrapper is still returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fragment-aware wrapper so that views inflated from it resolve
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper and records the flag; later calls leave both
    // unchanged.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Casts this fragment's component to the SnooProvisioningDcmFragment injector. The flag makes
   * any repeated call a no-op, whether it comes from either onAttach here or from a superclass.
   */
  @Override
  public void injectFragment() {
    if (!injected) {
      injected = true;
      ((SnooProvisioningDcmFragment_GeneratedInjector) (( GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSnooProvisioningDcmFragment((SnooProvisioningDcmFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
