package com.ixsafen.api.client;

import com.ixsafen.api.client.data.Applicant;
import com.ixsafen.api.client.data.DocumentCreateRequest;
import com.ixsafen.api.client.data.DocumentCreateResponse;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;

import io.reactivex.rxjava3.core.Single;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Retrofit service of the ixsafen API, shared by the API classes of this package.
 */
public interface IxsafenService {

    @POST("applicants")
    Call<Applicant> createApplicant(@Body Applicant applicant);

    /** Uploads one document file (picture or video) as a multipart form. */
    @POST("documents/media")
    Single<DocumentMediaUploadResponse> uploadDocumentMedia(@Body MultipartBody body);

    /** Creates a document out of media uploaded before. */
    @POST("documents")
    Single<DocumentCreateResponse> createDocument(@Body DocumentCreateRequest request);
}
