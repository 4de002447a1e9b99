/*
 * Tests GiftViewModel.applyFiltersAndSort on its own against a fixed list of four records,
 * changing the sort mode, the direction filter and the search query between calls.
 */
package com.norrano.zltx.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrano.zltx.data.local.GiftDao
import com.norrano.zltx.data.local.GiftRecordEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GiftViewModelTest {

    /**
     * Builds a record in book b where only the name, amount, direction, nickname and createdAt
     * vary.
     */
    private fun record(name: String, amount: Long, direction: String = "RECEIVE", nickname: String? = null, createdAt: Long = 0) =
        GiftRecordEntity(bookId = "b", giverName = name, amount = amount, direction = direction, nickname = nickname, createdAt = createdAt)

    @Test
    fun bookListFiltersSearchesAndSorts() {
        // The dao proxy throws on any call, so the test fails if building the view model or
        // sorting touches the database.
        val unusedDao = Proxy.newProxyInstance(GiftDao::class.java.classLoader, arrayOf(GiftDao::class.java)) { _, m, _ ->
            error("unexpected ${m.name}")
        } as GiftDao
        val vm = GiftViewModel(unusedDao, ApplicationProvider.getApplicationContext<Context>())
        val records = listOf(
            record("A", 100, createdAt = 1), record("B", 300, createdAt = 2),
            record("A", 200, createdAt = 3), record("C", 50, direction = "GIVE", nickname = "Xiao", createdAt = 4),
        )

        // Default order is newest first; "duplicate" puts names seen more than once first, grouped.
        assertEquals(listOf(50L, 200L, 300L, 100L), vm.applyFiltersAndSort(records).map { it.amount })
        vm.updateSortMode("duplicate")
        // A appears twice, so both A records come first, followed by B and C, which appear once
        // each.
        assertEquals(listOf("A", "A", "B", "C"), vm.applyFiltersAndSort(records).map { it.giverName })
        vm.updateSortMode("amount")
        assertEquals(listOf(300L, 200L, 100L, 50L), vm.applyFiltersAndSort(records).map { it.amount })

        // Direction filter and a case-insensitive search that also matches nicknames.
        vm.updateDirectionFilter("RECEIVE")
        // The sort mode is still amount, so the three RECEIVE records come as 300 (B), 200 (A),
        // 100 (A).
        assertEquals(listOf("B", "A", "A"), vm.applyFiltersAndSort(records).map { it.giverName })
        vm.updateDirectionFilter(null)
        vm.updateSearchQuery("xiao")
        // With the direction filter cleared, xiao matches only C, through its nickname Xiao.
        assertEquals(listOf("C"), vm.applyFiltersAndSort(records).map { it.giverName })
    }
}
