package com.norrano.eventplanner

import android.content.Context
import androidx.room.Room
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.local.DatabaseMigrations

/**
 * Manages the static Database instance non-leakily
 */
object DatabaseHolder {
    /**
     * Volatile makes a thread that reads INSTANCE outside the lock see a fully published database.
     */
    @Volatile
    private var INSTANCE: AppDatabase? = null

    private val LOCK = Any()

    fun getDatabase(context: Context): AppDatabase {
        // The second null check inside the lock means two threads racing past the first check
        // still build only one database.
        return INSTANCE ?: synchronized(LOCK) {
            // Builds the Room database instance if it doesn't exist yet
            INSTANCE ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "date_countdown.db"
            ).addMigrations(*DatabaseMigrations.ALL)
                .build()
                .also { instance -> INSTANCE = instance }
        }
    }
}
