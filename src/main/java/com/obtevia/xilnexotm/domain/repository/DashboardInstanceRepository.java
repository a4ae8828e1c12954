package com.obtevia.xilnexotm.domain.repository;

import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The dashboard components a user has pinned, with their saved filters.
 */
public interface DashboardInstanceRepository {

    Single<List<NamedItem>> listInstances(Tagged item);

    Single<NamedItem> getInstance(Tagged tagged);

    Completable saveInstance(Tagged tagged, NamedItem namedItem);

    Completable deleteInstance(Tagged item);
}
