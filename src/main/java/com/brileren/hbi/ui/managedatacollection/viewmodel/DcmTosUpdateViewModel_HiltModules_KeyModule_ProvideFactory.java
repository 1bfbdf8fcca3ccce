/*
 * Exposes the DcmTosUpdateViewModel key module's provide method as a Factory of String. The key
 * can be read statically through provide, or through get on the single shared instance kept in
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
public final class DcmTosUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the module returns null, so a caller either gets a
        // non-null key or an exception.
        return Preconditions.checkNotNullFromProvides(DcmTosUpdateViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        public static final DcmTosUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DcmTosUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
