/*
 * Lays out the feature-switch page as captioned cards in one scrolling column. Each card is filled
 * by a section object built from the view model and invoked inside the card's ColumnScope.
 */
package app.ui.screens

import androidx.navigation.NavController
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 自主开关：功能模块、底部 Tab 顺序、默认启动页、首页/打卡页显示项、隐私提醒与快捷入口。
 * Reached only through FeatureSwitchesAction, which opens it for roles FEATURE_SWITCHES allows.
 */
@Composable
fun featureSwitchesScreen(navController: NavController, viewModel: MainViewModel) {
    // The switch screen's own route: hiding the tab that is open moves to the next page.
    val route = navController.currentBackStackEntry?.destination?.route ?: "feature_switches"
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Only this section receives the route and the NavController.
        SwitchGroup("功能模块") { FeatureSwitchesContent(viewModel, route, navController)(this) }
        SwitchGroup("底部Tab") { SwitchGroupContent(viewModel).run { invoke() } }
        SwitchGroup("默认启动页") { StartPageRadioList(viewModel).run { invoke() } }
        SwitchGroup("首页") { HomeSwitchesSection(viewModel)(this) }
        SwitchGroup("打卡页") { CheckinSwitchesSection(viewModel)(this) }
        SwitchGroup("隐私") { PrivacySwitchesSection(viewModel)(this) }
        SwitchGroup("快捷入口") { ShortcutSwitchGroup(viewModel)(this) }
    }
}

/**
 * Both the caption and the card are direct children of the parent column, so its 12 dp spacing
 * falls between them as well as between groups. The content runs inside a Column so sections can
 * use ColumnScope.
 */
@Composable
private fun SwitchGroup(title: String, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    Text(title, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    Card(modifier = Modifier.fillMaxWidth()) { Column(content = content) }
}
