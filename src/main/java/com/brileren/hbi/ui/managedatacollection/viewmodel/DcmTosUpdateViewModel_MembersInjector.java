/*
 * Supplies a MembersInjector for DcmTosUpdateViewModel whose injectMembers is empty, so it sets no
 * fields on the instance it receives.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DcmTosUpdateViewModel_MembersInjector implements MembersInjector<DcmTosUpdateViewModel> {
    @Override
    public void injectMembers(DcmTosUpdateViewModel instance) {
    }
}
