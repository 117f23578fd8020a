/*
 * Three blocking modes a caller can choose from: SOFT_BLOCK, HARD_BLOCK or QUOTA.
 */
package com.example.reviveapp.models

enum class BlockMode {
    SOFT_BLOCK,
    HARD_BLOCK,
    QUOTA
}
