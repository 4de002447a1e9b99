/*
 * Adds one full-width card per kid entity to a lazy list's builder scope, each showing a
 * KidRankRow for that entity; an empty list adds nothing.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.ui.Modifier
import com.norrano.zltx.data.local.KidMemberEntity

fun LazyListScope.KidMemberCardItems(
  entities: List<KidMemberEntity>
) {
    items(entities) { kid ->

        Card(
            modifier = Modifier.fillMaxWidth(),
        ) {
            KidRankRow(
                member = kid
            )
        }
    }
}
