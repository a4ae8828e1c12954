package com.obtevia.xilnexotm.data.model;

import java.util.Date;

/**
 * A session as the auth server confirmed it: the username, the session token, the time it was
 * stamped and the company code.
 */
public class SessionRecord {

    private final String name;
    private final String sessionToken;
    private final Date createdAt;
    private final String companyCode;

    public SessionRecord(String loginName, String sessionToken, Date createdAt, String companyCode) {
        this.name = loginName;
        this.sessionToken = sessionToken;
        this.createdAt = createdAt;
        this.companyCode = companyCode;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }
}
