/*
 * Runs an Alipay payment off the main thread and reports the outcome through statusState. A
 * PayTask is built and its payV2 method is invoked by reflection with the order string. The
 * returned map's resultStatus then picks a message, and every state write and the confirmPayment
 * call happen back on Dispatchers.Main.
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.alipay.sdk.app.PayTask
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlipayPaymentJob(
    activity: Activity,
    orderInfo: String,
    viewModel: MainViewModel,
    orderId: String,
    statusState: MutableState<String?>
) {
    // The whole call runs on Dispatchers.IO, and any exception from building or invoking the task
    // lands in the catch below.
    withContext(Dispatchers.IO) {
        try {
            @Suppress("UNCHECKED_CAST")
            val payV2Method = PayTask::class.java
                .getConstructor(Activity::class.java)
                .newInstance(activity)
                .let { task ->
                    task.javaClass.getMethod("payV2", String::class.java, Boolean::class.java)
                        .invoke(task, orderInfo, true)
                }
            @Suppress("UNCHECKED_CAST")
            val resultMap = payV2Method as Map<String, String>
            // A missing key yields an empty status, which falls through to the failure branch with
            // empty parentheses.
            val resultStatus = resultMap["resultStatus"] ?: ""

            withContext(Dispatchers.Main) {
                when {
                    resultStatus == "9000" -> {
                        statusState.value = "支付确认中..."
                        viewModel.confirmPayment(orderId) { success ->
                            statusState.value = if (success) "🎉 支付成功，VIP已开通"
                                               else "支付处理中，请稍后在'我的'页面查看"
                        }
                    }
                    resultStatus == "6001" -> statusState.value = "已取消支付"
                    else -> statusState.value = "支付失败($resultStatus)，请重试"
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                statusState.value = "调起支付宝失败：${e.message}"
            }
        }
    }
}
