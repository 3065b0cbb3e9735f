package com.fentevia.mobile.ui.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.fentevia.mobile.paywall.R

// Content of the paywall's outlined skip button: the underlined skip label.
internal val skipButtonLambda: @Composable RowScope.() -> Unit = {
  Text(
    text = stringResource(R.string.paywall_skip_button),
    style = MaterialTheme.typography.button.copy(textDecoration = TextDecoration.Underline)
  )
}
