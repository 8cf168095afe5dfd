package com.calravio.util;

/**
 * This class is populated with CalraVio constants.
 */
public class KKConstants
{

    public static final String CALRAVIO_RMI_APPLICATION_ENGINE_KEY = "calravio.kkeng";

    public static final String CALRAVIO_RMI_ADMIN_ENGINE_KEY = "calravio.kkadmineng";

    public static final String CALRAVIO_PROPERTIES_FILE = "calravio.properties";

    public static final String CALRAVIO_WS_CLIENT_PROPERTIES_FILE = "calravio_axis_client.properties";

    public static final String CALRAVIO_WS_SERVER_PROPERTIES_FILE = "calravio.properties";

    public static final String KONAKARTADMIN_WS_CLIENT_PROPERTIES_FILE = "konakartadmin_axis_client.properties";

    public static final String KONAKARTADMIN_WS_SERVER_PROPERTIES_FILE = "konakartadmin.properties";

    public static final String CALRAVIO_APP_PROPERTIES_FILE = "calravio_app.properties";

    public static final String CALRAVIO_GWT_PROPERTIES_FILE = "calravio_gwt.properties";

    public static final String KONAKARTADMIN_PROPERTIES_FILE = "konakartadmin.properties";

    public static final String KONAKARTADMIN_GWT_PROPERTIES_FILE = "konakartadmin_gwt.properties";

    /**
     * In web service calls, the name of a HTTP parameter used to specify the store id
     */
    public static final String CALRAVIO_WS_STOREID_TAGNAME = "storeId";

    /**
     * The default store id to be used in web service calls when none is specified
     */
    public static final String CALRAVIO_DEFAULT_STORE_ID = "store1";

    /**
     * Directory used for newsletter files
     */
    public static final String CALRAVIO_NEWSLETTERS_DIRECTORY = "newsletters";

    /**
     * The Configuration key used to set the CalraVio license owner
     */
    public static final String CONFIG_LIC_OWNER = "LIC_OWNER";

    /**
     * The Configuration key used to set the CalraVio license key
     */
    public static final String CONFIG_LIC_KEY = "LIC_KEY";

    /**
     * The configuration key used to identify the directory in which CalraVio is
     * installed.
     */
    public static final String CONF_KEY_INSTALLATION_HOME = "INSTALLATION_HOME";

    /**
     * The configuration key used in retrieval methods to determine whether product
     * descriptions should be retrieved in each language or not.
     */
    public static final String CONF_KEY_FETCH_PRODUCT_DESCRIPTIONS_SEPARATELY = "FETCH_PRODUCT_DESCRIPTIONS_SEPARATELY";

    /**
     * The configuration key used to identify the base directory in which the PDF
     * templates are held.
     */
    public static final String CONF_KEY_PDF_BASE_DIRECTORY = "PDF_BASE_DIRECTORY";

    /**
     * The configuration key used to indicate whether or not the application uses
     * messages from the messages files to display country names or whether it uses them
     * from the database.
     */
    public static final String CONF_KEY_USE_MSG_CAT_FOR_COUNTRY_NAMES = "USE_MSG_CAT_FOR_COUNTRY_NAMES";

    /**
     * The configuration key containing the base URL where all HTML, CSS and
     * JavaScript files are held
     */
    public static final String CONF_KEY_KK_BASE_URL = "KK_BASE_URL";

    /**
     * The configuration key containing the base URL where all image files are held
     */
    public static final String CONF_KEY_IMG_BASE_URL = "IMG_BASE_URL";

    /**
     * The configuration key used to identify the base directory in which the various
     * template files are held.
     */
    public static final String CONF_KEY_TEMPLATE_BASE_DIRECTORY = "TEMPLATE_BASE_DIRECTORY";

    /**
     * The configuration key used to identify the types of messages to be loaded in
     * CalraVio.
     */
    public static final String CONF_KEY_MESSAGE_TYPES = "MESSAGE_TYPES";

    /**
     * Mode used to indicate Single store implementation of CalraVio.
     */
    public static final int MODE_SINGLE_STORE = 0;

    /**
     * Mode used to indicate Multi-store implementation of CalraVio with each store having
     * separate data and configurations.
     */
    public static final int MODE_MULTI_STORE_NON_SHARED_DB = 1;

    /**
     * Mode used to indicate Multi-store implementation of CalraVio with each store
     * sharing the same database.
     */
    public static final int MODE_MULTI_STORE_SHARED_DB = 2;

    public static final int TYPE_STANDARD = 1;

    public static final int TYPE_ENTERPRISE = 2;

    /**
     * Status used to indicate that a store is Enabled
     */
    public static final int STORE_ENABLED = 1;

    /**
     * Status used to indicate that a store is Under Maintenance
     */
    public static final int STORE_UNDER_MAINTENANCE = 2;

    /**
     * Identifies the Google data feed type.
     */
    public static final int DATA_FEED_TYPE_GOOGLE = 1;

    /**
     * Used to indicate that only the exact value should be searched when executing a
     * query that involves strings.
     */
    public static final int SEARCH_EXACT = 0;

    /**
     * Used to indicate that the % should be appended at the beginning of the value when
     * executing a query that involves strings.
     */
    public static final int SEARCH_ADD_WILDCARD_BEFORE = 1;

    /**
     * Used to indicate that the % should be appended at the end of the value when
     * executing a query that involves strings.
     */
    public static final int SEARCH_ADD_WILDCARD_AFTER = 2;

    /**
     * Used to indicate that the % should be appended at both the beginning and the end
     * of the value when executing a query that involves strings.
     */
    public static final int SEARCH_ADD_WILDCARD_BEFORE_AND_AFTER = 3;

