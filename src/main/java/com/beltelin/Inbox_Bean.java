/*
 * Holds one inbox entry: the other party's name, image and message, the conversation, host and
 * rental ids, a date, a status, an unread count, a trip status and an address. All values are
 * strings that the caller fills and reads, and the class performs no parsing. For example,
 * unread_count must be turned into a number before it is compared or summed.
 */
package com.beltelin;

public class Inbox_Bean {

	String Sender_Name,Sender_Image,Sender_Message,Sender_ConvId,Sender_Host_Id,Sender_Rental_Id,Sender_Date,status,unread_count,trip_status,Address_inbox;

	public String getAddress_inbox() {
		return Address_inbox;
	}

	public void setAddress_inbox(String address_inbox) {
		Address_inbox = address_inbox;
	}

	/**
	 * trip_status and status are separate fields, so changing one does not affect the other.
	 */
	public String getTrip_status() {
		return trip_status;
	}

	public void setTrip_status(String trip_status) {
		this.trip_status = trip_status;
	}

	public String getUnread_count() {
		return unread_count;
	}

	public void setUnread_count(String unread_count) {
		this.unread_count = unread_count;
	}

	public String getSender_Name() {
		return Sender_Name;
	}

	public void setSender_Name(String sender_Name) {
		Sender_Name = sender_Name;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Despite its parameter name, setStatus writes the status field and leaves Sender_Name
	 * untouched.
	 */
	public void setStatus(String sender_Name) {
		status = sender_Name;
	}

	public String getSender_Message() {
		return Sender_Message;
	}

	public void setSender_Message(String sender_Message) {
		Sender_Message = sender_Message;
	}

	public String getSender_Date() {
		return Sender_Date;
	}

	public void setSender_Date(String sender_Date) {
		Sender_Date = sender_Date;
	}

	public String getSender_Image() {
		return Sender_Image;
	}

	public void setSender_Image(String sender_Image) {
		Sender_Image = sender_Image;
	}

	public String getSender_ConvId() {
		return Sender_ConvId;
	}

	public void setSender_ConvId(String sender_ConvId) {
		Sender_ConvId = sender_ConvId;
	}

	public String getSender_Host_Id() {
		return Sender_Host_Id;
	}

	public void setSender_Host_Id(String sender_Host_Id) {
		Sender_Host_Id = sender_Host_Id;
	}

	public String getSender_Rental_Id() {
		return Sender_Rental_Id;
	}

	public void setSender_Rental_Id(String sender_Rental_Id) {
		Sender_Rental_Id = sender_Rental_Id;
	}
}
