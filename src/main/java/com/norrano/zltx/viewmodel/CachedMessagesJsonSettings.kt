package com.norrano.zltx.viewmodel

import t4.d_2

// Builder settings for the JSON used when reading the message cache
object CachedMessagesJsonSettings : (d_2) -> Unit {
    override fun invoke(builder: d_2) {
        // Mirrors CacheJsonSettings, which writes the cache that this setting reads.
        builder.c = true
    }
}
