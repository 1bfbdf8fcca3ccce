/*
 * Binds journaling_edit_time_layout, which has no variables or observed fields, so it only locates
 * its three views once: mapBindings fills a three-slot array from the root and the id table, and
 * the constructor reads the slots. Every runtime hook is a no-op, so hasPendingBindings is always
 * false and nothing is ever rebound.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;

/** Binding for journaling_edit_time_layout (the timer's running time and its edit button); it has no variables. */
public class JournalingEditTimeLayoutBinding extends ViewDataBinding {
  /**
   * Slot numbers for views found by id; slot 0, the container, is not in this table.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.edit_time_button, 1);
    sViewsWithIds.put(R.id.timer_text, 2);
  }

  @NonNull
  public final LinearLayout editTimeContainer;

  @NonNull
  public final View editTimeButton;

  @NonNull
  public final TextView timerText;

  public JournalingEditTimeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private JournalingEditTimeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0);
    this.editTimeContainer = (LinearLayout) bindings[0];
    this.editTimeButton = (View) bindings[1];
    this.timerText = (TextView) bindings[2];
    this.editTimeContainer.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {}

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {}
}
