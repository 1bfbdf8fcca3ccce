/*
 * Dagger Hilt module in the singleton component that hands out ImageUtils wherever it is injected.
 */
package com.brileren.hbi.di

import com.brileren.hbi.utils.ImageUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Provides ImageUtils through ImageUtilsModule_ProvideImageUtilsFactory. */
@Module
@InstallIn(SingletonComponent::class)
object ImageUtilsModule {
    /**
     * Unscoped, so each injection builds a new ImageUtils.
     */
    @Provides
    fun provideImageUtils(): ImageUtils = ImageUtils()
}
