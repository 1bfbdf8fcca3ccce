/*
 * Declares two Dagger modules installed in Hilt's ViewModelComponent for DcmSnooLogViewModel: an
 * empty binds module, and a key module whose provide method returns that view model's fully
 * qualified class name as a plain string.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = DcmSnooLogViewModel.class
)
public final class DcmSnooLogViewModel_HiltModules {
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public static final class KeyModule {
        public static String provide() {
            // The literal must stay equal to DcmSnooLogViewModel's full class name, so moving or
            // renaming that class needs this string changed too.
            return "com.brileren.hbi.ui.managedatacollection.viewmodel.DcmSnooLogViewModel";
        }
    }
}
