package com.norrano.zltx.data.remote

import kotlinx.serialization.json.JsonElement

/**
 * Writes one row entry as JSON object text, e.g. "name":"x"; the value's toString is its JSON form.
 */
internal val JsonStrFormatter: (Map.Entry<String, JsonElement>) -> CharSequence = { (k, v) -> "\"$k\":$v" }
