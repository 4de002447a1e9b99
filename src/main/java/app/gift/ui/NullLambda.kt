package app.gift.ui

/** 忽略参数并始终返回 null 的回调 */
internal val nullLambda: (Any?) -> Any? = { null }
