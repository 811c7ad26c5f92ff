// Stand-in for MPermissions' PermissionProxy (com.zhy:mpermission-api, not served): implemented by the app's Foo$$PermissionProxy classes.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
