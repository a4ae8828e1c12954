/*
 * Keeps the known user accounts and the current login as Gson JSON in a private SharedPreferences
 * file named "__session". init builds the one instance from the application context, and
 * getInstance throws until init has run. Each change edits a copy of the cached list and commits
 * it synchronously. The cache is reloaded from storage only after a successful commit.
 * setCurrentUser saves the account before recording its username, and getCurrentUser resolves that
 * username against the cached list.
 */
package com.obtevia.xilnexotm.auth.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.obtevia.xilnexotm.exception.CoreException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SessionManager {

    /**
     * Set once by init and never replaced, so a second init call is ignored whatever context it
     * passes.
     */
    private static SessionManager instance;

    private final SharedPreferences preferences;
    private final Gson gson;

    private List<UserAccount> users;
    private StoredLogin currentLogin;

    private SessionManager(Context context) {
        gson = new Gson();

        // Persistent users
        this.preferences = context.getSharedPreferences("__session", Context.MODE_PRIVATE);

        // Two other keys in the same file are cleared on every construction, before the users and
        // the current login are read.
        preferences.edit().remove("ct_ur").remove("ct_ur_ue_tp").apply();

        loadUsers();
        loadCurrentLogin();
    }

    private synchronized boolean saveUsers(List<UserAccount> accounts) {
        // commit returns whether the write succeeded. Only then is the cache rebuilt from the
        // stored JSON, so the cached accounts are freshly parsed objects, not the ones passed in.
        final boolean state = preferences.edit().putString("us_sss", gson.toJson(accounts)).commit();
        if (state) {
            loadUsers();
        }
        return state;
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            throw new CoreException("Component is not initialized.");
        }
        return instance;
    }

    public static synchronized void init(Context context) {
        if (instance != null) {
            return;
        }
        instance = new SessionManager(context.getApplicationContext());
    }

    private synchronized void loadCurrentLogin() {
        // Current login
        final String currUser = preferences.getString("p_u", null);
        try {
            currentLogin = gson.fromJson(currUser, new TypeToken<StoredLogin>() {
            }.getType());
        } catch (JsonSyntaxException ex) {
            currentLogin = null;
        }
    }

    private synchronized void loadUsers() {
        final String data = preferences.getString("us_sss", null);
        List<UserAccount> accounts = null;
        try {
            accounts = gson.fromJson(data, new TypeToken<List<UserAccount>>() {
            }.getType());
        } catch (JsonSyntaxException err) {
            // Malformed data falls back to an empty list
        }
        // After any load, users is never null, because missing or unreadable data gives an empty
        // list.
        users = accounts == null ? new ArrayList<UserAccount>() : accounts;
    }

    public synchronized boolean saveUser(UserAccount user) {
        // Edits a copy of the cached list; the cache is reloaded only once the copy is saved.
        List<UserAccount> accounts = new ArrayList<>(getUsers());

        int idx = -1;
        for (int c = 0; c < accounts.size(); c++) {
            final UserAccount currAcc = accounts.get(c);
            // Usernames match case-insensitively, so saving "bob" replaces a stored "Bob" at the
            // same index instead of adding a second entry.
            if (currAcc.getUsername().equalsIgnoreCase(user.getUsername())) {
                idx = c;
                break;
            }
        }

        if (idx >= 0) {
            accounts.set(idx, user);
        } else {
            accounts.add(user);
        }


        return saveUsers(accounts);
    }

    public UserAccount getCurrentUser() {
        // Not synchronized. It returns null when no login is stored or when the logged-in username
        // is no longer in the list.
        return currentLogin == null ? null : findUser(currentLogin.getUsername());
    }

    public UserAccount findUser(String username) {
        if (username == null) {
            return null;
        }

        UserAccount foundUser = null;
        for (UserAccount user : getUsers()) {
            if (username.equalsIgnoreCase(user.getUsername())) {
                foundUser = user;
                break;
            }
        }
        return foundUser;
    }

    public synchronized List<UserAccount> getUsers() {
        if (users == null) {
            loadUsers();
        }
        // Returns the cached list itself, not a copy, and that list is swapped out after each
        // successful save.
        return users;
    }

    public synchronized boolean removeUser(String username) {
        List<UserAccount> accounts = new ArrayList<>(getUsers());

        int idx = -1;
        for (int c = 0; c < accounts.size(); c++) {
            UserAccount currAcc = accounts.get(c);
            // The argument is trimmed before a case-insensitive compare, so " Bob " removes "bob",
            // and it must not be null. When no entry matches, true is returned without any write.
            if (currAcc.getUsername().equalsIgnoreCase(username.trim())) {
                idx = c;
                break;
            }
        }

        if (idx >= 0) {
            accounts.remove(idx);
            return saveUsers(accounts);
        }

        return true;
    }

    public synchronized boolean setCurrentUser(UserAccount user) {
        if (user == null) {
            final boolean state = preferences.edit().remove("p_u").commit();
            if (state) {
                currentLogin = null;
            }
            return state;
        }

        // A failed save returns false and leaves the previous login in place.
        if (!saveUser(user)) {
            return false;
        }

        // The login pairs the username with the current time in epoch milliseconds.
        final StoredLogin login = new StoredLogin(user.getUsername(), new Date().getTime());
        final boolean state = preferences.edit().putString("p_u", gson.toJson(login)).commit();
        if (state) {
            loadCurrentLogin();
        }
        return state;
    }
}
