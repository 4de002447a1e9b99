/*
 * Shows the chosen VIP plan's price and a single payment method, and on confirm asks the API to
 * create an order in a coroutine. A successful order is handed to AlipayPaymentJob together with
 * statusState; a failed one writes a message to statusState. Any non-null status opens a dialog
 * whose close action receives the nav controller and the same state. paying and the pricing load
 * together gate the pay button.
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norrano.zltx.data.remote.PayRequest
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.launch

/**
 * Pays for one VIP plan (payment/{planType}): the server creates the order, Alipay takes the
 * payment, and AlipayPaymentJob asks the server to confirm it; VIP comes only from that answer.
 */
@Composable
fun PaymentScreen(
    navController: NavController,
    viewModel: MainViewModel,
    planType: String
) {
    // This is null when the context is not an Activity, and the pay click then returns without
    // doing anything.
    val activity = LocalContext.current as? Activity
    val scope = rememberCoroutineScope()
    // The outcome text of the last attempt; null while nothing is to be shown.
    val statusState = remember { mutableStateOf<String?>(null) }
    val paying = remember { mutableStateOf(false) }

    // Runs once each time this screen enters composition. Until vipPricing arrives, every price
    // below is 0.0 and the pay button stays disabled.
    LaunchedEffect(Unit) { viewModel.fetchVipPricing() }
    val pricing = viewModel.vipPricing
    // Any planType other than "yearly" or "lifetime" is shown as the monthly plan, but the raw
    // planType still goes into the order request.
    val plan = when (planType) {
        "yearly" -> VipPlanOption("年度会员", pricing?.yearlyPrice ?: 0.0, pricing?.yearlyOriginal ?: 0.0, "/年", accentColor = Color(0xFF378ADD))
        "lifetime" -> VipPlanOption("永久会员", pricing?.lifetimePrice ?: 0.0, pricing?.lifetimeOriginal ?: 0.0, accentColor = Color(0xFFD85A30))
        else -> VipPlanOption("月度会员", pricing?.monthlyPrice ?: 0.0, pricing?.monthlyOriginal ?: 0.0, "/月", accentColor = Color(0xFF534AB7))
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        Text(plan.label, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        // For example, a yearly price of 198.5 renders as "¥198.50/年".
        Text("¥%.2f%s".format(plan.price, plan.unitText), fontSize = 28.sp, color = plan.accentColor, fontWeight = FontWeight.Bold)
        // The original price shows only when it is strictly higher, so equal prices or missing
        // pricing (both 0.0) hide it.
        if (plan.originalPrice > plan.price) {
            Text("原价 ¥%.2f".format(plan.originalPrice), fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Spacer(Modifier.height(24.dp))
        Text("支付方式", modifier = Modifier.align(Alignment.Start), fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1677FF), RoundedCornerShape(10.dp))
                .padding(vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) { PaymentMethodLabel("支付宝") }
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = {
                if (activity == null) return@Button
                paying.value = true
                scope.launch {
                    // Any exception from the call becomes a null order, so network errors and
                    // server refusals end in the same failure branch.
                    val order = try {
                        viewModel.apiService.createPayOrder(PayRequest(planType = planType)).body()
                    } catch (e: Exception) {
                        null
                    }
                    val data = order?.data
                    // Success needs both code 0 and order data; a body with code 0 but no data
                    // counts as a failure.
                    if (order?.code == 0 && data != null) {
                        AlipayPaymentJob(activity, data.orderStr, viewModel, data.tradeNo, statusState)
                    } else {
                        // An empty server message becomes null. So message "" and a null body both
                        // show the generic retry text.
                        statusState.value = order?.message?.ifEmpty { null } ?: "创建订单失败，请重试"
                    }
                    // paying is reset on both branches, after AlipayPaymentJob is called or the
                    // error is set, so the button is enabled again.
                    paying.value = false
                }
            },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = !paying.value && pricing != null
        ) { Text("确认支付") }
    }

    // Closing the dialog returns to member_center only after a successful payment.
    statusState.value?.let { status ->
        val close = MemberCenterNavigation2(navController, statusState)
        AlertDialog(
            onDismissRequest = close,
            text = { Text(status) },
            confirmButton = { TextButton(onClick = close) { Text("确定") } }
        )
    }
}
