package com.calravio.util;

/**
 * A class that holds all the constants
 */
public class KKConstants
{
    // Configuration Keys
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * RMI configuration key for application engine
     */
    public static final String CALRAVIO_RMI_APPLICATION_ENGINE_KEY = "calravio.kkeng";

    /**
     * RMI configuration key for admin engine
     */
    public static final String CALRAVIO_RMI_ADMIN_ENGINE_KEY = "calravio.kkadmineng";

    /**
     * CalraVio properties file
     */
    public static final String CALRAVIO_PROPERTIES_FILE = "calravio.properties";

    /**
     * CalraVio Web Services client properties file
     */
    public static final String CALRAVIO_WS_CLIENT_PROPERTIES_FILE = "calravio_axis_client.properties";

    /**
     * CalraVio Web Services server properties file
     */
    public static final String CALRAVIO_WS_SERVER_PROPERTIES_FILE = "calravio.properties";

    /**
     * CalraVioAdmin Web Services client properties file
     */
    public static final String KONAKARTADMIN_WS_CLIENT_PROPERTIES_FILE = "konakartadmin_axis_client.properties";

    /**
     * CalraVioAdmin Web Services properties file
     */
    public static final String KONAKARTADMIN_WS_SERVER_PROPERTIES_FILE = "konakartadmin.properties";

    /**
     * CalraVio Web Application properties file.
     */
    public static final String CALRAVIO_APP_PROPERTIES_FILE = "calravio_app.properties";

    /**
     * CalraVio GWT Web Application properties file.
     */
    public static final String CALRAVIO_GWT_PROPERTIES_FILE = "calravio_gwt.properties";

    /**
     * CalraVio Admin Application properties file
     */
    public static final String KONAKARTADMIN_PROPERTIES_FILE = "konakartadmin.properties";

    /**
     * CalraVio GWT Admin Application properties file
     */
    public static final String KONAKARTADMIN_GWT_PROPERTIES_FILE = "konakartadmin_gwt.properties";

    /**
     * The tag in the SOAP Headers section of the request from the Web Services client that contains
     * the storeId
     */
    public static final String CALRAVIO_WS_STOREID_TAGNAME = "storeId";

    /**
     * The default store id
     */
    public static final String CALRAVIO_DEFAULT_STORE_ID = "store1";

    /**
     * CalraVio newsletters directory
     */
    public static final String CALRAVIO_NEWSLETTERS_DIRECTORY = "newsletters";

    // Configuration Keys - Stored in the CalraVio Database
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * License owner
     */
    public static final String CONFIG_LIC_OWNER = "LIC_OWNER";

    /**
     * License key
     */
    public static final String CONFIG_LIC_KEY = "LIC_KEY";

    /**
     * A configuration key that, if true, means prices are always returned with tax included. If
     * false, the price is returned either with or without tax depending on the call
     */
    public static final String CONF_KEY_DISPLAY_PRICE_WITH_TAX = "DISPLAY_PRICE_WITH_TAX";

    /**
     * A configuration key that contains the path for the reports definitions folder
     */
    public static final String CONF_KEY_REPORTS_HOME = "REPORTS_DEFN_PATH";

    /**
     * A configuration key that contains the path for the folder of the CalraVio log file
     */
    public static final String CONF_KEY_CALRAVIO_LOG_FILE_DIRECTORY = "CALRAVIO_LOG_FILE_DIRECTORY";

    /**
     * A configuration key that contains the path for the CalraVio server installation
     */
    public static final String CONF_KEY_INSTALLATION_HOME = "INSTALLATION_HOME";

    /**
     * A configuration key that, if set to true, causes products descriptions to be fetched
     * separately from products
     */
    public static final String CONF_KEY_FETCH_PRODUCT_DESCRIPTIONS_SEPARATELY = "FETCH_PRODUCT_DESCRIPTIONS_SEPARATELY";

    /**
     * A configuration key that, if set to true, will cause an engine cache to be enabled to hold
     * products
     */
    public static final String CONF_KEY_CACHE_PRODUCTS = "CACHE_PRODUCTS";

    /**
     * A configuration key that indicates whether bundle products should be stored in cache.
     */
    public static final String CONF_KEY_CACHE_BUNDLE_PRODUCTS = "CACHE_BUNDLE_PRODUCTS";

