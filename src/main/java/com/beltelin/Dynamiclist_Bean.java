/*
 * Describes one dynamic field with six strings: a key, a type, a display name, its values, the
 * selected values and a single value, each with a getter and setter that store it unchanged.
 */
package com.beltelin;

public class Dynamiclist_Bean {
    /**
     * All six start null, and nothing here checks that the selected values or the single value
     * appear among Values.
     */
    String Key,Type,Name,Values,Selectedvalues,SingleValue;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getValues() {
        return Values;
    }

    public void setValues(String values) {
        this.Values = values;
    }

    public String getSelectedvalues() {
        return Selectedvalues;
    }

    public void setSelectedvalues(String selectedvalues) {
        this.Selectedvalues = selectedvalues;
    }

    public String getSingleValue() {
        return SingleValue;
    }

    public void setSingleValue(String singleValue) {
        this.SingleValue = singleValue;
    }
}
