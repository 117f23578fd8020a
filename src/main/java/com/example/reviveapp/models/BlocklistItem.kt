/*
 * One blocklist entry matched by its pattern, enabled by default and filed under CUSTOM unless a
 * category is given.
 */
package com.example.reviveapp.models

data class BlocklistItem(
    val id: String,
    val name: String,
    val type: BlocklistType,
    val pattern: String,
    val isEnabled: Boolean = true,
    val addedDate: Long,
    val category: BlocklistCategory = BlocklistCategory.CUSTOM
)
