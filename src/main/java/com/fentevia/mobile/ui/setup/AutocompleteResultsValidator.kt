/*
 * Exposes ModelValidation's autocomplete results check as a plain function value.
 */
package com.fentevia.mobile.ui.setup

import com.fentevia.api.cs.model.places.Prediction
import com.fentevia.api.cs.validation.ModelValidation

internal val AutocompleteResultsValidator: (results: List<Prediction>) -> Unit =
    ModelValidation::checkAutocompleteResults
