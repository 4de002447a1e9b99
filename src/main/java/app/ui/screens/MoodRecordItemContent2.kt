/*
 * Forwards its record, index, date and navigation controller unchanged to MoodRecordItem, adding
 * no layout of its own.
 */
package app.ui.screens

import androidx.navigation.NavController

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.MoodRecord
import java.time.LocalDate

@Composable
fun MoodRecordItemContent2(record: MoodRecord, index: Int, date: LocalDate, navController: NavController) {
    MoodRecordItem(record, index, date, navController)
}
