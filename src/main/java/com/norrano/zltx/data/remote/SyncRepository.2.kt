/*
 * Keeps one SyncRepository per process and lists the tables it syncs, each paired with a suspend
 * push function and a suspend pull function. getInstance creates the instance lazily, and later
 * calls reuse it. Each TableSyncConfig entry gets a timestamp and returns an Int.
 */
package com.norrano.zltx.data.remote

import android.content.Context
import com.norrano.zltx.data.local.AppDatabase

// Left out of the build: the parts of SyncRepository that SyncRepository.kt does not take. A second,
// private constructor with a getInstance singleton, and a table list of tables the schema does not
// have ("occasions", "people", …) through pushX/pullX functions that exist nowhere.
class SyncRepository private constructor(context: Context, private val database: AppDatabase) {

    companion object {
        /**
         * Volatile makes a write to INSTANCE by one thread visible to threads that read it outside
         * the lock, which the unlocked first check in getInstance relies on.
         */
        @Volatile
        private var INSTANCE: SyncRepository? = null

        /**
         * The first read skips the lock once an instance exists; the second check inside
         * synchronized stops two racing threads from each building one. After the first call, the
         * context and db passed in later calls are ignored.
         */
        fun getInstance(context: Context, db: AppDatabase): SyncRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SyncRepository(context.applicationContext, db).also { INSTANCE = it }
            }
        }

        /**
         * Names ten tables, while tables below configures eight: person_vendor_matches and
         * user_profiles appear only here.
         */
        val ALLOWED_TABLES = setOf(
            "events", "occasions", "people", "schedule_people",
            "people_history", "contribution_items", "categories",
            "person_vendor_matches", "user_profiles", "gift_categories"
        )
    }


    /**
     * Each entry's lambdas pass their timestamp straight to the matching push or pull function for
     * that table.
     */
    private val tables: List<TableSyncConfig> = listOf(
        TableSyncConfig(
            tableName = "events",
            pushBatch = { since -> pushEvents(since) },
            pullBatch = { since -> pullEvents(since) }
        ),
        TableSyncConfig(
            tableName = "occasions",
            pushBatch = { since -> pushOccasions(since) },
            pullBatch = { since -> pullOccasions(since) }
        ),
        TableSyncConfig(
            tableName = "people",
            pushBatch = { since -> pushPeople(since) },
            pullBatch = { since -> pullPeople(since) }
        ),
        TableSyncConfig(
            tableName = "schedule_people",
            pushBatch = { since -> pushSchedulePeople(since) },
            pullBatch = { since -> pullSchedulePeople(since) }
        ),
        TableSyncConfig(
            tableName = "people_history",
            pushBatch = { since -> pushPeopleHistory(since) },
            pullBatch = { since -> pullPeopleHistory(since) }
        ),
        TableSyncConfig(
            tableName = "contribution_items",
            pushBatch = { since -> pushContributionItems(since) },
            pullBatch = { since -> pullContributionItems(since) }
        ),
        TableSyncConfig(
            tableName = "categories",
            pushBatch = { since -> pushCategories(since) },
            pullBatch = { since -> pullCategories(since) }
        ),
        TableSyncConfig(
            tableName = "gift_categories",
            pushBatch = { since -> pushGiftCategories(since) },
            pullBatch = { since -> pullGiftCategories(since) }
        )
    )

    // ─── Data class for table sync config ───

    data class TableSyncConfig(
        val tableName: String,
        val pushBatch: suspend (lastPushedAt: Long) -> Int,
        val pullBatch: suspend (lastPulledAt: Long) -> Int
    )
}
