package com.norrano.zltx.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic Map<String, Any> type available to Gson at runtime.
 */
class SettingsMapType : TypeToken<Map<String, Any>>()
