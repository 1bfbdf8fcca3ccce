/*
 * Connects the terms-of-service fragment to its Hilt fragment component. On attach, it wraps the
 * host context once in a component-aware ContextWrapper and then injects the fragment through
 * TermsOfServiceFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrappers,
 * so lookups and inflation through the fragment reach that component. When both onAttach overloads
 * run for one attach, the null check and the injected flag turn the second run into a no-op.
 */
package com.brileren.hbi.ui.termsofservices.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.brileren.hbi.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TermsOfServiceFragment extends BaseFragment {
  // Context wrapper carrying the fragment's Hilt component; returned from getContext().
  public ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix when the wrapper is made. When it is true, getContext keeps
   * returning the wrapper after detach instead of null.
   */
  public boolean contextFixed;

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
    // Attaching again to the same activity passes. Attaching to a different one fails here,
    // because the kept wrapper still points at the old activity.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ( (TermsOfServiceFragment_GeneratedInjector) ( (GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_TermsOfServiceFragment>unsafeCast(this)).generatedComponent()).injectTermsOfServiceFragment(UnsafeCasts.<TermsOfServiceFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
