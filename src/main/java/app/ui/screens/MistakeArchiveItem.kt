/*
 * Draws one mistake entry as a compact row showing its subject glyph, error-type tag, content
 * preview, an optional spot-check button, a status tag and an arrow. When expanded, it also shows
 * the full content between two dividers, followed by the mistake's timeline. The class is a
 * composable function object. The caller builds it with the entity, the view model, the tag
 * colours and two MutableState holders that the caller owns, then invokes it during composition.
 * Because expanded.value is read here, the item recomposes whenever the caller flips it; this code
 * only reads that flag. The spot-check button flips spotCheckState in place, so the caller sees
 * the change through the same object.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * One row of the mistake archive: a summary line that expands to show the full content
 * and the detail section below it.
 */
val subjectEmojis = mapOf("语文" to "📖", "数学" to "🔢", "英语" to "🔤", "科学" to "🔬")
/**
 * Both the error-type tag and the spot-check button use these two colours, so they look alike.
 */
private val ErrorTagBackground = Color(0xFFFCEBEB)
private val ErrorTagColor = Color(0xFFA32D2D)

/**
 * The label must be non-null when invoke runs. The status tag's text and colours come from the
 * caller, not from the entity.
 */
internal class MistakeArchiveItem(
    private val mistake: KidMistakeEntity,
    private val viewModel: KidViewModel,
    private val label: String?,
    private val showSpotCheck: Boolean,
    private val tagBackground: Color,
    private val tagText: String,
    private val tagTextColor: Color,
    private val expanded: MutableState<Boolean>,
    private val spotCheckState: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 7.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The `!!` throws a NullPointerException if the label is null. The fixed 52dp
                // width keeps the subject glyphs lined up across rows.
                Text(
                    text = label!!,
                    modifier = Modifier.width(52.dp),
                    color = Color(0xFF888780),
                    fontSize = 12.sp,
                )
                // A subject missing from subjectEmojis, such as any value other than the four
                // keys, falls back to the default glyph instead of showing nothing.
                Text(text = subjectEmojis[mistake.subject] ?: "\ud83d\udcdd", fontSize = 12.sp)
                Spacer(Modifier.width(4.dp))
                Box(
                    modifier = Modifier
                        .background(ErrorTagBackground, RoundedCornerShape(3.dp))
                        .padding(horizontal = 5.dp, vertical = 1.dp)
                ) {
                    Text(text = mistake.errorType, color = ErrorTagColor, fontSize = 11.sp)
                }
                Spacer(Modifier.width(6.dp))
                // While expanded the full content is shown below, so the summary line only keeps the space.
                if (expanded.value) {
                    // Whether it is a Spacer or the preview Text, the weighted slot fills the
                    // remaining width, so the tags and arrow stay pinned to the right edge in both
                    // states.
                    Spacer(Modifier.weight(1f))
                } else {
                    // The preview is cut to one line with an ellipsis, so long content never makes
                    // the row taller.
                    Text(
                        text = mistake.content,
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF2C2C2A),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Spacer(Modifier.width(4.dp))
                // The button and its trailing gap appear together, so the spacing stays even when
                // the button is hidden.
                if (showSpotCheck) {
                    Text(
                        text = "抽查",
                        modifier = Modifier
                            .clickable(onClick = remember(spotCheckState) { { spotCheckState.value = !spotCheckState.value } })
                            .background(ErrorTagBackground, RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp, vertical = 1.dp),
                        color = ErrorTagColor,
                        fontSize = 11.sp,
                    )
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    text = tagText,
                    modifier = Modifier
                        .background(tagBackground, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    color = tagTextColor,
                    fontSize = 12.sp,
                )
                Spacer(Modifier.width(4.dp))
                // The arrow follows expanded.value (down when open, right when closed). It has no
                // content description, so accessibility services skip it.
                Icon(
                    imageVector = if (expanded.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFF888780),
                )
            }
            if (expanded.value) {
                Spacer(Modifier.height(6.dp))
                // A 0.5dp full-width box acts as a divider line.
                Box(Modifier.fillMaxWidth().height(0.5.dp).background(Color(0xFFE0DED8)))
                Spacer(Modifier.height(6.dp))
                // Unlike the summary preview, this text has no line limit, so the whole content
                // wraps here.
                Text(
                    text = mistake.content,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF2C2C2A),
                    fontSize = 13.sp,
                    lineHeight = 20.sp,
                )
                Spacer(Modifier.height(6.dp))
                Box(Modifier.fillMaxWidth().height(0.5.dp).background(Color(0xFFE0DED8)))
                Spacer(Modifier.height(8.dp))
                MistakeTimeline(mistake, viewModel)
            }
        }
    }
}
