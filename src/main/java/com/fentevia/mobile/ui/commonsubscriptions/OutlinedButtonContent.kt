/*
 * Wraps row-scoped composable content, and invoking it with a RowScope delegates to that content.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class OutlinedButtonContent(private val content: @Composable RowScope.() -> Unit):
  @Composable RowScope.() -> Unit by content
