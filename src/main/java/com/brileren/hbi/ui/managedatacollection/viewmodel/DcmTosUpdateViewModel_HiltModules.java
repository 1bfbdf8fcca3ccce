/*
 * Declares two Dagger modules installed in Hilt's ViewModelComponent for DcmTosUpdateViewModel: an
 * empty binds module, and a key module whose provide method returns that view model's fully
 * qualified class name as a string.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = DcmTosUpdateViewModel.class
)
public final class DcmTosUpdateViewModel_HiltModules {
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public static final class KeyModule {
        public static String provide() {
            // The literal must stay equal to DcmTosUpdateViewModel's full class name, so moving or
            // renaming that class needs this string changed too.
            return "com.brileren.hbi.ui.managedatacollection.viewmodel.DcmTosUpdateViewModel";
        }
    }
}
