/*
 * Joins a family with an invite code through the API, then pulls the family's data and sets up
 * local state. The caller learns the outcome through onResult, which gets a success flag and a
 * message, and caught exceptions are reported the same way. After a successful join the steps run
 * in order: a sync, a reload from local data, the initialised flag, the cached family id, and
 * default tasks for a child.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.remote.KidJoinFamilyRequest
import com.norrano.zltx.data.remote.KidJoinFamilyResponse
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

suspend fun KidViewModel.joinFamily(
    name: String,
    age: Int,
    isParent: Boolean,
    roleLabel: String,
    code: String,
    onResult: (Boolean, String) -> Unit,
) {
    try {
        val memberInfo: Map<String, JsonElement> = mapOf(
            "name" to JsonPrimitive(name),
            "age" to JsonPrimitive(age),
            "role" to JsonPrimitive(if (isParent) "parent" else "child"),
            "roleLabel" to JsonPrimitive(roleLabel),
            "isAdmin" to JsonPrimitive(isParent),
        )
        // The code is upper-cased and then trimmed, so " ab12 " is sent as "AB12".
        val response = apiService.kidJoinFamily(
            KidJoinFamilyRequest(
                inviteCode = code.uppercase().trim(),
                memberInfo = memberInfo,
            )
        )
        if (response.isSuccessful && response.body()?.data != null) {
            val data: KidJoinFamilyResponse = response.body()!!.data!!
            val familyId = data.familyId
            val memberId = data.memberId
            kidSyncManager.lastSyncAt = 0L
            val pulled = kidSyncManager.incrementalSync(
                apiService = apiService,
                familyId = familyId,
                currentTime = System.currentTimeMillis()
            ).isSuccess
            // If the pull fails, the server has already accepted the join, but no reload,
            // initialised flag or cached family id is written locally.
            if (!pulled) {
                onResult(false, "加入成功，但数据同步失败，请到「我的」下拉同步或重试")
                return
            }
            reloadKidDataFromLocal(familyId, memberId, isParent)
            prefs.edit().putBoolean("kid_initialized", true).apply()
            // 缓存 familyId
            saveCachedFamilyId(familyId)
            // 若是孩子，为当前选中的孩子创建默认任务
            if (!isParent) {
                // Default tasks go to whichever child is selected after the reload; if no child is
                // selected, none are created.
                _selectedChildId.value?.let { createDefaultTasks(it, age) }
            }
            onResult(true, if (isParent) "已加入家庭！" else "加入成功，开始打卡吧！")
        } else {
            // A failed response, or one with no data, reports the body's message and falls back to
            // a generic failure text.
            onResult(false, response.body()?.message ?: "加入失败")
        }
    } catch (e: Exception) {
        onResult(false, "网络错误：${e.message}")
    }
}
