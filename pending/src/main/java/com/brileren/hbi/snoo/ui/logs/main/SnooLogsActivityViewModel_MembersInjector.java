package com.brileren.hbi.snoo.ui.logs.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SnooLogsActivityViewModel_MembersInjector implements MembersInjector<SnooLogsActivityViewModel> {
}
