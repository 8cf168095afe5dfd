package com.calravio.util;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Random utilities
 */
public class KKRandomUtils
{

    /**
     * Every method here except getRandomLong draws from this one shared Random, so all callers
     * across threads share a single sequence.
     */
    private static Random random = new Random();

    private static String[] UKCounties = { "Aberdeen", "Aberdeenshire",
            "Anglesey", "Angus", "Argyll and Bute", "Bedfordshire", "Berkshire",
            "Blaenau Gwent", "Bridgend", "Bristol", "Buckinghamshire",
            "Caerphilly", "Cambridgeshire", "Cardiff", "Carmarthenshire",
            "Ceredigion", "Cheshire", "Clackmannanshire", "Conwy", "Cornwall",
            "Denbighshire", "Derbyshire", "Devon", "Dorset",
            "Dumfries and Galloway", "Dundee", "Durham", "East Ayrshire",
            "East Dunbartonshire", "East Lothian", "East Renfrewshire",
            "East Riding of Yorkshire", "East Sussex", "Edinburgh", "Essex",
            "Falkirk", "Fife", "Flintshire", "Glasgow", "Gloucestershire",
            "Greater London", "Greater Manchester", "Gwynedd", "Hampshire",
            "Herefordshire", "Hertfordshire", "Highlands", "Inverclyde",
            "Isle of Wight", "Kent", "Lancashire", "Leicestershire",
            "Lincolnshire", "Merseyside", "Merthyr Tydfil", "Midlothian",
            "Monmouthshire", "Moray", "Neath Port Talbot", "Newport",
            "Norfolk", "North Ayrshire", "North Lanarkshire", "North Yorkshire",
            "Northamptonshire", "Northumberland", "Nottinghamshire",
            "Orkney Islands", "Oxfordshire", "Pembrokeshire",
            "Perth and Kinross", "Powys", "Renfrewshire", "Rhondda Cynon Taff",
            "Rutland", "Scottish Borders", "Shetland Islands", "Shropshire",
            "Somerset", "South Ayrshire", "South Lanarkshire",
            "South Yorkshire", "Staffordshire", "Stirling", "Suffolk", "Surrey",
            "Swansea", "Torfaen", "Tyne and Wear", "Vale of Glamorgan",
            "Warwickshire", "West Dunbartonshire", "West Lothian",
            "West Midlands", "West Sussex", "West Yorkshire", "Western Isles",
            "Wiltshire", "Worcestershire", "Wrexham" };

