/*
 * Turns one list of predictions into an Observable that emits each prediction in list order.
 */
package com.fentevia.mobile.ui.setup

import com.fentevia.api.cs.model.places.Prediction
import io.reactivex.Observable

internal val PredictionListFlattener:
        (predictions: List<Prediction>) -> Observable<Prediction> = { Observable.fromIterable(it) }
