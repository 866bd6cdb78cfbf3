/*
 * Holds one document reference: its id, an original name and a stored file name, as three
 * independent strings.
 */
package com.beltelin;

public class Document_Bean {
	String document_id,original_name,str_file_name;

	public String getDocument_id() {
		return document_id;
	}

	public void setDocument_id(String document_id) {
		this.document_id = document_id;
	}

	public String getOriginal_name() {
		return original_name;
	}

	public void setOriginal_name(String original_name) {
		this.original_name = original_name;
	}

	/**
	 * Nothing links str_file_name to original_name, so each must be set on its own.
	 */
	public String getStr_file_name() {
		return str_file_name;
	}

	public void setStr_file_name(String str_file_name) {
		this.str_file_name = str_file_name;
	}
}