    /**
     * A configuration key that, if set to true, will cause an engine cache to be enabled for the
     * storage of image information associated with products
     */
    public static final String CONF_KEY_CACHE_PRODUCT_IMAGES = "CACHE_PRODUCT_IMAGES";

    /**
     * A configuration key that enables product viewed events to be created and inserted into the
     * marketing history table
     */
    public static final String CONF_KEY_CREATE_PRODUCT_VIEWED_EVENTS = "CREATE_PRODUCT_VIEWED_EVENTS";

    /**
     * A configuration key that enables product booking events to be created and inserted into the
     * marketing history table
     */
    public static final String CONF_KEY_CREATE_PRODUCT_BOOKING_EVENTS = "CREATE_PRODUCT_BOOKING_EVENTS";

    /**
     * A configuration key that enables product ordered events to be created and inserted into the
     * marketing history table
     */
    public static final String CONF_KEY_CREATE_PRODUCT_ORDERED_EVENTS = "CREATE_PRODUCT_ORDERED_EVENTS";

    /**
     * A configuration key that enables product quantity events to be created and inserted into the
     * marketing history table
     */
    public static final String CONF_KEY_CREATE_PRODUCT_QTY_EVENTS = "CREATE_PRODUCT_QTY_EVENTS";

    /**
     * A configuration key that enables product review events to be created and inserted into the
     * marketing history table
     */
    public static final String CONF_KEY_CREATE_PRODUCT_REVIEW_EVENTS = "CREATE_PRODUCT_REVIEW_EVENTS";

    /**
     * A configuration key that determines the size of the cache containing the state of products
     */
    public static final String CONF_KEY_KK_PRODUCT_CACHE_MAX_SIZE = "KK_PRODUCT_CACHE_MAX_SIZE";

    /**
     * A configuration key that configures the base directory for PDF files
     */
    public static final String CONF_KEY_PDF_BASE_DIRECTORY = "PDF_BASE_DIRECTORY";

    /**
     * A configuration key that configures the directory for batch scripts logging
     */
    public static final String CONF_KEY_BATCH_LOG_FILE_DIRECTORY = "BATCH_LOG_FILE_DIRECTORY";

    /**
     * A configuration key that configures the directory for the file storing the sitemap
     */
    public static final String CONF_KEY_SITEMAP_DIRECTORY = "SITEMAP_FILE_DIRECTORY";

    /**
     * A configuration key that configures the directory for the import log file
     */
    public static final String CONF_KEY_IMPORTER_LOG_FILE_DIRECTORY = "IMPORTER_LOG_FILE_DIRECTORY";

    /**
     * A configuration key that, if set to true, causes country names to be looked up in the
     * message catalogue.
     */
    public static final String CONF_KEY_USE_MSG_CAT_FOR_COUNTRY_NAMES = "USE_MSG_CAT_FOR_COUNTRY_NAMES";

    /**
     * A configuration key that specifies the first part of the URL of the images.
     */
    public static final String CONF_KEY_IMG_BASE_URL = "IMG_BASE_URL";

    /**
     * A configuration key that specifies the first part of path of the images.
     */
    public static final String CONF_KEY_IMG_BASE_PATH = "IMG_BASE_PATH";

    /**
     * A configuration key that specifies the start of CalraVio URLs.
     */
    public static final String CONF_KEY_KK_BASE_URL = "KK_BASE_URL";

    /**
     * The base directory containing a set of folders where JSP templates are stored
     */
    public static final String CONF_KEY_TEMPLATE_BASE_DIRECTORY = "TEMPLATE_BASE_DIRECTORY";

    /**
     * The types of outgoing messages that can be filtered
     */
    public static final String CONF_KEY_MESSAGE_TYPES = "MESSAGE_TYPES";

    // File types
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * Unknown file type
     */
    public static final int FILETYPE_UNKNOWN = 0;

    /**
     * Normal file
     */
    public static final int FILETYPE_NORMAL = 1;

    /**
     * Directory
     */
    public static final int FILETYPE_DIRECTORY = 2;

    // Mode in which the application is running
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * Mode single store. There can only be one store.
     */
    public static final int MODE_SINGLE_STORE = 0;

    /**
     * Mode multi-store non-shared db.
     */
    public static final int MODE_MULTI_STORE_NON_SHARED_DB = 1;

    /**
     * Mode multi-store shared db.
     */
    public static final int MODE_MULTI_STORE_SHARED_DB = 2;

