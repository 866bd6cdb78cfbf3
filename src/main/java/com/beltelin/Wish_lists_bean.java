/*
 * Holds a wish list's id and name, plus an Added value that can be set but, having no getter, not
 * read from outside the package.
 */
package com.beltelin;

public class Wish_lists_bean {
    String Added,Id,Name;

    public void setAdded(String added) {
        this.Added = added;
    }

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
