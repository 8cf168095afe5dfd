package com.calravio.util;

/**
 * Tag strings of the custom attributes XML. Names, keys, values, templates and custom fields sit
 * in CDATA sections, so their text is read as written.
 */
public class CustomAttrUtils {

	public static final String TAG_START_OUTER = "<kk_d>";
	public static final String TAG_END_OUTER = "</kk_d>";
	public static final String TAG_START_ATTR = "<kk_a>";
	public static final String TAG_END_ATTR = "</kk_a>";
	public static final String TAG_START_NAME = "<kk_n><![CDATA[";
	public static final String TAG_END_NAME = "]]></kk_n>";
	public static final String TAG_START_KEY = "<kk_k><![CDATA[";
	public static final String TAG_END_KEY = "]]></kk_k>";
	public static final String TAG_START_TYPE = "<kk_ty>";
	public static final String TAG_END_TYPE = "</kk_ty>";
	public static final String TAG_START_FACET = "<kk_f>";
	public static final String TAG_END_FACET = "</kk_f>";
	public static final String TAG_START_VALUE = "<kk_v><![CDATA[";
	public static final String TAG_END_VALUE = "]]></kk_v>";
	public static final String TAG_START_TEMPLATE = "<kk_tm><![CDATA[";
	public static final String TAG_END_TEMPLATE = "]]></kk_tm>";
	public static final String TAG_START_TEMPLATE_NAME = "<kk_tn><![CDATA[";
	public static final String TAG_END_TEMPLATE_NAME = "]]></kk_tn>";
	public static final String TAG_START_CUSTOM1 = "<kk_c1><![CDATA[";
	public static final String TAG_END_CUSTOM1 = "]]></kk_c1>";
	public static final String TAG_START_CUSTOM2 = "<kk_c2><![CDATA[";
	public static final String TAG_END_CUSTOM2 = "]]></kk_c2>";
	public static final String TAG_START_CUSTOM3 = "<kk_c3><![CDATA[";
	public static final String TAG_END_CUSTOM3 = "]]></kk_c3>";
	public static final String TAG_START_CUSTOM4 = "<kk_c4><![CDATA[";
	public static final String TAG_END_CUSTOM4 = "]]></kk_c4>";
	public static final String TAG_START_CUSTOM5 = "<kk_c5><![CDATA[";
	public static final String TAG_END_CUSTOM5 = "]]></kk_c5>";
	/**
	 * Common prefix of the five custom start tags, kk_c1 to kk_c5; it does not match their end
	 * tags.
	 */
	public static final String TAG_SEARCH_CUSTOM = "<kk_c";

	public static final int TYPE_STRING = 0;
	public static final int TYPE_INT = 1;
	public static final int TYPE_DECIMAL = 2;
	public static final int TYPE_DATE = 3;
	public static final int TYPE_BOOLEAN = 4;

	/**
	 * Gets data between two specified XML tags within a custom attributes XML
	 * document. Sets the offset in the custom attributes XML document to be just
	 * after the end tag.
	 * 
	 * @param xml      the custom attributes XML document
	 * @param startTag the start tag string we are searching for
	 * @param endTag   the end tag string we are searching for
	 * @return the data between the two tags, or null if not found
	 */
	public static String getTagData(CustAttrXML xml, String startTag, String endTag) {
		// Searches from the current offset. For "<kk_ty>2</kk_ty>" at offset 0 it returns "2" and
		// sets the offset to 16. If either tag is missing it returns null and leaves the offset
		// unchanged.
		int start = xml.getXml().indexOf(startTag, xml.getOffset());
		if (start < 0) {
			return null;
		}
		start += startTag.length();
		// The first end tag after the start tag closes the data, and an empty element yields an
		// empty string.
		int end = xml.getXml().indexOf(endTag, start);
		if (end < 0) {
			return null;
		}
		xml.setOffset(end + endTag.length());
		return xml.getXml().substring(start, end);
	}

}
