/*
 * Builds the rank screen as a single lazy column: a title, the member cards for the view model's
 * children, then a badge heading followed by either an empty hint or badge cards. Both flows are
 * collected as state, so each new emission recomposes the list.
 */
package app.ui.screens

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * 排行页：孩子列表，徽章区域最多显示前 10 个徽章。
 */
@Composable fun KidRankScreen(kidVM: KidViewModel) {
    val members by kidVM.children.collectAsState()
    val badges by kidVM.badges.collectAsState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Text("排行榜", fontSize = 18.sp, fontWeight = FontWeight.Medium)
        }

        KidMemberCardItems(members)

        // Badge area
        item {
            Text("徽章", fontSize = 15.sp, fontWeight = FontWeight.Medium)
        }
        // An empty badge list shows one hint row instead of any cards.
        if (badges.isEmpty()) {
            item {
                Text("还没有徽章，坚持打卡就能获得哦", fontSize = 13.sp)
            }
        } else {
            // take(10) keeps the first ten badges in list order; with 3 badges all 3 show, with 15
            // only the first 10 appear.
            items(badges.take(10)) { b ->
                BadgeCard(b.icon, b.name, b.desc, true)
            }
        }
    }
}
