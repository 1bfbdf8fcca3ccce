/*
 * Abstract data-binding class for a layout with no bound views or variables. It only carries the
 * root, passed up to ViewDataBinding, and offers static inflate methods, one using the default
 * component and one taking a component from the caller.
 */
package com.brileren.hbi.databinding;

import com.brileren.hbi.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDisclaimerPolicyBinding extends ViewDataBinding {
  /**
   * A subclass supplies localFieldCount; this class itself tracks nothing.
   */
  public FragmentDisclaimerPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentDisclaimerPolicyBinding inflate(LayoutInflater inflater) {
    // Defers to inflateWithComponent with the app-wide default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDisclaimerPolicyBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // Inflates layout R.layout.fragment_disclaimer_policy with no parent, so the caller must attach the root.
    return inflateInternal(inflater, R.layout.fragment_disclaimer_policy, null, false, component);
  }
}
