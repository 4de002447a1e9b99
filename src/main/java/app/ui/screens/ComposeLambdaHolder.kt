/*
 * Builds one row for use inside a column scope: a 48 dp circular avatar with a two-colour gradient
 * and a person icon, then a weighted two-line text column, then a trailing arrow icon. The content
 * is one stored lambda with no inputs, so it looks the same every time it is used.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * “我的”页面账户卡片内容：头像、登录提示与箭头。
 */
internal object ComposeLambdaHolder {
    /**
     * The lambda is a ColumnScope extension, so a column-based container can take it directly as
     * content. It reads no parameters and holds no state.
     */
    val cardLambda: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 头像占位
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(
                        Brush.linearGradient(
                            listOf(Color(0xFF667EEA), Color(0xFF764BA2))
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The box's contentAlignment centres this white icon. Its null content description
                // marks it as decorative for accessibility services.
                Icon(
                    imageVector = Icons.Filled.Person,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }

            // This is the fixed gap between the avatar and the text column.
            Spacer(Modifier.width(16.dp))

            // weight(1f) gives this column all the width left over once the avatar, spacer and
            // arrow are measured. That pushes the arrow to the row's end even though the row uses
            // Arrangement.Start.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The primary line uses the onSurface colour, and its text is written inline
                // rather than read from a resource.
                Text(
                    text = "点击登录 / 注册",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                // A 2 dp gap keeps the two text lines slightly apart.
                Spacer(Modifier.height(2.dp))
                Text(
                    text = "同步数据 · 解锁全部功能",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }

            // The auto-mirrored arrow flips in right-to-left layouts, so it always points toward
            // the row's end.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
