package com.calravio.util;

/**
 * This class describes the location and type of a product image
 */
public class ProductImageFileDescriptor
{
    private String directory;

    private String UUID;

    private int number;

    private String name;

    private String extension;

    /**
     * Prints one labelled field per line. Unset String fields print as "null", and number prints
     * as 0.
     */
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ProductImageFileDescriptor:\n");
        buffer.append(" directory:  ").append(getDirectory()).append("\n");
        buffer.append(" UUID:       ").append(getUUID()).append("\n");
        buffer.append(" number:     ").append(getNumber()).append("\n");
        buffer.append(" name:       ").append(getName()).append("\n");
        buffer.append(" extension:  ").append(getExtension());
        return buffer.toString();
    }

    /**
     * Directory and UUID are joined with no separator, so the result reads as a path only if
     * directory already ends in one. The shape is directory + UUID_number_name.extension.
     */
    public String toStringBrief()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ProductImageFileDescriptor: ");
        buffer.append(getDirectory());
        buffer.append(getUUID());
        buffer.append("_").append(getNumber());
        buffer.append("_").append(getName());
        buffer.append(".").append(getExtension());
        return buffer.toString();
    }

    public int getNumber()
    {
        return number;
    }

    public void setNumber(int number)
    {
        this.number = number;
    }

    public String getUUID()
    {
        return UUID;
    }

    public void setUUID(String uuid)
    {
        UUID = uuid;
    }

    public String getExtension()
    {
        return extension;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDirectory(String directory)
    {
        this.directory = directory;
    }

    public String getName()
    {
        return name;
    }

    public String getDirectory()
    {
        return directory;
    }

}
