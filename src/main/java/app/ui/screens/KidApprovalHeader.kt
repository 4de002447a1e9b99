package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norrano.zltx.data.local.KidRecordEntity

/** 审批区标题（LazyColumn item 用）。 */
@Composable fun LazyItemScope.KidApprovalHeader(records: List<KidRecordEntity>) =
    SectionHeader("待审批打卡", records.size, Color(0xFF378ADD))
