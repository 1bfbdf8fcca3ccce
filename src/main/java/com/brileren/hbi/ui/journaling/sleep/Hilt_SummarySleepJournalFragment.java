/*
 * Runs the field injection of SummarySleepJournalFragment once per instance.
 * ensureComponentContext wraps the context lazily and keeps it in componentContext, and the
 * injected flag guards inject, so the two onAttach overloads can both fire without a double
 * injection.
 */
package com.brileren.hbi.ui.journaling.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.brileren.hbi.ui.journaling.JournalingInnerTabBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the sleep journal summary tab (written as Hilt generates it for an
 * @AndroidEntryPoint fragment): it wraps the fragment context so injection and inflated views
 * resolve bindings from the fragment component.
 */
public abstract class Hilt_SummarySleepJournalFragment extends JournalingInnerTabBaseFragment {
  public ContextWrapper componentContext;

  public boolean needsContextFix;

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because componentContext is still null. A later attach passes only
    // if the kept wrapper leads back to the same activity, because the wrapper is never rebuilt.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both fields are set only when the wrapper is first created, so later attaches keep the
      // first values.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // Marking the flag first means a second call to inject does nothing, even if the component
      // lookup below throws.
      injected = true;
      ((SummarySleepJournalFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SummarySleepJournalFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !needsContextFix) {
      // While detached, getContext returns null when the flag is false. When the flag is true, it
      // returns the wrapper kept from the earlier attach, even though no host context exists.
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is wrapped again on every call rather than cached, so each returned inflater
    // carries a new wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
