/*
 * Maps BlocklistType and BlocklistCategory to and from their enum constant names, so they can be
 * stored as text.
 */
package com.example.reviveapp.data

import androidx.room.TypeConverter
import com.example.reviveapp.models.BlocklistCategory
import com.example.reviveapp.models.BlocklistType

class Converters {
    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for any string that is not an
     * exact constant name.
     */
    @TypeConverter
    fun fromBlocklistType(value: String): BlocklistType {
        return BlocklistType.valueOf(value)
    }

    @TypeConverter
    fun toBlocklistType(type: BlocklistType): String {
        return type.name
    }

    @TypeConverter
    fun fromBlocklistCategory(value: String): BlocklistCategory {
        return BlocklistCategory.valueOf(value)
    }

    @TypeConverter
    fun toBlocklistCategory(category: BlocklistCategory): String {
        return category.name
    }
}
