package com.calravio.util;

/**
 * Name and value pair made by Utils.parseDropListDefinitions
 */
public class KKNameValue
{
    /**
     * Both fields start null and are set only through the setters, with no checks on either value.
     */
    private String name;
    private String value;

    /**
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name
     *            The name to set.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return Returns the value.
     */
    public String getValue()
    {
        return value;
    }

    /**
     * @param value
     *            The value to set.
     */
    public void setValue(String value)
    {
        this.value = value;
    }

}
