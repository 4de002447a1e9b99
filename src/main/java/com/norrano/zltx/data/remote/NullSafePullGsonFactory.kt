/*
 * A Gson TypeAdapterFactory that wraps only String adapters; returning null for any other type
 * lets Gson's other factories handle it.
 */
package com.norrano.zltx.data.remote

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * 拉取用：String 字段交给 PullGsonNullStringAdapter，JSON null 读成 ""；其他类型用 Gson 默认 adapter。
 */
class NullSafePullGsonFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != String::class.java) return null
        // getDelegateAdapter skips this factory, so the wrapper gets Gson's own String adapter and
        // the wrapping does not recurse.
        @Suppress("UNCHECKED_CAST")
        return PullGsonNullStringAdapter(gson.getDelegateAdapter(this, type) as TypeAdapter<Any>) as TypeAdapter<T>
    }
}
