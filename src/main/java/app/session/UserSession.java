/*
 * Reads the current user from the preferences store. The user is kept as one JSON string under
 * Constants.prefUserData and parsed with Gson on every call. The empty string means no user, so
 * getUserInfo returns null and the other methods return their empty answers.
 */
package app.session;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elvelio.mycommon.model.UserInfo;

import app.session.store.CachingDataSource;

public class UserSession {
    public static UserSession instance;
    public static UserSession getInstance() {
        if (instance==null) instance = new UserSession();
        return instance;
    }

    public UserInfo getUserInfo() {
        String userDataJsonString = CachingDataSource.getDefault().getString(Constants.prefUserData, Constants.emptyValue);
        //判断如果空的，直接返回null
        if (Constants.emptyValue.equals(userDataJsonString)) {
            return null;
        }
        return new Gson().fromJson(userDataJsonString, UserInfo.class);
    }

    public String getUserId(){
        // Each getUserInfo call re-reads and re-parses storage, up to three times here; returns ""
        // when there is no user or the id is null or empty.
        if (getUserInfo()!=null&&  !TextUtils.isEmpty(getUserInfo().getId())) {
            return getUserInfo().getId();
        }
        return "";
    }

    public boolean hasUserData() {
        // Only checks that a string is stored; it does not parse it.
        String userDataJsonString = CachingDataSource.getDefault().getString(Constants.prefUserData, Constants.emptyValue);
        //判断如果空的，直接返回false
        if (Constants.emptyValue.equals(userDataJsonString)) {
            return false;
        } else {
            return true;
        }
    }
    public boolean isUserVip() {
        return getUserInfo()!=null&&getUserInfo().isVip();
    }

}
