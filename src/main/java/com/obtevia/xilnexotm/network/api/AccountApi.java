package com.obtevia.xilnexotm.network.api;

import com.obtevia.xilnexotm.request.BranchFilter;
import com.obtevia.xilnexotm.model.outletlist.OutletListResponse;
import com.obtevia.xilnexotm.model.outletdetail.OutletDetailResponse;

import i.x.h_2;
import i.x.i_2;
import i.x.l;

/**
 * Account calls are keyed by the user token and send JSON. getAuthorizedOutlets passes nothing
 * else, while getRemotePermission also passes a BranchFilter.
 */
public interface AccountApi {

    @i_2("Content-Type: application/json")
    @l("account/AuthorizedOutletList")
    e.a.l<OutletListResponse> getAuthorizedOutlets(@h_2("token") String userToken);

    @i_2("Content-Type: application/json")
    @l("userAccount/RemotePermission")
    e.a.l<OutletDetailResponse> getRemotePermission(@h_2("token") String userToken,
                                            @i.x.a_2 BranchFilter accountRequest);
}
