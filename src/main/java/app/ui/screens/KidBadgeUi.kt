/*
 * Shows every badge from BadgeRules.badges, split by whether its badgeId appears among the badges
 * collected from kidVM.badges. BadgeCard draws one badge row and switches the card background,
 * icon opacity, text colours and status pill between the earned and unearned looks. KidBadgeScreen
 * lists earned cards first, then a labelled divider, then unearned cards, inside one vertically
 * scrolling column. Each new emission from kidVM.badges recomposes the screen, rebuilds the earned
 * id set and recomputes the split.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.BadgeRules
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * KidBadgeUi
 * ----------
 * 用途：
 *   顯示勳章獲得狀況；
 *
 */

// 單個勳章狀態顯示
@Composable
fun BadgeCard(icon: String, name: String, description: String, earned: Boolean) {
    // Only the container colour depends on earned; the shape and full width are the same for both
    // states.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (earned) MaterialTheme.colorScheme.surface else Color(0xFFF7F6F2)
        )
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon string is drawn as text, and an unearned icon is faded to 35% opacity
            // instead of being replaced.
            Text(
                icon,
                fontSize = 28.sp,
                modifier = if (earned) Modifier else Modifier.alpha(0.35f)
            )
            Spacer(Modifier.width(12.dp))

            // weight(1f) gives the name and description all width left after the icon and pill,
            // which keeps the pill at the row's end.
            Column(Modifier.weight(1f)) {
                Text(
                    name,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    color = if (earned) MaterialTheme.colorScheme.onSurface else Color(0xFF888780)
                )
                Text(
                    description,
                    fontSize = 12.sp,
                    color = if (earned) Color(0xFF3B6D11) else Color(0xFFB4B2A9)
                )
            }

            // The status pill is a padded, rounded background around a short label that reads 已获得
            // for earned and 未获得 for unearned.
            Box(
                modifier = Modifier
                    .background(
                        color = if (earned) Color(0xFFEAF3DE) else Color(0xFFF1EFE8),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 3.dp)
            ) {
                Text(
                    text = if (earned) "已获得" else "未获得",
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500),
                    color = if (earned) Color(0xFF3B6D11) else Color(0xFFB4B2A9)
                )

            }
        }
    }
}

@Composable
fun KidBadgeScreen(
    kidVM: KidViewModel,
    onBack: () -> Unit
) {
    // 已獲得勳章 badgeId 集合
    val earnedList by kidVM.badges.collectAsState()
    // toSet collapses duplicate badge ids, and the set keys the split below; remember compares
    // keys by equality, so a rebuilt but equal set does not redo the split.
    val earnedIds = earnedList.map { it.badgeId }.toSet()

    // With no key, BadgeRules.badges is read once when this screen enters composition, and later
    // changes to it are not picked up.
    val allBadges = remember { BadgeRules.badges }

    // 分兩群
    val (earnedBadges, unearnedBadges) = remember(allBadges, earnedIds) {
        // filter keeps BadgeRules order, and each badge falls into exactly one group; earned ids
        // with no matching badge are not shown, e.g. ids [1,2,3] with earned {3,9} give earned [3]
        // and unearned [1,2].
        val earned = allBadges.filter { it.badgeId in earnedIds }
        val unearned = allBadges.filterNot { it.badgeId in earnedIds }
        earned to unearned
    }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // 1️⃣ 已獲得勳章
        Spacer(Modifier.height(8.dp))

        // An 8dp spacer follows every card, so the list also ends with a gap after the last earned
        // card.
        earnedBadges.forEach { badge ->
            BadgeCard(
                icon = badge.icon,
                name = badge.name,
                description = badge.desc,
                earned = true
            )
            Spacer(Modifier.height(8.dp))
        }

        // 2️⃣ 分隔線（當有未獲得勳章）
        if (unearnedBadges.isNotEmpty()) {
            // This block runs only when some badge is unearned; if every badge is earned, neither
            // the divider nor its label appears.
            Spacer(Modifier.height(4.dp))

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both dividers carry weight(1f), so they split the leftover width equally and
                // centre the label.
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    color = Color(0xFFE0E0E0)
                )

                Spacer(Modifier.width(8.dp))

                Text(
                    text = "未获得",
                    fontSize = 11.sp,
                    color = Color(0xFFB4B2A9)
                )

                Spacer(Modifier.width(8.dp))

                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    color = Color(0xFFE0E0E0)
                )
            }

            Spacer(Modifier.height(4.dp))
        }

        // 3️⃣ 未獲得的勳章
        unearnedBadges.forEach { badge ->
            BadgeCard(
                icon = badge.icon,
                name = badge.name,
                description = badge.desc,
                earned = false
            )
            Spacer(Modifier.height(8.dp))
        }

        // Extra bottom space after the last card, on top of that card's own 8dp spacer.
        Spacer(Modifier.height(24.dp))
    }
}
