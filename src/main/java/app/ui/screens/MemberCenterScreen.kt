/*
 * Renders a membership screen with four parts: selectable plan cards built from the view model's
 * pricing data, a buy button that opens a payment route for the chosen plan, the user's VIP status
 * with an invite card offering copy and share actions, and a three-column feature comparison
 * table. MemberCenterScreen reads the current user and vipPricing from MainViewModel. It requests
 * pricing on entry and on every ON_RESUME. From the same pricing it derives two parallel lists,
 * plan cards and route keys, whose order must match because the single selectedPlan index reads
 * both. SelectableVipPlanCard draws one card and reports taps to the caller, and CellText draws
 * one table cell inside a Row. Invite data arrives once through a callback into local state.
 */
package app.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import app.util2.navigateSafely

/** 特权表单元格：按取值区分文本与颜色 */
@Composable
fun RowScope.CellText(
    value: Any?,
    isVip: Boolean = false
) {
    // Booleans map to one of two fixed strings and Strings pass through unchanged. Any other type,
    // null included, gets the fallback string, so FeatureRow's Any-typed cells can hold either
    // kind of value.
    val text = when (value) {
        is Boolean -> if (value) "" else ""
        is String -> value
        else -> ""
    }
    // The isVip flag is checked first, so a VIP-column cell always gets the accent color whatever
    // its text. Only non-VIP cells reach the text-based colors, and anything unmatched uses the
    // theme's onSurface.
    val color = when {
        isVip -> Color(0xFFE67E22) // VIP 列高亮
        text == "" -> Color(0xFF27AE60)
        text == "" -> Color(0xFFE74C3C)
        else -> MaterialTheme.colorScheme.onSurface
    }
    // weight(0.8f) matches the three 0.8 header cells in MemberCenterScreen, so body cells line up
    // under their headers; changing one weight without the others misaligns the columns.
    Text(
        text = text,
        modifier = Modifier.weight(0.8f),
        color = color,
        fontSize = 12.sp,
        fontWeight = if (isVip) FontWeight.Medium else FontWeight.Normal
    )
}

/** 可选 VIP 套餐卡（月/年/永久） */
@Composable
fun SelectableVipPlanCard(
    label: String,
    price: Double,
    originalPrice: Double,
    unitText: String,
    subText: String?,
    accentColor: Color,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Selection changes the border color, the border width (2dp versus 1dp) and the container
    // tint. An unselected card keeps a fixed light gray border and a transparent background.
    val borderColor = if (selected) accentColor else Color(0xFFE5E5E5)
    val borderWidth = if (selected) 2.dp else 1.dp
    // The whole card is clickable, but it holds no selection state of its own: the caller passes
    // selected and updates it from onClick.
    Card(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) accentColor.copy(alpha = 0.05f) else Color.Transparent
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = androidx.compose.foundation.BorderStroke(borderWidth, borderColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(label, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.height(4.dp))
            // Bottom alignment makes the smaller currency text and unit text sit level with the
            // bottom of the larger price text.
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Bottom) {
                Text("", fontSize = 14.sp, color = accentColor, fontWeight = FontWeight.Medium)
                Text("${"".format(price)}", fontSize = 22.sp, color = accentColor, fontWeight = FontWeight.Bold)
                Text(unitText, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(bottom = 2.dp))
            }
            // 原价（划线）/ 占位，保证高度对齐
            if (originalPrice > price) {
                // The struck-through original price appears only when it is strictly greater than
                // price. With the monthly fallbacks 3.99 and 6.0 it is shown, while equal values
                // take the else branch.
                Spacer(Modifier.height(3.dp))
                Text(
                    "${"".format(originalPrice)}",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textDecoration = TextDecoration.LineThrough
                )
            } else {
                // The else branch emits the same spacer plus a transparent 12sp line, so a card
                // without a discount stays as tall as its discounted siblings.
                Spacer(Modifier.height(3.dp))
                Text(" ", fontSize = 12.sp, color = Color.Transparent)
            }
            Spacer(Modifier.height(3.dp))
            // 附加说明 / 占位
            if (subText != null) {
                // In MemberCenterScreen only the yearly plan sets subText. A null subText gets a
                // transparent 11sp placeholder, which keeps every card the same height.
                Text(subText, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))
            } else {
                Text(" ", fontSize = 11.sp, color = Color.Transparent)
            }
        }
    }
}

