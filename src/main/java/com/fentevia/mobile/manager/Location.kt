/*
 * Lets this package refer to the API model Location by short name.
 */
package com.fentevia.mobile.manager

typealias Location = com.fentevia.api.cs.model.Location
