/*
 * Draws a fixed, scrollable privacy-policy page as one Column of Text items, with headings drawn
 * by SectionTitle and paragraphs drawn by SectionBody. No state or data flows in, since every
 * string is hard-coded. The two helpers differ only in style: titles are primary-colored, 16 sp
 * and semi-bold, while bodies are onSurfaceVariant at 14 sp. Bullet lists are built inside single
 * body strings with newline characters rather than separate composables.
 */
package app.ui.screens

import androidx.navigation.NavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PrivacyPolicyScreen(navController: NavController) {
    // Modifier order matters: fillMaxSize first gives the scroll a bounded viewport, and padding
    // before verticalScroll keeps the 20/16 dp inset fixed around that viewport instead of
    // scrolling with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle("生效日期：2025年6月1日")
        Spacer(modifier = Modifier.height(4.dp))

        // The pieces joined with + carry no newline, so they render as one continuous paragraph;
        // the split is only for source layout.
        SectionBody(
            "感谢您使用\"自提醒\"（以下简称\"本应用\"）。我们非常重视您的个人信息和隐私保护。" +
            "本隐私政策旨在向您说明我们如何收集、使用、存储和保护您的个人信息。" +
            "请您在使用本应用前，仔细阅读本政策。"
        )

        SectionTitle("一、我们收集的信息")

        // Each newline in the string starts a new visual line, which is how the numbered
        // subheading and the bullet lines stack inside a single Text.
        SectionBody(
            "1.1 您主动提供的信息\n" +
            "• 账户信息：当您注册/登录时，收集您的用户名、手机号（可选）\n" +
            "• 个人设置：主题偏好、提醒设置、功能开关等个性化配置"
        )

        SectionBody(
            "1.2 我们自动收集的信息\n" +
            "• 设备信息：设备型号、操作系统版本、应用版本号\n" +
            "• 使用数据：功能使用统计（不包括个人内容）\n" +
            "• 崩溃日志：用于改进应用稳定性（不包含个人身份数据）"
        )

        SectionBody(
            "1.3 我们不收集的信息\n" +
            "• 您的倒数日事件内容、待办事项、习惯打卡记录、心情记录仅存储在您本地设备上，我们无权访问\n" +
            "• 除非您主动使用\"数据同步\"功能，否则任何个人数据不会离开您的设备"
        )

        SectionTitle("二、信息的使用方式")

        SectionBody(
            "我们收集的信息仅用于以下目的：\n" +
            "• 提供核心功能（倒数日计算、提醒通知、习惯打卡等）\n" +
            "• 改进应用性能和用户体验\n" +
            "• 发送您主动设置的提醒通知（仅本地推送，不经过我们的服务器）\n" +
            "• 响应您的客服请求"
        )

        SectionBody(
            "我们不会：\n" +
            "• 将您的个人信息出售给第三方\n" +
            "• 使用您的数据进行广告投放\n" +
            "• 在未经您同意的情况下与第三方共享数据"
        )

        SectionTitle("三、信息的存储与安全")

        SectionBody(
            "3.1 本地存储\n" +
            "您的大部分数据（事件、待办、习惯、心情）仅存储在您的设备上，采用 SQLite 数据库存储。"
        )

        SectionBody(
            "3.2 服务器端存储（如您使用同步功能）\n" +
            "• 数据存储在位于中国大陆的服务器上\n" +
            "• 传输过程采用 HTTPS 加密\n" +
            "• 数据库采用访问权限控制\n" +
            "• 您有权随时删除您的云端数据"
        )

        SectionBody(
            "3.3 数据保留\n" +
            "• 本地数据：直到您卸载应用或主动清除数据\n" +
            "• 云端数据：直到您主动删除账户或连续 2 年未登录"
        )

        SectionTitle("四、信息共享")

        SectionBody(
            "我们不会与任何第三方共享您的个人信息，以下情况除外：\n" +
            "1. 获得您的明确同意\n" +
            "2. 法律要求或监管部门要求\n" +
            "3. 为保护本应用或用户的合法权益所必需的"
        )

        SectionBody(
            "我们使用的第三方服务：\n" +
            "• 微信开放平台：如您使用微信登录（仅获取必要的登录凭证）"
        )

        SectionTitle("五、您的权利")

        SectionBody(
            "您有权：\n" +
            "• 访问：在应用内查看您的所有数据\n" +
            "• 更正：随时修改您的个人资料和设置\n" +
            "• 删除：卸载应用即可清除所有本地数据；使用同步功能的用户可在\"设置-账户-删除账户\"中清除云端数据\n" +
            "• 导出：使用\"备份与恢复\"功能导出您的数据（JSON格式）\n" +
            "• 撤回同意：随时关闭推送通知、清除数据"
        )

        SectionTitle("六、儿童隐私")

        SectionBody(
            "本应用主要面向成年人。我们不主动收集 14 岁以下儿童的个人信息。" +
            "如您是监护人，发现儿童向我们提供了个人信息，请联系我们，我们将及时删除。"
        )

        SectionTitle("七、本政策的更新")

        SectionBody(
            "我们可能会不时更新本隐私政策。更新后，我们会在应用内发布通知，" +
            "并更新顶部的\"生效日期\"。如重大变更，我们会提前 7 天通知您。"
        )

        SectionTitle("八、联系我们")

        SectionBody(
            "如您对本隐私政策有任何疑问或建议，请通过以下方式联系我们：\n" +
            "• 邮箱：support@app.example\n" +
            "• 应用内反馈：设置 → 帮助与反馈"
        )

        SectionTitle("九、法律适用")

        SectionBody(
            "本隐私政策的解释及争议解决，适用中华人民共和国法律。"
        )

        // With the preceding 12 dp arrangement gap this leaves 36 dp under the last paragraph when
        // scrolled to the end.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * The 8 dp top padding adds to the Column's 12 dp spacing, so headings get 20 dp above them while
 * consecutive bodies get only 12 dp.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        color = MaterialTheme.colorScheme.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(top = 8.dp),
    )
}

/**
 * A 22 sp line height over 14 sp text loosens wrapped and multi-line bullet text.
 */
@Composable
fun SectionBody(body: String) {
    Text(
        text = body,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 14.sp,
        lineHeight = 22.sp,
    )
}
