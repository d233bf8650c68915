/*
 * Pairs a display name with an icon Drawable; both are fixed at construction and returned as
 * given.
 */
package com.solrevo.greenwifi.entity;

import android.graphics.drawable.Drawable;

/**
 * An installed app: its name and icon.
 */
public class Programe {
    private final String name;
    private final Drawable icon;

    public Programe(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}
