/*
 * Runs family onboarding as one composable whose remembered flags pick the page: a role picker, a
 * create-family form, a join-by-code form, or a success page after a create or a join. The `when`
 * below checks createdFamilyId first, then justJoined, then isJoinMode, so a success flag always
 * wins over the mode it came from. The form fields write to local state, and the create and join
 * buttons pass that state to kidVM and set the success flags from their callbacks. Separately, the
 * view model's currentFamily is collected. When it becomes non-null outside both modes, the screen
 * moves to kid_home and drops itself from the back stack.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import com.norrano.zltx.viewmodel.joinFamily
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norrano.zltx.viewmodel.KidViewModel
import app.util2.navigateSafely

/**
 * navController carries every exit to kid_home. kidVM supplies currentFamily and receives the
 * recover, create and join calls, and it is handed to the copy action.
 */
@Composable
fun KidOnboardingScreen(
    navController: NavController,
    kidVM: KidViewModel
) {
    // Must be non-blank before the create button enables.
    var familyName by remember { mutableStateOf("") }
    // Create-form age, starting at 6. A value of 0 stands for an empty field and keeps the create
    // button disabled.
    var childAge by remember { mutableIntStateOf(6) }
    // Switches the main page between the role picker and the create form. While it is true, the
    // family-id effect does not navigate.
    var isCreateMode by remember { mutableStateOf(false) }
    // Set only by the createFamily callback. Once true, it outranks every other branch of the when
    // below.
    var createdFamilyId by remember { mutableStateOf(false) }
    // Holds the code returned by createFamily, for display on the create success page.
    var inviteCode by remember { mutableStateOf("") }
    // True from the create tap until the createFamily callback runs.
    var isCreating by remember { mutableStateOf(false) }

    // 加入模式：输入绑定码
    var joinCode by remember { mutableStateOf("") }

    // 加入模式：角色选择（true=孩子/打卡者，false=家长）
    var isChildRole by remember { mutableStateOf(false) }
    // Text under the code field, from the local checks or the joinFamily callback. It is cleared
    // on each code edit, on back, and when a role card is picked.
    var joinError by remember { mutableStateOf<String?>(null) }
    // Set by either role card, and still true after a successful join. That keeps the family-id
    // effect from navigating while the join success page shows.
    var isJoinMode by remember { mutableStateOf(false) }

    // 加入模式的字段
    var childName by remember { mutableStateOf("") }
    // Join-form age, kept apart from the create form's childAge. It is only sent when joining as a
    // child.
    var childAgeInput by remember { mutableIntStateOf(6) }
    // Set only when joinFamily reports success. It is checked before isJoinMode, so the success
    // page replaces the form.
    var justJoined by remember { mutableStateOf(false) }
    // Relation chosen in join mode, separate from the create form's parentRelation. It is sent as
    // roleLabel only when joining as a parent.
    var joinRelation by remember { mutableStateOf("爸爸") }

    // Collected as state. Its id keys the navigation effect below, so that effect reruns each time
    // the id changes.
    val currentFamily by kidVM.currentFamily.collectAsState()
    // Handed to CopyFamilyCodeAction together with kidVM.
    val context = LocalContext.current
    // Bound to this composition, so the join coroutine launched on it is cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // 本机还没有家庭时，先看服务器上是否已有本账号的家庭（换机/重装）
    LaunchedEffect(Unit) { kidVM.tryRecoverFamilyData { } }
    // Runs on entry and again whenever the family id changes. A null family keeps the user here. A
    // non-null one leaves for kid_home from the role picker; while creating or joining, the success
    // page shows first and its own button goes on.
    LaunchedEffect(currentFamily?.id) {
        // The two mode flags are read only when the effect runs. Entering or leaving a mode later
        // does not rerun it; only a new family id does.
        if (currentFamily != null && !isCreateMode && !isJoinMode) navController.navigateSafely("kid_home") { OnboardingNavAction(this) }
    }

    when {
        // ── 步骤2：创建成功 ──
        createdFamilyId -> {
            // Create success page. It is the first branch of the when, so it is reached only after
            // the createFamily callback.
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(60.dp))
                Text("🎉", fontSize = 48.sp)
                Spacer(Modifier.height(16.dp))
                Text("家庭已创建！", fontSize = 20.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(8.dp))
                // Shows whatever string createFamily returned, with no formatting or length check
                // here.
                Text(
                    "绑定码：${inviteCode}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp, fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    "将此码告诉家人，他们即可加入",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp
                )
                // Copying is handed to CopyFamilyCodeAction, built from kidVM and context. This
                // page does not pass inviteCode to it.
                TextButton(onClick = CopyFamilyCodeAction(kidVM, context)) { Text("复制绑定码", fontSize = 13.sp) }
                Spacer(Modifier.height(32.dp))

                // 默认习惯
                Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer)) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Uses the create form's childName, trimmed the same way as when it was
                        // sent. The four tasks and their points below are fixed text, not read
                        // from the view model.
                        Text("已为${childName.trim()}创建默认任务", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Spacer(Modifier.height(8.dp))
                        Text("\uD83D\uDECF\uFE0F 按时起床  +5", fontSize = 13.sp)
                        Text("📚 整理书包  +5", fontSize = 13.sp)
                        Text("🎹 练钢琴 +8", fontSize = 13.sp)
                        Text("🦷 刷牙洗脸  +5", fontSize = 13.sp)
                    }
                }
                Spacer(Modifier.height(24.dp))

                // popUpTo with inclusive removes kid_onboarding from the back stack, so back from
                // kid_home does not return here. These are the same options that
                // OnboardingNavAction applies.
                Button(
                onClick = { navController.navigateSafely("kid_home") { popUpTo("kid_onboarding") { inclusive = true } } },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(12.dp)
                ) { Text("开始使用", fontSize = 15.sp) }
            }
        }

        // ── 步骤2：加入成功 ──
        justJoined -> {
            // Join success page. Its wording and button text follow isChildRole, which still holds
            // the value chosen on the role card.
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(60.dp))
                Text(if (isChildRole) "🎉" else "👋", fontSize = 48.sp)
                Spacer(Modifier.height(16.dp))
                Text(if (isChildRole) "加入成功！" else "已加入家庭！", fontSize = 20.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(8.dp))
                Text(
                    if (isChildRole) "快去完成今天的习惯打卡吧！" else "现在可以管理孩子的习惯了",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp
                )
                Spacer(Modifier.height(32.dp))
                // Same exit as the create success page, also removing kid_onboarding from the back
                // stack.
                Button(
                onClick = { navController.navigateSafely("kid_home") { popUpTo("kid_onboarding") { inclusive = true } } },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(12.dp)
                ) { Text(if (isChildRole) "开始打卡" else "开始使用", fontSize = 15.sp) }
            }
        }

        // ── 加入模式：输入绑定码 ──
        isJoinMode -> {
            // Join form. verticalScroll together with imePadding keeps the lower fields and the
            // button reachable while the keyboard is open.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp)
                    .verticalScroll(rememberScrollState())
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(40.dp))
                // isChildRole, set by the role card, chooses the icon and the title. It also
                // decides whether the name and age fields or the relation chips appear.
                Text(if (isChildRole) "🧒" else "👨", fontSize = 48.sp)
                Spacer(Modifier.height(16.dp))
                Text(if (isChildRole) "加入家庭打卡" else "加入已有家庭", fontSize = 18.sp, fontWeight = FontWeight.Medium)
                // The code field below keeps only letters and digits, caps the result at six
                // characters, then uppercases it: "ab-12 cd9" → "ab12cd9" → "ab12cd" → "AB12CD".
                // Any Unicode letter passes the filter, and every edit clears joinError.
                Spacer(Modifier.height(24.dp))

                // ── 绑定码输入 ──
                OutlinedTextField(
                    value = joinCode,
                    onValueChange = { joinCode = it.filter { c -> c.isLetterOrDigit() }.take(6).uppercase(); joinError = null },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("家庭绑定码") },
                    placeholder = { Text("输入6位绑定码") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii)
                )

                // 错误提示
                joinError?.let { err ->
                    Spacer(Modifier.height(4.dp))
                    // Stays visible until the next code edit. Both the local checks and joinFamily
                    // failures land here.
                    Text(err, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                }

                // 孩子补充信息
                if (isChildRole) {
                    // Name and age are asked for only in the child role. childName is the same
                    // state the create form uses, so a name typed there appears here too.
                    Spacer(Modifier.height(12.dp))
                    OutlinedTextField(
                    value = childName,
                    onValueChange = { childName = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("你的名字") },
                    placeholder = { Text("输入小名") },
                    singleLine = true
                    )
                    Spacer(Modifier.height(8.dp))
                    // Keeps the digits and then the first two of them: "125" → "12" → 12, while ""
                    // → null → 0. A value of 0 renders as an empty field so the field can be
                    // cleared.
                    OutlinedTextField(
                    value = if (childAgeInput > 0) "$childAgeInput" else "",
                    onValueChange = { val n = it.filter { c -> c.isDigit() }; childAgeInput = n.take(2).toIntOrNull() ?: 0 },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("年龄（岁）") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                    )
                }

                Spacer(Modifier.height(24.dp))

                // 家长关系选择
                if (!isChildRole) {
                    Text("你是孩子的：", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                    Spacer(Modifier.height(8.dp))
                    // Horizontal scroll fits the seven chips on narrow screens. A tap writes
                    // joinRelation, which survives leaving and re-entering join mode.
                    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp), Alignment.Top) {
                        listOf("爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "其他").forEach { r ->
                            FilterChip(selected = joinRelation == r, onClick = { joinRelation = r }, label = { Text(r, fontSize = 13.sp) })
                        }
                    }
                }

                // The checks repeat the enabled rule below. The code needs at least 4 characters
                // (the field allows up to 6), and a child also needs a non-blank name.
                Button(
                    onClick = {
                        if (joinCode.length < 4) { joinError = "请输入完整绑定码"; return@Button }
                        if (isChildRole && childName.isBlank()) { joinError = "请输入名字"; return@Button }
                        // 经服务器加入（kid/family/join），再把家庭数据拉到本机
                        scope.launch {
                            // A child sends the trimmed name, childAgeInput and an empty
                            // roleLabel. A parent sends the fixed name "我", age 0 and the chosen
                            // relation. On success the callback sets justJoined, which switches to
                            // the success page; otherwise its error goes under the code field.
                            kidVM.joinFamily(
                                name = if (isChildRole) childName.trim() else "我",
                                age = if (isChildRole) childAgeInput else 0,
                                isParent = !isChildRole,
                                roleLabel = if (isChildRole) "" else joinRelation,
                                code = joinCode
                            ) { success, error ->
                                if (success) justJoined = true else joinError = error
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = joinCode.length >= 4 && (if(isChildRole) childName.isNotBlank() else true),
                    shape = RoundedCornerShape(12.dp),
                ) { Text("加入") }
                Spacer(Modifier.height(12.dp))
                // Back clears the error but keeps joinCode. Picking a role card afterwards clears
                // the code.
                TextButton(onClick = { isJoinMode = false; joinError = null }) { Text("← 返回", fontSize = 14.sp) }
            }
        }

        // ── 主引导页 ──
        else -> {
            // Main page: it shows the role picker, or the create form while isCreateMode is true.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp)
                    .verticalScroll(rememberScrollState()) // 小屏可滚动
                    .imePadding(),                         // 键盘自动推上
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(40.dp))
                Text("👋", fontSize = 48.sp)
                Spacer(Modifier.height(16.dp))
                Text("欢迎来到习惯管家", fontSize = 20.sp, fontWeight = FontWeight.Medium)

                if (isCreateMode) {
                    // ── 步骤1：创建模式 ──
                    Spacer(Modifier.height(32.dp))
                    Text("创建家庭", fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(20.dp))

                    OutlinedTextField(
                        value = familyName, onValueChange = { familyName = it },
                        modifier = Modifier.fillMaxWidth(), label = { Text("家庭名称") },
                        placeholder = { Text("如：张家") }, singleLine = true
                    )
                    Spacer(Modifier.height(12.dp))
                    // Shares childName with the join form's name field.
                    OutlinedTextField(
                        value = childName, onValueChange = { childName = it },
                        modifier = Modifier.fillMaxWidth(), label = { Text("孩子名字") },
                        placeholder = { Text("输入小名") }, singleLine = true
                    )
                    Spacer(Modifier.height(12.dp))
                    // Same digit rule as the join age field: "a8" → "8" → 8, and "" → 0. Values
                    // stay within 0..99, and 0 keeps create disabled.
                    OutlinedTextField(
                        value = if (childAge > 0) "$childAge" else "",
                        onValueChange = { val n = it.filter { c -> c.isDigit() }; childAge = n.take(2).toIntOrNull() ?: 0 },
                        modifier = Modifier.fillMaxWidth(), label = { Text("孩子年龄（岁）") },
                        placeholder = { Text("如：6") },
                        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )

                    Spacer(Modifier.height(16.dp))
                    Text("你是孩子的？", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                    Spacer(Modifier.height(8.dp))
                    val relations = listOf("爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "其他")
                    // Remembered inside the isCreateMode branch, so leaving the form discards it.
                    // The choice starts again at 爸爸 on the next visit.
                    var parentRelation by remember { mutableStateOf("爸爸") }
                    Row(Modifier.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(6.dp), Alignment.Top) {
                            relations.forEach { r ->
                                FilterChip(selected = parentRelation == r, onClick = { parentRelation = r }, label = { Text(r, fontSize = 12.sp) })
                            }
                        }

                    Spacer(Modifier.height(24.dp))
                    // The guard mirrors enabled. isCreating holds off repeated taps until the
                    // callback returns a code, so only one createFamily call runs at a time.
                    Button(
                        onClick = {
                            if (!isCreating && familyName.isNotBlank() && childName.isNotBlank() && childAge > 0) {
                                isCreating = true
                                // Only the trimmed child name, the age and the relation are
                                // passed. The callback clears isCreating, stores the returned code
                                // and sets createdFamilyId, which moves the when to the create
                                // success page.
                                kidVM.createFamily(childName.trim(), childAge, parentRelation) { code ->
                                    isCreating = false
                                    inviteCode = code
                                    createdFamilyId = true
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        enabled = familyName.isNotBlank() && childName.isNotBlank() && childAge > 0,
                        shape = RoundedCornerShape(12.dp)
                    ) { Text("创建家庭") }
                    Spacer(Modifier.height(12.dp))
                    // Back only clears isCreateMode. The typed family name, child name and age
                    // stay for the next visit.
                    TextButton(onClick = { isCreateMode = false }) { Text("← 返回", fontSize = 14.sp) }
                } else {
                    Spacer(Modifier.height(40.dp))

                    // 角色选择
                    Text("你是家长还是孩子？", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp)
                    Spacer(Modifier.height(24.dp))

                    // Parent card: enters join mode with an empty code and no error, and leaves
                    // childName as it was.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .clickable { isJoinMode = true; isChildRole = false; joinCode = ""; joinError = null },
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.primaryContainer
                    ) {
                        Column(Modifier.padding(16.dp).fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                            Text("👨 我是家长", fontSize = 16.sp, fontWeight = FontWeight.Medium)
                            Text("输入绑定码加入已有家庭", color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 12.sp)
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    // Child card: the same reset as the parent card, but with isChildRole true so
                    // the name and age fields appear.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .clickable { isJoinMode = true; isChildRole = true; joinCode = ""; joinError = null },
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant
                    ) {
                        Column(
                            Modifier
                                .padding(16.dp)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text("🧒 我是孩子", fontSize = 16.sp, fontWeight = FontWeight.Medium)
                            Text("输入家长分享的绑定码加入", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                        }
                    }

                    Spacer(Modifier.height(24.dp))
                    // Opens the create form; this is the only place isCreateMode is set to true.
                    OutlinedButton(
                        onClick = { isCreateMode = true },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp)
                    ) { Text("我是第一个创建家庭的人", fontSize = 13.sp) }
                }
            }
        }
    }
}
