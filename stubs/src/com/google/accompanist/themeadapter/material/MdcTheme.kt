// Stand-in for com.google.accompanist.themeadapter.material.MdcTheme (the served accompanist
// themeadapter-material needs Compose 1.3+, this build has Compose 1.0.0): builds a Compose
// MaterialTheme from the colours of the Context's Material Components theme.
package com.google.accompanist.themeadapter.material

import android.content.Context
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Only colours are read here: the accompanist MdcTheme also reads the theme's typography and
 * shapes (readTypography, readShapes), which in this stub stay the MaterialTheme defaults; and
 * where the theme is not a Material Components theme, the library throws, while this stub falls
 * back to the light or dark default for each unset attribute.
 */
@Composable
fun MdcTheme(
    context: Context = LocalContext.current,
    readColors: Boolean = true,
    content: @Composable () -> Unit
) {
    val colors = remember(context.theme, readColors) {
        if (readColors) readMdcColors(context) else null
    }
    if (colors != null) MaterialTheme(colors = colors, content = content) else MaterialTheme(content = content)
}

private fun readMdcColors(context: Context): Colors {
    val attrs = intArrayOf(
        com.google.android.material.R.attr.isLightTheme,
        com.google.android.material.R.attr.colorPrimary,
        com.google.android.material.R.attr.colorPrimaryVariant,
        com.google.android.material.R.attr.colorSecondary,
        com.google.android.material.R.attr.colorSecondaryVariant,
        android.R.attr.colorBackground,
        com.google.android.material.R.attr.colorSurface,
        com.google.android.material.R.attr.colorError,
        com.google.android.material.R.attr.colorOnPrimary,
        com.google.android.material.R.attr.colorOnSecondary,
        com.google.android.material.R.attr.colorOnBackground,
        com.google.android.material.R.attr.colorOnSurface,
        com.google.android.material.R.attr.colorOnError
    )
    val order = attrs.withIndex().sortedBy { it.value }
    val sorted = order.map { it.value }.toIntArray()
    val ta = context.obtainStyledAttributes(sorted)
    fun index(i: Int) = order.indexOfFirst { it.index == i }
    try {
        val light = ta.getBoolean(index(0), true)
        val defaults = if (light) lightColors() else darkColors()
        fun color(i: Int, fallback: Color): Color {
            val at = index(i)
            return if (ta.hasValue(at)) Color(ta.getColor(at, 0)) else fallback
        }
        return Colors(
            primary = color(1, defaults.primary),
            primaryVariant = color(2, defaults.primaryVariant),
            secondary = color(3, defaults.secondary),
            secondaryVariant = color(4, defaults.secondaryVariant),
            background = color(5, defaults.background),
            surface = color(6, defaults.surface),
            error = color(7, defaults.error),
            onPrimary = color(8, defaults.onPrimary),
            onSecondary = color(9, defaults.onSecondary),
            onBackground = color(10, defaults.onBackground),
            onSurface = color(11, defaults.onSurface),
            onError = color(12, defaults.onError),
            isLight = light
        )
    } finally {
        ta.recycle()
    }
}
