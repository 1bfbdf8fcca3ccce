/*
 * Carries a single navigation argument, a ScaleDeviceModel stored under the key
 * scaleModelArgument, to ScaleProvisionDcmFragment. fromBundle() fills an instance: it requires
 * the key, checks that the model type can travel in a bundle and rejects null, then stores the
 * value in the arguments map. The getter, equals, hashCode and toString read the value back from
 * that map.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brileren.hbi.communication.scale.model.ScaleDeviceModel;

import java.io.Serializable;
import java.util.HashMap;

public class ScaleProvisionDcmFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. It is a raw map so values of any type fit, which is why each read
   * casts its result.
   */
  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScaleProvisionDcmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScaleProvisionDcmFragmentArgs __result = new ScaleProvisionDcmFragmentArgs();
    // Sets the bundle's class loader to this class's loader so that bundle.get can unpack the
    // app's model class.
    bundle.setClassLoader(ScaleProvisionDcmFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scaleModelArgument")) {
      com.brileren.hbi.communication.scale.model.ScaleDeviceModel scaleModelArgument;
      // Checks the declared class, not the stored value. If ScaleDeviceModel were neither
      // Parcelable nor Serializable, every call would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(com.brileren.hbi.communication.scale.model.ScaleDeviceModel.class) || Serializable.class.isAssignableFrom(com.brileren.hbi.communication.scale.model.ScaleDeviceModel.class)) {
        scaleModelArgument = (com.brileren.hbi.communication.scale.model.ScaleDeviceModel) bundle.get("scaleModelArgument");
      } else {
        throw new UnsupportedOperationException(com.brileren.hbi.communication.scale.model.ScaleDeviceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null also fails, because the argument is non-null.
      if (scaleModelArgument == null) {
        throw new IllegalArgumentException("Argument \"scaleModelArgument\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scaleModelArgument", scaleModelArgument);
    } else {
      // A missing key has no default to fall back on, so the method throws instead of returning an
      // empty instance.
      throw new IllegalArgumentException("Required argument \"scaleModelArgument\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public com.brileren.hbi.communication.scale.model.ScaleDeviceModel getScaleModelArgument(
      ) {
    // Returns null only for an instance not filled by fromBundle, because fromBundle never stores
    // null.
    return (com.brileren.hbi.communication.scale.model.ScaleDeviceModel) arguments.get("scaleModelArgument");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScaleProvisionDcmFragmentArgs that = (ScaleProvisionDcmFragmentArgs) object;
    // Instances differ when only one holds the key, even though the getter would return null for
    // the other.
    if (arguments.containsKey("scaleModelArgument") != that.arguments.containsKey("scaleModelArgument")) {
      return false;
    }
    // Two null models compare equal; otherwise the comparison delegates to
    // ScaleDeviceModel.equals.
    if (getScaleModelArgument() != null ? !getScaleModelArgument().equals(that.getScaleModelArgument()) : that.getScaleModelArgument() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the model's hash into a start value of 1 times 31; a null model gives 31 * 1 + 0 = 31.
    result = 31 * result + (getScaleModelArgument() != null ? getScaleModelArgument().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScaleProvisionDcmFragmentArgs{"
        + "scaleModelArgument=" + getScaleModelArgument()
        + "}";
  }

  /**
   * Empty nested class with no way to set the argument; only fromBundle fills instances here.
   */
  public static final class Builder {
  }
}
