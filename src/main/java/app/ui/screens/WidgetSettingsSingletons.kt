/*
 * Holds four reusable composable lambdas for a widget settings screen as properties of one object,
 * so each is created once and shared by every caller. Three take a ColumnScope receiver and build
 * stacked sections: a centred title header, a numbered list of steps for adding a widget and an
 * icon list of widget features. The fourth takes a RowScope receiver and lays out an icon beside a
 * label. Callers place each lambda inside a matching Column or Row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button

object WidgetSettingsSingletons {
/**
 * The inner Column centres the title and subtitle and pads them by 24dp. Both texts use
 * onPrimaryContainer, the colour role for content drawn on a primaryContainer surface.
 */
val selfReminderSection: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "自提醒小组件",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "在桌面随时查看重要日子的倒数",
            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
            fontSize = 14.sp,
        )
    }
}
val addStepsSection: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "添加步骤",
            modifier = Modifier.padding(bottom = 12.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // Each StepItem gets the step text and its 1-based number. The numbers are literals, so
        // inserting a step means renumbering every step after it.
        StepItem("长按手机桌面空白处，或双指捏合桌面", 1)
        StepItem("选择「小组件」或「窗口小工具」", 2)
        StepItem("找到「自提醒」，选择喜欢的尺寸", 3)
        StepItem("选择要显示的事件，完成添加", 4)
    }
}
val featuresSection: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "功能说明",
            modifier = Modifier.padding(bottom = 12.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // Each FeatureItem pairs a filled Material icon with one line of text. The order of these
        // calls is the order shown on screen.
        FeatureItem(Icons.Filled.TouchApp, "点击小组件可直接打开APP")
        FeatureItem(Icons.Filled.Update, "每小时自动更新剩余天数")
        FeatureItem(Icons.Filled.AspectRatio, "支持 2x2 / 2x4 / 4x2 等多种尺寸")
        FeatureItem(Icons.Filled.EventAvailable, "每个小组件可绑定不同的事件")
    }
}
/**
 * The RowScope receiver lays out the icon, an 8dp gap and the label from left to right. The icon
 * has a null contentDescription, so accessibility services skip it and rely on the label text.
 */
val addShortcutButton: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.AddCircle, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text("尝试快捷添加小组件")
}

}
