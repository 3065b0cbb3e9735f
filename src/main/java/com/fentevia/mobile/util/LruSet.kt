package com.fentevia.mobile.util

/**
 * A set that keeps its items in the order they were last added and drops the least recently
 * added one beyond [maxSize]. Adding an item already present moves it to the most recent end.
 * The search screens keep their history in it and store it as the list of [toList] (false), so
 * that reading it back with the list constructor keeps the order.
 */
class LruSet<T> @JvmOverloads constructor(items: List<T>? = null, private val maxSize: Int = MAX_SIZE) {

  private val items = LinkedHashSet<T>()

  init {
    items?.forEach { add(it) }
  }

  fun add(item: T) {
    this.items.remove(item)
    this.items.add(item)
    while (this.items.size > maxSize) {
      this.items.remove(this.items.first())
    }
  }

  /** The items from the least recently added one, or from the most recent one when [mostRecentFirst]. */
  fun toList(mostRecentFirst: Boolean): ArrayList<T> {
    val list = ArrayList(items)
    if (mostRecentFirst) {
      list.reverse()
    }
    return list
  }

  fun asList(mostRecentFirst: Boolean): ArrayList<T> = toList(mostRecentFirst)

  companion object {
    /** The most items a history keeps. */
    const val MAX_SIZE = 10
  }
}
