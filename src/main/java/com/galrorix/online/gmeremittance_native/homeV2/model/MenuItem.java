package com.galrorix.online.gmeremittance_native.homeV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the home menu: its title, its icon (a drawable id, or -1 for none) and the id
 * that the click handler switches on.
 */
public class MenuItem {
    private final String menuTitle;
    private final int image;
    private final int id;

    public MenuItem(String menuTitle, int image, int id) {
        this.menuTitle = menuTitle;
        this.image = image;
        this.id = id;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public int getImage() {
        return image;
    }

    public int getId() {
        return id;
    }
}