/**
 * Composes the whole screen inside one vertically scrolling column. The view model supplies the
 * user, pricing and invite data, and navController receives the payment route chosen by the buy
 * button.
 */
@Composable
fun MemberCenterScreen(
    navController: NavController,
    viewModel: MainViewModel
) {
    val context = LocalContext.current
    val currentUser = viewModel.currentUser.value
    // A null user counts as non-VIP, because only an explicit true passes the == true check.
    val isVip = currentUser?.isVip == true
    // vipPricing may be null before pricing has loaded. The plans, planKeys and the subtitle each
    // fall back to defaults in that case.
    val vipPricing = viewModel.vipPricing

    // 进入页面时拉取套餐价格
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this fetch runs once each time the screen enters composition, not on
        // every recomposition.
        viewModel.fetchVipPricing()
    }
    // 回到前台（ON_RESUME）时再刷新一次
    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is moved to the new owner if it changes. When
    // the screen first appears, the owner normally also reaches ON_RESUME, so this fetch runs
    // alongside the one in the LaunchedEffect.
    DisposableEffect(lifecycleOwner) {
        val obs = androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                viewModel.fetchVipPricing()
            }
        }
        lifecycleOwner.lifecycle.addObserver(obs)
        // Removing the observer on dispose stops ON_RESUME fetches once the screen leaves
        // composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(obs) }
    }

    // Index into both plans and planKeys. It starts at 0, which is always the monthly plan, and
    // being plain remember it resets whenever the screen leaves composition.
    var selectedPlan by remember { mutableIntStateOf(0) }

    // 可选套餐：按开关展示
    data class VipPlanOption(
        val label: String,
        val price: Double,
        val originalPrice: Double,
        val unitText: String,
        val accentColor: Color,
        val subText: String? // 额外信息：小字展示（如年度每月折合）
    )
    // Rebuilt only when the vipPricing instance changes. Monthly is always added, using 3.99 and
    // 6.0 when pricing is null. Yearly and lifetime are appended only when their enabled flags are
    // true, so the list holds one to three entries in the fixed order monthly, yearly, lifetime.
    val plans = remember(vipPricing) {
        buildList {
            add(
                VipPlanOption(
                    label = "",
                    price = vipPricing?.monthlyPrice ?: 3.99,
                    originalPrice = vipPricing?.monthlyOriginal ?: 6.0,
                    unitText = "",
                    accentColor = Color(0xFF534AB7),
                    subText = null
                )
            )
            if (vipPricing?.yearlyEnabled == true) {
                // Inside the == true check vipPricing is smart-cast to non-null. The division is
                // plain Double math with no rounding: a yearlyPrice of 36.0 gives 3.0, which
                // becomes the yearly card's subText.
                val perMonth = (vipPricing.yearlyPrice / 12)
                add(
                    VipPlanOption(
                        label = "",
                        price = vipPricing.yearlyPrice,
                        originalPrice = vipPricing.yearlyOriginal,
                        unitText = "",
                        accentColor = Color(0xFF378ADD),
                        subText = "${"".format(perMonth)}"
                    )
                )
            }
            if (vipPricing?.lifetimeEnabled == true) {
                add(
                    VipPlanOption(
                        label = "",
                        price = vipPricing.lifetimePrice,
                        originalPrice = vipPricing.lifetimeOriginal,
                        unitText = "",
                        accentColor = Color(0xFFD85A30),
                        subText = null
                    )
                )
            }
        }
    }
    val planCount = plans.size
    // Fraction of the width used by both the card row and the buy button. Only three plans get
    // 0.98; every other count gets 0.8, so one or two cards occupy 80% of the width.
    val cardWeight = remember(planCount) {
        when (planCount) { 1 -> 0.8f; 2 -> 0.8f; 3 -> 0.98f; else -> 0.8f }
    }
    // 套餐数量变化后，越界的选中项回到第一个
    LaunchedEffect(plans.size) {
        // When an enabled flag turns off after a selection (for example index 2 selected and the
        // list shrinking to one plan), the selection returns to 0. This runs after composition, so
        // for one frame selectedPlan may still be out of range.
        if (selectedPlan >= plans.size) selectedPlan = 0
    }
    val selectedPrice = remember(selectedPlan, plans) {
        // getOrNull covers that stale index. plans.first() cannot throw because monthly is always
        // present.
        plans.getOrNull(selectedPlan)?.price ?: plans.first().price
    }
    // Must add keys in the same order and under the same conditions as plans, so that selectedPlan
    // picks the matching route. Adding a plan to one list but not the other would send a purchase
    // to the wrong plan.
    val planKeys = remember(vipPricing) {
        buildList {
            add("monthly")
            if (vipPricing?.yearlyEnabled == true) add("yearly")
            if (vipPricing?.lifetimeEnabled == true) add("lifetime")
        }
    }

    // Padding comes after verticalScroll, so the 20dp inset belongs to the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "",
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Shows the monthly price only once pricing has loaded; before that a fixed fallback
        // string is shown.
        Text(
            text = vipPricing?.let { p -> "${"".format(p.monthlyPrice)}" } ?: "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(20.dp))

        // 价格卡：月/年/永久，按开关隐藏未启用的套餐
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The row takes cardWeight of the centered box's width, with tighter spacing once
                // there are three or more plans.
                Row(
                    modifier = Modifier.fillMaxWidth(cardWeight),
                    horizontalArrangement = Arrangement.spacedBy(if (planCount >= 3) 8.dp else 10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Every card has weight 1, so the cards share the row equally. A tap stores
                    // the card's index, which drives both the card highlight and selectedPrice.
                    plans.forEachIndexed { index, plan ->
                        SelectableVipPlanCard(
                            label = plan.label,
                            price = plan.price,
                            originalPrice = plan.originalPrice,
                            unitText = plan.unitText,
                            subText = plan.subText,
                            accentColor = plan.accentColor,
                            selected = selectedPlan == index,
                            onClick = { selectedPlan = index },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
                // The button below shares cardWeight with the cards. Its click looks up the key at
                // selectedPlan, defaulting to monthly, and navigates to payment/<key>; with yearly
                // enabled, picking the second card gives payment/yearly.
                Spacer(modifier = Modifier.height(12.dp))
                // 宽度随套餐数量
                Button(
                    onClick = {
                        val planKey = planKeys.getOrNull(selectedPlan) ?: "monthly"
                        navController.navigateSafely("payment/$planKey") {}
                    },
                    modifier = Modifier
                        .fillMaxWidth(cardWeight)
                        .height(42.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    // The label follows selectedPrice, so it changes as soon as a different card
                    // is tapped.
                    Text("${"".format(selectedPrice)}", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }
                // 购买说明；后端可关闭或留空则不显示
                val note = vipPricing?.purchaseNote
                // The note is shown only when the flag is true and the text is non-blank, so
                // whitespace-only text hides it too. Inside the block, note is smart-cast to
                // String.
                if (vipPricing?.showPurchaseNote == true && !note.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(14.dp))
                    androidx.compose.material3.Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.surface,
                        tonalElevation = 0.dp
                    ) {
                        Column(
                            modifier = Modifier.padding(12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                "会员购买说明",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                note,
                                fontSize = 11.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                lineHeight = 18.sp
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
        // VIP users see a status line and their expiry date, with a fallback when the date is
        // null; everyone else sees a single status line.
        if (isVip) {
            Text(
                text = "",
                color = Color(0xFFE67E22),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = "${currentUser?.vipExpireDate ?: ""}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp
            )
        } else {
            Text(
                text = "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // 邀请信息
        Spacer(modifier = Modifier.height(20.dp))
        // Declared inside the Column's lambda, so this state is remembered at this position. It
        // stays null until the callback delivers, and the invite card stays hidden until then.
        var inviteInfo by remember { mutableStateOf<MainViewModel.InviteInfo?>(null) }
        LaunchedEffect(Unit) {
            // Fetched once on entry, unlike pricing, which also refreshes on resume. The
            // callback's write to state triggers the recomposition that shows the card.
            viewModel.getInviteInfo { info -> inviteInfo = info }
        }
        // The card needs both non-null info and a non-empty invite code.
        inviteInfo?.let { invite ->
            if (invite.inviteCode.isNotEmpty()) {
                // The clipboard service is looked up during composition and captured by the copy
                // button's click handler.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = Color(0xFFF0FFF4)),
                    border = androidx.compose.foundation.BorderStroke(1.dp, Color(0xFF28A745))
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // rewardEnabled chooses the subtitle here, and the same flag later gates
                        // the reward statistics, so the two always agree.
                        if (invite.rewardEnabled) {
                            Text(
                                text = "邀请好友注册，双方各得VIP天数",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 13.sp
                            )
                        } else {
                            Text(
                                text = "推荐给朋友，一起用自提醒",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 13.sp
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(text = "我的邀请码：", fontSize = 14.sp)
                            androidx.compose.material3.Surface(
                                shape = RoundedCornerShape(6.dp),
                                color = MaterialTheme.colorScheme.primaryContainer
                            ) {
                                Text(
                                    text = invite.inviteCode,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                    color = MaterialTheme.colorScheme.onPrimaryContainer
                                )
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            // Places the bare invite code on the clipboard as plain text, labelled
                            // with a fixed string.
                            Button(
                                onClick = {
                                    val clip = ClipData.newPlainText("邀请码", invite.inviteCode)
                                    clipboard.setPrimaryClip(clip)
                                },
                                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
                            ) { Text("复制", fontSize = 12.sp) }
                            Spacer(modifier = Modifier.width(4.dp))
                            // With a download URL the shared text is <downloadUrl>?invite=<code>;
                            // without one only the code is shared. The chooser lets the user pick
                            // the receiving app.
                            Button(
                                onClick = {
                                    val shareUrl = if (invite.downloadUrl.isNotEmpty()) {
                                        "${invite.downloadUrl}?invite=${invite.inviteCode}"
                                    } else invite.inviteCode
                                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                                        type = "text/plain"
                                        putExtra(Intent.EXTRA_TEXT, shareUrl)
                                    }
                                    context.startActivity(Intent.createChooser(sendIntent, "分享邀请码"))
                                },
                                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
                            ) { Text("分享", fontSize = 12.sp) }
                        }
                        // The invite count and total reward days appear only when rewards are
                        // enabled.
                        if (invite.rewardEnabled) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "${invite.inviteCount}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 13.sp
                            )
                            Text(
                                text = "${invite.totalRewardDays}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 13.sp
                            )
                        }
                        // The raw download URL is shown only when one is present, mirroring the
                        // branch the share button uses.
                        if (invite.downloadUrl.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "${invite.downloadUrl}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 11.sp
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(28.dp))
        androidx.compose.material3.HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "",
            modifier = Modifier.align(Alignment.Start),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Cells are typed Any so each one can be a Boolean or a String; CellText decides how each
        // is displayed.
        data class FeatureRow(
            val name: String,
            val guest: Any,
            val normal: Any,
            val vip: Any
        )
        // Fourteen rows, rebuilt on each recomposition. The VIP column is true in every row, the
        // normal column is false only in the last four, and the guest column is true in five rows.
        val features = listOf(
            FeatureRow("", true, true, true),
            FeatureRow("", true, true, true),
            FeatureRow("", false, true, true),
            FeatureRow("", true, true, true),
            FeatureRow("", false, true, true),
            FeatureRow("", false, true, true),
            FeatureRow("", true, true, true),
            FeatureRow("", false, true, true),
            FeatureRow("", true, true, true),
            FeatureRow("", false, true, true),
            FeatureRow("", false, false, true),
            FeatureRow("", false, false, true),
            FeatureRow("", false, false, true),
            FeatureRow("", false, false, true)
        )

        // 特权表：3 列，VIP 列高亮
        // 表头
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The name column's 2.2 weight and the three 0.8 cells must match the body rows so the
            // headers sit above their cells.
            Text(text = "", modifier = Modifier.weight(2.2f), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            Text(text = "", modifier = Modifier.weight(0.8f), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            Text(text = "", modifier = Modifier.weight(0.8f), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            Text(text = "VIP", modifier = Modifier.weight(0.8f), color = Color(0xFFE67E22), fontSize = 12.sp)
        }
        androidx.compose.material3.HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        // Each feature row is followed by a fainter divider (alpha 0.2) than the header's (alpha
        // 0.5).
        features.forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The name cell uses the same 2.2 weight as its header; the three CellText calls
                // fill the guest, normal and VIP columns in that order.
                Text(text = row.name, modifier = Modifier.weight(2.2f), color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
                CellText(row.guest, isVip = false)
                CellText(row.normal, isVip = false)
                // Only the VIP column passes isVip = true, which gives its cells the accent color
                // and medium weight.
                CellText(row.vip, isVip = true)
            }
            androidx.compose.material3.HorizontalDivider(
                modifier = Modifier.padding(horizontal = 0.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f)
            )
        }
        // Trailing space keeps the last table row clear of the bottom edge when the content is
        // scrolled to the end.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
