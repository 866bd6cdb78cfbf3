/*
 * Despite its name, a plain data holder for a language's id and name, the items shown by
 * Language_adapter's checkable list.
 */
package com.beltelin;

public class Language_Adapter {
    String Id,Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
