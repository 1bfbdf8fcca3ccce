/*
 * Declares the terms screen's binding: the views it exposes by name, the view model variable, and
 * inflate, which hands the layout to the data binding runtime to build the concrete subclass. Each
 * view field is set once in the constructor. setViewModel is left to the subclass, which stores
 * the model and schedules a rebind, while getViewModel only reads the stored field.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.termsofservices.viewmodel.TermsOfServiceViewModel;

/** Data binding base for the layout fragment_terms_of_service; the subclass binds the view model. */
public abstract class FragmentTermsOfServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button continueButton;

  /**
   * The included dropdown is a nested binding, so its button is reached as
   * countryDropdown.selectButton.
   */
  @NonNull
  public final CountryDropdownBinding countryDropdown;

  @NonNull
  public final TextView legalLink;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView termsOfServiceLink;

  @Bindable
  protected TermsOfServiceViewModel mViewModel;

  protected FragmentTermsOfServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton closeButton, Button continueButton,
      CountryDropdownBinding countryDropdown, TextView legalLink, ProgressBar progress,
      TextView termsLink, TextView termsOfServiceLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.countryDropdown = countryDropdown;
    this.legalLink = legalLink;
    this.progress = progress;
    this.termsLink = termsLink;
    this.termsOfServiceLink = termsOfServiceLink;
  }

  public abstract void setViewModel(@Nullable TermsOfServiceViewModel viewModel);

  @Nullable
  public TermsOfServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the root; the default component from
    // DataBindingUtil is passed through to the binding it builds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_of_service, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
