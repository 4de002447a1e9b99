package app.ui.screens

import androidx.navigation.NavController
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.moodDonutChart
import app.ui.screens.moodTrendChart
import com.norrano.zltx.viewmodel.MainViewModel

/** Data analysis (route data_analysis): event counts, mood shares and the last week's mood. */
@Composable
fun dataAnalysisScreen(navController: NavController, viewModel: MainViewModel) {
    val events by viewModel.events
    val moods by viewModel.moodRecords.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        AnalysisSection("事件") {
            val archived = events.count { it.isArchived }
            Text(
                "共 ${events.size} 个事件 · 进行中 ${events.size - archived} · 已归档 $archived",
                modifier = Modifier.padding(16.dp),
                fontSize = 14.sp,
            )
        }
        AnalysisSection("心情分布") { moodDonutChart(moods) }
        AnalysisSection("最近7天心情") { moodTrendChart(moods) }
    }
}

@Composable
private fun AnalysisSection(title: String, content: @Composable () -> Unit) {
    Text(
        title,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.onSurface,
    )
    Card(modifier = Modifier.fillMaxWidth()) { content() }
}
