/*
 * Pairs a product's id with its title, both strings that stay null until their setters run.
 */
package com.beltelin;

public class Product_Loaction_List_bean {
    String Id,Product_title;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getProduct_title() {
        return Product_title;
    }

    public void setProduct_title(String product_title) {
        this.Product_title = product_title;
    }
}
