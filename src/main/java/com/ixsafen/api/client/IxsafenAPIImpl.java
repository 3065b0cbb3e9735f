/*
 * Implements the API calls on top of the per-kind API objects handed to the constructor.
 * createApplicant, the one call here, sends the request through applicantAPI's service and turns
 * Retrofit's answer into exactly one of the listener's three outcomes.
 */
package com.ixsafen.api.client;

import com.ixsafen.api.client.data.Applicant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The API client: each call goes through the API object of its kind, and its answer reaches the
 * listener on the caller's callback thread.
 */
public class IxsafenAPIImpl implements IxsafenAPI {

    final UploadDocumentAPI uploadDocumentAPI;
    final UploadLivePhotoAPI uploadLivePhotoAPI;
    final UploadLiveVideoAPI uploadLiveVideoAPI;
    final CheckAPI checkAPI;
    final ApplicantAPI applicantAPI;
    final LiveVideoChallengeAPI liveVideoChallengeAPI;
    final ErrorParserImpl errorParser;

    public IxsafenAPIImpl(UploadDocumentAPI uploadDocumentAPI, UploadLivePhotoAPI uploadLivePhotoAPI,
            UploadLiveVideoAPI uploadLiveVideoAPI, CheckAPI checkAPI, ApplicantAPI applicantAPI,
            LiveVideoChallengeAPI liveVideoChallengeAPI, ErrorParserImpl errorParser) {
        this.uploadDocumentAPI = uploadDocumentAPI;
        this.uploadLivePhotoAPI = uploadLivePhotoAPI;
        this.uploadLiveVideoAPI = uploadLiveVideoAPI;
        this.checkAPI = checkAPI;
        this.applicantAPI = applicantAPI;
        this.liveVideoChallengeAPI = liveVideoChallengeAPI;
        this.errorParser = errorParser;
    }

    @Override
    public void createApplicant(Applicant applicant, final Listener<Applicant> listener) {
        // enqueue returns at once; Retrofit later calls one of the two methods below on its
        // callback executor.
        applicantAPI.service.createApplicant(applicant).enqueue(new Callback<Applicant>() {
            @Override
            public void onResponse(Call<Applicant> call, Response<Applicant> response) {
                // isSuccessful means a 2xx status; a 2xx reply with no body passes null to
                // onSuccess.
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    // A non-2xx reply is read by errorParser; a 422 with a non-JSON body gives
                    // type "422" and the raw body as message.
                    listener.onError(errorParser.parse(response));
                }
            }

            @Override
            public void onFailure(Call<Applicant> call, Throwable t) {
                // Network errors and failures to parse the body both land here; the Throwable is
                // dropped, so the listener learns no cause.
                listener.onFailure();
            }
        });
    }
}
