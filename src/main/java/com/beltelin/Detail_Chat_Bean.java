/*
 * Holds one chat message row as strings: its text, date, sender name, image, poster, email,
 * conversation id, the current user's id and a status. The bean only stores these values; it does
 * not compare Post_by with Current_user_id and does not format the date.
 */
package com.beltelin;

public class Detail_Chat_Bean {
    String Msg,Date,UserName,ConvId,Image,Post_by,Email,Current_user_id,msg_status;


    /**
     * msg_status is free text, and nothing here restricts it to a fixed set of values.
     */
    public String getMsg_status() {
        return msg_status;
    }

    public void setMsg_status(String msg_status) {
        this.msg_status= msg_status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getConvId() {
        return ConvId;
    }

    public void setConvId(String convId) {
        ConvId = convId;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getPost_by() {
        return Post_by;
    }

    public void setPost_by(String post_by) {
        Post_by = post_by;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * The accessors are spelled Current_user_Id while the field is Current_user_id; both refer to
     * the same stored value.
     */
    public String getCurrent_user_Id() {
        return Current_user_id;
    }

    /**
     * Whatever the parameter is called, the value goes into Current_user_id and nowhere else.
     */
    public void setCurrent_user_Id(String sender_Rental_Id) {
       Current_user_id = sender_Rental_Id;
    }
}
