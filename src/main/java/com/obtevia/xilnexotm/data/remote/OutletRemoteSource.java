package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.network.api.AccountApi;
import com.obtevia.xilnexotm.request.BranchFilter;
import com.obtevia.xilnexotm.model.outletdetail.OutletDetailResponse;
import com.obtevia.xilnexotm.model.outletlist.OutletListResponse;
import com.obtevia.xilnexotm.d.local.ReportRemoteSource;

import e.a.l;
import e.a.p;
import e.a.t.d_2;

import java.util.ArrayList;
import java.util.List;

public class OutletRemoteSource extends ApiClient implements ReportRemoteSource {

    /**
     * Shared by all instances and built once from ApiClient's client, so every call targets
     * Core.getApiUrl().
     */
    private static AccountApi api;

    /**
     * Created on first call and reused afterwards.
     */
    protected synchronized AccountApi getApi() {
        if (api == null) {
            api = getRetrofit().b(AccountApi.class);
        }
        return api;
    }

    @Override
    public l<LabeledOption> loadReport(Token token, Option report) {
        return getApi().getRemotePermission(token.getAccessToken(), toRequest(report)).f(new d_2<OutletDetailResponse, p<? extends LabeledOption>>() {
            @Override
            public p<? extends LabeledOption> a(OutletDetailResponse detailResponse) {
                // The remote password becomes the label; the outlet's id and name form the option.
                return l.g(new LabeledOption(
                        detailResponse.getOutlets().getRemotePassword(),
                        new Option(detailResponse.getOutlets().getOutletId(), detailResponse.getOutlets().getOutletName())));
            }
        });
    }

    @Override
    public l<List<Option>> loadReportList(Token token) {
        return getApi().getAuthorizedOutlets(token.getAccessToken()).f(new d_2<OutletListResponse, p<? extends List<Option>>>() {
            @Override
            public p<? extends List<Option>> a(OutletListResponse listResponse) {
                List<Option> options = new ArrayList<>();
                // Keeps the server's order. An empty outlet list gives an empty result.
                for (int i = 0; i < listResponse.getOutlets().size(); i++) {
                    options.add(new Option(
                            listResponse.getOutlets().get(i).getOutletId(),
                            listResponse.getOutlets().get(i).getOutletName()
                    ));
                }
                return l.g(options);
            }
        });
    }

    /**
     * The request always names exactly one outlet: the key of the given option.
     */
    private BranchFilter toRequest(Option report) {
        List<String> outlets = new ArrayList<>();
        outlets.add(report.getKey());
        return new BranchFilter(outlets);
    }

}
