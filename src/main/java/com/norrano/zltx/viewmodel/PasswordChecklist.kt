/*
 * Holds one pass flag per password criterion, all false by default.
 */
package com.norrano.zltx.viewmodel

data class PasswordChecklist(
    val length: Boolean = false,         // 长度 ≥ minLength
    val classCount: Boolean = false,     // 类别数 ≥ requiredClassCount
    val hasLetter: Boolean = false,      // 含字母
    val hasDigit: Boolean = false,       // 含数字
    val hasSymbol: Boolean = false,      // 含符号
    val advLen8: Boolean = false,        // ≥8 位（高级）
    val advSymbol: Boolean = false,
    val advCase: Boolean = false
) {
    /**
     * Counts the passed advanced checks, from 0 to 3; for example, advLen8 and advCase true gives
     * 2.
     */
    val advancedCount: Int
        get() = (if (advLen8) 1 else 0) + (if (advSymbol) 1 else 0) + (if (advCase) 1 else 0)
}
