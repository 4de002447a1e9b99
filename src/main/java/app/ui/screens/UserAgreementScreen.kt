/*
 * Shows a fixed user agreement, written as Chinese string literals, in one vertically scrollable
 * Compose column. Each numbered section is a SectionTitle call followed by one or more SectionBody
 * calls, and they appear on screen in the order they are called. The only state is the remembered
 * scroll position, so the screen looks the same on every composition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@Composable
fun UserAgreementScreen(navController: NavController) {
    // Modifier order matters here: fillMaxSize gives verticalScroll a bounded viewport to scroll
    // within. Because padding comes before verticalScroll, the 20dp side and 16dp top and bottom
    // insets sit outside the scrolling content and stay fixed while the text moves.
    // rememberScrollState keeps the scroll offset across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle("生效日期：2025年6月1日")
        // spacedBy also puts its 12dp gap around this Spacer, so the gap between the date line and
        // the opening paragraph is 12 + 4 + 12 = 28dp, not 4dp.
        Spacer(modifier = Modifier.height(4.dp))
        SectionBody(
            "欢迎您使用\"自提醒\"（以下简称\"本应用\"）。在使用本应用前，请您仔细阅读本协议。一旦您下载、安装或使用本应用，即视为您已同意本协议的全部内容。"
        )
        // 一、服务内容
        SectionTitle("一、服务内容")
        // The bullet list is one concatenated string with embedded "\n" breaks, so it renders as a
        // single body block. Adding a service means adding a line to this string, not a new call.
        SectionBody(
            "1.1 本应用为用户提供以下服务：\n" +
                    "• 倒数日/纪念日计算与管理\n" +
                    "• 待办事项管理（Todo）\n" +
                    "• 习惯打卡与统计分析\n" +
                    "• 心情记录与情绪追踪\n" +
                    "• 日历视图与农历节日查询\n" +
                    "• 日期计算器\n" +
                    "• 桌面小组件"
        )
        SectionBody("1.2 本应用保留随时修改、中断或终止部分或全部服务的权利，且不承担因此产生的赔偿责任。")
        // 二、用户账户
        SectionTitle("二、用户账户")
        SectionBody("2.1 账户注册\n" +
                "• 您可以选择注册账户或使用访客模式\n" +
                "• 注册账户需提供有效的手机号或用户名\n" +
                "• 您有责任保管好您的账户密码，因密码泄露导致的数据丢失由您自行承担")
        SectionBody("2.2 账户使用\n" +
                "• 每个账户仅限本人使用，不得转让、出借或授权他人使用\n" +
                "• 如我们发现账户存在异常活动，有权暂时冻结该账户")
        SectionBody("2.3 会员服务（如有）\n" +
                "• 会员服务为自愿购买，购买后不支持无理由退款\n" +
                "• 会员权益以购买页面说明为准\n" +
                "• 会员有效期到期后将自动失效，不自动续费（除非您主动开启）")
        // 三、用户行为规范
        SectionTitle("三、用户行为规范")
        SectionBody("您承诺不从事以下行为：\n" +
                "• 利用本应用从事任何违法、违规活动\n" +
                "• 上传含有病毒、木马、恶意代码的文件\n" +
                "• 对本应用进行反向工程、反编译、破解\n" +
                "• 利用本应用干扰、破坏其他用户的使用体验\n" +
                "• 上传侵犯他人知识产权的内容（如图标、图片等）\n" +
                "• 使用本应用发送垃圾信息、骚扰信息")
        SectionBody("如违反上述规定，我们有权：\n" +
                "• 删除违规内容\n" +
                "• 限制或终止您的账户\n" +
                "• 依法向有关监管部门举报")
        // 四、知识产权
        SectionTitle("四、知识产权")
        SectionBody("4.1 本应用的所有权利\n" +
                "• 本应用（包括但不限于软件代码、UI设计、图标、文档）的知识产权归开发者所有\n" +
                "• 未经书面许可，不得复制、修改、传播本应用的任何部分")
        SectionBody("4.2 您的内容\n" +
                "• 您在使用本应用过程中产生的数据（事件、待办、习惯打卡、心情记录等）归您个人所有\n" +
                "• 我们承诺：不会未经您的同意访问、使用或分享您的个人数据\n" +
                "• 您有权随时通过\"备份与恢复\"功能导出您的数据，或通过卸载应用清除数据")
        // 五、免责声明
        SectionTitle("五、免责声明")
        // The "\n\n" puts a blank line inside one block, so that gap does not come from the
        // column's 12dp spacing.
        SectionBody("重要提示，请仔细阅读：\n\n" +
                "5.1 本应用按\"原样\"提供，不提供任何形式的保证（包括但不限于适用性、可靠性、准确性）。")
        SectionBody("5.3 数据丢失\n" +
                "• 我们已尽力保护您的数据安全，但因不可抗力（如设备丢失、系统崩溃、误删等）导致的数据丢失，我们不承担赔偿责任\n" +
                "• 建议您定期使用\"备份与恢复\"功能备份数据")
        SectionBody("5.4 第三方服务\n" +
                "• 本应用可能集成第三方服务（如微信登录）\n" +
                "• 第三方服务的质量和安全性由其提供者负责，我们不承担责任")
        // 六、服务的变更与终止
        SectionTitle("六、服务的变更与终止")
        // The three clauses share one body call and are separated by blank lines, not by column
        // spacing.
        SectionBody("6.1 我们保留随时修改、暂停或终止部分或全部服务的权利，且无需事先通知。\n\n" +
                "6.2 如您违反本协议，我们有权限制或终止向您提供服务，且不退还已支付的费用（如有）。\n\n" +
                "6.3 因不可抗力（如自然灾害、政府行为、网络运营商故障等）导致服务中断，我们不承担责任。")
        // 七、隐私保护
        SectionTitle("七、隐私保护")
        SectionBody(
            "您的隐私对我们非常重要。本应用如何处理您的个人信息，请查阅《隐私政策》，该政策为本协议不可分割的一部分。"
        )
        // 八、争议解决
        SectionTitle("八、争议解决")
        SectionBody("8.1 如您对本协议或服务有任何争议，应首先通过友好协商解决。\n\n" +
                "8.2 协商不成的，任何一方均可向开发者所在地的人民法院提起诉讼。\n\n" +
                "8.3 本协议的解释、效力及争议解决，均适用中华人民共和国法律。")
        // 九、其他
        SectionTitle("九、其他")
        SectionBody("9.1 如本协议的任何条款被认定为无效或不可执行，不影响其他条款的效力。\n\n" +
                "9.2 本协议所有条款的标题仅为方便阅读，不具有法律约束力。\n\n" +
                "9.3 我们保留随时修改本协议的权利。修改后的协议将在应用内公布，并注明生效日期。如您继续使用本应用，视为您接受修改后的协议。")
        // 十、联系我们
        SectionTitle("十、联系我们")
        // The contact channels are listed as bullet lines in the same single-string format as the
        // other lists.
        SectionBody(
            "如您对本协议有任何疑问，请通过以下方式联系我们：\n" +
                    "• 邮箱：contact@mail.example\n" +
                    "• 应用内反馈：设置 → 帮助与反馈"
        )
        // 附录：开源协议说明（如适用）
        SectionTitle("附录：开源协议说明（如适用）")
        SectionBody(
            "本应用部分功能使用了开源软件，遵循相应的开源协议（如 Apache 2.0、MIT 等）。" +
                    "我们衷心感谢开源社区的贡献。"
        )
        // The bottom margin adds up to 12dp from spacedBy, plus this 24dp, plus the 16dp vertical
        // padding, for 52dp below the last paragraph.
        Spacer(modifier = Modifier.height(24.dp)) // 底部留白
    }
}
