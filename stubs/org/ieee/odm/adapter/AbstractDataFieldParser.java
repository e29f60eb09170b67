package org.ieee.odm.adapter;

import java.util.HashMap;
import java.util.Map;

import org.ieee.odm.common.ODMException;

/**
 * Stand-in for IEEE ODM's AbstractDataFieldParser (IEEE ODM is not served by any registry here):
 * the field values of one record, by field name; a position is a place in getMetadata().
 */
public abstract class AbstractDataFieldParser {
    private final Map<String, String> fieldTable = new HashMap<>();

    public abstract String[] getMetadata();

    public abstract void parseFields(String str) throws ODMException;

    public void setValue(int position, String value) {
        setValue(getMetadata()[position], value);
    }

    public void setValue(String name, String value) {
        fieldTable.put(name, value);
    }

    public String getValue(int position) {
        return fieldTable.get(getMetadata()[position]);
    }

    public String getString(String name) throws ODMException {
        String value = fieldTable.get(name);
        if (value == null)
            throw new ODMException("Field " + name + " not found");
        return value;
    }

    public int getInt(String name) throws ODMException {
        return Integer.parseInt(getString(name).trim());
    }

    public double getDouble(String name) throws ODMException {
        return Double.parseDouble(getString(name).trim());
    }
}
