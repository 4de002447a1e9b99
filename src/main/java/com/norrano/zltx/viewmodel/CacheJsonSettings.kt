package com.norrano.zltx.viewmodel

import t4.d_2

// Builder settings for the JSON used when writing the message cache
object CacheJsonSettings : (d_2) -> Unit {
    override fun invoke(builder: d_2) {
        // Matches CachedMessagesJsonSettings; change both together so cached JSON still reads
        // back.
        builder.c = true
    }
}
