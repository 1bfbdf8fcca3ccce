/*
 * Holds the views of the journaling inner tabs layout and the current JournalingInnerTabsStateData
 * for JournalingInnerTabsLayoutBindingImpl, which passes the views in and drives them from that
 * state. The constructor only stores its arguments, and the class has no logic of its own.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingInnerTabsStateData;

public abstract class JournalingInnerTabsLayoutBinding extends ViewDataBinding {
  public final ImageView btnSecondaryAction;

  public final ImageView btnStartPause;

  public final RelativeLayout containerFirstRow;

  public final CardView containerItem;

  public final ImageView ivRemovePreviousDiaperDot;

  public final ImageView ivRemoveTemperatureDot;

  public final RelativeLayout layoutListIcons;

  public final LinearLayout llTypesContainer;

  public final TextView tvItemTitle;

  public final TextView tvSecondaryTitle;

  /**
   * The subclass drives this view from two flows: its visibility follows listVisible and the
   * journalText string is handed to it separately.
   */
  public final TextView tvTime;

  public final LinearLayout typesContainer;

  public final ImageView typesExpand;

  public final ImageView typesExpandIcon;

  public final RelativeLayout typesItem;

  /**
   * Null until setStateData runs in the subclass; while it is null, the subclass's binding pass
   * reads every flow as null.
   */
  public JournalingInnerTabsStateData mStateData;

  /**
   * The subclass passes eight as the local field count, one per observed flow; arguments must
   * follow this exact parameter order.
   */
  public JournalingInnerTabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSecondaryAction, ImageView btnStartPause, RelativeLayout containerFirstRow,
      CardView containerItem, ImageView ivRemovePreviousDiaperDot, ImageView ivRemoveTemperatureDot,
      RelativeLayout layoutListIcons, LinearLayout llTypesContainer, TextView tvItemTitle,
      TextView tvSecondaryTitle, TextView tvTime, LinearLayout typesContainer,
      ImageView typesExpand, ImageView typesExpandIcon, RelativeLayout typesItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSecondaryAction = btnSecondaryAction;
    this.btnStartPause = btnStartPause;
    this.containerFirstRow = containerFirstRow;
    this.containerItem = containerItem;
    this.ivRemovePreviousDiaperDot = ivRemovePreviousDiaperDot;
    this.ivRemoveTemperatureDot = ivRemoveTemperatureDot;
    this.layoutListIcons = layoutListIcons;
    this.llTypesContainer = llTypesContainer;
    this.tvItemTitle = tvItemTitle;
    this.tvSecondaryTitle = tvSecondaryTitle;
    this.tvTime = tvTime;
    this.typesContainer = typesContainer;
    this.typesExpand = typesExpand;
    this.typesExpandIcon = typesExpandIcon;
    this.typesItem = typesItem;
  }
}
