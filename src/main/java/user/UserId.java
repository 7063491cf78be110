package user;

import app.storage.Storage;

import java.util.UUID;

/**
 * The id of this install, made once and kept in the app settings.
 */
public final class UserId {
    public static final String KEY = "user_id";

    private UserId() {
    }

    /**
     * Synchronized, so two concurrent first calls cannot create and store two different ids.
     */
    public static synchronized String current() {
        String id = Storage.store.getString(KEY);
        // Only a missing value makes a new id. Any stored string is returned as is.
        if (id == null) {
            id = UUID.randomUUID().toString();
            Storage.store.putString(KEY, id);
        }
        return id;
    }
}
