package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.BookWithStats
import com.norrano.zltx.data.local.GiverProfileEntity

// The book list is not used; the givers are returned unchanged
internal fun selectGivers(
    allGivers: List<GiverProfileEntity>,
    books: List<BookWithStats>
): List<GiverProfileEntity> = allGivers
