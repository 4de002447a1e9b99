/*
 * Shows a feedback form and submits it through the view model. The type, section, content and
 * contact values live in remembered Compose state. Submitting checks that the content is not
 * blank, then launches a coroutine that calls viewModel.submitFeedback and splits its result into
 * a success flag and a message. On success the whole form is replaced by a confirmation view whose
 * button calls onBack. On failure the message appears as the inline error. While a request is
 * running, isSending disables the button and shows a spinner in place of its label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.launch

/** The app's sections a feedback can be filed under. */
private val AVAILABLE_SUBJECTS = listOf("倒数日", "待办", "打卡", "心情", "礼簿", "排班", "时光胶囊", "儿童", "会员", "其他")

/**
 * The opt-in is needed because ExposedDropdownMenuBox and menuAnchor are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen(
    viewModel: MainViewModel,
    onBack: () -> Unit
) {
    // Starts as "建议", the first of the four options that the type menu offers.
    var feedbackType by remember { mutableStateOf("建议") }
    // An empty string means no section has been picked; the field then shows "请选择". Only the
    // content is validated, so an empty section is submitted as it is.
    var selectedModule by remember { mutableStateOf("") }
    var content by remember { mutableStateOf("") }
    var contact by remember { mutableStateOf("") }
    // Set to true from the moment of the tap until submitFeedback returns; while true, the button
    // is disabled, so the same form cannot be sent twice at once.
    var isSending by remember { mutableStateOf(false) }
    // Nothing in this screen sets this back to false, so after a success the form stays replaced
    // while this composition lives.
    var isSuccess by remember { mutableStateOf(false) }
    // The empty string means no error; the red message below the contact field is drawn only when
    // this is non-empty.
    var error by remember { mutableStateOf("") }
    var typeExpanded by remember { mutableStateOf(false) }
    var subjectExpanded by remember { mutableStateOf(false) }
    // Coroutines launched from this scope are cancelled when FeedbackScreen leaves composition,
    // which stops a running submission from updating state that is no longer shown.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The success view takes the place of the whole form rather than overlaying it; its only
        // action is the onBack callback.
        if (isSuccess) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = "\u2705", fontSize = 48.sp)
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = "\u611f\u8c22\u4f60\u7684\u53cd\u9988\uff01", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        "\u6211\u4eec\u4f1a\u8ba4\u771f\u67e5\u770b\u4f60\u7684\u5efa\u8bae",
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Button(onClick = onBack) { Text("\u8fd4\u56de") }
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // 反馈类型
                Text(text = "反馈类型", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                ExposedDropdownMenuBox(
                    expanded = typeExpanded,
                    onExpandedChange = { typeExpanded = !typeExpanded }
                ) {
                    // The field is read-only with an empty onValueChange, so feedbackType changes
                    // only through the menu items below; menuAnchor makes this field the anchor
                    // that positions the menu.
                    OutlinedTextField(
                        value = feedbackType,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().menuAnchor(),
                        readOnly = true,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = typeExpanded) }
                    )
                    // Tapping outside the menu only closes it and leaves the current choice
                    // unchanged.
                    ExposedDropdownMenu(expanded = typeExpanded, onDismissRequest = { typeExpanded = false }) {
                        listOf("建议", "Bug", "功能", "其他").forEach { t ->
                            DropdownMenuItem(text = { Text(t) }, onClick = { feedbackType = t; typeExpanded = false })
                        }
                    }
                }

                // 所属版块
                Text(text = "所属版块", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // For example, before any choice selectedModule is "" and the field reads "请选择";
                // after picking "打卡", it reads "打卡".
                val displayText = selectedModule.ifEmpty { "请选择" }
                ExposedDropdownMenuBox(
                    expanded = subjectExpanded,
                    onExpandedChange = { subjectExpanded = !subjectExpanded }
                ) {
                    OutlinedTextField(
                        value = displayText,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().menuAnchor(),
                        readOnly = true,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = subjectExpanded) }
                    )
                    ExposedDropdownMenu(expanded = subjectExpanded, onDismissRequest = { subjectExpanded = false }) {
                        AVAILABLE_SUBJECTS.forEach { s ->
                            DropdownMenuItem(text = { Text(s) }, onClick = { selectedModule = s; subjectExpanded = false })
                        }
                    }
                }

                // 反馈内容
                Text(text = "反馈内容", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // The field has a fixed height of 180dp and shows at most 8 lines; longer text
                // scrolls inside the field.
                OutlinedTextField(
                    value = content,
                    onValueChange = { content = it },
                    modifier = Modifier.fillMaxWidth().height(180.dp),
                    placeholder = { Text("\u63cf\u8ff0\u4f60\u7684\u5efa\u8bae\u6216\u53d1\u73b0\u7684\u95ee\u9898...") },
                    maxLines = 8
                )

                // 联系方式
                Text(text = "联系方式（选填）", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                OutlinedTextField(
                    value = contact,
                    onValueChange = { contact = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("\u90ae\u7bb1\u6216\u624b\u673a\u53f7\uff08\u65b9\u4fbf\u8054\u7cfb\u4f60\uff09") },
                    singleLine = true
                )

                // A message remains shown until the next tap on the button clears it or replaces
                // it.
                if (error.isNotEmpty()) { Text(text = error, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) }

                Spacer(modifier = Modifier.height(8.dp))
                // Content made only of spaces counts as blank: it sets the error and returns
                // before isSending is set, so no request is made. Otherwise the old error is
                // cleared and the flag is raised before the launch, so the spinner shows on the
                // next frame.
                Button(
                    onClick = {
                        if (content.isBlank()) { error = "请填写反馈内容"; return@Button }
                        error = ""
                        isSending = true
                        scope.launch {
                            // Runs inside the launched coroutine. The result is destructured in
                            // order: the first part is the success flag, and the second part is
                            // the text shown on failure.
                            val (ok, msg) = viewModel.submitFeedback(feedbackType, selectedModule, content, contact)
                            // The flag is cleared before the branch, so after a failure the button
                            // is enabled again and the user can retry with the same inputs.
                            isSending = false
                            if (ok) isSuccess = true else error = msg
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    enabled = !isSending
                ) {
                    // The spinner replaces the label for the whole time isSending is true.
                    if (isSending) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                    else Text("\u63d0\u4ea4\u53cd\u9988")
                }
            }
        }
    }
}
