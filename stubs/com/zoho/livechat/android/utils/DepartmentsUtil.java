// Stand-in for the chat SDK's department helper (not served): the app's departments as the chat
// server lists them.
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.models.Department;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DepartmentsUtil {
    private static volatile List<Department> departments = Collections.emptyList();

    private DepartmentsUtil() {
    }

    public static void setDepartments(List<Department> list) {
        departments = list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static List<Department> getDepartments() {
        return departments;
    }

    public static Department getDepartmentEntity(String id) {
        if (id == null) return null;
        for (Department d : departments) {
            if (id.equals(d.getId())) return d;
        }
        return null;
    }

    /** The department a new chat goes to: the first available one, else the first. */
    public static Department getDefaultDepartment() {
        for (Department d : departments) {
            if (d.isAvailable()) return d;
        }
        return departments.isEmpty() ? null : departments.get(0);
    }
}
