/*
 * Base for InAppReviewFeedbackBottomSheetDialogFragment that connects it to Hilt. On attach it
 * wraps the host context with the fragment's component. It then injects the fragment once through
 * InAppReviewFeedbackBottomSheetDialogFragment_GeneratedInjector, taken from a
 * FragmentComponentManager that is built on first use. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory are overridden so the returned context, inflated views and
 * view models all see that component.
 */
package com.brileren.hbi.ui.inappreview.fragment;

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

public abstract class Hilt_InAppReviewFeedbackBottomSheetDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by getComponentManager with double-checked locking. Being volatile makes a
   * manager set by one thread visible to the others.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Context wrapper carrying the fragment's Hilt component; returned from getContext().
  public ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix when the wrapper is made. When true, getContext keeps returning
   * the wrapper even after the fragment's own context becomes null.
   */
  public boolean contextFixed;

  /**
   * Guards inject so members are injected only once, even though both onAttach overloads call it.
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
    // Rejects reattachment to a different activity: once a wrapper exists, the activity it wraps
    // must be the one now passed in.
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

  public void inject() {
    if (!injected) {
      injected = true;
      ( (InAppReviewFeedbackBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<InAppReviewFeedbackBottomSheetDialogFragment>unsafeCast(this));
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
    // Cloning the inflater with a component-wrapped context lets views inflated for this fragment
    // reach the fragment's component.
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