    /**
     * Staveley, Longtown and Hatfield each appear twice, so getRandomUKCity returns them twice as
     * often as other names.
     */
    private static String[] UKCities = { "Ampthill", "Arlesey", "Bedford",
            "Biggleswade", "Dunstable", "Flitwick", "Houghton Regis",
            "Kempston", "Leighton Buzzard", "Linslade", "Luton", "Potton",
            "Sandy", "Shefford", "Stotfold", "Wixams", "Woburn", "Ascot",
            "Bracknell", "Crowthorne", "Earley", "Eton", "Hungerford",
            "Lambourn", "Maidenhead", "Newbury", "Reading", "Wadebridge",
            "Barnard Castle", "Billingham", "Bishop Auckland",
            "Chester le Street", "Consett", "Aspatria", "Barrow in Furness",
            "Bowness on Windermere", "Brampton", "Broughton in Furness",
            "Carlisle", "Cleator Moor", "Cockermouth", "Dalton in Furness",
            "Egremont", "Grange over Sands", "Harrington", "Kendal", "Keswick",
            "Kirkby Lonsdale", "Kirkby Stephen", "Longtown", "Maryport",
            "Millom", "Milnthorpe", "Orgill", "Penrith", "Sedbergh", "Silloth",
            "Staveley", "Ulverston", "Whitehaven", "Wigton", "Windermere",
            "Workington", "Alfreton", "Ashbourne", "Bakewell",
            "Barrow Hill and Whittington", "Belper", "Bolsover", "Buxton",
            "Chapel en le Frith", "Chesterfield", "Clay Cross", "Darley Dale",
            "Derby", "Dronfield", "Dronfield Woodhouse", "Eckington",
            "Fairfield", "Glossop", "Hadfield", "Heanor", "Ilkeston",
            "Killamarsh", "Langley Mill", "Long Eaton", "Matlock", "Melbourne",
            "Netherthorpe", "New Mills", "Over Woodhouse", "Ripley",
            "Sandiacre", "Shallcross", "Shirebrook", "Staveley", "Swadlincote",
            "Whaley Bridge", "Wirksworth", "Ashburton", "Axminster", "Bampton",
            "Barnstaple", "Bideford", "Bovey Tracey", "Kingsbridge",
            "Kingsteignton", "Lynton", "Modbury", "Moretonhampstead",
            "Newton Abbot", "North Tawton", "Northam", "Okehampton",
            "Ottery St Mary", "Paignton", "Plymouth", "Bournemouth", "Bridport",
            "Chickerell", "Sturminster Newton", "Swanage", "Verwood",
            "Wareham", "Weymouth", "Wimborne Minster", "Beverley",
            "Bridlington", "Brough", "Driffield", "Goole", "Hedon", "Hessle",
            "Hornsea", "Howden", "Market Weighton", "Pocklington", "Snaith",
            "South Cave", "Braintree", "Brentwood", "Brightlingsea",
            "Buckhurst Hill", "Burnham on Crouch", "Canvey Island",
            "Chafford Hundred", "Chelmsford", "Clackwell", "Clacton on Sea",
            "Coggeshall", "St Mary Cray", "Surbiton", "Bromyard", "Hatfield",
            "Ledbury", "Leominster", "Longtown", "Ross on Wye", "Baldock",
            "Barnet", "Berkhamsted", "Bishop's Stortford", "Borehamwood",
            "Broxbourne", "Buntingford", "Bushey", "Cheshunt", "Chorleywood",
            "Elstree", "Harpenden", "Hatfield", "Hemel Hempstead", "Hertford",
            "Hitchin", "Hoddesdon", "Letchworth", "Potters Bar", "Rickmansworth",
            "Royston", "Sawbridgeworth", "Stevenage", "Tring", "Waltham Cross",
            "Ware", "Watford", "Welwyn Garden City" };

    /**
     * Returns a String representation of a random integer between min and max,
     * both inclusive
     * 
     * @param min
     * @param max
     * @return Returns a String representation of a random integer between min
     *         and max, both inclusive
     */
    public static String getRandomIntAsString(int min, int max)
    {
        return Integer.toString(getRandomInt(min, max));
    }

    /**
     * @param min
     * @param max
     * @return Returns a random number between min and max, both inclusive
     */
    public static int getRandomInt(int min, int max)
    {
        // Requires max >= min; e.g. min 3, max 5 gives range 3, r in 0..2, result 3..5. If max <
        // min, or the span is wider than Integer.MAX_VALUE, range wraps to zero or below and
        // nextInt throws IllegalArgumentException.
        int range = max - min + 1;

        int r = random.nextInt(range);

        return r + min;
    }

    /**
     * Returns a random String of upper case chars of length <code>length</code>
     * 
     * @param length
     * @return Returns a random String of upper case chars of length
     *         <code>length</code>
     */
    public static String getRandomString(int length)
    {
        return getRandomString("ABCDEFGHIJKLMNOPQRSTUVWXYZ", length);
    }

    /**
     * This method picks from a list of characters sent in at random, a number
     * of them the size of the length identified in the call
     * 
     * @param allowedChars
     * @param length
     * @return Returns a String
     */
    public static String getRandomString(String allowedChars, int length)
    {
        // A null allowedChars throws here. An empty one throws at nextInt only when length > 0.
        int len = allowedChars.length();
        String result = "";
        int idx;
        // A length of zero or below skips the loop and returns an empty String.
        for (int r = 0; r < length; r++)
        {
            idx = random.nextInt(len);
            // Characters may repeat, since each index is drawn independently.
            result += allowedChars.charAt(idx);
        }
        return result;
    }

