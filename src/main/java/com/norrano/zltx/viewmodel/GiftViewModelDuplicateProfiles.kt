/*
 * Passes the profiles found for the trimmed name to the callback, each paired with defaultRelation
 * or else getRecentRelationTag.
 */
package com.norrano.zltx.viewmodel

internal suspend fun GiftViewModel.findDuplicateProfiles(
    name: String,
    callback: (List<ProfileDisplayItem>) -> Unit
) {
    val trimmed = name.trim()
    // Under two trimmed characters, such as "A ", the callback gets an empty list and no query
    // runs.
    if (trimmed.length < 2) {
        callback(emptyList())
    } else {
        val profiles = giftDao.findProfilesByName(trimmed)
        val items = profiles.map { profile ->
            val relation = profile.defaultRelation ?: giftDao.getRecentRelationTag(profile.id)
            ProfileDisplayItem(profile, relation)
        }
        callback(items)
    }
}
