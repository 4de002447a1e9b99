/*
 * Immutable state holding an order, per-member start positions and a start date.
 */
package com.norrano.zltx.viewmodel

import java.time.LocalDate

/**
 * startDate defaults to today's system date.
 */
data class TemplateState(
    val order: List<Long> = emptyList(),
    val memberStartPositions: Map<Long, Int> = emptyMap(),
    val startDate: LocalDate = LocalDate.now()
)
