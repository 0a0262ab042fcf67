/*
 * Holds the field ids and names, XPath locators and fixed values that the job-posting form code
 * uses. It also keeps date strings that are worked out once, when the class is first loaded, and
 * the addDays helper they rely on.
 */
package form;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ExperienceConstants {
    /**
     * The %s sits inside single quotes, so the text put in must have its quotes and backslashes
     * escaped, as Experience.escapeQuotesInString does.
     */
    public static final String DESCRIPTION_SCRIPT = "var elt = document.getElementById('tinymce');elt.innerHTML = '%s';";
    public static final String DESCRIPTION_FRAME_ID = "desc_ifr";
    public static final String HOW_TO_APPLY_NAME = "additionalInstructions";
    /**
     * last() picks the final Continue link when several exist on the page.
     */
    public static final String SUBMIT_XPATH = "(//a[text()[contains(.,'Continue')]])[last()]";
    /**
     * These three ids feed both the XPath locators and JOB_FUNCTIONS below.
     */
    public static final String CONSULTING = "2708412";
    public static final String IT_SYSTEMS = "2975947";
    public static final String PROGRAMMING = "2708433";

    public static final String REQUIRED_MINIMUM_GPA = "requiredMinimumGpa";

    public static final String POST_TO_ALUMNI = "customField0";
    public static final String APPLICATION_START_DATE_NAME = "customField1";
    public static final String APPLICATION_END_DATE_NAME = "customField2";
    public static final String REASON_REQUIRING_CITIZENSHIP = "customField6";
    public static final String CORNELL_AFFIRMATIVE_ACTION_POLICY = "customLocation";
    public static final String APPLICATION_END_DATE_NAME_APPENDDT = "appEndDt";
    public static final int APPLICATION_END_DATE_INTERVAL = 30;
    public static final String FULL_TIME_OPPORTUNITY = "opp_type";
    public static final String PAID_COMPENSATION = "comp_type";
    public static final String FULL_TIME_STATUS = "status";
    public static final String ENTRY_LEVEL_EXPERIENCE = "cl_entry";
    public static final String APPLICATION_METHOD = "trackApps";
    public static final String ALTERNATE_INSTRUCTIONS = "2";
    public static final String USE_URL_TO_APPLY = "specialInsType";
    public static final String APPLICATION_URL_NAME = "specialInstructions_4152";
    public static final String APPLICATION_URL = "http://www.careers.example/join";
    public static final String JOB_TITLE = "Entry Level Developer";
    public static final String JOB_COMPENSATION = "customCompensation";
    public static final String JOB_CLASSIFICATION = "customClassification";
    /* XPATH Locators */
    public static final String CONSULTING_XPATH = "//*[contains(@value, '" + CONSULTING + "')]";
    public static final String IT_SYSTEMS_XPATH = "//*[contains(@value, '" + IT_SYSTEMS + "')]";
    public static final String PROGRAMMING_XPATH = "//*[contains(@value, '" + PROGRAMMING + "')]";
    public static final String REQUIRE_SPONSORSHIP_XPATH = "//input[@value='8401']";
    public static final String ALTERNATE_APPLICATIONS_XPATH = "//*[@name='trackApps'][contains(@value, '0')]";
    public static final String POST_TO_ALUMNI_XPATH = "//*[@name='customField0'][contains(@value, '1')]";
    public static final String ALTERNATE_APPLICATIONS_URL_XPATH = "//*[@name='specialInsType'][contains(@value, '4152')]";
    /**
     * Same locator string as REQUIRE_SPONSORSHIP_XPATH.
     */
    public static final String INCLUDE_ALL_CANDIDATES_STUDENT_SPONSORSHIP_XPATH = "//input[@value='8401']";
    public static final String COMPENSATION_XPATH = "//*[@name='customCompensation'][contains(@value, '0')]";
    public static final String INFORMATION_SESSION_XPATH = "//*[@name='customField5'][contains(@value, '0')]";
    public static final String[] ALL_MAJORS = {"all"};
    public static final String[] JOB_FUNCTIONS = {CONSULTING, IT_SYSTEMS, PROGRAMMING};
    /**
     * Captured at class initialization, so the derived date strings stay fixed for the JVM's
     * lifetime and don't move forward.
     */
    public static final Date currentDate = new Date();
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Static fields initialize in textual order, so these two must stay below currentDate and
     * simpleDateFormat. Moved above them, they would read null.
     */
    public static final String CURRENT_DATE = simpleDateFormat.format(currentDate);
    /**
     * Thirty days after the class-load date, formatted MM/dd/yyyy.
     */
    public static final String APPLICATION_END_FUTURE_DATE = simpleDateFormat.format(addDays(currentDate, APPLICATION_END_DATE_INTERVAL));
    public static final String[] DEGREES = {"Bachelor of Arts", "Bachelor of Science", "Master of Arts", "Master of Science"};
    public static final String[] DEGREES_ARTS_SCIENCES = {"Bachelor of Arts", "Bachelor of Science"};
    public static final String[] DEGREES_CORNELL = {"Bachelor's", "Master's"};
    /**
     * Read by Experience.attemptToChangeExpirationDate.
     */
    public static final int POST_DATE_INTERVAL = 7;

    /**
     * Uses a Calendar in the default time zone and leaves the given Date alone. Month and year
     * rollover is left to Calendar, so adding 7 days to the 28th of a 30-day month gives the 5th
     * of the next month.
     */
    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days); //minus number would decrement the days
        return cal.getTime();
    }
}
