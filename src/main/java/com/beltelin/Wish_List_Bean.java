/*
 * Holds one wishlist folder: its name and id, a listing, a privacy setting, and a product image.
 */
package com.beltelin;

public class Wish_List_Bean {
	/**
	 * Product_id has no accessors here, so only code in the same package can reach it.
	 */
	String Folder_name,Folder_id,Listing,Privacy,product_image,Product_id;

	public String getProduct_image() {
		return product_image;
	}

	public void setProduct_image(String product_image) {
		this.product_image = product_image;
	}

	/**
	 * The folder name and id are read and written through getFolder/setFolder and
	 * getFolderId/setFolderId rather than through names that match the fields.
	 */
	public String getFolder() {
		return Folder_name;
	}

	public void setFolder(String added) {
		Folder_name= added;
	}

	public String getFolderId() {
		return Folder_id;
	}

	public void setFolderId(String id) {
		Folder_id= id;
	}

	public String getListing() {
		return Listing;
	}

	public void setListing(String name) {
		Listing = name;
	}
	public String getPrivacy() {
		return Privacy;
	}

	/**
	 * The setter is spelled setPrivicy while the getter is getPrivacy; both use the Privacy field.
	 */
	public void setPrivicy(String name) {
		Privacy = name;
	}
}
