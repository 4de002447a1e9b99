package com.norrano.zltx.viewmodel

import kotlinx.serialization.json.JsonBuilder

// Builder settings for the JSON used when reading the message cache
object CachedMessagesJsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Mirrors CacheJsonSettings, which writes the cache that this setting reads.
        builder.ignoreUnknownKeys = true
    }
}
