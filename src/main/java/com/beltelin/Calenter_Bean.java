/*
 * Holds one currency record as four strings (an id, a symbol, a rate and a type), which are set
 * and read through plain getters and setters with no parsing or checks.
 */
package com.beltelin;

public class Calenter_Bean   {
   /**
    * The rate is kept as text, so any caller that does arithmetic with it must parse it and handle
    * null or non-numeric values itself.
    */
   String Id,Currency_Symbol,Currency_Rate,Currency_Type;



    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCurrency_Symbol() {
        return Currency_Symbol;
    }

    public void setCurrency_Symbol(String currency_Sumbol) {
        Currency_Symbol = currency_Sumbol;
    }

    public String getCurrency_Rate() {
        return Currency_Rate;
    }

    public void setCurrency_Rate(String currency_Rate) {
        Currency_Rate = currency_Rate;
    }

    public String getCurrency_Type() {
        return Currency_Type;
    }

    public void setCurrency_Type(String currency_Type) {
        Currency_Type = currency_Type;
    }
}