    /**
     * Used to indicate that the allow wildcard search configuration value should be used
     */
    public static final int SEARCH_USE_GLOBAL_CONFIG = 4;

    /**
     * Used to indicate that a greater than condition is required
     */
    public static final int SEARCH_GREATER_THAN = 5;

    /**
     * Used to indicate that a greater than or equal to condition is required
     */
    public static final int SEARCH_GREATER_EQUAL = 6;

    /**
     * Used to indicate that a less than condition is required
     */
    public static final int SEARCH_LESS_THAN = 7;

    /**
     * Used to indicate that a less than or equal to condition is required
     */
    public static final int SEARCH_LESS_EQUAL = 8;

    /**
     * First valid search rule number
     */
    public static final int SEARCH_RULE_MIN_VALUE = 0;

    /**
     * Last valid search rule number
     */
    public static final int SEARCH_RULE_MAX_VALUE = 8;

    /**
     * Used to indicate that an integer data member is not set. i.e. orderId is -1 when
     * it's not set.
     */
    public static final int NOT_SET = -1;

    /**
     * Used to indicate that when a language id is required, the default language id
     * should be used.
     */
    public static final int DEFAULT_LANGUAGE_ID = -1;

    /**
     * Used to indicate that translations for all languages should be retrieved.
     */
    public static final int ALL_LANGUAGES = -2;

    /**
     * Used to indicate that the HTML representation of the order detail should be
     * returned.
     */
    public static final int HTML_ORDER_DETAIL = 1;

    /**
     * Used to indicate that the HTML representation of the invoice should be returned.
     */
    public static final int HTML_ORDER_INVOICE = 2;

    /**
     * Used to indicate that the HTML representation of the packing list should be
     * returned.
     */
    public static final int HTML_ORDER_PACKING_LIST = 3;

    /**
     * Used to indicate that the HTML representation should be based on a named template
     */
    public static final int HTML_NAMED_TEMPLATE = 9;

    /**
     * Used to indicate that the order should be exported as a full XML document.
     */
    public static final int EXP_ORDER_FULL_ORDER_TO_XML = 1;

    /**
     * Used to indicate that the order should be exported by a Shipping Module.
     */
    public static final int EXP_ORDER_BY_SHIPPING_MODULE = 2;

    /**
     * Used to indicate that the order should be exported as an XML String.
     */
    public static final int EXP_ORDER_RETURN_XML_STRING = 3;

    /**
     * Indicates that the order was successfully exported.
     */
    public static final int EXP_ORDER_SUCCESSFUL = 1;

    /**
     * Indicates that the order failed to export.
     */
    public static final int EXP_ORDER_FAILED = 2;

    /**
     * Message type for application wide messages.
     */
    public static final int MSG_TYP_APPLICATION = 1;

    /**
     * Message type for messages in the administration application.
     */
    public static final int MSG_TYP_ADMIN_APP = 2;

    /**
     * Message type for help text in the administration application.
     */
    public static final int MSG_TYP_ADMIN_HELP = 3;

    /**
     * Configuration key indicating whether hard coded messages should be translated
     * using the database (true) or the message files (false).
     */
    public final static String CONF_KEY_USE_DB_FOR_MESSAGES = "USE_DB_FOR_MESSAGES";

    /**
     * Used to identify the "Please select one" entries in a select box.
     */
    public static final int PLEASE_SELECT = -1;

    /**
     * Code used to identify a physical product
     */
    public static final int PHYSICAL_PROD_TYPE = 0;

    /**
     * Code used to identify a digital download
     */
    public static final int DIGITAL_DOWNLOAD_PROD_TYPE = 1;

    /**
     * Code used to identify a product which has free shipping
     */
    public static final int FREE_SHIPPING_PROD_TYPE = 2;

    /**
     * Code used to identify a bundle
     */
    public static final int BUNDLE_PROD_TYPE = 3;

    /**
     * Code used to identify a bundle with free shipping
     */
    public static final int FREE_SHIPPING_BUNDLE_PROD_TYPE = 4;

    /**
     * Code used to identify a gift certificate
     */
    public static final int GIFT_CERTIFICATE_PRODUCT_TYPE = 5;

    /**
     * Code used to identify a bookable product
     */
    public static final int BOOKABLE_PRODUCT_TYPE = 6;

    /**
     * Entity object of type Product
     */
    public static final int OBJECT_TYPE_PRODUCT = 1;

    /**
     * Entity object of type Category
     */
    public static final int OBJECT_TYPE_CATEGORY = 2;

    /**
     * Action used when creating a subscription
     */
    public static final int ACTION_CREATE_SUBSCRIPTION = 1;

    /**
     * Action used when updating or modifying a subscription
     */
    public static final int ACTION_UPDATE_SUBSCRIPTION = 2;

    /**
     * Action used when cancelling a subscription
     */
    public static final int ACTION_CANCEL_SUBSCRIPTION = 3;

    /**
     * Action used when seeing the status of a subscription
     */
    public static final int ACTION_GET_SUBSCRIPTION_STATUS = 4;

    /**
     * Used to indicate that an HTML email should be sent
     */
    public static final int EMAIL_AS_HTML = 1;

    /**
     * Used to indicate that a plain text email should be sent
     */
    public static final int EMAIL_AS_PLAIN_TEXT = 2;

    /**
     * Indicates that the email should be sent asynchronously
     */
    public static final int EMAIL_ASYNCHRONOUS = 1;

    /**
     * Indicates that the email should be sent synchronously
     */
    public static final int EMAIL_SYNCHRONOUS = 2;

}
