/*
 * Builds the profile tab in Jetpack Compose: MyScreen shows either a logged-in profile card or a
 * login card, then a list of function rows. Changing the avatar passes through several pieces of
 * state: a tap on the avatar sets a flag in MyScreen, an effect opens the system image picker, the
 * picked Uri is passed down into LoggedInContent, which starts a UCrop crop activity and, on
 * success, hands the cropped Uri to viewModel.uploadAvatar in a coroutine. User info is reloaded
 * from the view model whenever the lifecycle resumes. The membership header and card depend on a
 * level worked out from isVip and from whether the expiry date falls within the next seven days.
 * FunctionList holds the permission-gate dialog state and shows sync messages as toasts.
 */
package app.ui.screens

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import app.util2.AvatarCache
import app.util2.navigateWithFrequency
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.PermissionGateResult
import com.norrano.zltx.model.User
import com.norrano.zltx.model.UserRole
import com.norrano.zltx.model.checkPermissionGate
import com.norrano.zltx.viewmodel.CapsuleViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import ui.components.showGateDialog

// ==================== 我的页面 ====================
@Composable
fun MyScreen(
    navController: NavController,
    viewModel: MainViewModel,
) {
    // Copied into a local val so the null check before LoggedInContent smart-casts it to a
    // non-null User. It is read during composition, so a new user appears only when this
    // composable recomposes.
    val currentUser = viewModel.currentUser.value
    val isLoggedIn = viewModel.isLoggedIn
    // A null user gives null == true, which is false, so a logged-out screen always counts as
    // non-VIP.
    val isVip = viewModel.currentUser.value?.isVip == true
    val context = LocalContext.current
    // Holds the last Uri returned by the picker and passes it down to LoggedInContent. A cancelled
    // pick stores null, which LoggedInContent ignores.
    val globalSelectedImageUri = remember { mutableStateOf<Uri?>(null) }
    // One-shot trigger. The avatar tap sets it to true, and the effect below launches the picker
    // and then clears it.
    val launchImagePicker = remember { mutableStateOf(false) }
    // The GetContent contract returns the chosen content Uri, or null when the user backs out.
    // Either value overwrites the previous selection.
    val imagePickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            globalSelectedImageUri.value = uri
        }

    // 请求选择图片时打开系统图片选择器
    LaunchedEffect(launchImagePicker.value) {
        // The effect also runs when the key is false, on first composition and right after the
        // reset. Without this check, the picker would open as soon as the screen appears.
        if (launchImagePicker.value) {
            globalSelectedImageUri.value = null
            imagePickerLauncher.launch("image/*")
            // Resetting to false means the next tap changes the key from false to true again. If
            // the flag stayed true, a second tap would not change the key and would not reopen the
            // picker.
            launchImagePicker.value = false
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is moved to the new lifecycle if the owner
    // changes.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // ON_RESUME fires when the user comes back from other screens or activities,
                    // such as the picker, the crop activity or member_center, so membership and
                    // profile data are fetched again. An observer added to an already-resumed
                    // lifecycle also receives ON_RESUME, so one refresh happens when the screen
                    // first appears.
                    viewModel.refreshUserInfo()
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the composable leaves composition stops resume events from
        // calling into the view model after the screen is gone.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The Scaffold padding is applied before verticalScroll, so the scrollable area sits inside
    // the insets instead of scrolling under them.
    Scaffold { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
        ) {
            // Both conditions must hold. A logged-in state with no user object falls through to
            // the login card.
            if (isLoggedIn && currentUser != null) {
                LoggedInContent(
                    user = currentUser,
                    viewModel = viewModel,
                    navController = navController,
                    selectedImageUri = globalSelectedImageUri.value,
                    onPickImage = {
                        launchImagePicker.value = true
                    },
                )
            } else {
                // 未登录状态
                NotLoggedInContent(navController)
            }

            Spacer(Modifier.height(16.dp))

            // FunctionList receives the same login and VIP flags that pick the header, so the rows
            // and the permission gates agree with the card above them.
            FunctionList(viewModel, navController, isLoggedIn, isVip)

            Spacer(Modifier.height(24.dp))
        }
    }
}

