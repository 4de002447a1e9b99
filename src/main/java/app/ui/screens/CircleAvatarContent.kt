/*
 * Slot content that centers the initial as white, medium-weight 14sp text in a Box.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** 圆形头像内容Lambda表达式。 */
public class CircleAvatarContent(private val initial: String) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    // The Box sets no size, shape or background, so those come from wherever this content is
    // placed.
    Box(contentAlignment = Alignment.Center, modifier = Modifier) {
      Text(initial, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight(500))
    }    
  }

}
