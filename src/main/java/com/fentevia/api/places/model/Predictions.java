/*
 * Wraps a list of predictions together with the status of the response that produced it, and
 * answers whether the list has entries and whether the status is usable.
 */
package com.fentevia.api.places.model;

import java.util.List;

public class Predictions {
    private List<Prediction> predictions;
    private ResultStatus status;

    public List<Prediction> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<Prediction> value) {
        this.predictions = value;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public void setStatus(ResultStatus value) {
        this.status = value;
    }

    /**
     * False for a null list as well as an empty one.
     */
    public boolean hasPredictions() {
        return predictions != null && predictions.size() > 0;
    }

    /**
     * ZERO_RESULTS counts as valid, so a valid response can still have no predictions; check
     * hasPredictions separately.
     */
    public boolean isValidStatusResponse() {
        return status == ResultStatus.OK || status == ResultStatus.ZERO_RESULTS;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Predictions that = (Predictions) o;

        // Uses list equality, so element order and each Prediction's equals both matter.
        if (predictions != null ? !predictions.equals(that.predictions)
                : that.predictions != null) {
            return false;
        }
        if (status != that.status) return false;

        return true;
    }

    @Override public int hashCode() {
        int result = predictions != null ? predictions.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return "Predictions{"
                + "predictions=" + predictions
                + ", status=" + status
                + '}';
    }
}
