/*
 * Root XML wrapper holding the list of Week entries, read from Week elements placed directly under
 * the root because the list is inline.
 */
package com.quamenix.pregnancy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Weeks implements Serializable {

    private static final long serialVersionUID = 1L;

    @ElementList(entry = "Week", inline = true)
    private List<Week> WeeksList;

    public Weeks(ArrayList<Week> weeksList) {
        WeeksList = weeksList;
    }

    public Weeks() {
    }

    /**
     * The cast holds only while the stored list is an ArrayList; after the no-argument constructor
     * it returns null until a list is set.
     */
    public ArrayList<Week> getWeeksList() {
        return (ArrayList<Week>) WeeksList;
    }

    public void setWeeksList(ArrayList<Week> weeksList) {
        WeeksList = weeksList;
    }

}
