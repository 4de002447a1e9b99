/*
 * Draws one lazy-list item: a white card with rounded corners that wraps a filter bar, followed by
 * a gap below it. The class only carries five filter values, each with its expanded flag, plus the
 * mistake list. Each time it composes, it hands all eleven states unchanged to FilterBarContent.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.KidMistakeEntity

class ArchiveItemContent(
    val firstFilter: MutableState<String>,
    val firstFilterExpanded: MutableState<Boolean>,
    val secondFilter: MutableState<String>,
    val secondFilterExpanded: MutableState<Boolean>,
    val mistakes: State<List<KidMistakeEntity>>,
    val thirdFilter: MutableState<String>,
    val thirdFilterExpanded: MutableState<Boolean>,
    val fourthFilter: MutableState<String>,
    val fourthFilterExpanded: MutableState<Boolean>,
    val fifthFilter: MutableState<String>,
    val fifthFilterExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke(
    ) {
        Surface(shape = RoundedCornerShape(8.dp), modifier = Modifier.fillMaxWidth(), color = Color.White) {
            // The eleven arguments are matched by position. Five String states and five Boolean
            // flags share their types, so swapping two of them still compiles. Keep this order in
            // step with FilterBarContent's parameters.
            FilterBarContent(firstFilter, firstFilterExpanded, secondFilter, secondFilterExpanded, mistakes, thirdFilter, thirdFilterExpanded, fourthFilter, fourthFilterExpanded, fifthFilter, fifthFilterExpanded)()
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}
