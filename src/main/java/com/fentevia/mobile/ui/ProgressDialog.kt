/*
 * Shows a modal dialog with a progress indicator and a line of text side by side, on a
 * surface-coloured rounded box. The indicator is an Android view embedded through AndroidView and
 * built with a context themed by its own style, while the text uses the Compose Material
 * typography.
 */
package com.fentevia.mobile.ui

import android.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fentevia.ui.theme.R

/** A simple progress dialog with text. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable fun ProgressDialog(
  onDismissRequest: () -> Unit,
  properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
  text: String
) {
  // The default properties turn off the platform width, so the dialog is only as wide as its
  // content rather than a fixed window width.
  Dialog(onDismissRequest = onDismissRequest, properties = properties) {
    Box(
        modifier = Modifier.wrapContentSize(Alignment.Center)
          .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium),
        contentAlignment = Alignment.Center) {
      Row(
          modifier = Modifier.padding(dimensionResource(R.dimen.widget_gap)),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically) {
            // One dimension sets both width and height, so the indicator area is always square.
            val progressSize = R.dimen.progress_size
            // The factory wraps the context with the style, so the logo resolves its attributes
            // from that style layered over the surrounding theme.
            AndroidView({ context ->
              val style = R.style.CS_ProgressLogo
              ProgressLogo(ContextThemeWrapper(context, style))
            },
                modifier = Modifier.width(dimensionResource(progressSize))
                  .height(dimensionResource(progressSize))
            )
            Text(text = text,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.widget_gap_small)),
                style = MaterialTheme.typography.body1)
          }
    }
  }
}

@Composable
private fun PreviewProgressDialog() {
  ProgressDialog(
    onDismissRequest = {},
    text = "Progressing...",
  )
}
