/*
 * Retrofit interface for two account calls, each a JSON POST that sends the user token in a token
 * header and emits the parsed reply once through an RxJava Single.
 */
package com.obtevia.xilnexotm.network.api;

import com.obtevia.xilnexotm.request.BranchFilter;
import com.obtevia.xilnexotm.model.outletlist.OutletListResponse;
import com.obtevia.xilnexotm.model.outletdetail.OutletDetailResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountApi {

    @Headers("Content-Type: application/json")
    @POST("account/AuthorizedOutletList")
    Single<OutletListResponse> getAuthorizedOutlets(@Header("token") String userToken);

    /**
     * Unlike getAuthorizedOutlets, which sends no body, this call serializes the BranchFilter as
     * the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("userAccount/RemotePermission")
    Single<OutletDetailResponse> getRemotePermission(@Header("token") String userToken,
                                            @Body BranchFilter branchFilter);
}
