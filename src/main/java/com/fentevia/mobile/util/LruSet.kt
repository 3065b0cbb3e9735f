package com.fentevia.mobile.util

/**
 * A set that remembers the order of use: adding an item that is already there moves it to the
 * newest end, and once more than [maxSize] items are held the oldest one is dropped. Search
 * histories keep their recent entries in it and save them with toList(false), oldest first, so that
 * reading the saved list back into a new set restores the same order.
 */
class LruSet<T> @JvmOverloads constructor(
  initial: Collection<T>? = null,
  val maxSize: Int = DEFAULT_MAX_SIZE
) {
  /** Oldest first. Callers that change it directly lock on this set. */
  @JvmField val items: LinkedHashSet<T> = LinkedHashSet()

  init {
    initial?.forEach { add(it) }
  }

  @Synchronized
  fun add(item: T) {
    items.remove(item)
    items.add(item)
    while (items.size > maxSize) {
      items.remove(items.first())
    }
  }

  /** The items newest first when [newestFirst], else oldest first. */
  @Synchronized
  fun toList(newestFirst: Boolean): ArrayList<T> {
    val list = ArrayList(items)
    if (newestFirst) list.reverse()
    return list
  }

  fun toArrayList(newestFirst: Boolean): ArrayList<T> = toList(newestFirst)

  fun asList(newestFirst: Boolean): List<T> = toList(newestFirst)

  companion object {
    const val DEFAULT_MAX_SIZE = 10
  }
}