    /**
     * Returns a random Calendar within the range specified
     * 
     * @param days
     *            number of days preceeding today to calculate from
     * @return Returns a random Calendar within the range specified
     */
    public static Calendar getRandomPreviousCalendar(int days)
    {
        Calendar calendar = Calendar.getInstance();
        // nextInt(days) gives 0..days-1, so today can be picked but the day exactly 'days' back
        // cannot. For example, 7 covers today to 6 days ago. days must be positive or nextInt
        // throws. The time of day is kept from now.
        calendar.add(Calendar.DATE, -random.nextInt(days));
        return calendar;
    }

    /**
     * Returns a random Calendar within the range specified
     * 
     * @param fromDays
     *            days prior and including today to start from
     * @param toDays
     *            days prior and including today to finish at
     * @return
     */
    public static Calendar getRandomPreviousCalendar(int fromDays, int toDays)
    {
        Calendar calendar = Calendar.getInstance();
        // Unlike the single-argument version, both ends are inclusive here. fromDays must not
        // exceed toDays, or getRandomInt throws.
        int daysToSubtract = getRandomInt(fromDays, toDays);
        calendar.add(Calendar.DATE, -daysToSubtract);
        return calendar;
    }

    /**
     * Returns a random calendar DOB between fromAge and toAge (both inclusive)
     * 
     * @param fromAge
     *            start age in years
     * @param toAge
     *            end age in years
     * @return Returns a random calendar DOB between fromAge and toAge (both
     *         inclusive)
     */
    public static Calendar getRandomDateOfBirth(int fromAge, int toAge)
    {
        // Years are taken as 365 days with no leap days, so the ages are approximate. For example,
        // fromAge 18 and toAge 30 give 6570 to 10950 days back.
        int fromAgeInDays = fromAge * 365;
        int toAgeInDays = toAge * 365;

        return getRandomPreviousCalendar(fromAgeInDays, toAgeInDays);
    }

    /**
     * @param min
     * @param max
     * @return a random long between min and max (max not inclusive)
     */
    public static long getRandomLong(long min, long max)
    {
        // The upper bound is excluded. ThreadLocalRandom throws IllegalArgumentException unless
        // min < max.
        return ThreadLocalRandom.current().nextLong(min, max);
    }

    /**
     * @return Returns a random UK county (from a short list)
     */
    public static String getRandomUKCounty()
    {

        return UKCounties[random.nextInt(UKCounties.length)];
    }

    /**
     * @return Returns a random UK city (from a short list)
     */
    public static String getRandomUKCity()
    {

        return UKCities[random.nextInt(UKCities.length)];
    }

    /**
     * Builds a random UK style postcode
     * 
     * @return Returns a UK Postcode
     */
    public static String getRandomPostcode()
    {

        // The result always has 7 characters in the form two letters, digit, space, digit, two
        // letters, e.g. "AB3 7XY". Digits run 1..9 only, so 0 never appears.
        final String UPPERCASE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        String postCode = "";
        postCode += getRandomString(UPPERCASE_CHARS, 1);
        postCode += getRandomString(UPPERCASE_CHARS, 1);
        // The int is appended through String concatenation, giving one character because the range
        // is 1..9.
        postCode += KKRandomUtils.getRandomInt(1, 9);
        postCode += " ";
        postCode += KKRandomUtils.getRandomInt(1, 9);
        postCode += KKRandomUtils.getRandomString(UPPERCASE_CHARS, 1);
        postCode += KKRandomUtils.getRandomString(UPPERCASE_CHARS, 1);
        return postCode;
    }
}
