package com.tbruyelle.rxpermissions2;

/*
 * Stands in for com.tbruyelle.rxpermissions2.Permission (a runtime-permission library that no
 * registry serves): one permission's name and whether Android granted it.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
