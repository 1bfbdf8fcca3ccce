/*
 * Builds navigation directions for the move from the data collection scale screen to the scale
 * dashboard, with an optional scale model argument. getArguments packs the map entry into a
 * Bundle, stored as Parcelable or as Serializable. equals, hashCode and toString read the same
 * entry through getScaleModelArgument, together with the fixed action id.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.brileren.hbi.R;
import com.brileren.hbi.communication.scale.model.ScaleDeviceModel;

import java.io.Serializable;
import java.util.HashMap;

public class ScaleProvisionDcmFragmentDirections {
  public static class ActionDataCollectionScaleFragmentToScaleDashboardFragment implements NavDirections {
    /**
     * Holds the navigation arguments by name, and only the "scaleModelArgument" key is read here.
     * The map must be assigned before any method below is called, or each access throws.
     */
    public HashMap arguments;

    @Override
    public Bundle getArguments() {
      // Stays empty when the map lacks the key, so navigation then receives no scale model entry
      // at all.
      Bundle __result = new Bundle();
      if (arguments.containsKey("scaleModelArgument")) {
        ScaleDeviceModel scaleModelArgument = (ScaleDeviceModel) arguments.get("scaleModelArgument");
        // A null value always takes the Parcelable branch, because a null reference can be stored
        // as a Parcelable whatever the model class implements.
        if (Parcelable.class.isAssignableFrom(ScaleDeviceModel.class) || scaleModelArgument == null) {
          __result.putParcelable("scaleModelArgument", (Parcelable) Parcelable.class.cast(scaleModelArgument));
        } else if (Serializable.class.isAssignableFrom(ScaleDeviceModel.class)) {
          __result.putSerializable("scaleModelArgument", (Serializable) Serializable.class.cast(scaleModelArgument));
        } else {
          // Reached only for a non-null value when ScaleDeviceModel implements neither Parcelable
          // nor Serializable.
          throw new UnsupportedOperationException(ScaleDeviceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_dataCollectionScaleFragment_to_scaleDashboardFragment;
    }

    public ScaleDeviceModel getScaleModelArgument() {
      // Returns null both when the key is absent and when it maps to null.
      return (ScaleDeviceModel) arguments.get("scaleModelArgument");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDataCollectionScaleFragmentToScaleDashboardFragment that = (ActionDataCollectionScaleFragmentToScaleDashboardFragment) object;
      // An absent key and a key mapped to null read the same through the getter, so presence is
      // compared first to keep those two cases unequal.
      if (arguments.containsKey("scaleModelArgument") != that.arguments.containsKey("scaleModelArgument")) {
        return false;
      }
      if (getScaleModelArgument() != null ? !getScaleModelArgument().equals(that.getScaleModelArgument()) : that.getScaleModelArgument() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with a null model the result is 31 * 1 + 0 = 31, and then 31 * 31 + actionId
      // gives 961 + actionId. Both null cases hash alike, which equals permits.
      result = 31 * result + (getScaleModelArgument() != null ? getScaleModelArgument().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDataCollectionScaleFragmentToScaleDashboardFragment(actionId=" + getActionId() + "){"
          + "scaleModelArgument=" + getScaleModelArgument()
          + "}";
    }
  }
}
