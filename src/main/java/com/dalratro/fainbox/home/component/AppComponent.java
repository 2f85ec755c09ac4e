package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.BasicAppInjector;
import com.dalratro.fainbox.home.background.KeepAliveTaskService;
import com.dalratro.fainbox.home.background.KeepAliveTaskServiceInjector;
import com.dalratro.fainbox.home.background.WeatherService;
import com.dalratro.fainbox.home.background.WeatherServiceInjector;
import com.dalratro.fainbox.home.db.AppDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;

/**
 * The application component, written out as Dagger would generate it: it keeps the app's
 * modules, and hands each screen and service a subcomponent builder whose injector fills the
 * fields through the *Injector classes with what the *Factory classes provide.
 */
public final class AppComponent implements AppComponent2 {

  private final DatabaseModule databaseModule = new DatabaseModule();
  private final ApiServices apiServices = new ApiServices();
  private final Provider<AppDatabase> databaseProvider;

  private AppComponent(BasicApp app) {
    databaseProvider = DatabaseFactory.create(databaseModule, InstanceFactory.create(app));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(BasicApp basicApp) {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> services = new HashMap<>();
    services.put(KeepAliveTaskService.class, () -> new KeepAliveTaskServiceModule.KeepAliveTaskServiceSubcomponent.KeepAliveTaskServiceSubcomponentBuilder() {
      @Override public void seedInstance(KeepAliveTaskService instance) {}
      @Override public AndroidInjector<KeepAliveTaskService> build() { return AppComponent.this::injectKeepAliveTaskService; }
    });
    services.put(WeatherService.class, () -> new WeatherServiceModule.WeatherServiceSubcomponent.WeatherServiceSubcomponentBuilder() {
      @Override public void seedInstance(WeatherService instance) {}
      @Override public AndroidInjector<WeatherService> build() { return AppComponent.this::injectWeatherService; }
    });
    BasicAppInjector.setActivityInjector(basicApp, DispatchingAndroidInjector_Factory.newInstance(new HashMap<>(), Collections.emptyMap()));
    BasicAppInjector.setServiceInjector(basicApp, DispatchingAndroidInjector_Factory.newInstance(services, Collections.emptyMap()));
  }

  private AppExecutors appExecutors() {
    return RemoteHelperFactory.provideInstance(databaseModule);
  }

  private void injectKeepAliveTaskService(KeepAliveTaskService service) {
    KeepAliveTaskServiceInjector.injectApiService(service, ChannelRepositoryFactory.provideInstance(apiServices));
    KeepAliveTaskServiceInjector.injectAnalyticsLogCache(service, RecordDaoFactory.provideInstance(databaseModule, databaseProvider));
    KeepAliveTaskServiceInjector.injectAppExecutors(service, appExecutors());
  }

  private void injectWeatherService(WeatherService service) {
    WeatherServiceInjector.injectWeatherApi(service, MemberRepositoryFactory.provideInstance(apiServices));
    WeatherServiceInjector.injectWeatherDao(service, WatchDaoFactory.provideInstance(databaseModule, databaseProvider));
    WeatherServiceInjector.injectAppExecutors(service, appExecutors());
  }

  public static final class Builder implements AppComponent2.AppComponentBuilder {
    private BasicApp app;

    @Override
    public Builder application(BasicApp basicApp) {
      this.app = basicApp;
      return this;
    }

    @Override
    public AppComponent build() {
      return new AppComponent(app);
    }
  }
}
