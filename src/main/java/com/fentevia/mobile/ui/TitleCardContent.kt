/*
 * Holds a composable lambda, run in a Column's scope, that shows one fixed Text.
 */
package com.fentevia.mobile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val TitleCardContent: @Composable ColumnScope.() -> Unit = {
  Text(
    "Content"
  )
}
