/*
 * Supplies a MembersInjector for DcmSnooProvisionViewModel whose injectMembers is empty, so it
 * sets no fields on the instance it receives.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DcmSnooProvisionViewModel_MembersInjector implements MembersInjector<DcmSnooProvisionViewModel> {
    @Override
    public void injectMembers(DcmSnooProvisionViewModel instance) {
    }
}
