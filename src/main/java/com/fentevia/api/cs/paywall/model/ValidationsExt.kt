/*
 * Checks parsed paywall and subscription responses and throws IllegalStateException at the first
 * rule broken. PaywallResponse.validate works down from the product list to each product, its
 * variants and their checkout options. It then counts products so that there is at most one
 * isCsFree product and at least one other, and finally checks the analytics properties. Nothing is
 * returned, so passing means no exception was thrown.
 */
package com.fentevia.api.cs.paywall.model

fun SubscribeResponse.validate(userId: String) {
	if (this.cs_id == null) throw IllegalStateException("SubscribeResponse cs_id is null for user: $userId")
}

fun PaywallResponse.validate() {
	val products = this.products
	if (products.isNullOrEmpty()) throw IllegalStateException("PaywallResponse Products list is null or empty")

	products.forEach { it.validate() }

	// For example, three products with two of them isCsFree fail here, and a single free product
	// passes this check but fails the next one.
	val freeProductsCount = products.count { it.isCsFree() }
	if (freeProductsCount > 1) throw IllegalStateException("PaywallResponse Products has more than one free product")

	val notFreeProductsCount = products.count { !it.isCsFree() }
	if (notFreeProductsCount < 1) throw IllegalStateException("PaywallResponse Products has no non free product")

	this.analytics_user_properties.orEmpty().forEach { it.validate() }
}

private fun AnalyticProperty.validate() {
	if (this.key.isNullOrEmpty()) throw IllegalStateException("AnalyticProperty key is null or empty")
}

fun Product.validate() {
	if (this.id.isNullOrEmpty()) throw IllegalStateException("Product id is null or empty. $this")
	if (this.accent_color == null) throw IllegalStateException("Product accent_color is null. $this")

	val variants = this.variants
	if (variants.isNullOrEmpty()) throw IllegalStateException("PaywallResponse Products list is null or empty. $this")
	variants.forEach {
		it.validate(this)

		// Fentevia-paid products must carry a name and a summary
		val options = it.checkout_options
		// Only the first checkout option decides this, so a FENTEVIA option in a later position
		// does not trigger the rule.
		if (!options.isNullOrEmpty() && options[0].psp_type == PspType.FENTEVIA) {
			if (this.name.isNullOrEmpty() || this.summary.isNullOrEmpty()) {
				throw IllegalStateException("Check failed.")
			}
		}
	}
}

private fun Variant.validate(product: Product) {
	if (currently_active == null) throw IllegalStateException("Variant currently_active is null. Product: $product")

	// An active variant skips the checkout option checks, and the null check above lets
	// currently_active be used here as a Boolean.
	if (currently_active) return

	val options = this.checkout_options
	if (options.isNullOrEmpty()) throw IllegalStateException("Variant checkout_options is null or empty. ProductId: $product")
	options.forEach { it.validate(product) }
}

private fun CheckoutOptions.validate(product: Product) {
	if (this.psp_product_id.isNullOrEmpty()) throw IllegalStateException("CheckoutOptions psp_product_id is null or empty. Product: $product")
	if (this.psp_type == null) throw IllegalStateException("CheckoutOptions psp_type is null or empty. Product: $product")
}
