/*
 * Four fixed states; each ordinal follows the declaration order shown.
 */
package com.zalbefen.android.models

enum class Status {
    ACTIVE,
    WARNED,
    BLOCKED,
    NOT_FOUND
}
