/*
 * Holds a list of Prediction whose equality and hash depend only on that list; a null list equals
 * only another null list and hashes to 0.
 */
package com.fentevia.api.cs.model.places;

import java.util.List;

public class Predictions {
    private List<Prediction> results;

    public List<Prediction> getResults() {
        return results;
    }

    @Override
    public int hashCode() {
        return (results != null) ? results.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals;

        if (this == o) {
            equals = true;
        } else if (o == null || getClass() != o.getClass()) {
            equals = false;
        } else {
            Predictions that = (Predictions) o;
            equals = (results != null) ? results.equals(that.results) : that.results == null;
        }

        return equals;
    }
}
