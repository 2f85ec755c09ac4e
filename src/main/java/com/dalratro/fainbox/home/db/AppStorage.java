/*
 * Declares the storage operations for device id, box info, password, account, token and settings,
 * and builds two save sequences from them. saveBoxInfo and saveAccount are the only concrete
 * methods. Each calls abstract inserts in a fixed order, so subclasses supply the storage and
 * inherit the sequence.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.vo.Account;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.Password;
import com.dalratro.fainbox.home.vo.Token;

public abstract class AppStorage {
    public abstract void insertDeviceId(DeviceId deviceId);
    public abstract void insertBoxInfo(BoxInfo boxInfo);
    public abstract BoxInfo getBoxInfo();
    public abstract LiveData<BoxInfo> observeBoxInfo();

    public abstract void insertPassword(Password password);

    public void saveBoxInfo(BoxInfo boxInfo) {
        insertBoxInfo(boxInfo);
        // boxInfo must be non-null: after its row is inserted, its isBound and platformType are
        // passed on to setBoundPlatform.
        setBoundPlatform(boxInfo.isBound, boxInfo.platformType);
    }

    public abstract void setBoundPlatform(boolean isBound, int platformType);

    public abstract void insertAccount(Account account);

    public abstract void clearAccount();

    public void saveAccount(Account account) {
        // With no stored account, only the new one is inserted. Otherwise the stored one is
        // reinserted with id 1, and clearAccount runs only when the account ids differ. For
        // example, a stored "886911" and a new "886922" trigger clearAccount before the new
        // insert, while equal ids skip it.
        Account storedAccount = getAccount();
        if (storedAccount != null) {
            storedAccount.id = 1;
            insertAccount(storedAccount);
            // account.accountId must be non-null whenever an account is already stored, because
            // equals is called on it.
            if (!account.accountId.equals(storedAccount.accountId)) {
                clearAccount();
            }
        }
        insertAccount(account);
    }

    public abstract Account getAccount();

    abstract public DeviceId getDeviceId();

    abstract public LiveData<DeviceId> observeDeviceId();

    public abstract void storeToken(String token, String expiryDate);

    public abstract boolean isLoggedIn();

    public abstract Token getToken();

    public abstract String getSetting(int key);

    abstract public void setActivated(boolean isActivated);

    abstract public LiveData<Token> observeToken();
}
