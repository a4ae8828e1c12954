/*
 * Fetches outlet data for a signed-in user and reshapes it into the app's Option and LabeledOption
 * types. Both calls send the user's access token through an AccountApi proxy, which is created
 * once from ApiClient's shared Retrofit and cached in a static field. loadAuthorizedOutlets lists
 * the outlets the token may see. loadRemotePermission asks for one outlet's details, filtered by
 * the given option's key, and returns its remote password with the outlet's id and name.
 */
package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.network.api.AccountApi;
import com.obtevia.xilnexotm.request.BranchFilter;
import com.obtevia.xilnexotm.model.outletdetail.OutletDetailResponse;
import com.obtevia.xilnexotm.model.outletlist.OutletListResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class OutletRemoteSource extends ApiClient implements OutletPermissionSource {

    private static AccountApi api;

    /**
     * Synchronized so that the first callers create a single proxy; later calls return the cached
     * one.
     */
    protected synchronized AccountApi getApi() {
        if (api == null) {
            api = getRetrofit().create(AccountApi.class);
        }
        return api;
    }

    /**
     * The label is the outlet's remotePassword, and the option is rebuilt from the response's id
     * and name rather than taken from the report argument. If the reply has no Outlets object, the
     * getter call throws inside flatMap and the Single ends with that error.
     */
    @Override
    public Single<LabeledOption> loadRemotePermission(Token token, Option report) {
        return getApi().getRemotePermission(token.getAccessToken(), toRequest(report)).flatMap(new Function<OutletDetailResponse, SingleSource<? extends LabeledOption>>() {
            @Override
            public SingleSource<? extends LabeledOption> apply(OutletDetailResponse detailResponse) {
                return Single.just(new LabeledOption(
                        detailResponse.getOutlets().getRemotePassword(),
                        new Option(detailResponse.getOutlets().getOutletId(), detailResponse.getOutlets().getOutletName())));
            }
        });
    }

    /**
     * Keeps the server's order. An empty Outlets list gives an empty list, while a reply without
     * the key leaves the field null, so the loop throws and the Single fails.
     */
    @Override
    public Single<List<Option>> loadAuthorizedOutlets(Token token) {
        return getApi().getAuthorizedOutlets(token.getAccessToken()).flatMap(new Function<OutletListResponse, SingleSource<? extends List<Option>>>() {
            @Override
            public SingleSource<? extends List<Option>> apply(OutletListResponse listResponse) {
                List<Option> options = new ArrayList<>();
                for (int i = 0; i < listResponse.getOutlets().size(); i++) {
                    options.add(new Option(
                            listResponse.getOutlets().get(i).getOutletId(),
                            listResponse.getOutlets().get(i).getOutletName()
                    ));
                }
                return Single.just(options);
            }
        });
    }

    /**
     * BranchFilter takes a list, so the option's single key becomes a one-element list.
     */
    private BranchFilter toRequest(Option report) {
        List<String> outlets = new ArrayList<>();
        outlets.add(report.getKey());
        return new BranchFilter(outlets);
    }

}
