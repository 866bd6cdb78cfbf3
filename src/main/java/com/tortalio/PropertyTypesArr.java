package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the filter options. Each list maps to a JSON array and stays null when its key is
 * absent.
 */
public class PropertyTypesArr {

    /**
     * The JSON key contains a space, "Car Type", so only this annotation can match it to the
     * field.
     */
    @SerializedName("Car Type")
    @Expose
    private List<CarType> carType = null;
    @SerializedName("Transmission")
    @Expose
    private List<Transmission> transmission = null;
    @SerializedName("make_id")
    @Expose
    private List<MakeId> makeId = null;
    /**
     * Years are kept as the Strings sent; parse them before sorting or comparing as numbers.
     */
    @SerializedName("year")
    @Expose
    private List<String> year = null;
    @SerializedName("active_listing")
    @Expose
    private List<ActiveListing> activeListing = null;
    /**
     * Mileage entries are also Strings, not numbers.
     */
    @SerializedName("mileage")
    @Expose
    private List<String> mileage = null;

    /**
     * A single name stored beside the carType list; nothing in this class ties it to an entry of
     * that list.
     */
    @SerializedName("carTypeName")
    @Expose
    private String carTypeName;
    @SerializedName("transmissionName")
    @Expose
    private String transmissionName;

    /**
     * No args constructor for use in serialization
     *
     */
    public PropertyTypesArr() {
    }

    /**
     *
     * @param carTypeName
     * @param carType
     * @param transmissionName
     * @param transmission
     * @param makeId
     * @param year
     * @param activeListing
     * @param mileage
     */
    public PropertyTypesArr(String carTypeName, List<CarType> carType, String transmissionName, List<Transmission> transmission, List<MakeId> makeId, List<String> year, List<ActiveListing> activeListing, List<String> mileage) {
        // The argument order here differs from the field order; call sites must follow this
        // signature.
        this.carTypeName = carTypeName;
        this.carType = carType;

        this.transmissionName = transmissionName;
        this.transmission = transmission;

        this.makeId = makeId;
        this.year = year;
        this.activeListing = activeListing;
        this.mileage = mileage;
    }

    /**
     *
     * @return
     * The carTypeName
     */
    public String getCarTypeName() {
        return carTypeName;
    }

    /**
     *
     * @param carTypeName
     * The carTypeName
     */
    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    /**
     *
     * @return
     * The carType
     */
    public List<CarType> getCarType() {
        return carType;
    }

    /**
     *
     * @param carType
     * The Car Type
     */
    public void setCarType(List<CarType> carType) {
        this.carType = carType;
    }

    /**
     *
     * @return
     * The transmissionName
     */
    public String getTransmissionName() {
        return transmissionName;
    }

    /**
     *
     * @param transmissionName
     * The transmissionName
     */
    public void setTransmissionName(String transmissionName) {
        this.transmissionName = transmissionName;
    }

    /**
     *
     * @return
     * The transmission
     */
    public List<Transmission> getTransmission() {
        return transmission;
    }

    /**
     *
     * @param transmission
     * The Transmission
     */
    public void setTransmission(List<Transmission> transmission) {
        this.transmission = transmission;
    }

    /**
     *
     * @return
     * The makeId
     */
    public List<MakeId> getMakeId() {
        return makeId;
    }

    /**
     *
     * @param makeId
     * The make_id
     */
    public void setMakeId(List<MakeId> makeId) {
        this.makeId = makeId;
    }

    /**
     *
     * @return
     * The year
     */
    public List<String> getYear() {
        return year;
    }

    /**
     *
     * @param year
     * The year
     */
    public void setYear(List<String> year) {
        this.year = year;
    }

    /**
     *
     * @return
     * The activeListing
     */
    public List<ActiveListing> getActiveListing() {
        return activeListing;
    }

    /**
     *
     * @param activeListing
     * The active_listing
     */
    public void setActiveListing(List<ActiveListing> activeListing) {
        this.activeListing = activeListing;
    }

    /**
     *
     * @return
     * The mileage
     */
    public List<String> getMileage() {
        return mileage;
    }

    /**
     *
     * @param mileage
     * The mileage
     */
    public void setMileage(List<String> mileage) {
        this.mileage = mileage;
    }

}
