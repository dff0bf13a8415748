/*
 * Wraps a list of Day records for Simple XML. Because the list is inline, each record appears as a
 * Day element directly under the root, with no wrapping list element.
 */
package com.quamenix.pregnancy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Days implements Serializable {
    private static final long serialVersionUID = 1L;
    @ElementList(entry = "Day", inline = true)
    private List<Day> DaysList;

    public Days(ArrayList<Day> daysList) {
        DaysList = daysList;
    }

    public Days() {
    }

    /**
     * The constructor and setter accept only ArrayList, so a list set through them casts back
     * cleanly.
     */
    public ArrayList<Day> getDaysList() {
        return (ArrayList<Day>) DaysList;
    }

    public void setDaysList(ArrayList<Day> daysList) {
        this.DaysList = daysList;
    }
}
