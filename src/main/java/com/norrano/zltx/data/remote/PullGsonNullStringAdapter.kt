/*
 * Wraps a delegate Gson adapter so a JSON null reads as an empty string, while other reads and all
 * writes go to the delegate.
 */
package com.norrano.zltx.data.remote

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 把 JSON null 读成空字符串 ""，其余读写交给原 adapter。
 */
class PullGsonNullStringAdapter(private val delegate: TypeAdapter<Any>) : TypeAdapter<Any>() {
    override fun read(r: JsonReader): Any? {
        if (r.peek() == JsonToken.NULL) {
            // Consuming the null token keeps the reader positioned for the next value.
            r.nextNull()
            return ""
        }
        return delegate.read(r)
    }

    override fun write(w: JsonWriter, v: Any?) {
        delegate.write(w, v)
    }
}
