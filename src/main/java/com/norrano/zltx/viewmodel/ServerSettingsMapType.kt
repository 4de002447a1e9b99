package com.norrano.zltx.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass that keeps the Map<String, Any> type for deserializing settings.
 */
class ServerSettingsMapType : TypeToken<Map<String, Any>>()
