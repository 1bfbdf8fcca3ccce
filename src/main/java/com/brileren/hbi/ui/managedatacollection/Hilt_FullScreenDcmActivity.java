/*
 * Base for FullScreenDcmActivity that injects the activity from its Hilt activity component and
 * routes its view models through that component. The constructor registers a listener, so inject()
 * runs once the activity's context becomes available. inject() reaches the component through
 * getActivityComponentManager(), which builds the manager lazily under a lock. onCreate takes the
 * SavedStateHandleHolder from that manager and onDestroy clears it.
 * getDefaultViewModelProviderFactory() wraps the framework factory so Hilt view models can be
 * created.
 */
package com.brileren.hbi.ui.managedatacollection;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.brileren.hbi.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FullScreenDcmActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that the double-checked locking in getActivityComponentManager() hands a fully
   * built manager to any thread that reads it without the lock.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * The only lock used when creating componentManager; it is final so every thread synchronizes on
   * the same object.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector is called, so a repeated context callback or a second inject() call
   * does nothing.
   */
  public boolean injected = false;

  public Hilt_FullScreenDcmActivity() {
    // Registered in the constructor so the listener is in place before the framework dispatches
    // the context, which is the moment injection happens.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener(){
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // The unlocked read skips the lock once the manager exists. The second check inside the lock
    // stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createActivityComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory for the manager; getActivityComponentManager() calls it only while
   * componentManager is still null.
   */
  public ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Casts the component to this activity's injector interface and passes it the activity cast to
   * FullScreenDcmActivity; that cast assumes this instance is one.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FullScreenDcmActivity_GeneratedInjector) generatedComponent()).injectFullScreenDcmActivity((FullScreenDcmActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void initSavedStateHandle() {
    // Runs only when the application holds a Hilt component; otherwise savedStateHandleHolder
    // stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default view-model creation extras, so
      // saved-state handles can later be built from them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are built from the activity component, and any other view model falls back
    // to the framework's default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle skipped setup, so this guard avoids a NullPointerException on
    // destroy.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
