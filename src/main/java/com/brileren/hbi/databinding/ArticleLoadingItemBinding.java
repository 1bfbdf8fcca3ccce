/*
 * Wraps an article loading row whose only referenced view is its LinearLayout root.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ArticleLoadingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ArticleLoadingItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArticleLoadingItemBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException naming rootView, and a root of any type other than
    // LinearLayout fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArticleLoadingItemBinding((LinearLayout) rootView);
  }
}