    // Version type
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * Standard Version
     */
    public static final int TYPE_STANDARD = 1;

    /**
     * Enterprise Version
     */
    public static final int TYPE_ENTERPRISE = 2;

    // Store status
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * Store is enabled
     */
    public static final int STORE_ENABLED = 1;

    /**
     * Store is under maintenance
     */
    public static final int STORE_UNDER_MAINTENANCE = 2;

    // Supported data feed types
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * Google Shopping
     */
    public static final int DATA_FEED_TYPE_GOOGLE = 1;

    // Search rules
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Exact Search on the search term
     */
    public static final int SEARCH_EXACT = 0;

    /**
     * Add a wildcard before the search term
     */
    public static final int SEARCH_ADD_WILDCARD_BEFORE = 1;

    /**
     * Add a wildcard after the search term
     */
    public static final int SEARCH_ADD_WILDCARD_AFTER = 2;

    /**
     * Add a wildcard before and after the search term
     */
    public static final int SEARCH_ADD_WILDCARD_BEFORE_AND_AFTER = 3;

    /**
     * Use global search rule setting
     */
    public static final int SEARCH_USE_GLOBAL_CONFIG = 4;

    /**
     * Greater than the search term
     */
    public static final int SEARCH_GREATER_THAN = 5;

    /**
     * Greater or equal to the search term
     */
    public static final int SEARCH_GREATER_EQUAL = 6;

    /**
     * Lower than the search term
     */
    public static final int SEARCH_LESS_THAN = 7;

    /**
     * Lower than or equal to the search term
     */
    public static final int SEARCH_LESS_EQUAL = 8;

    /**
     * Range minimum values
     */
    public static final int SEARCH_RULE_MIN_VALUE = 0;

    /**
     * Range maximum values
     */
    public static final int SEARCH_RULE_MAX_VALUE = 8;

    // Other constants
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Value set to indicate that an integer variable has not been set.
     */
    public static final int NOT_SET = -1;

    /**
     * Similar to NOT_SET, for Long variables.
     */
    public static final Long NOT_SET_LONG = -1L;

    /**
     * Value set to indicate that all rows are to be returned
     */
    public static final int ALL_ROWS = -1;

    /**
     * Value used to indicate that default language should be used
     */
    public static final int DEFAULT_LANGUAGE_ID = -1;

    /**
     * Value used to indicate that all languages should be used
     */
    public static final int ALL_LANGUAGES = -2;

    // HTML types for generating HTML from an order
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * HTML order detail type
     */
    public static final int HTML_ORDER_DETAIL = 1;

    /**
     * HTML order invoice type
     */
    public static final int HTML_ORDER_INVOICE = 2;

    /**
     * HTML packing list type
     */
    public static final int HTML_ORDER_PACKING_LIST = 3;

    /**
     * Named template
     */
    public static final int HTML_NAMED_TEMPLATE = 9;

    // Export order types
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Export an order in XML format
     */
    public static final int EXP_ORDER_FULL_ORDER_TO_XML = 1;

    /**
     * Export an order according to the shipping module
     */
    public static final int EXP_ORDER_BY_SHIPPING_MODULE = 2;

    /**
     * Export an order to an XML string
     */
    public static final int EXP_ORDER_RETURN_XML_STRING = 3;

    /**
     * Exported order was successful
     */
    public static final int EXP_ORDER_SUCCESSFUL = 1;

    /**
     * Exported order failed
     */
    public static final int EXP_ORDER_FAILED = 2;

    // Message types
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Type ID for message type application
     */
    public static final int MSG_TYP_APPLICATION = 1;

    /**
     * Type ID for message type admin application
     */
    public static final int MSG_TYP_ADMIN_APP = 2;

    /**
     * Type ID for message type admin help
     */
    public static final int MSG_TYP_ADMIN_HELP = 3;

    // Configurations related to localization
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * A configuration key that, if true, causes all localized text to be looked up from the
     * database
     */
    public static final String CONF_KEY_USE_DB_FOR_MESSAGES = "USE_DB_FOR_MESSAGES";

    /**
     * A configuration key that specifies the ISO code of the 2 letter country code where the store
     * is located
     */
    public static final String CONF_KEY_STORE_COUNTRY = "STORE_COUNTRY";

