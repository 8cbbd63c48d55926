package com.appyet.entity.firebase;

/**
 * A user's profile record, as stored in the user database.
 */
public class User {
    /**
     * Null when the stored record has no coverUri.
     */
    private String coverUri;

    public String getCoverUri() {
        return coverUri;
    }
}
