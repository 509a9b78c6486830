// Stand-in for the Facebook SDK: the signed-in user's public profile.
package com.facebook;

import java.util.ArrayList;

public class Profile {
    private static Profile currentProfile;
    private final String id;
    private final String name;

    /**
     * Unlike the SDK's public constructor, this keeps only id and name.
     */
    Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    static void setCurrentProfile(Profile profile) {
        Profile old = currentProfile;
        currentProfile = profile;
        for (ProfileTracker tracker : new ArrayList<>(ProfileTracker.TRACKERS)) {
            tracker.onCurrentProfileChanged(old, profile);
        }
    }

    @Override
    public String toString() {
        return id + " " + name;
    }
}
