/*
 * Wires Hilt injection into the weekly sleep overview fragment, which extends
 * SnooSleepWeeklyBaseFragment. Each attach makes sure the context wrapper and the component
 * manager exist, then injects SnooSleepWeeklyOverviewFragment once through its generated injector.
 * The wrapped context is what getContext and cloned inflaters use, and the view-model factory is
 * Hilt's wrapper around the inherited one.
 */
package com.brileren.hbi.snoo.ui.logs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_SnooSleepWeeklyOverviewFragment extends SnooSleepWeeklyBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Wraps the host context; it is built on first need and kept for the fragment's lifetime.
     */
    public ContextWrapper componentContext;

    /**
     * Read from the get-context flag when the wrapper is created. When it is true, getContext
     * still returns the wrapper after detach.
     */
    public boolean contextReady;

    /**
     * Volatile for the lock-free first check in componentManager().
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Prevents a second injection when both attach overloads run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Checks for null twice, outside and inside the lock, so that one manager is created and then
     * shared.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Public and final here. Later calls leave both the wrapper and the flag as they were first
     * set.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The component returned by generatedComponent() must implement this fragment's injector
     * interface, or the cast fails.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SnooSleepWeeklyOverviewFragment_GeneratedInjector) generatedComponent()).injectSnooSleepWeeklyOverviewFragment((SnooSleepWeeklyOverviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag off, getContext returns null instead of a stale
        // wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails if the fragment is attached again to a different activity than the one behind its
        // existing wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a wrapped context that can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
