/*
 * Gives category names an emoji by keyword, and exposes kotlinx.serialization's internal JSON
 * character-to-token table with readable names for token codes. The two suppressed diagnostics are
 * what let this file reference CharMappings, which the library marks internal. lookupToken reads
 * that table and describeToken turns a token code into text, so passing one result to the other
 * shows a character's class; emojiFor stands apart and keeps no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import kotlinx.serialization.json.internal.CharMappings

class JsonTokens {

    companion object {

        // Picks an emoji for a category from the keywords found in its name.
        @JvmStatic
        fun emojiFor(category: String): String {
            // Branches are tried top to bottom and the first substring hit wins, so order settles
            // overlaps: "水果" matches the fruit branch before the later "水" test, "动画" gives 📺
            // before "画" is checked, and a name with no listed keyword falls to 🎁.
            return when {
                category.contains("零食") || category.contains("糖") || category.contains("巧克力") ||
                    category.contains("薯片") || category.contains("饼干") -> "🍬"
                category.contains("冰淇淋") || category.contains("冰激凌") || category.contains("雪糕") -> "🍦"
                category.contains("蛋糕") || category.contains("甜品") || category.contains("面包") ||
                    category.contains("蛋挞") -> "🎂"
                category.contains("水果") || category.contains("苹果") || category.contains("香蕉") ||
                    category.contains("草莓") -> "🍎"
                category.contains("披萨") || category.contains("汉堡") || category.contains("外卖") ||
                    category.contains("炸鸡") || category.contains("薯条") -> "🍕"
                category.contains("玩具") || category.contains("乐高") || category.contains("拼图") ||
                    category.contains("积木") -> "🧸"
                // The single character "看" makes this branch catch any name containing it, ahead
                // of the games branch below.
                category.contains("动画") || category.contains("电视") || category.contains("看") ||
                    category.contains("视频") || category.contains("卡通") -> "📺"
                category.contains("游戏") || category.contains("玩") || category.contains("手机") ||
                    category.contains("平板") || category.contains("iPad") -> "🎮"
                category.contains("书") || category.contains("绘本") || category.contains("阅读") ||
                    category.contains("故事") || category.contains("读书") -> "📚"
                category.contains("画") || category.contains("涂鸦") || category.contains("手工") ||
                    category.contains("折纸") || category.contains("画画") -> "🎨"
                category.contains("外出") || category.contains("公园") || category.contains("游乐") ||
                    category.contains("出门") || category.contains("动物园") -> "🎠"
                category.contains("游泳") || category.contains("水") || category.contains("海边") ||
                    category.contains("沙滩") -> "🏊"
                // A name that already holds the 💰 emoji also lands here.
                category.contains("零花钱") || category.contains("钱") || category.contains("💰") -> "💰"
                category.contains("贴纸") || category.contains("奖状") || category.contains("奖杯") -> "🌟"
                category.contains("球") || category.contains("篮球") || category.contains("足球") ||
                    category.contains("跳绳") || category.contains("运动") -> "⚽"
                category.contains("音乐") || category.contains("唱歌") || category.contains("跳舞") ||
                    category.contains("钢琴") || category.contains("乐器") -> "🎵"
                category.contains("宠物") || category.contains("猫") || category.contains("狗") ||
                    category.contains("兔子") || category.contains("仓鼠") -> "🐱"
                category.contains("旅游") || category.contains("旅行") || category.contains("酒店") ||
                    category.contains("度假") -> "\u2708\ufe0f"
                category.contains("睡衣") || category.contains("衣服") || category.contains("鞋") ||
                    category.contains("帽子") -> "👕"
                else -> "🎁"
            }
        }

        /**
         * Any code not listed, including the 0 that lookupToken returns for high characters, reads
         * as "valid token"; 127 is the only code reported as invalid.
         */
        @JvmStatic
        fun describeToken(token: Byte): String {
            return when (token.toInt()) {
                1 -> "quotation mark '\"'"
                2 -> "string escape sequence '\\'"
                4 -> "comma ','"
                5 -> "colon ':'"
                6 -> "start of the object '{'"
                7 -> "end of the object '}'"
                8 -> "start of the array '['"
                9 -> "end of the array ']'"
                10 -> "end of the input"
                127 -> "invalid token"
                else -> "valid token"
            }
        }

        // Token class of a character; characters from '~' upwards map to 0.
        @JvmStatic
        fun lookupToken(c: Char): Byte {
            // The bound keeps the table index below 126, and Char.code is never negative.
            return if (c.code < 126) CharMappings.CHAR_TO_TOKEN[c.code] else 0.toByte()
        }
    }
}
