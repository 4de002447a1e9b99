package com.norrano.zltx.model

import com.norrano.zltx.data.local.GiftBookEntity
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.data.local.GiverProfileEntity

/**
 * 人情往来备份数据
 */
data class GiftBackupData(
    val giftBooks: List<GiftBookEntity> = emptyList(),
    val giftRecords: List<GiftRecordEntity> = emptyList(),
    val giverProfiles: List<GiverProfileEntity> = emptyList()
)
