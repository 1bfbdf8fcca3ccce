/*
 * Connects `ManualSleepSessionActivity` to Hilt's activity component. Injection runs from a
 * context-available listener, before the subclass's `onCreate` body. The component manager is
 * created lazily under a double-checked lock. The default ViewModel factory is swapped for Hilt's
 * so that `@HiltViewModel` classes get their constructor arguments. A saved-state holder is set up
 * in `onCreate` and cleared in `onDestroy`.
 */
package com.brileren.hbi.ui.manualsleepsessions.activity;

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

/**
 * Base class that wires the activity into Hilt, as Hilt generates for each @AndroidEntryPoint
 * activity.
 */
public abstract class Hilt_ManualSleepSessionActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Stays null when the application isn't a Hilt component manager, which is why `onDestroy`
   * checks it.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that the unlocked first check sees a fully built manager written by another
   * thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes sure injection runs at most once per instance.
   */
  public boolean injected = false;

  public Hilt_ManualSleepSessionActivity() {
    // The listener fires during `ComponentActivity.onCreate`, before the subclass's code after
    // `super.onCreate`, so `@Inject` fields are set by then.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips locking once the manager exists. The second check, inside the lock,
    // keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call does nothing.
      injected = true;
      ((ManualSleepSessionActivity_GeneratedInjector) generatedComponent()).injectManualSleepSessionActivity(UnsafeCasts.<ManualSleepSessionActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds `@HiltViewModel` classes such as `ManualSleepSessionFragmentViewModel`
    // and hands the others to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a Hilt application there is no component to supply the holder, so it stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default creation extras so that a `SavedStateHandle` can be
      // made for view models.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Releases the holder's extras when the activity is destroyed.
      savedStateHandleHolder.clear();
    }
  }
}