// 已登录内容
@Composable
fun LoggedInContent(
    user: User,
    viewModel: MainViewModel,
    navController: NavController,
    selectedImageUri: Uri?,
    onPickImage: () -> Unit,
) {
    // The context is used for the avatar cache lookup, the crop destination and intent, the upload
    // call and Coil's ImageRequest.
    val context = LocalContext.current
    // An empty string stands for "no remote avatar". The isNotEmpty check below relies on this to
    // decide whether to load from the network.
    val avatarUrl = user.avatarUrl ?: ""

    // 本地头像缓存：不存在时尝试备用文件
    val avatarFile = AvatarCache.getAvatarFile(user.id, context)
    // If the per-user cache file does not exist, AvatarCache is asked for a fallback. A null
    // result means no local image, and the remote URL is used instead.
    val localAvatar = if (!avatarFile.exists()) AvatarCache.restoreAvatarFromPrefs(context, avatarFile) else avatarFile
    val hasLocalAvatar = localAvatar != null

    // Kept as the state object rather than its value. The overlay below reads .value, so it shows
    // and hides as the upload flag changes.
    val uploadingAvatar = viewModel.uploadingAvatar
    val scope = rememberCoroutineScope()
    // A separate slot from the incoming selection. The crop launch is keyed on this value and runs
    // only after a non-null Uri has been copied in.
    val pendingCropUri = remember { mutableStateOf<Uri?>(null) }

    // Only a RESULT_OK result that has both an intent and a UCrop output Uri starts an upload. A
    // cancel, a crop error or missing data falls through silently.
    val cropLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val output = UCrop.getOutput(data)
                    if (output != null) {
                        // The upload runs in the composition-bound scope from
                        // rememberCoroutineScope, so it is cancelled if this card leaves
                        // composition before it finishes.
                        scope.launch {
                            viewModel.uploadAvatar(context, user, output)
                        }
                    }
                }
            }
        }

    // Forwards each new non-null selection into pendingCropUri. The initial null and cancelled
    // picks return early and leave any pending crop alone.
    LaunchedEffect(selectedImageUri) {
        if (selectedImageUri == null) return@LaunchedEffect
        pendingCropUri.value = selectedImageUri
    }

    // 选中图片后启动裁剪
    LaunchedEffect(pendingCropUri.value) {
        // A null pending Uri means nothing to crop. The pending Uri is cleared once the crop is
        // launched, so a later selection of the same Uri starts a new crop.
        val source = pendingCropUri.value ?: return@LaunchedEffect
        // Every crop writes to the same file in the app cache directory, so each new crop
        // overwrites the previous output.
        val destination = Uri.fromFile(File(context.cacheDir, "avatar_crop.jpg"))
        // The UCrop intent goes through the StartActivityForResult launcher above, which is where
        // the output Uri is read back.
        cropLauncher.launch(UCrop.of(source, destination).getIntent(context))
        pendingCropUri.value = null
    }

    // 会员是否在 7 天内到期
    val vipExpiringSoon =
        if (user.isVip) {
            // Only VIP users with a non-empty expiry string are checked. A null or empty date
            // means not expiring soon.
            val vipExpireDate = user.vipExpireDate
            if (!vipExpireDate.isNullOrEmpty()) {
                try {
                    // LocalDate.parse accepts only the ISO yyyy-MM-dd form. Any other format
                    // throws, the catch yields false, and the user is treated as a normal active
                    // VIP.
                    val expireDate = LocalDate.parse(vipExpireDate)
                    val today = LocalDate.now()
                    // The window includes both ends. Expiring today counts, and so does expiring
                    // exactly seven days from today. Eight days ahead does not count, and neither
                    // does a date already in the past, so an expired VIP with isVip still true
                    // gets the normal active level.
                    expireDate <= today.plusDays(7) && expireDate >= today
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }

    // 判断会员等级
    val memberLevel =
        when {
            // Level codes used by every when below: 0 for not a member, 3 for expiring soon, and
            // everything else, always 1 here, for active.
            !user.isVip -> 0 // 未开通
            vipExpiringSoon -> 3 // 即将到期
            else -> 1 // 已开通
        }

    // The same pair of colours fills the header gradient and the circular placeholder behind the
    // avatar initial. Changing one changes both.
    val headerColors =
        when (memberLevel) {
            0 ->
                listOf(
                    Color(0xFF667EEA),
                    Color(0xFF764BA2),
                ) // 未开通
            3 ->
                listOf(
                    Color(0xFFFA709A),
                    Color(0xFFFEE140),
                ) // 即将到期
            else ->
                listOf(
                    Color(0xFFF6D365),
                    Color(0xFFFDA085),
                ) // 已开通
        }
    // The text colour follows the same level as the gradient, so name, ID, initial and chevron
    // keep the same colour on each background.
    val headerTextColor =
        when (memberLevel) {
            0 -> Color.White
            3 -> Color(0xFF6B1F3A)
            else -> Color(0xFF5A3A00)
        }

    // The yearly price wins whenever yearlyEnabled is set. The monthly price is used only if it is
    // positive. Missing pricing or a zero monthly price shows the loading text. For example,
    // yearlyEnabled with yearlyPrice 68.0 gives "¥68.00/年", and a monthly price of 6.5 gives
    // "¥6.50/月".
    val priceText =
        viewModel.vipPricing?.let { pricing ->
            if (pricing.yearlyEnabled) {
                "¥%.2f/年".format(pricing.yearlyPrice)
            } else if (pricing.monthlyPrice > 0) {
                "¥%.2f/月".format(pricing.monthlyPrice)
            } else {
                "加载中..."
            }
        } ?: "加载中..."

    // The whole card opens personal_center. The avatar tap handler and the member buttons inside
    // it have their own click handlers for picking an image and opening member_center.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable {
                    navController.navigateWithFrequency("personal_center") {}
                },
        shape = RoundedCornerShape(16.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column {
            // 顶部渐变头部区域
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.linearGradient(headerColors),
                        ).padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 40.dp),
            ) {
                // Layout order: avatar circle, spacer, a weighted column for name and ID, then a
                // chevron. Weight 1f lets a long name shrink the column instead of pushing the
                // chevron off screen.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // 头像（本地缓存优先）
                    Box(
                        modifier =
                            Modifier
                                .size(60.dp)
                                .clip(CircleShape)
                                .background(Color.White.copy(alpha = 0.2f))
                                .border(
                                    2.dp,
                                    Color.White.copy(alpha = 0.6f),
                                    CircleShape,
                                ).pointerInput(Unit) {
                                    // Tapping the avatar only raises the picker request in
                                    // MyScreen through onPickImage. The crop and upload follow
                                    // from the state changes described above.
                                    detectTapGestures(onTap = { onPickImage() })
                                },
                    ) {
                        // 始终显示首字母作为底图
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .background(
                                        Brush.linearGradient(headerColors),
                                    ),
                        )
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The initial falls back from nickname to username to "?". For
                            // example, an empty nickname and the username "amy" give "A". The
                            // initial is always drawn, so it shows while an image loads or if it
                            // fails.
                            val initial =
                                user.nickname.firstOrNull()?.toString()?.uppercase()
                                    ?: user.username.firstOrNull()?.toString()?.uppercase()
                                    ?: "?"
                            Text(
                                text = initial,
                                color = headerTextColor,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                        // A local cached file takes priority over the remote URL. Both Coil caches
                        // are turned off so that a file rewritten at the same path is decoded
                        // again instead of served from memory or disk.
                        if (hasLocalAvatar && localAvatar != null) {
                            // Keying on avatarUrl recreates the AsyncImage when the URL changes,
                            // so a new upload makes the same local file path load again.
                            key(user.avatarUrl) {
                                AsyncImage(
                                    model =
                                        ImageRequest
                                            .Builder(context)
                                            .data(localAvatar)
                                            .diskCachePolicy(
                                                CachePolicy.DISABLED,
                                            ).memoryCachePolicy(
                                                CachePolicy.DISABLED,
                                            ).build(),
                                    contentDescription = "头像",
                                    modifier =
                                        Modifier
                                            .fillMaxSize()
                                            .clip(CircleShape),
                                )
                            }
                        } else if (avatarUrl.isNotEmpty()) {
                            // The remote avatar goes through Coil's default request, with its
                            // normal caching, and draws over the initial once it arrives.
                            AsyncImage(
                                model = avatarUrl,
                                contentDescription = "头像",
                                modifier =
                                    Modifier
                                        .fillMaxSize()
                                        .clip(CircleShape),
                            )
                        }
                        // While the upload flag is true, a dark overlay with a small spinner
                        // covers whichever avatar layer is showing.
                        if (uploadingAvatar.value) {
                            Box(
                                modifier =
                                    Modifier
                                        .fillMaxSize()
                                        .background(Color.Black.copy(alpha = 0.4f)),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp,
                                )
                            }
                        }
                    }

                    Spacer(Modifier.width(16.dp))

                    Column(modifier = Modifier.weight(1f)) {
                        // The display name falls back from nickname to username to the literal
                        // "用户". The text is limited to one line with an ellipsis, so long names
                        // never wrap.
                        val nickname = user.nickname.ifEmpty { user.username.ifEmpty { "用户" } }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = nickname,
                                color = headerTextColor,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier.weight(1f, fill = false),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }

                        // ID 显示：uid 在 1..100 内时显示创始会员标签，否则显示普通 ID
                        val uidValue = user.uid.toIntOrNull()
                        // uid is a string. Non-numeric values, such as "abc", give null and take
                        // the plain ID branch. Only parsed values from 1 to 100 show the founder
                        // badge, so "42" shows it and "101" does not.
                        if (uidValue != null && uidValue in 1..100) {
                            // uid 在 1..100：显示创始会员标签
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = "ID:",
                                    color = headerTextColor.copy(alpha = 0.7f),
                                    fontSize = 12.sp,
                                )
                                Spacer(Modifier.width(3.dp))
                                // take(6) limits the uid shown next to the badge to at most six
                                // characters.
                                Text(
                                    text =
                                        user.uid
                                            .take(6),
                                    color = headerTextColor.copy(alpha = 0.7f),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    letterSpacing = 0.5.sp,
                                )
                                Spacer(Modifier.width(6.dp))
                                Box(
                                    modifier =
                                        Modifier
                                            .background(
                                                Color(0xFF854F0B),
                                                RoundedCornerShape(6.dp),
                                            ).padding(
                                                horizontal = 6.dp,
                                                vertical = 1.dp,
                                            ),
                                ) {
                                    Text(
                                        text = "创始会员",
                                        color = Color(0xFFFAC775),
                                        fontSize = 9.sp,
                                        fontWeight = FontWeight.Medium,
                                        letterSpacing = 0.3.sp,
                                    )
                                }
                            }
                        } else {
                            // 普通 ID 显示
                            Text(
                                text = "ID: ${user.uid.ifEmpty { "-" }}",
                                color = headerTextColor.copy(alpha = 0.7f),
                                fontSize = 12.sp,
                            )
                        }
                    }

                    // The chevron only signals that the card opens personal_center. The card's own
                    // clickable handles the tap.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "个人中心",
                        modifier = Modifier.size(20.dp),
                        tint = headerTextColor.copy(alpha = 0.6f),
                    )
                }
            }

            // 会员状态区域（根据等级显示不同内容）
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .offset(y = (-20).dp),
            ) {
                // The membership card's container is shifted up 20dp with offset, so it overlaps
                // the header's 40dp bottom padding. Offset does not change the measured layout, so
                // the 20dp it moved up remains as empty space below it, before the divider.
                when (memberLevel) {
                    0 -> {
                        // 未开通：深色渐变卡片
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(
                                        Brush.linearGradient(
                                            colors =
                                                listOf(
                                                    Color(0xFF1A1A2E),
                                                    Color(0xFF16213E),
                                                    Color(0xFF0F3460),
                                                ),
                                        ),
                                        RoundedCornerShape(14.dp),
                                    ).padding(16.dp),
                        ) {
                            Column {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = "👑",
                                        fontSize = 16.sp,
                                    )
                                    Spacer(Modifier.width(7.dp))
                                    Text(
                                        text = "解锁全部特权",
                                        color = Color(0xFFFBD38D),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                                Spacer(Modifier.height(6.dp))
                                Text(
                                    text = "无广告 · 所有功能 · 云端同步",
                                    color = Color.White.copy(alpha = 0.65f),
                                    fontSize = 11.sp,
                                )
                                Spacer(Modifier.height(12.dp))
                                // 立即开通按钮（金色渐变）
                                Box(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .background(
                                                Brush.linearGradient(
                                                    colors =
                                                        listOf(
                                                            Color(0xFFF6D365),
                                                            Color(0xFFFDA085),
                                                        ),
                                                ),
                                                RoundedCornerShape(9.dp),
                                            ).padding(vertical = 10.dp)
                                            .clickable {
                                                // Here clickable comes after the padding, so only
                                                // the area inside the button's 10dp vertical padding
                                                // responds to taps.
                                                navController.navigateWithFrequency("member_center") {}
                                            },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = "立即开通 · $priceText →",
                                        color = Color(0xFF7B3F00),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        }
                    }
                    // The expiring-soon card shows the raw expiry string and a renewal button with
                    // the same member_center route and price text as the signup button.
                    3 -> {
                        // 即将到期：橙色渐变卡片
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(
                                        Brush.linearGradient(
                                            colors =
                                                listOf(
                                                    Color(0xFF8B2C4A),
                                                    Color(0xFFF57F17),
                                                ),
                                        ),
                                        RoundedCornerShape(14.dp),
                                    ).padding(16.dp),
                        ) {
                            Column {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = "⏰",
                                        fontSize = 16.sp,
                                    )
                                    Spacer(Modifier.width(7.dp))
                                    Text(
                                        text = "会员即将到期",
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                                Spacer(Modifier.height(6.dp))
                                // vipExpireDate is shown as stored. Null shows "-", though this
                                // branch is reached only after a non-empty date parsed
                                // successfully.
                                Text(
                                    text =
                                        "到期时间：${user.vipExpireDate ?: "-"}，续费继续享受所有特权",
                                    color = Color.White.copy(alpha = 0.9f),
                                    fontSize = 11.sp,
                                )
                                Spacer(Modifier.height(12.dp))
                                // 立即续费按钮（白色背景）
                                Box(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .background(Color.White, RoundedCornerShape(9.dp))
                                            .padding(vertical = 10.dp)
                                            .clickable {
                                                navController.navigateWithFrequency("member_center") {}
                                            },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = "立即续费 · $priceText →",
                                        color = Color(0xFF8B2C4A),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        // 已开通：普通卡片
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(
                                        MaterialTheme.colorScheme.surface,
                                        RoundedCornerShape(14.dp),
                                    ).border(
                                        1.5.dp,
                                        Color(0xFFF6D365), // 金色边框
                                        RoundedCornerShape(14.dp),
                                    ).clickable {
                                        // Unlike the two buttons above, clickable here comes
                                        // before padding(16.dp), so the whole bordered card,
                                        // padding included, opens member_center.
                                        navController.navigateWithFrequency("member_center") {}
                                    }.padding(16.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column {
                                    // Known plan types map to their labels. Null or any other
                                    // string gets the generic "会员 · 已激活" text.
                                    val memberTypeText =
                                        when (user.vipPlanType) {
                                            "lifetime" -> "永久会员 · 已激活"
                                            "monthly" -> "月度会员 · 已激活"
                                            "yearly" -> "年度会员 · 已激活"
                                            else -> "会员 · 已激活"
                                        }
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Text(
                                            text = "✨",
                                            fontSize = 16.sp,
                                        )
                                        Spacer(Modifier.width(7.dp))
                                        Text(
                                            text = memberTypeText,
                                            color = Color(0xFF7B3F00),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.SemiBold,
                                        )
                                    }
                                    Spacer(Modifier.height(5.dp))
                                    Text(
                                        text = "到期时间：${user.vipExpireDate ?: "-"}",
                                        color =
                                            MaterialTheme.colorScheme.onSurfaceVariant,
                                        fontSize = 11.sp,
                                    )
                                }
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = Color(0xFFF6D365), // 金色箭头
                                )
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(4.dp))
            // A divider separates the membership section from the stats row. Its colour is
            // outlineVariant at half alpha.
            Divider(
                color =
                    MaterialTheme.colorScheme.outlineVariant
                        .copy(alpha = 0.5f),
            )

            // 底部统计数据
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // 倒数日
                StatItem(label = "倒数日", value = "${viewModel.events.value.size}")
                // 待办
                StatItem(
                    label = "待办",
                    value = "${viewModel.uncompletedTodoCount}",
                )
                // 清单
                StatItem(
                    label = "清单",
                    value = "${viewModel.simpleTodos.value.size}",
                )
                // 打卡
                StatItem(label = "打卡", value = "${viewModel.habits.value.size}")
                // 连续
                val longestStreak = longestStreak(viewModel.habitCheckDates.value)
                // The longest streak is worked out again on every recomposition from the whole
                // habitCheckDates map, and "天" is added after it. An empty map shows "0天".
                StatItem(label = "连续", value = "${longestStreak}天")
            }
        }
    }
}

