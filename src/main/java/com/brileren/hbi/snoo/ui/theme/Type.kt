package com.brileren.hbi.snoo.ui.theme

import android.graphics.Typeface
import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/** The app's semi-bold (weight 600) font family. */
val SemiBoldFontFamily = FontFamily(Typeface.create(Typeface.DEFAULT, 600, false))

/** The app's text styles. */
object AppTypography {
    val body = TextStyle(fontFamily = FontFamily.Default, fontSize = 14.sp)
    // SemiBoldFontFamily uses Typeface.create with a weight, which the platform offers from API
    // 28.
    val textBold = TextStyle(fontFamily = SemiBoldFontFamily, fontSize = 16.sp)
    val title = TextStyle(fontFamily = SemiBoldFontFamily, fontSize = 22.sp)
    val topBarTitle = TextStyle(fontFamily = SemiBoldFontFamily, fontSize = 18.sp)
}

/** The app's text styles, as the screens name them. */
val appTypography get() = AppTypography

/** The SNOO screens' text styles. */
object snooTypography {
    /**
     * Sizes differ from AppTypography's: title is 20 sp against 22 and body 16 sp against 14, so
     * the two objects are not interchangeable.
     */
    val title = TextStyle(fontFamily = SemiBoldFontFamily, fontSize = 20.sp)
    val heading = TextStyle(fontFamily = SemiBoldFontFamily, fontSize = 28.sp)
    val body = TextStyle(fontFamily = FontFamily.Default, fontSize = 16.sp)
}

/** The app's regular font family. */
fun fontFamily(): FontFamily = FontFamily.Default

/** The app's Material text styles, in its font. */
fun typography() = Typography(defaultFontFamily = fontFamily())

/** The app's font family, as the timeline's filter buttons name it. */
fun appFontFamily(): FontFamily = fontFamily()

/** The app's Material text styles, as the timeline's filter buttons name them. */
fun appTypography() = typography()
