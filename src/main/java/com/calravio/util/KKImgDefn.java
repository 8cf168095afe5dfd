package com.calravio.util;

/**
 * Image size definition made by Utils.parseImageDefinitions
 */
public class KKImgDefn
{
    /**
     * The name starts null and the sizes start at 0, the int default, until the setters are
     * called.
     */
    private String name;
    private int height;
    /**
     * The setters accept any value without checks.
     */
    private int width;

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
     * @return Returns the height, or -1 if not set.
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * @param height
     *            The height to set.
     */
    public void setHeight(int height)
    {
        this.height = height;
    }

    /**
     * @return Returns the width, or -1 if not set.
     */
    public int getWidth()
    {
        return width;
    }

    /**
     * @param width
     *            The width to set.
     */
    public void setWidth(int width)
    {
        this.width = width;
    }

}
