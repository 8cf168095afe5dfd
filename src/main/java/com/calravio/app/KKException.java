package com.calravio.app;

import com.calravio.CalraVioVersion;

import org.apache.commons.lang.exception.NestableException;

/**
 * Generic CalraVio Exception
 * <p>
 */
public class KKException extends NestableException {

	/**
	 * For subclasses only: no message, and the code stays 0.
	 */
	protected KKException() {
		super();
	}

	/**
	 * Store has been deleted exception code
	 */
	public static final int KK_STORE_DELETED = 1;

	/**
	 * Store is disabled exception code
	 */
	public static final int KK_STORE_DISABLED = 2;

	/**
	 * Store is under maintenance exception code
	 */
	public static final int KK_STORE_UNDER_MAINTENANCE = 3;

	/**
	 * Store not found exception code
	 */
	public static final int KK_STORE_NOT_FOUND = 4;

	/**
	 * Customer with specified e-mail address not found exception code
	 */
	public static final int CUST_EMAIL_ADDR_NOT_FOUND = 5;

	/**
	 * Password expired exception code
	 */
	public static final int KK_PASSWORD_EXPIRED = 6;

	/**
	 * CalraVio functionality is not installed exception code
	 */
	public static final int KK_FUNCTIONALITY_NOT_INSTALLED = 7;

	/**
	 * Customer with specified telephone number not found exception code
	 */
	public static final int CUST_TELEPHONE_NOT_FOUND = 8;

	/**
	 * Customer with specified alternate telephone number not found exception
	 * code
	 */
	public static final int CUST_TELEPHONE_1_NOT_FOUND = 9;

	/**
	 * Customer with specified user name not found exception code
	 */
	public static final int CUST_USERNAME_NOT_FOUND = 10;

	/**
	 * The session has not been found exception code
	 */
	public static final int KK_SESSION_NOT_FOUND = 11;

	/**
	 * The session has expired exception code
	 */
	public static final int KK_SESSION_EXPIRED = 12;

	/**
	 * Instantiate an exception with a simple message.
	 * 
	 * @param msg the error message
	 */
	public KKException(String msg) {
		super(getExceptionMessage(msg));
	}

	/**
	 * Stays 0 unless the two-argument constructor or setCode sets it; 0 equals none of the codes
	 * above.
	 */
	public int code = 0;

	/**
	 * Instantiate an exception with a simple message and an error code.
	 * 
	 * @param msg  the error message
	 * @param code the error code
	 */
	public KKException(String msg, int code) {
		super(getExceptionMessage(msg));
		this.code = code;
	}

	/**
	 * Instantiate an exception with an existing exception.
	 * 
	 * @param nested the previously generated exception.
	 */
	public KKException(Throwable nested) {
		// The message comes from the nested throwable, so no version tag is added here.
		super(nested);
	}

	/**
	 * Instantiate an exception with a simple message and the existing exception
	 * which generated this exception.
	 * 
	 * @param msg    simple string containing a description
	 * @param nested the Throwable to nest
	 */
	public KKException(String msg, Throwable nested) {
		super(getExceptionMessage(msg), nested);
	}

	private static String getExceptionMessage(String msg) {
		String versnInfo = " [" + CalraVioVersion.KKAPP_VERSION_NUMBER + "]";
		if (msg.endsWith(versnInfo)) {
			return msg;
		} else {
			return msg + versnInfo;
		}
	}

	/**
	 * @return the error code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @param code the error code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}

}
