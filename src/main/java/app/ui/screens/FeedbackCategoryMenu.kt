/*
 * Fills a dropdown menu's column with one item per fixed feedback category, each clicking through
 * a ResetTextAndHideAction built from that option and both states.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 反馈分类菜单Lambda表达式。 */
public class FeedbackCategoryMenu(private val titleState: MutableState<String>, private val expandedState: MutableState<Boolean>) : @Composable (ColumnScope) -> Unit {
  @Composable
  public override fun invoke(`$this$ExposedDropdownMenu`: ColumnScope) {
  // The order of this list is the order the items appear in the menu.
  for (option in listOf("建议", "问题报告", "功能需求", "其他")) {
      DropdownMenuItem(text = { Text(option) }, onClick = ResetTextAndHideAction(option,
          titleState, expandedState))
    }    
  }

}
