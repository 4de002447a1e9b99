package com.norrano.zltx.viewmodel

import com.google.gson.reflect.TypeToken
import com.norrano.zltx.data.local.AppSettingsSyncEntity
import com.norrano.zltx.data.remote.ApiResponse

/**
 * Gson TypeToken for an ApiResponse wrapping a list of AppSettingsSyncEntity, keeping the nested
 * generic types for parsing.
 */
class SettingsResponseType : TypeToken<ApiResponse<List<AppSettingsSyncEntity>>>()
