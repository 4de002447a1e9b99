package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import m1.n_2

internal fun interface AboutScreenContent {
    @Composable
    operator fun ColumnScope.invoke()
}

internal fun aboutScreenContent(navigator: n_2): AboutScreenContent = AboutScreenContent {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListItem(
            headlineContent = AboutListItems.firstHeadline,
            modifier = Modifier.clickable(onClick = BottomSheetHost(navigator)),
            leadingContent = AboutListItems.firstLeading,
            trailingContent = AboutListItems.firstTrailing,
        )
        Divider(thickness = 0.5.dp)
        ListItem(
            headlineContent = AboutListItems.secondHeadline,
            modifier = Modifier.clickable(onClick = OpenUserAgreement(navigator)),
            leadingContent = AboutListItems.secondLeading,
            trailingContent = AboutListItems.secondTrailing,
        )
    }
}
