/*
 * Default password policy: 6 to 20 characters and at least two character classes.
 */
package com.norrano.zltx.viewmodel

data class PasswordRules(
    val minLength: Int = 6,
    val maxLength: Int = 20,
    val requiredClassCount: Int = 2,
    val version: String = "2026-06-16-v1"
)
