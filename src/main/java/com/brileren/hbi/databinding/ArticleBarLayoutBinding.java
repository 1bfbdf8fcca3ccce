/*
 * Declares the view references and the two view-model slots for the article bar layout; a subclass
 * fills the views and implements both setters.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.article.viewmodel.ArticleFragmentViewModel;
import com.brileren.hbi.ui.main.MainActivityViewModel;

public abstract class ArticleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final Button leftButton;

  /**
   * Both model slots are mutable and start null, and the abstract setters below are what write
   * them.
   */
  public ArticleFragmentViewModel mArticleViewModel;

  public MainActivityViewModel mMainViewModel;

  @NonNull
  public final Button rightButton;

  public ArticleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout barLayout, Button leftButton, Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.barLayout = barLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  /**
   * Each setter is abstract so the subclass can mark its own dirty bit and request a rebind when
   * the model changes.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setArticleViewModel(@Nullable ArticleFragmentViewModel articleViewModel);
}
