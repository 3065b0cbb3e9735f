package com.fentevia.mobile.ui.util

import com.fentevia.mobile.data.AdItem
import com.fentevia.mobile.data.AdsManager

class AdsUtils {
    companion object {
        @JvmStatic
        fun <T> insertAdItems(
            adsManager: AdsManager,
            adsInterval: Int,
            itemsOffset: Int,
            newItems: List<T>,
            startPosition: Int,
            noEndAd: Boolean,
            keepStartIndex: Boolean,
            adType: AdItem.AdType
        ): List<Any> {
            // Add ads into the newItems list
            var additionalItemsOffset = itemsOffset
            var items: List<Any?> = newItems
            // If ads are off or the interval is not positive, newItems is returned as is. This
            // also keeps the division and modulo below off zero.
            if (adsManager.shouldShowAds() && adsInterval > 0) {
                if (!keepStartIndex) {
                    // This continues the ad rhythm across pages. With startPosition 7, itemsOffset
                    // 0 and interval 3, 7 % 4 = 3, so the offset is 1 and the first ad goes before
                    // item 1.
                    val offsetMod = (startPosition - itemsOffset) % (adsInterval + 1)
                    additionalItemsOffset = if (offsetMod == 0) 0 else adsInterval - offsetMod + 1
                }
                val size = newItems.size
                // Allocate new array for the resized list
                val tmpItems: MutableList<Any?> = ArrayList(size / adsInterval + size)
                for (i in 0 until size) {
                    val hasNotReachedAdsOffset = additionalItemsOffset <= i
                    /* If an ad is added at the end and fewer items than the ad interval
                     remain, we don't show the ads
                     (to not show the ad twice together) */
                    val adsInsertionCondition = noEndAd || i + adsInterval <= size
                    // An ad goes before every adsInterval-th item counted from the offset. With
                    // offset 1 and interval 3 that is items 1, 4 and 7.
                    if ((i - additionalItemsOffset) % adsInterval == 0 && hasNotReachedAdsOffset && adsInsertionCondition) {
                        tmpItems.add(AdItem().also { it.adType = adType })
                    }
                    tmpItems.add(newItems[i])
                }
                // An empty page never gets a trailing ad.
                if (size > 0 && !noEndAd) {
                    tmpItems.add(AdItem().also { it.adType = adType })
                }
                items = tmpItems
            }
            return items as List<Any>
        }
    }
}
