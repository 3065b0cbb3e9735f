/*
 * Extension helpers that read a Product's first variant. type() returns null when that variant has
 * no checkout options; other missing values throw.
 */
package com.fentevia.api.cs.paywall.model

fun Product.isCsFree(): Boolean = type() == PspType.FENTEVIA

fun Product.type(): PspType? {
    val checkoutOptions = variants!![0].checkout_options
    return if (checkoutOptions.isNullOrEmpty()) null else checkoutOptions[0].psp_type!!
}

fun Product.pspProductId(): String =
    variants!![0].checkout_options!![0].psp_product_id!!

fun Product.isActive(): Boolean = variants!!.any { it.currently_active!! }
