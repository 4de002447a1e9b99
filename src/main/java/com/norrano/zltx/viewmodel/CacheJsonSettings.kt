package com.norrano.zltx.viewmodel

import kotlinx.serialization.json.JsonBuilder

// Builder settings for the JSON used when writing the message cache
object CacheJsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Matches CachedMessagesJsonSettings; change both together so cached JSON still reads
        // back.
        builder.ignoreUnknownKeys = true
    }
}
