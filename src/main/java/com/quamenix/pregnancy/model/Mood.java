package com.quamenix.pregnancy.model;

/**
 * A mood a mother can vote for: its name and its emoji drawable.
 */
public class Mood {
    private final String name;
    private final int resource_id;

    public Mood(String name, int resource_id) {
        this.name = name;
        this.resource_id = resource_id;
    }

    public String getName() {
        return name;
    }

    public int getResource_id() {
        return resource_id;
    }
}
