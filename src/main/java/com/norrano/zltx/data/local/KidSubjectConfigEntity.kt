package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

// 아이별 과목(subject)과 취약 유형(errorType) 설정을 저장하는 테이블
@Entity(tableName = "kid_subject_config")
data class KidSubjectConfigEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val familyId: Long,
    val memberId: Long,      // 특정 아이 ID
    val subject: String,     // 과목
    val errorType: String,   // 카테고리별 취약 유형
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
