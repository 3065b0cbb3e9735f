/*
 * Builds one ready-to-use IxsafenAPI client from an application context and an IxsafenConfig. The
 * API token comes first, then the base URL and certificate pinning hashes go into an
 * IxsafenFetcher. The fetcher yields a single IxsafenService that every API wrapper shares. Each
 * upload and check wrapper gets its own multipart request creator, and each creator gets its own
 * OkHttp builder. All wrappers and a Gson-backed error parser are bundled into an IxsafenAPIImpl.
 */
package com.ixsafen.android.sdk.capture.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.api.client.ApplicantAPI;
import com.ixsafen.api.client.CheckAPI;
import com.ixsafen.api.client.ErrorParserImpl;
import com.ixsafen.api.client.LiveVideoChallengeAPI;
import com.ixsafen.api.client.MultipartCheckRequestCreator;
import com.ixsafen.api.client.MultipartDocumentRequestCreator;
import com.ixsafen.api.client.MultipartLivePhotoRequestCreator;
import com.ixsafen.api.client.MultipartLiveVideoRequestCreator;
import com.ixsafen.api.client.IxsafenAPI;
import com.ixsafen.api.client.IxsafenAPIImpl;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.api.client.IxsafenService;
import com.ixsafen.api.client.UploadDocumentAPI;
import com.ixsafen.api.client.UploadLivePhotoAPI;
import com.ixsafen.api.client.UploadLiveVideoAPI;

import okhttp3.MultipartBody;

public class IxsafenApiUtil {
    /**
     * The private constructor means the class is used only through its static factory method.
     */
    private IxsafenApiUtil() {

    }

    public static IxsafenAPI createIxsafenApiClient(Context applicationContext, IxsafenConfig config) {
        // The token is resolved before any network object is created, so an exception thrown here
        // stops the whole build before a fetcher exists.
        final String ixsafenApiToken = ApiTokenUtil.getIxsafenTokenWithValidationFrom(applicationContext, config);
        String baseUrl = config.getBaseUrl();
        String[] apiCertificatePinningPKHashes = config.getApiCertificatePinningPKHashes();

        baseUrl = baseUrl != null ? baseUrl : "https://api.ixsafen.com/v2/";
        final IxsafenFetcher ixsafenFetcher = new IxsafenFetcher(ixsafenApiToken, baseUrl, apiCertificatePinningPKHashes);
        // Every wrapper below receives this one service instance, so they all share the fetcher's
        // token, base URL and pinning settings.
        final IxsafenService ixsafenService = ixsafenFetcher.service.create(IxsafenService.class);
        final Gson gson = new Gson();
        // The error parser gets its own Gson instance and is handed straight to the client, not to
        // the individual wrappers.
        final ErrorParserImpl errorParser = new ErrorParserImpl(gson);

        final ApplicantAPI applicantAPI = new ApplicantAPI(ixsafenService);

        // Each multipart creator gets a freshly made builder, so request types never share builder
        // state with one another.
        final MultipartBody.Builder documentRequestBuilder = new MultipartBody.Builder();
        final MultipartDocumentRequestCreator multipartDocumentRequestCreator = new MultipartDocumentRequestCreator(documentRequestBuilder);
        final UploadDocumentAPI uploadDocumentAPI = new UploadDocumentAPI(ixsafenService, multipartDocumentRequestCreator);

        final MultipartBody.Builder photoRequestBuilder = new MultipartBody.Builder();
        final MultipartLivePhotoRequestCreator multipartLivePhotoRequestCreator = new MultipartLivePhotoRequestCreator(photoRequestBuilder);
        final UploadLivePhotoAPI uploadLivePhotoAPI = new UploadLivePhotoAPI(ixsafenService, multipartLivePhotoRequestCreator);

        final MultipartBody.Builder videoRequestBuilder = new MultipartBody.Builder();
        final MultipartLiveVideoRequestCreator multipartLiveVideoRequestCreator = new MultipartLiveVideoRequestCreator(videoRequestBuilder);
        final UploadLiveVideoAPI uploadLiveVideoAPI = new UploadLiveVideoAPI(ixsafenService, multipartLiveVideoRequestCreator);

        final MultipartBody.Builder checkRequestBuilder = new MultipartBody.Builder();
        final MultipartCheckRequestCreator multipartCheckRequestCreator = new MultipartCheckRequestCreator(checkRequestBuilder);
        final CheckAPI checkAPI = new CheckAPI(ixsafenService, multipartCheckRequestCreator);

        final LiveVideoChallengeAPI liveVideoChallengeAPI = new LiveVideoChallengeAPI(ixsafenService);

        // The arguments are positional and several share a plain-class shape, so their order must
        // match the IxsafenAPIImpl constructor exactly.
        return new IxsafenAPIImpl(
                uploadDocumentAPI,
                uploadLivePhotoAPI,
                uploadLiveVideoAPI,
                checkAPI,
                applicantAPI,
                liveVideoChallengeAPI,
                errorParser
        );
    }
}
