/*
 * Converts between dashboard instances held as a NamedItem with a ReportRequest and the per-user
 * local store, which keeps each instance as a component type id, a name and a flat list of
 * InstanceFilter rows. Saving flattens the request into type and value rows through buildFilters.
 * getInstance rebuilds a request from those rows through parseFilters. Listing returns names and
 * type ids only. Every call is keyed by the username taken from the Tagged argument.
 */
package com.obtevia.xilnexotm.data.repository;

import com.obtevia.xilnexotm.data.model.DashboardInstanceDetails;
import com.obtevia.xilnexotm.data.model.InstanceFilter;
import com.obtevia.xilnexotm.data.model.OutletSales;
import com.obtevia.xilnexotm.data.local.DashboardInstanceLocalSource;
import com.obtevia.xilnexotm.domain.repository.DashboardInstanceRepository;
import com.obtevia.xilnexotm.report.filter.FilterSelection;
import com.obtevia.xilnexotm.report.filter.PeriodFilter;
import com.obtevia.xilnexotm.report.filter.QueryLimitFilter;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class DashboardInstanceRepositoryImpl implements DashboardInstanceRepository {

    static {
        app.util.LogTag.makeLogTag("DashboardInstanceRepoImpl");
    }

    private final DashboardInstanceLocalSource localSource;

    public DashboardInstanceRepositoryImpl(DashboardInstanceLocalSource localSource) {
        this.localSource = localSource;
    }

    /**
     * Builds one filter per recognized filter group, in type order, then one OUTLET filter per
     * selected item.
     */
    private static List<InstanceFilter> buildFilters(Tagged item, NamedItem savedItem, ReportRequest request) {
        List<InstanceFilter> filters = new ArrayList<>();
        // The groups declared on the component type decide which request fields get written, and a
        // group that matches none of the three checks adds nothing. Matching is case-insensitive,
        // but each stored type is the request value's own filter group id.
        FilterSelection[] typeFilters = savedItem.getComponentType().getFilters();
        for (FilterSelection typeFilter : typeFilters) {
            if (typeFilter.getFilterGroupId().equalsIgnoreCase("PERIOD")) {
                // The value comes from the request, not from the type filter being checked.
                filters.add(new InstanceFilter(item.getUser().getUsername(),
                        item.getTag(),
                        request.getPeriod().getFilterGroupId(),
                        String.valueOf(request.getPeriod().getId())));
            } else if (typeFilter.getFilterGroupId().equalsIgnoreCase("SALE_STATUS")) {
                // A component type that lists this group needs a non-null sale status in the
                // request, because its group id and id are read without a check; the same holds
                // for period and query limit.
                filters.add(new InstanceFilter(item.getUser().getUsername(),
                        item.getTag(),
                        request.getSaleStatus().getFilterGroupId(),
                        String.valueOf(request.getSaleStatus().getId())));
            } else if (typeFilter.getFilterGroupId().equalsIgnoreCase("QUERY_LIMIT")) {
                filters.add(new InstanceFilter(item.getUser().getUsername(),
                        item.getTag(),
                        request.getQueryLimit().getFilterGroupId(),
                        String.valueOf(request.getQueryLimit().getId())));
            }
        }
        // A null item list adds no outlet filters.
        if (request.getItems() != null) {
            // Adds one OUTLET row per selected item, in list order, after any period, status or
            // limit rows. Example: items keyed "12" and "15" give two OUTLET rows valued "12" and
            // "15".
            for (int i = 0; i < request.getItems().size(); i++) {
                filters.add(new InstanceFilter(item.getUser().getUsername(),
                        item.getTag(),
                        "OUTLET",
                        request.getItems().get(i).getKey()));
            }
        }
        return filters;
    }

    /**
     * Types are matched with case-sensitive equals, unlike buildFilters. Rows of any other type
     * are skipped, and a later row of the same type overwrites an earlier one. The three enum
     * groups need integer values, otherwise parseInt throws NumberFormatException.
     */
    private static ReportRequest parseFilters(List<InstanceFilter> filters) {
        ReportRequest req = new ReportRequest();
        List<Option> options = new ArrayList<>();
        for (InstanceFilter filter : filters) {
            if (filter.getType().equals("PERIOD")) {
                req.setPeriod(PeriodFilter.getEnum(Integer.parseInt(filter.getValue())));
            } else if (filter.getType().equals("SALE_STATUS")) {
                req.setSaleStatus(SaleStatusFilter.getEnum(Integer.parseInt(filter.getValue())));
            } else if (filter.getType().equals("QUERY_LIMIT")) {
                req.setQueryLimit(QueryLimitFilter.getEnum(Integer.parseInt(filter.getValue())));
                // Only QUERY_LIMIT also keeps its raw value as the record count.
                req.setNumOfRecords(filter.getValue());
            } else if (filter.getType().equals("OUTLET")) {
                // The stored value becomes the Option's first argument and the literal type
                // "OUTLET" its second.
                options.add(new Option(filter.getValue(), filter.getType()));
            }
        }
        // items is always set, to an empty list when there are no OUTLET rows, so a rebuilt
        // request never carries null items.
        req.setItems(options);
        return req;
    }

    @Override
    public Single<List<NamedItem>> listInstances(final Tagged item) {
        return localSource.listInstances(item.getUser().getUsername()).flatMap(new Function<List<OutletSales>, SingleSource<? extends List<NamedItem>>>() {
            @Override
            public SingleSource<? extends List<NamedItem>> apply(List<OutletSales> savedInstances) {
                List<NamedItem> params = new ArrayList<>();
                for (int i = 0; i < savedInstances.size(); i++) {
                    // No request is attached, and the order follows the stored list.
                    params.add(new NamedItem(savedInstances.get(i).getName(), savedInstances.get(i).getComponentTypeId(), null));
                }
                return Single.just(params);
            }
        });
    }

    @Override
    public Single<NamedItem> getInstance(final Tagged tagged) {
        return localSource.fetchInstance(tagged.getUser().getUsername(), tagged.getTag())
                .flatMap(new Function<DashboardInstanceDetails, SingleSource<? extends NamedItem>>() {
                    @Override
                    public SingleSource<? extends NamedItem> apply(DashboardInstanceDetails instanceDetails) {
                        // The NamedItem takes the caller's tag as its first argument. Its second
                        // argument is getName(), which DashboardInstanceDetails fills from the
                        // component type id.
                        return Single.just(new NamedItem(tagged.getTag(), instanceDetails.getName(), parseFilters(instanceDetails.getFilters())));
                    }
                });
    }

    /**
     * buildFilters runs as soon as this method is called, not on subscription, so a null filter
     * request or component type throws here instead of failing the returned Completable.
     */
    @Override
    public Completable saveInstance(Tagged tagged, NamedItem namedItem) {
        // Filters are built from the item's own component type and from its filter request.
        return localSource.saveInstance(tagged.getUser().getUsername(),
                namedItem.getComponentType().getId(),
                namedItem.getName(),
                buildFilters(tagged, namedItem, namedItem.getFilterRequest()));
    }

    @Override
    public Completable deleteInstance(Tagged item) {
        // Arguments are passed tag first, matching the local source's parameter order.
        return localSource.deleteInstance(item.getTag(), item.getUser().getUsername());
    }
}
