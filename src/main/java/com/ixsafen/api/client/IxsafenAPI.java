package com.ixsafen.api.client;

import com.ixsafen.api.client.data.Applicant;
import com.ixsafen.api.client.data.ErrorData;

/**
 * The ixsafen API calls the SDK makes; each answers through a {@link Listener}.
 */
public interface IxsafenAPI {

    void createApplicant(Applicant applicant, Listener<Applicant> listener);

    /**
     * Gets the result of one call: the value, the error the API answered with, or a failure to
     * reach the API.
     */
    interface Listener<T> {
        void onSuccess(T result);

        void onError(ErrorData errorData);

        void onFailure();
    }
}
