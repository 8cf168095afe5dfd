package com.calravio.util;

/**
 * Describes a product image file.
 *
 */
public class ProductImageFileDescriptor
{
    /**
     * number starts at 0 until setNumber is called, so 0 also appears in both string forms for an
     * unset descriptor.
     */
    private int number;
    private String UUID;
    private String extension;
    private String name;
    private String directory;

    /* 
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // A field that is still null is appended as the text "null" rather than throwing.
        StringBuffer str = new StringBuffer();
        str.append("ProductImageFileDescriptor:\n");
        str.append(" directory:  ").append(getDirectory()).append("\n");
        str.append(" UUID:       ").append(getUUID()).append("\n");
        str.append(" number:     ").append(getNumber()).append("\n");
        str.append(" name:       ").append(getName()).append("\n");
        str.append(" extension:  ").append(getExtension());
        return str.toString();
    }

    /**
     * Brief and compact string representation made up of enough fields to determine a product image file descriptor
     * 
     * @return brief string representation
     */
    public String toStringBrief()
    {
        // directory and UUID are joined with nothing between them, so any path separator must
        // already end directory. For example, directory "img/", UUID "u1", number 2, name "big"
        // and extension "jpg" give "ProductImageFileDescriptor: img/u1_2_big.jpg".
        StringBuffer str = new StringBuffer();
        str.append("ProductImageFileDescriptor: ");
        str.append(getDirectory());
        str.append(getUUID());
        str.append("_").append(getNumber());
        str.append("_").append(getName());
        str.append(".").append(getExtension());
        return str.toString();
    }

    /**
     * @return the number field
     */
    public int getNumber()
    {
        return number;
    }

    /**
     * @param number
     */
    public void setNumber(int number)
    {
        this.number = number;
    }

    /**
     * @return the UUID field
     */
    public String getUUID()
    {
        return UUID;
    }

    /**
     * @param uUID
     */
    public void setUUID(String uUID)
    {
        UUID = uUID;
    }

    /**
     * @return the extension field
     */
    public String getExtension()
    {
        return extension;
    }

    /**
     * @param extension
     */
    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    /**
     * @param name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @param directory
     */
    public void setDirectory(String directory)
    {
        this.directory = directory;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the directory
     */
    public String getDirectory()
    {
        return directory;
    }

}