    /**
     * A configuration key that specifies the ISO code of the 2 letter country code from which
     * products are shipped
     */
    public static final String CONF_KEY_SHIPPING_ORIGIN_COUNTRY = "SHIPPING_ORIGIN_COUNTRY";

    /**
     * A configuration key that specifies the origin ZIP code for shipping modules
     */
    public static final String CONF_KEY_SHIPPING_ORIGIN_ZIP = "SHIPPING_ORIGIN_ZIP";

    // Types of addresses
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Not set. Usually used when the program has to choose the address
     */
    public static final int PLEASE_SELECT = -1;

    // Types of products available from the database
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Physical goods product type
     */
    public static final int PHYSICAL_PROD_TYPE = 0;

    /**
     * Digital product type
     */
    public static final int DIGITAL_DOWNLOAD_PROD_TYPE = 1;

    /**
     * A product that has free shipping
     */
    public static final int FREE_SHIPPING_PROD_TYPE = 2;

    /**
     * A bundle of products treated as if a single product
     */
    public static final int BUNDLE_PROD_TYPE = 3;

    /**
     * A bundle of products that has free shipping
     */
    public static final int FREE_SHIPPING_BUNDLE_PROD_TYPE = 4;

    /**
     * Gift certificate
     */
    public static final int GIFT_CERTIFICATE_PRODUCT_TYPE = 5;

    /**
     * Product that is booked for times rather than bought
     */
    public static final int BOOKABLE_PRODUCT_TYPE = 6;

    /**
     * Virtual Product
     */
    public static final int VIRTUAL_PRODUCT_TYPE = 7;

    // Object types
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * A Product object type
     */
    public static final int OBJECT_TYPE_PRODUCT = 1;

    /**
     * A Category object type
     */
    public static final int OBJECT_TYPE_CATEGORY = 2;

    // Types of actions to take on a recurring payment
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * Create subscription
     */
    public static final int ACTION_CREATE_SUBSCRIPTION = 1;

    /**
     * Update subscription
     */
    public static final int ACTION_UPDATE_SUBSCRIPTION = 2;

    /**
     * Cancel subscription
     */
    public static final int ACTION_CANCEL_SUBSCRIPTION = 3;

    /**
     * Get Status of Subscription
     */
    public static final int ACTION_GET_SUBSCRIPTION_STATUS = 4;

    /**
     * Refund
     */
    public static final int ACTION_REFUND = 5;

    /**
     * Capture
     */
    public static final int ACTION_CAPTURE = 6;

    // Other Constants
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * Attribute used to return a return code from a payment module
     */
    public static final String RETURN_CODE = "return_code";

    /**
     * Email type - HTML
     */
    public static final int EMAIL_AS_HTML = 1;

    /**
     * Email type - plain text
     */
    public static final int EMAIL_AS_PLAIN_TEXT = 2;

    /**
     * Email send mode - asynchronous
     */
    public static final int EMAIL_ASYNCHRONOUS = 1;

    /**
     * Email send mode - synchronous
     */
    public static final int EMAIL_SYNCHRONOUS = 2;

    /**
     * Default image definition
     */
    public static final String DEFAULT_IMAGE_DEFN = "big;360;360 medium;150;150 small;80;80 tiny;60;60";

    /**
     * Default maximum number of images
     */
    public static final int DEFAULT_MAX_IMAGES = 8;

    /**
     * Default image directory depth
     */
    public static final int DEFAULT_IMAGE_DIR_DEPTH = 4;

    /**
     * Default image add extension setting
     */
    public static final boolean DEFAULT_IMAGE_ADD_EXTENSION = true;

    /**
     * Default image storage directory
     */
    public static final String DEFAULT_IMAGE_DIR_NAME = "prod";

    /**
     * Default content storage directory
     */
    public static final String DEFAULT_IMAGE_CONTENT_DIR_NAME = "content";

    /**
     * Default manufacturers storage directory
     */
    public static final String DEFAULT_IMAGE_MANUFACTURER_DIR_NAME = "manufacturer";

    // Caching Constants
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * When storing products in a cache, this is the cache name of the products cache.
     */
    public static final String CACHE_PRODUCTS = "Products";

    /**
     * When storing product images in a cache, this is the cache name of the product images cache.
     */
    public static final String CACHE_PRODUCT_IMAGES = "Product-Images";

    // Cache Event Constants
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Cache event code for cache loading
     */
    public static final int EVENT_CODE_CACHE_RESET = 1;

