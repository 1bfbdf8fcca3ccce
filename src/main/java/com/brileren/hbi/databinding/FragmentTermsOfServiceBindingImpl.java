/*
 * Keeps the terms screen in step with five state flows of its view model. Setting the model, or a
 * change in a flow, marks dirty bits under the object's lock and requests a rebind;
 * executeBindings takes and clears the bits, re-registers each affected flow and copies its value
 * into its view. A flow's index in the array built there is also its local field id, dirty bit and
 * switch case.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.brileren.hbi.BR;
import com.brileren.hbi.R;
import com.brileren.hbi.ui.termsofservices.data.Country;
import com.brileren.hbi.ui.termsofservices.viewmodel.TermsOfServiceViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds the terms screen to its view model: the chosen country's name, the back, close and country
 * views' visibility (View constants held by the view model), and the progress while loading.
 */
public class FragmentTermsOfServiceBindingImpl extends FragmentTermsOfServiceBinding {
  /**
   * Views found by id only, mapped to their slot in the array mapBindings fills; slots 0 to 3 are
   * absent here and are the views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.country_dropdown, 4);
    sViewsWithIds.put(R.id.continue_button, 5);
    sViewsWithIds.put(R.id.terms_of_service_link, 6);
    sViewsWithIds.put(R.id.terms_link, 7);
    sViewsWithIds.put(R.id.legal_link, 8);
  }

  // Bits 0-4: the observed flows (by local field id); 0x20: the view model; 0x40: invalidate all.
  private long mDirtyFlags = -1L;

  public FragmentTermsOfServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentTermsOfServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5, (ImageButton) bindings[1], (ImageButton) bindings[2],
        (Button) bindings[5], CountryDropdownBinding.bind((View) bindings[4]), (TextView) bindings[8],
        (ProgressBar) bindings[3], (TextView) bindings[7], (TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    this.backButton.setTag(null);
    this.closeButton.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    // Starts from the invalidate-all bit, so the first executeBindings writes all five views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((TermsOfServiceViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable TermsOfServiceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x20 makes executeBindings revisit all five fields, since each flow now comes from the new
      // model or is null.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value changes count; the bit is 1 shifted by the field id, so a change in the
    // loading flow, field 4, sets 0x10.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and clearing under one lock means a change landing while the views update sets fresh
    // bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TermsOfServiceViewModel viewModel = mViewModel;
    // With no model all five slots are null, which resets the views: no country text, visibility 0
    // (View.VISIBLE) from safeUnbox(null) for fields 1 to 3, and GONE for progress from false.
    MutableStateFlow<?>[] flows = viewModel == null ? new MutableStateFlow<?>[5] : new MutableStateFlow<?>[] {
        viewModel.getSelectedCountry(), viewModel.getFirstVisibleItemState(), viewModel.getScrollPositionState(),
        viewModel.getSelectedPositionState(), viewModel.getLoadingState()};
    for (int field = 0; field < flows.length; field++) {
      // A field runs when its own bit, 0x20 or 0x40 is set; dirtyFlags 0x04 alone updates only
      // field 2, the close button.
      if ((dirtyFlags & ((1L << field) | 0x60L)) == 0) {
        continue;
      }
      ViewDataBindingKtx.updateStateFlowRegistration(this, field, flows[field]);
      Object value = flows[field] == null ? null : flows[field].getValue();
      switch (field) {
        case 0:
          this.countryDropdown.selectButton.setText(value == null ? null : ((Country) value).getName());
          break;
        case 1:
          this.backButton.setVisibility(safeUnbox((Integer) value));
          break;
        case 2:
          this.closeButton.setVisibility(safeUnbox((Integer) value));
          break;
        case 3:
          this.countryDropdown.getRoot().setVisibility(safeUnbox((Integer) value));
          break;
        case 4:
          this.progress.setVisibility(safeUnbox((Boolean) value) ? View.VISIBLE : View.GONE);
          break;
      }
    }
  }
}
