package com.calravio.util;

/**
 * An address that a caller hands to Utils.formatAddress to fill in an address template
 */
public interface UtilAddr
{
    /**
     * @return Returns the company name
     */
    public String getCompany();

    /**
     * @return Returns the first name
     */
    public String getFirstName();

    /**
     * @return Returns the last name
     */
    public String getLastName();

    /**
     * @return Returns the street address
     */
    public String getStreetAddress();

    /**
     * @return Returns the second line of the street address
     */
    public String getStreetAddress1();

    /**
     * @return Returns the suburb
     */
    public String getSuburb();

    /**
     * @return Returns the city
     */
    public String getCity();

    /**
     * @return Returns the postcode
     */
    public String getPostcode();

    /**
     * @return Returns the state
     */
    public String getState();

    /**
     * @return Returns the name of the country
     */
    public String getCountryName();

    /**
     * @return Returns the telephone number
     */
    public String getTelephoneNumber();

    /**
     * @return Returns the alternate telephone number
     */
    public String getTelephoneNumber1();

    /**
     * @return Returns the e-mail address
     */
    public String getEmailAddr();

    /**
     * @return Returns custom field 1
     */
    public String getCustom1();

    /**
     * @return Returns custom field 2
     */
    public String getCustom2();

    /**
     * @return Returns custom field 3
     */
    public String getCustom3();

    /**
     * @return Returns custom field 4
     */
    public String getCustom4();

    /**
     * @return Returns custom field 5
     */
    public String getCustom5();
}
