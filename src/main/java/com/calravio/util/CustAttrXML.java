package com.calravio.util;

/**
 * In order to avoid passing the entire custom attributes XML document down to
 * each function, we include the offset of the current data we are checking.
 */
public class CustAttrXML {

	private String xml;
	/**
	 * Index where the next search in xml begins; getTagData moves it just past each end tag it
	 * finds, so repeated calls read successive elements.
	 */
	private int offset;

	/**
	 * @param xml    custom attributes XML document
	 * @param offset the current offset in the custom attributes XML document
	 */
	public CustAttrXML(String xml, int offset) {
		super();
		this.xml = xml;
		this.offset = offset;
	}

	/**
	 * @return custom attributes XML document
	 */
	public String getXml() {
		return xml;
	}

	/**
	 * @param xml custom attributes XML document
	 */
	public void setXml(String xml) {
		this.xml = xml;
	}

	/**
	 * @return the current offset in the custom attributes XML document
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * @param offset the current offset in the custom attributes XML document
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}

}