    /**
     * Cache event code for object deletion
     */
    public static final int EVENT_CODE_DELETE = 2;

    /**
     * Cache event code for object update
     */
    public static final int EVENT_CODE_UPDATE = 3;

    /**
     * Cache event sub-code for all objects
     */
    public static final int EVENT_SUBCODE_ALL = 1;

    /**
     * Cache event sub-code for product objects
     */
    public static final int EVENT_SUBCODE_PRODUCTS = 2;

    /**
     * Cache event sub-code for product images objects
     */
    public static final int EVENT_SUBCODE_PRODUCT_IMAGES = 3;

    /**
     * Cache event sub-code for product reviews objects
     */
    public static final int EVENT_SUBCODE_REVIEWS = 4;

    /**
     * Cache event sub-code for product viewed objects
     */
    public static final int EVENT_SUBCODE_PRODUCT_VIEWED = 5;

    /**
     * Cache event sub-code for product bookings objects
     */
    public static final int EVENT_SUBCODE_PRODUCT_BOOKINGS = 6;

    /**
     * Cache event sub-code for promotion objects
     */
    public static final int EVENT_SUBCODE_PROMOTION = 7;

    /**
     * Cache event sub-code for product ordered objects
     */
    public static final int EVENT_SUBCODE_PRODUCT_ORDERED = 8;

    /**
     * Cache event sub-code for product quantity objects
     */
    public static final int EVENT_SUBCODE_PRODUCT_QUANTITY = 9;

    /**
     * Cache key prefix for product
     */
    public static final String CACHE_KEY_PREFIX_PRODUCT = "PID:";

    // Miscellaneous Constants
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * Millisecond interval of 86,400,000 ms (one day)
     */
    public static final long MS_IN_1_DAY = 86400000L;

    /**
     * Used for check Java API password with database Value
     */
    public final static String KK_VALID_PASSWORD = "VALID";

    // Image File Types
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Product Image Type
     */
    public static final int IMG_PRODUCT = 1;

    /**
     * Manufacturer Image Type
     */
    public static final int IMG_MANUFACTURER = 2;

    // Content
    //---------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Top Banner
     */
    public static final int CONTENTTYPEID_TOP_BANNER = 1;

    /**
     * Sub Banner
     */
    public static final int CONTENTTYPEID_SUB_BANNER = 2;

    /**
     * Category Banner
     */
    public static final int CONTENTTYPEID_CATEGORY_BANNER = 3;

    /**
     * Category Sub Banner
     */
    public static final int CONTENTTYPEID_CATEGORY_SUB_BANNER = 4;

    /**
     * About Us
     */
    public static final int CONTENTTYPEID_ABOUT_US = 5;

    /**
     * Shipping and Handling
     */
    public static final int CONTENTTYPEID_SHIPPING_HANDLING = 6;

    /**
     * Returns Information
     */
    public static final int CONTENTTYPEID_RETURNS_INFO = 7;

    /**
     * International Orders
     */
    public static final int CONTENTTYPEID_INTL_ORDERS = 8;

    /**
     * Privacy Policy
     */
    public static final int CONTENTTYPEID_PRIVACY_POLICY = 9;

    /**
     * Terms of Use
     */
    public static final int CONTENTTYPEID_TERMS_OF_USE = 10;

    /**
     * Help
     */
    public static final int CONTENTTYPEID_HELP = 11;

    /**
     * Contact Us
     */
    public static final int CONTENTTYPEID_CONTACT = 12;

    /**
     * About Us
     */
    public static final int CONTENTID_ABOUT_US = 23;

    /**
     * Shipping and Handling
     */
    public static final int CONTENTID_SHIPPING_HANDLING = 24;

    /**
     * Returns Information
     */
    public static final int CONTENTID_RETURNS_INFO = 25;

    /**
     * International Orders
     */
    public static final int CONTENTID_INTL_ORDERS = 26;

    /**
     * Privacy Policy
     */
    public static final int CONTENTID_PRIVACY_POLICY = 27;

    /**
     * Terms of Use
     */
    public static final int CONTENTID_TERMS_OF_USE = 28;

    /**
     * Help
     */
    public static final int CONTENTID_HELP = 29;

    /**
     * Contact Us
     */
    public static final int CONTENTID_CONTACT = 30;

}
