/*
 * Static helpers that write each dependency straight into a KeepAliveTaskService's package-visible
 * fields. The timer task later reads apiService, appExecutors and analyticsLogCache, so these must
 * be set before it first runs.
 */
package com.dalratro.fainbox.home.background;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.AnalyticsLogCache;
import com.dalratro.fainbox.home.network.ApiService;

public final class KeepAliveTaskServiceInjector {

    public static void injectApiService(KeepAliveTaskService service, ApiService apiService) {
        service.apiService = apiService;
    }

    public static void injectAnalyticsLogCache(KeepAliveTaskService service, AnalyticsLogCache analyticsLogCache) {
        service.analyticsLogCache = analyticsLogCache;
    }

    public static void injectAppExecutors(KeepAliveTaskService service, AppExecutors appExecutors) {
        service.appExecutors = appExecutors;
    }
}
