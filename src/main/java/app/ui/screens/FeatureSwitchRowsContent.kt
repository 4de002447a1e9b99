/*
 * Draws a scrollable column of radio rows, one per key/label pair, with the row whose key equals
 * selectedKey checked. Tapping a row or its button passes the view model, position, key and
 * expanded state to a route-select action. A key is locked when it appears in enabledKeys, is not
 * the current selection and is not "my". A locked key's row and button are disabled and its label
 * is dimmed.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.MainViewModel

/** 기능 스위치 선택 목록: 항목마다 라디오 버튼과 이름을 가진 행. */
private class FeatureSwitchRowsContent(
    private val items: List<Pair<String, String>>,
    private val selectedKey: String,
    private val enabledKeys: List<String>,
    private val viewModel: MainViewModel,
    private val position: Int,
    private val expandedState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            for ((key, label) in items) {
                // Example: with selected "a" and enabledKeys ["b", "my"], only "b" is locked, and
                // any key missing from enabledKeys stays selectable.
                val locked = key != selectedKey && key != "my" && enabledKeys.contains(key)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !locked) { TabRouteSelectAction(viewModel, position, key, expandedState).invoke() }
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button's onClick is a TabRouteSelectAction2 built with the same four
                    // arguments as the row's action.
                    RadioButton(
                        selected = key == selectedKey,
                        onClick = TabRouteSelectAction2(viewModel, position, key, expandedState),
                        enabled = !locked
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Locked labels use onSurfaceVariant and all others onSurface, so the dimming
                    // follows the same rule that disables the row.
                    Text(
                        text = label,
                        color = if (locked) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