// 未登录内容
@Composable
fun NotLoggedInContent(navController: NavController) {
    // The whole card is one click target that opens login. The login and register halves are
    // display only and have no handlers of their own.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable {
                    navController.navigateWithFrequency("login") {}
                },
        shape = RoundedCornerShape(16.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Equal weights split the row into two halves of the same width, with each icon and
            // label centred in its half.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(vertical = 8.dp),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Person,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "登录",
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(vertical = 8.dp),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "注册",
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        }
    }
}

// 统计项
@Composable
fun StatItem(
    label: String,
    value: String,
) {
    // Shows the value above its label, both centred. The five items share the row through
    // SpaceBetween.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = value,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            text = label,
            fontSize = 11.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

// 计算最长连续打卡天数
fun longestStreak(checkDates: Map<Long, Set<String>>): Int {
    // Each key's set of date strings is scored on its own. A run never continues across keys, and
    // the result is the best run over all keys.
    if (checkDates.isEmpty()) return 0
    var best = 0
    for ((_, dateStrings) in checkDates) {
        if (dateStrings.isEmpty()) continue
        // A single date counts as a streak of 1 without being parsed.
        if (dateStrings.size == 1) {
            best = maxOf(best, 1)
            continue
        }
        // Strings that LocalDate.parse cannot read are dropped before sorting. The ascending order
        // lets consecutive days be found by comparing neighbours.
        val sorted =
            dateStrings
                .mapNotNull { runCatching { LocalDate.parse(it) }.getOrNull() }
                .sorted()
        var streak = 1
        for (i in 1 until sorted.size) {
            val diff =
                ChronoUnit.DAYS
                    .between(sorted[i - 1], sorted[i])
            // Only a gap of exactly one day extends the run. Any other gap records the run and
            // restarts it. For example, days 1, 2, 3 and 5 give gaps of 1, 1 and 2, so a run of 3
            // is recorded at the gap and the final run is 1.
            if (diff == 1L) {
                streak++
            } else {
                if (streak > best) best = streak
                streak = 1
            }
        }
        // Runs are only recorded when a gap appears, so the run that reaches the last sorted date
        // must be checked here. Without this step, days 1 to 4 with no gap would never record
        // their run of 4.
        if (streak > best) best = streak
    }
    return best
}

// 功能列表
@Composable
fun FunctionList(
    viewModel: MainViewModel,
    navController: NavController,
    isLoggedIn: Boolean,
    isVip: Boolean,
) {
    // 权限门控弹窗状态
    val gateResult = remember { mutableStateOf<PermissionGateResult?>(null) }
    // A non-null result shows the gate dialog on every composition until onDismiss clears it. The
    // same state object is passed to SyncClickAction below, which is how a sync tap can set it.
    gateResult.value?.let { result ->
        result.showGateDialog(
            onDismiss = { gateResult.value = null },
            onLogin = { navController.navigateWithFrequency("login") {} },
            onUpgrade = { navController.navigateWithFrequency("member_center") {} },
        )
    }
    // When this flag is true, the capsule gate result is worked out again on each composition and
    // shown in the same dialog, and dismissing the dialog clears the flag.
    val capsuleGateResult = remember { mutableStateOf(false) }
    if (capsuleGateResult.value) {
        val result =
            checkPermissionGate(
                role =
                    when {
                        // Role order matters. Not being logged in always gives GUEST even if isVip
                        // is true. Only logged-in VIPs get VIP, and everyone else gets NORMAL.
                        !isLoggedIn ->
                            UserRole.GUEST
                        isVip ->
                            UserRole.VIP
                        else -> UserRole.NORMAL
                    },
                feature = Feature.CAPSULE,
            )
        result.showGateDialog(
            onDismiss = { capsuleGateResult.value = false },
            onLogin = { navController.navigateWithFrequency("login") {} },
            onUpgrade = { navController.navigateWithFrequency("member_center") {} },
        )
    }

    // 胶囊待审核数量
    val capsuleViewModel: CapsuleViewModel = androidx.hilt.navigation.compose.hiltViewModel()
    // collectAsState subscribes this composable to pendingCount, so changes to the pending count
    // trigger recomposition.
    capsuleViewModel.pendingCount.collectAsState()

    Column {
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        ) {
            // Each onClick value is produced by calling these builders during composition, and
            // each returns the () -> Unit that FunctionItem runs on click.
            FunctionItem(
                icon = Icons.Filled.Settings,
                title = "设置工具",
                onClick = SettingsToolsClick(navController),
            )
            FunctionItem(
                icon = Icons.Filled.Save,
                title = "本地备份",
                onClick = BackupRestoreAction(navController),
            )
            // The cloud sync row is composed only for logged-in users. Its status flow is
            // collected only inside this branch.
            if (isLoggedIn) {
                // 使用 MainViewModel 的 syncStatusUi 显示同步状态
                val syncStatusUi by viewModel.syncStatusUi.collectAsState()
                // The safe calls bind tighter than the Elvis operator. Live status text wins.
                // Otherwise a non-empty last-sync time is shown with a "· " prefix, so "x" becomes
                // "· x". An empty or null time gives no trailing text.
                val trailingText =
                    syncStatusUi?.text ?: viewModel.lastSyncTimeText
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { "· $it" }
                // With no status, the colour falls back to the same Long ARGB value that
                // FunctionItem uses as its default trailingColor.
                val trailingColor =
                    when (val c = syncStatusUi?.color) {
                        null -> 0xFF9E9E9E
                        else -> c
                    }
                // The sync handler receives both flags, the view model and the gate state, so a
                // tap can either start work in the view model or raise the permission dialog.
                FunctionItem(
                    icon = Icons.Filled.CloudSync,
                    title = "云端同步",
                    onClick = SyncClickAction(isLoggedIn, isVip, viewModel, gateResult),
                    trailing = trailingText,
                    trailingColor = trailingColor,
                )
            }
            // Starts at 0, which keeps the badge hidden until the loader writes a real count into
            // this state.
            val unreadCount = remember { mutableStateOf(0) }
            // Keyed on Unit, so the loader runs once each time this list enters composition. It
            // gets the MutableState itself so it can update the badge.
            LaunchedEffect(Unit) { UnreadCountLoader(viewModel, unreadCount) }
            FunctionItem(
                icon = Icons.Default.Info,
                title = "消息中心",
                onClick = NavigateMessagesAction(navController),
                badge = unreadCount.value,
            )
        }

        Spacer(Modifier.height(12.dp))
    }

    val context = LocalContext.current
    // syncMessage is collected as state so that the toast effect below is keyed on its current
    // value.
    val syncMessage by viewModel.syncMessage.collectAsState()

    // 监听 syncMessage 并显示 toast
    LaunchedEffect(syncMessage) {
        // Null and empty messages are ignored. The effect is keyed on the message value, so the
        // same text arriving twice in a row shows only one toast.
        if (syncMessage.isNullOrEmpty()) return@LaunchedEffect
        Toast
            .makeText(
                context,
                syncMessage,
                Toast.LENGTH_SHORT,
            ).show()
    }
}

