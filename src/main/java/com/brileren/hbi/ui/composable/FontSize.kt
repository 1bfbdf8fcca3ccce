package com.brileren.hbi.ui.composable

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit

/** A dimension resource (given in sp) as a font size. */
@Composable
fun fontSizeResource(@DimenRes id: Int): TextUnit = with(LocalDensity.current) { dimensionResource(id).toSp() }

/** The same, as some screens name it. */
@Composable
fun fontDimensionResource(@DimenRes id: Int): TextUnit = fontSizeResource(id)

/**
 * Returns exactly the size of fontSizeResource(id).
 */
@Composable
fun getAdaptiveFontSizeFor(@DimenRes id: Int): TextUnit = fontSizeResource(id)

/**
 * Returns exactly the size of fontSizeResource(id).
 */
@Composable
fun textUnitResource(@DimenRes id: Int): TextUnit = fontSizeResource(id)
