/*
 * Builds the Navigation directions for the one action this screen offers, opening the action
 * status bottom sheet with an ActionStatusType argument. The static factory stores the required
 * argument in a directions object. The NavController then reads its action id and turns the stored
 * map into a Bundle through getArguments(). Because equals and hashCode compare the argument and
 * the action id, two directions built from equal types are equal.
 */
package com.brileren.hbi.ui.deviceshub.rc.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brileren.hbi.R;
import com.brileren.hbi.retrocloud.ui.actionstatus.model.ActionStatusType;

import java.io.Serializable;
import java.util.HashMap;

public class DevicesHubRetroCloudFragmentDirections {
  /**
   * The private constructor prevents instances, so the class is only reached through its static
   * factory method.
   */
  private DevicesHubRetroCloudFragmentDirections() {
  }

  @NonNull
  public static ActionDevicesHubFragmentToActionStatusBottomSheet actionDevicesHubFragmentToActionStatusBottomSheet(
      @NonNull ActionStatusType actionStatusType) {
    return new ActionDevicesHubFragmentToActionStatusBottomSheet(actionStatusType);
  }

  @SuppressWarnings("unchecked")
  public static class ActionDevicesHubFragmentToActionStatusBottomSheet implements NavDirections {
    /**
     * Maps each argument name to its value in a raw map, so reads cast the value back. The map is
     * public and mutable, so entries changed after construction also change what getArguments(),
     * equals and toString see.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDevicesHubFragmentToActionStatusBottomSheet(@NonNull ActionStatusType actionStatusType) {
      this.arguments.put("actionStatusType", actionStatusType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A key missing from the map is left out of the Bundle, rather than written as a null entry.
      if (arguments.containsKey("actionStatusType")) {
        ActionStatusType actionStatusType = (ActionStatusType) arguments.get("actionStatusType");
        // The null check sends a null value down the Parcelable branch, where it is stored as null
        // whatever the type implements. A non-null value uses the first interface the type
        // implements, with Parcelable tried before Serializable.
        if (Parcelable.class.isAssignableFrom(ActionStatusType.class) || actionStatusType == null) {
          __result.putParcelable("actionStatusType", (Parcelable) Parcelable.class.cast(actionStatusType));
        } else if (Serializable.class.isAssignableFrom(ActionStatusType.class)) {
          __result.putSerializable("actionStatusType", (Serializable) Serializable.class.cast(actionStatusType));
        } else {
          // Reached only for a non-null value whose type implements neither interface. An enum
          // implements Serializable, so it takes the branch above.
          throw new UnsupportedOperationException(ActionStatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.action_devicesHubFragment_to_actionStatusBottomSheet;
    }

    @SuppressWarnings("unchecked")
    public ActionStatusType getActionStatusType() {
      return (ActionStatusType) arguments.get("actionStatusType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDevicesHubFragmentToActionStatusBottomSheet that = (ActionDevicesHubFragmentToActionStatusBottomSheet) object;
      if (arguments.containsKey("actionStatusType") != that.arguments.containsKey("actionStatusType")) {
        return false;
      }
      // Compares the two values with null handled: two nulls count as equal, and a null against a
      // non-null does not.
      if (getActionStatusType() != null ? !getActionStatusType().equals(that.getActionStatusType()) : that.getActionStatusType() != null) {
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
      // Starts at 1 and folds in the same two fields that equals compares, each multiplied by 31.
      // With a null type the result is 31 * (31 * 1 + 0) + actionId, which is 961 + actionId.
      result = 31 * result + (getActionStatusType() != null ? getActionStatusType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDevicesHubFragmentToActionStatusBottomSheet(actionId=" + getActionId() + "){"
          + "actionStatusType=" + getActionStatusType()
          + "}";
    }
  }
}