// 功能分组
@Composable
fun FunctionGroup(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Draws a small title above a surface-coloured card. The caller's content runs in a Column
    // inside the card, so its rows stack vertically.
    Column {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
        )
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        ) {
            // Passing the lambda as the Column content gives it ColumnScope, so callers can use
            // weight and alignment modifiers.
            Column(content = content)
        }
    }
}

// 功能列表项
@Composable
fun FunctionItem(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    badge: Int = 0,
    trailing: String? = null,
    trailingColor: Long = 0xFF9E9E9E,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole row including its padding is the touch target.
    // Each tap is logged under the SYNC_CLICK tag before onClick runs.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable {
                    Log.d("SYNC_CLICK", "FunctionItem clicked")
                    onClick()
                }.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                )
                // Trailing text appears right after the title only when it is non-null.
                // Color(Long) reads trailingColor as a packed ARGB value.
                if (trailing != null) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = trailing,
                        color = Color(trailingColor),
                        fontSize = 13.sp,
                    )
                }
                // The badge is drawn only for positive counts. Zero and negative values hide it.
                if (badge > 0) {
                    Spacer(Modifier.width(6.dp))
                    Box(
                        modifier =
                            Modifier
                                .background(Color(0xFFFF4444), RoundedCornerShape(10.dp))
                                .padding(horizontal = 6.dp, vertical = 1.dp),
                    ) {
                        // Counts above 99 are capped in the label. For example, 150 shows "99+"
                        // and 7 shows "7".
                        Text(
                            text = if (badge > 99) "99+" else "$badge",
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
            // The optional subtitle is placed under the title row inside the weighted column, so
            // it shares the row's width with the chevron.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
            }
        }
        // Every row ends with the same chevron. The weighted column before it keeps the chevron
        // against the end edge.
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Counts the unread messages for the message-centre badge: the server's list, or the cached one
 * (with its local read marks) when the server gives nothing.
 */
suspend fun UnreadCountLoader(viewModel: MainViewModel, unreadCount: MutableState<Int>) {
    val messages = viewModel.getMessages().ifEmpty { viewModel.cachedMessages }
    unreadCount.value = messages.count { !it.isRead }
}
