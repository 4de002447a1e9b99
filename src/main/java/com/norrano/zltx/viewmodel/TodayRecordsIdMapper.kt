/*
 * Returns the id unchanged and ignores its second Long argument.
 */
package com.norrano.zltx.viewmodel

class TodayRecordsIdMapper {
    fun invoke(id: Long?, unused: Long): Long? {
        return id
    }
}
