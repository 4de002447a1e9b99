package com.norrano.zltx

import android.content.Context
import com.norrano.eventplanner.DatabaseHolder
import com.norrano.zltx.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hands the Hilt graph the same database that DatabaseHolder gives the receivers and workers, so
 * both sides share one instance (and one invalidation tracker for the Flow queries).
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        DatabaseHolder.getDatabase(context)
}
