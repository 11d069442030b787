/*
 * Models the conditions for using a popular ticket as a sealed hierarchy in which each data class
 * decides isEnabled from its own fields alone. Callers can check any condition through the base
 * type.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

sealed class PopularTicketUsageCondition {
  open fun isEnabled(): Boolean {
    return false
  }

  data class AttributeLevel(val level: Int = 0, val requiredLevel: Int = 1) : PopularTicketUsageCondition() {
    override fun isEnabled(): Boolean {
      return level >= requiredLevel
    }
  }

  data class ElapsedDays(val days: Int = 0, val requiredDays: Int = 1) : PopularTicketUsageCondition() {
    override fun isEnabled(): Boolean {
      return days >= requiredDays
    }
  }

  data class Unreserved(val reservedAt: DateObject? = null) : PopularTicketUsageCondition() {
    override fun isEnabled(): Boolean {
      return reservedAt == null
    }
  }

  /**
   * Unlike the other counters, this one is a cap: it stays enabled only while count is strictly
   * below maxCount. For example, count 1 with maxCount 1 is disabled.
   */
  data class Appearance(val count: Int = 0, val maxCount: Int = 1) : PopularTicketUsageCondition() {
    override fun isEnabled(): Boolean {
      return maxCount > count
    }

  }
  data class Ticket(val count: Int = 0, val requiredCount: Int = 1) : PopularTicketUsageCondition() {
    override fun isEnabled(): Boolean {
      return count >= requiredCount
    }
  }

  data class Setting(val enabled: Boolean = false) : PopularTicketUsageCondition() {
    override fun isEnabled(): Boolean {
      return enabled
    }
  }
}
