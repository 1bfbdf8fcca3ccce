package com.brileren.hbi.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views or methods beyond the interface.
 */
public final class JournalingMainShortcutLayoutBinding implements ViewBinding {
  // No view of its layout is bound by id; the binding holds just its root.
  private final android.view.View rootView;

  public JournalingMainShortcutLayoutBinding(android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }
}
