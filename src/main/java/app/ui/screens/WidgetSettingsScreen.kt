/*
 * Builds the widget guide screen, a scrolling column of three cards and one button. Their content
 * lambdas come from WidgetSettingsSingletons, and the button's click comes from
 * RequestCountdownWidgetPin built with the current context. StepItem and FeatureItem are the row
 * layouts for numbered steps and icon-led feature lines.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

/** 小组件指南：介绍、添加步骤、功能说明，以及一键请求桌面添加倒数小组件。 */
@Composable
fun WidgetSettingsScreen(navController: NavController) {
    // Captured here because the pin request needs a Context and the click action is built outside
    // composition.
    val context = LocalContext.current
    // verticalScroll comes before padding, so the 16 dp padding scrolls with the content. spacedBy
    // puts 16 dp between the cards and the button.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Only the intro card uses primaryContainer; the other two cards keep the default card
        // colours.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
            content = WidgetSettingsSingletons.selfReminderSection
        )
        Card(modifier = Modifier.fillMaxWidth(), content = WidgetSettingsSingletons.addStepsSection)
        Card(modifier = Modifier.fillMaxWidth(), content = WidgetSettingsSingletons.featuresSection)
        // RequestCountdownWidgetPin(context) returns the click lambda, so the pin request is
        // prepared once per composition, not on each tap.
        Button(
            onClick = RequestCountdownWidgetPin(context),
            modifier = Modifier.fillMaxWidth(),
            content = WidgetSettingsSingletons.addShortcutButton
        )
    }
}

/** One numbered step of the widget guide. */
@Composable
fun StepItem(text: String, number: Int) {
    Row(modifier = Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The number sits centred in a fixed 24 dp circle, so a two-digit step such as 10 is
        // squeezed into the same circle as 1.
        Box(
            modifier = Modifier.size(24.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The number is shown as passed; the caller sets the order, and nothing here checks or
            // counts steps.
            Text("$number", color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(text, fontSize = 14.sp)
    }
}

/** One feature line of the widget guide: icon and text. */
@Composable
fun FeatureItem(icon: ImageVector, text: String) {
    Row(modifier = Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // Decorative, so it has no content description; the text beside it carries the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(modifier = Modifier.width(12.dp))
        Text(text, fontSize = 14.sp)
    }
}
