/*
 * Gives the rest of the app one static method per stored value, each reading AppDatabase through a
 * DAO such as getAppStorage() or getTokenDao(). Most getters wrap the read in a fresh DbTask,
 * which runs it on an AsyncTask worker and blocks the calling thread until the value comes back.
 * That getter returns null if the wait is interrupted or the query throws. getToken and
 * getDeviceId skip DbTask and query on the caller's own thread. The clear methods start background
 * tasks and return at once without waiting for them.
 */
package com.dalratro.fainbox.home.db;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.vo.Address;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.DealerDetail;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.Image;
import com.dalratro.fainbox.home.vo.StbConfig;
import com.dalratro.fainbox.home.vo.Token;

import java.util.concurrent.ExecutionException;

public class DbQueries {
  /**
   * Resolved once, when the class is first loaded, so BasicApp.getAppContext() must already return
   * a context by then. Only getToken and getDeviceId read this field; the tasks and clear methods
   * fetch the instance again themselves.
   */
  static AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());

  public static Token getToken() {
    return database.getAppStorage().getToken();
  }

  public static DeviceId getDeviceId() {
    return database.getAppStorage().getDeviceId();
  }

  /**
   * The argument is passed straight to getConfigDao().getImage. Any exception from that call, not
   * only a checked one, becomes null, so null means either no row or a failed read.
   */
  public static Image getImage(final String tableName) {
    Image result = new DbTask<Image>() {
      @Override
      Image query(AppDatabase database) {
        return queryImage(database);
      }

      Image queryImage(AppDatabase database) {
        try {
          return database.getConfigDao().getImage(tableName);
        } catch (Exception e) {
          return null;
        }
      }
    }.getResult();
    return result;
  }

  /**
   * The Boolean can be null when getResult fails, so callers that unbox it must check first. The
   * same holds for getPlatformType, getStatusFlag and getIntValue.
   */
  public static Boolean getEnabledFlag() {
    Boolean flag = new DbTask<Boolean>() {
      @Override
      Boolean query(AppDatabase database) {
        return queryEnabledFlag(database);
      }

      Boolean queryEnabledFlag(AppDatabase database) {
        return database.getAppStorage().isLoggedIn();
      }
    }.getResult();
    return flag;
  }

  public static Integer getPlatformType() {
    Integer flag = new DbTask<Integer>() {
      @Override
      Integer query(AppDatabase database) {
        return queryPlatformType(database);
      }

      // Reads getBoxInfo() twice, once to test it and once to take platformType. With no stored
      // BoxInfo the result is 0 rather than null.
      Integer queryPlatformType(AppDatabase database) {

        if (database.getAppStorage().getBoxInfo() != null) {
          return database.getAppStorage().getBoxInfo().platformType;
        }

        return 0;
      }
    }.getResult();
    return flag;
  }

  public static BoxInfo getBoxInfo() {
    BoxInfo boxInfo = new DbTask<BoxInfo>() {
      @Override
      BoxInfo query(AppDatabase database) {
        return queryBoxInfo(database);
      }

      BoxInfo queryBoxInfo(AppDatabase database) {
        return database.getAppStorage().getBoxInfo();
      }
    }.getResult();
    return boxInfo;
  }

  public static Address getAddress() {
    Address address = new DbTask<Address>() {
      @Override
      Address query(AppDatabase database) {
        return queryAddress(database);
      }

      Address queryAddress(AppDatabase database) {
        return database.getStorageDao().getAddress();
      }
    }.getResult();
    return address;
  }

  public static String getServicePhone() {
    String phone = new DbTask<String>() {
      @Override
      String query(AppDatabase database) {
        return queryServicePhone(database);
      }

      String queryServicePhone(AppDatabase database) {

        // Falls back to the string resource when there is no dealer row or its phone is null or
        // empty. A stored svcPhone of "" yields the default, while " " is returned as is, since
        // TextUtils.isEmpty does not trim.
        String defaultSvcPhone = BasicApp.getAppContext().getString(R.string.defaut_servicePhone);
        if (database.getTokenDao().getDealerDetail() == null ||
            TextUtils.isEmpty(database.getTokenDao().getDealerDetail().getSvcPhone())) {
          return defaultSvcPhone;
        }

        return database.getTokenDao().getDealerDetail().getSvcPhone();
      }

    }.getResult();
    return phone;
  }

  public static String getServiceEmail() {
    String phone = new DbTask<String>() {
      @Override
      String query(AppDatabase database) {
        return queryServiceEmail(database);
      }

      String queryServiceEmail(AppDatabase database) {

        // Same fallback rule as getServicePhone, applied to getSvcEmail().
        String defaultSvcEmail = BasicApp.getAppContext().getString(R.string.defaut_serviceMail);
        if (database.getTokenDao().getDealerDetail() == null ||
            TextUtils.isEmpty(database.getTokenDao().getDealerDetail().getSvcEmail())) {
          return defaultSvcEmail;
        }

        return database.getTokenDao().getDealerDetail().getSvcEmail();
      }

    }.getResult();
    return phone;
  }

  public static DealerDetail getDealerDetail() {
    DealerDetail detail = new DbTask<DealerDetail>() {
      @Override
      DealerDetail query(AppDatabase database) {
        return queryDealerDetail(database);
      }

      DealerDetail queryDealerDetail(AppDatabase database) {
        return database.getTokenDao().getDealerDetail();
      }

    }.getResult();
    return detail;
  }

  public static StbConfig getStbConfig() {

    StbConfig config = new DbTask<StbConfig>() {
      @Override
      StbConfig query(AppDatabase database) {
        return queryStbConfig(database);
      }

      StbConfig queryStbConfig(AppDatabase database) {
        return database.getBoxInfoDao().loadConfig();
      }
    }.getResult();

    return config;
  }

  public static Boolean getStatusFlag() {
    Boolean flag = new DbTask<Boolean>() {
      @Override
      Boolean query(AppDatabase database) {
        return queryStatusFlag(database);
      }

      Boolean queryStatusFlag(AppDatabase database) {
        return database.getAccountDao().hasMenu();
      }
    }.getResult();
    return flag;
  }


  public static String getConfigValue(final int id) {
    String val = new DbTask<String>() {
      @Override
      String query(AppDatabase database) {
        return queryConfigValue(database);
      }

      String queryConfigValue(AppDatabase database) {
        return database.getAppStorage().getSetting(id);
      }

    }.getResult();
    return val;
  }

  public static Integer getIntValue(final int id) {
    Integer ret = new DbTask<Integer>() {
      @Override
      Integer query(AppDatabase database) {
        return queryIntValue(database);
      }

      Integer queryIntValue(AppDatabase database) {
        return database.getRegisterDao().getLastTimeEpisode(id);
      }

    }.getResult();
    return ret;
  }

  /**
   * Fire and forget: execute() returns before the write runs. getToken, which runs on the caller's
   * thread, may still see the old token right after this call.
   */
  public static void clearSessionData() {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... voids) {
        AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
        // Overwrites the stored token pair with empty strings rather than deleting it, then clears
        // the activated flag.
        database.getAppStorage().storeToken("", "");
        database.getAppStorage().setActivated(false);
        return null;
      }
    }.execute();
  }

  public static void clearAddress() {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... voids) {
        AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
        database.getStorageDao().clearWeather();
        return null;
      }
    }.execute();
  }

  /**
   * Starts three independent background tasks and returns without waiting for any of them.
   */
  public static void clearAll() {
    clearSessionData();
    clearAddress();
    clearConfigs();
  }

  public static void clearConfigs() {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... voids) {
        AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
        database.getRegisterDao().clearLastTimeEpisodes();
        return null;
      }
    }.execute();
  }

  // Runs a query in the background and blocks until its result is available.
  public static abstract class DbTask<Result> extends AsyncTask<Void, Void, Result> {

    /**
     * Runs on the worker thread. Each anonymous subclass above is used for a single run, because
     * an AsyncTask can be executed only once.
     */
    abstract Result query(AppDatabase database);

    @Override
    protected Result doInBackground(Void... voids) {
      // Takes the singleton fresh from the application context instead of using the static field.
      return query(AppDatabase.getInstance(BasicApp.getAppContext()));
    }

    /**
     * Blocks the calling thread in get() until query returns. Calling this twice on one instance
     * makes execute() throw IllegalStateException, which is not caught here. An interrupted wait
     * or an exception thrown inside query both end as a printed stack trace and a null result.
     */
    public Result getResult() {
      Result result;
      try {
        result = this.execute().get();
      } catch (InterruptedException e) {
        e.printStackTrace();
        result = null;
      } catch (ExecutionException e) {
        e.printStackTrace();
        result = null;
      }

      return result;
    }
  }

}
