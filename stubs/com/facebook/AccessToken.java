// Stand-in for the Facebook SDK: the signed-in user's token with its granted permissions, which also
// keeps the fields that the login screen gave for that user (id, name, email) for the /me request.
package com.facebook;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

public class AccessToken {
    private static AccessToken currentAccessToken;
    private final String userId;
    final Bundle fields;
    final Collection<String> permissions;

    public AccessToken(Bundle fields, Collection<String> permissions) {
        this.userId = fields.getString("id");
        this.fields = fields;
        this.permissions = permissions;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = currentAccessToken;
        currentAccessToken = accessToken;
        for (AccessTokenTracker tracker : new ArrayList<>(AccessTokenTracker.TRACKERS)) {
            tracker.onCurrentAccessTokenChanged(old, accessToken);
        }
        Profile.setCurrentProfile(accessToken == null ? null
                : new Profile(accessToken.userId, accessToken.fields.getString("name")));
    }
}
