/*
 * Builds the About screen body as a reusable composable that lays out two tappable list rows
 * separated by a thin divider, each reacting to clicks through the supplied NavController. The
 * first row navigates straight to the "privacy_policy" route. The second hands its click handling
 * to OpenUserAgreement, built from the same navigator.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.navigation.NavController

/**
 * Declared as an extension on ColumnScope, so callers invoke it from inside an existing Column and
 * can place it among sibling content.
 */
internal fun interface AboutScreenContent {
    @Composable
    operator fun ColumnScope.invoke()
}

internal fun aboutScreenContent(navigator: NavController): AboutScreenContent = AboutScreenContent {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListItem(
            headlineContent = { Text("隐私政策") },
            modifier = Modifier.clickable(onClick = { navigator.navigate("privacy_policy") }),
            leadingContent = { Icon(Icons.Filled.PrivacyTip, contentDescription = null) },
            trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
        )
        // Half a density-independent pixel keeps the separator a hairline between the two rows.
        Divider(thickness = 0.5.dp)
        ListItem(
            headlineContent = { Text("用户协议") },
            modifier = Modifier.clickable(onClick = OpenUserAgreement(navigator)),
            leadingContent = { Icon(Icons.Filled.Description, contentDescription = null) },
            trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
        )
    }
}
