/*
 * Serializable key, name and value triple; the key has a setter but no getter, so from outside the
 * package only name and value are readable.
 */
package com.beltelin;

public class Detail_dynamic_bean implements java.io.Serializable {
    String Key,Name,Value;

    public void setKey(String key) {
        this.Key = key;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }
}
