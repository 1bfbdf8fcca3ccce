/*
 * Binds the journaling main fragment layout, a ConstraintLayout root holding a ComposeView and a
 * RecyclerView. inflate builds the view tree and hands it to bind, which looks both children up by
 * id and throws if either is missing.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;

public final class JournalingMainFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public final RecyclerView recyclerView;

  public JournalingMainFragmentBinding(ConstraintLayout rootView,
      ComposeView composeView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JournalingMainFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JournalingMainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind works on the new root. When attachToParent is true the
    // root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.journaling_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JournalingMainFragmentBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so the exception below names the view that was not found.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new JournalingMainFragmentBinding((ConstraintLayout) rootView, composeView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
