/*
 * Converts whole yuan to cents and renders cent amounts as a grouped currency string or as
 * uppercase Chinese numerals grouped by 万 and 亿.
 */
package com.norrano.zltx.model

object GiftUtils {

    fun toCents(yuan: Long) = yuan * 100

    /**
     * `%,.0f` rounds to whole yuan with locale grouping, so 123456 cents becomes "¥1,235".
     */
    fun formatAmount(cents: Long): String =
        "¥%,.0f".format(cents / 100.0)

    fun toChineseAmount(cents: Long): String {
        // Integer division drops the sub-yuan part, so 199 cents gives "壹元".
        val yuan = cents / 100
        if (yuan == 0L) return "零元"
        return numberToChinese(yuan) + "元"
    }

    private fun numberToChinese(n: Long): String {
        if (n == 0L) return "零"
        val digits = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
        val units = arrayOf("", "拾", "佰", "仟")
        val sections = arrayOf("", "万", "亿", "万亿")
        val s = n.toString()
        val len = s.length
        val sb = StringBuilder()
        var needZero = false
        // Digits are read left to right, where `u` is the place within a four-digit group and `s_`
        // is the group. A run of zeros emits one 零 before the next nonzero digit, so 1005 gives
        // 壹仟零伍 and 100000 gives 壹拾万.
        for (i in 0 until len) {
            val pos = len - 1 - i
            val d = s[i] - '0'
            val u = pos % 4
            val s_ = pos / 4
            if (d == 0) {
                if (u == 0 && s_ > 0) {
                    // Append the section name only if the section has a non-zero digit
                    val nonZeroBefore = ((i - 3) until i).any { it >= 0 && (s[it] - '0') != 0 }
                    if (nonZeroBefore) sb.append(sections[s_])
                }
                needZero = true
            } else {
                if (needZero) { sb.append("零"); needZero = false }
                sb.append(digits[d]).append(units[u])
                if (u == 0) sb.append(sections[s_])
            }
        }
        return sb.toString()
    }
}
