/*
 * Holds the rows in one list, filled and read through the getter, which returns that same list
 * rather than a copy.
 */
package com.dranetix.smartlight.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The rows of a query: one map a row, from column name to the column's value as text (null for
 * NULL), in column order.
 */
public class DataHolder {

    private ArrayList<LinkedHashMap<String, String>> mListholder = new ArrayList<>();

    public ArrayList<LinkedHashMap<String, String>> get_Listholder() {
        return mListholder;
    }
}
