/*
 * Draws a flat card with no elevation. A full-width title strip with its own background and
 * padding sits on top, and the caller's content is stacked below it in a column. containerColor
 * and border style the card itself, while backgroundColor tints only the title strip. Every color
 * defaults to the current MaterialTheme, and a dimension resource adds space under the content.
 */
package com.fentevia.mobile.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fentevia.ui.theme.R

/**
 * Passing null for border gives a card with no outline, because the value goes straight to Card.
 */
@Composable
fun TitleCard(
  modifier: Modifier = Modifier,
  title: String,
  titleColor: Color = MaterialTheme.colors.secondary,
  backgroundColor: Color = MaterialTheme.colors.primarySurface,
  border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f)),
  containerColor: Color = MaterialTheme.colors.surface,
  content: @Composable ColumnScope.() -> Unit
) {
  Card(
      modifier = modifier,
      backgroundColor = containerColor,
      border = border,
      elevation = 0.dp,
  ) {
    // The column fills the card width, so the title strip and the content span the whole card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.widget_gap_24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      // background comes before padding in the modifier chain, so the tint also covers the padded
      // area around the text.
      Text(
          text = title,
          modifier = Modifier
              .fillMaxWidth()
              .background(
                  color = backgroundColor,
                  shape = RectangleShape
              )
              .padding(dimensionResource(R.dimen.widget_gap)),
          color = titleColor,
          style = MaterialTheme.typography.body1
      )
      // The content is emitted after the title inside the same ColumnScope, so it follows the Top
      // arrangement and Start alignment and can use column modifiers.
      content()
    }
  }
}

@Preview
@Composable
fun PreviewTitleCard() {
  // With empty content, the preview shows only the title strip and the bottom gap.
  TitleCard(title = "Title", content = { })
}
