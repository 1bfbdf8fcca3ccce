package com.brileren.hbi.di

import com.brileren.hbi.appmanagement.AppManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** App-wide objects, provided through the AppModule_*Factory classes. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    fun provideAppManager(): AppManager = AppManager()
}
