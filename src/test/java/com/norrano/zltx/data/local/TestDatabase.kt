package com.norrano.zltx.data.local

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider

/**
 * The app's database (same class and migrations as DatabaseHolder), kept in memory for a test. It is
 * opened here, so no background query is still opening it when the test closes it (Room deadlocks
 * then).
 */
fun inMemoryDatabase(): AppDatabase =
    Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
        .addMigrations(*DatabaseMigrations.ALL)
        .allowMainThreadQueries()
        .build()
        .also { it.openHelper.writableDatabase }
