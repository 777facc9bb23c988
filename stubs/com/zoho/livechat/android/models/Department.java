// Stand-in for the chat SDK's department model (com.zoho.livechat.android.models, not served).
package com.zoho.livechat.android.models;

public class Department {
    private final String id;
    private final String name;
    private final boolean available;

    public Department(String id, String name, boolean available) {
        this.id = id;
        this.name = name;
        this.available = available;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Whether an operator of the department is online. */
    public boolean isAvailable() {
        return available;
    }

    @Override
    public String toString() {
        return name;
    }
}
