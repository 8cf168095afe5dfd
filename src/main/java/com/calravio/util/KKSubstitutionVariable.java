package com.calravio.util;

/**
 * Class used when performing substitution variable actions on a String
 */
public class KKSubstitutionVariable
{
    private String name;
    /**
     * These indexes are plain ints that start at 0 until set, so a value of 0 does not mean unset.
     */
    private int dollarIdx;
    /**
     * The class only stores what it is given and does not check whether endCurlyIdx lies after
     * dollarIdx.
     */
    private int endCurlyIdx;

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
     * @return Returns the dollarIdx.
     */
    public int getDollarIdx()
    {
        return dollarIdx;
    }

    /**
     * @param dollarIdx
     *            The dollarIdx to set.
     */
    public void setDollarIdx(int dollarIdx)
    {
        this.dollarIdx = dollarIdx;
    }

    /**
     * @return Returns the endCurlyIdx.
     */
    public int getEndCurlyIdx()
    {
        return endCurlyIdx;
    }

    /**
     * @param endCurlyIdx
     *            The endCurlyIdx to set.
     */
    public void setEndCurlyIdx(int endCurlyIdx)
    {
        this.endCurlyIdx = endCurlyIdx;
    }

}
