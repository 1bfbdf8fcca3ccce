/*
 * Exposes the DcmSnooLogViewModel key module's provide method as a Factory of String. The key can
 * be read statically through provide, or through get on the single shared instance kept in
 * InstanceHolder.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DcmSnooLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the module returns null, so a caller either gets a
        // non-null key or an exception.
        return Preconditions.checkNotNullFromProvides(DcmSnooLogViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        public static final DcmSnooLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DcmSnooLogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
