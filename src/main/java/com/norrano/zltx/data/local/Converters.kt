/*
 * Turns string lists into JSON text and back, and nullable longs into decimal strings and back.
 */
package com.norrano.zltx.data.local

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class Converters {
    /**
     * Lenient mode lets loosely formatted JSON still parse.
     */
    private val json = Json { isLenient = true }

    fun fromStringList(value: String): List<String> =
        try {
            json.decodeFromString<List<String>>(value)
        } catch (_: Exception) {
            emptyList()
        }

    fun toStringList(list: List<String>): String =
        json.encodeToString(list)

    fun fromLong(value: Long?): String? = value?.toString()

    /**
     * A string that is not a whole number, or a null, gives null.
     */
    fun toLong(value: String?): Long? = value?.toLongOrNull()
}
