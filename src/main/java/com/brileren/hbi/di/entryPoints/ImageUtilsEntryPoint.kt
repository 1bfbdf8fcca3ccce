/*
 * Hilt entry point on the singleton component through which code outside constructor injection can
 * fetch ImageUtils.
 */
package com.brileren.hbi.di.entryPoints

import com.brileren.hbi.utils.ImageUtils

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ImageUtilsEntryPoint {
    fun imageUtils(): ImageUtils
}
