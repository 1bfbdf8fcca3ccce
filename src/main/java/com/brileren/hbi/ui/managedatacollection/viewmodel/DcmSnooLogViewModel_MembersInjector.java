/*
 * Supplies a MembersInjector for DcmSnooLogViewModel whose injectMembers is empty, so it sets no
 * fields on the instance it receives.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DcmSnooLogViewModel_MembersInjector implements MembersInjector<DcmSnooLogViewModel> {
    @Override
    public void injectMembers(DcmSnooLogViewModel instance) {
    }
}
