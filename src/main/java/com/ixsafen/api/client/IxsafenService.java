package com.ixsafen.api.client;

import com.ixsafen.api.client.data.Applicant;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Retrofit service of the ixsafen API, shared by the API classes of this package.
 */
public interface IxsafenService {

    @POST("applicants")
    Call<Applicant> createApplicant(@Body Applicant applicant);
}
