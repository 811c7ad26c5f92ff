// Stand-in for MPermissions' @ShowRequestPermissionRationale (com.zhy:mpermission-api, not served): marks the method called when a rationale should be shown before asking again.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface ShowRequestPermissionRationale {
    int value();
}
