/*
 * Holds the element ids, name and class attributes, and XPath expressions of a web job-posting
 * form, plus the text and date values to enter into it. Static fields initialize in textual order.
 * The date values all come from one Date snapshot taken when the class loads. CURRENT_DATE,
 * FUTURE_DATE, the graduation years and START_DATE are computed once from that snapshot through
 * the private helpers and stay fixed for the life of the JVM. Any field that reads the snapshot
 * must stay below the declarations of dateFormat and date.
 */
package form;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class SymplicityConstants {
  public static final String USERNAME_ID = "username";
  public static final String PASSWORD_ID = "password";
  public static final String SUBMIT_BUTTON_LOGIN_CLASS = "btn_go";
  public static final String JOB_TITLE_ID = "dnf_class_values_job__job_title_";
  public static final String POSITION_TITLE = "Entry Level Developer";
  public static final String SAVE_AND_FINISH_LATER_BUTTON_NAME = "formaction";
  public static final String SELECTION_BOX_ID = "dnf_class_values_job___copy_existing_";
  public static final String SUBMIT_BUTTON_POST_NAME = "dnf_opt_submit";
  public static final String DESCRIPTION_TEXT_BOX_ID = "dnf_class_values_job__job_desc_";
  public static final String HOW_TO_APPLY_ID = "dnf_class_values_job__contact_blurb_";
  public static final String DURATION_ID = "dnf_class_values_job__duration_";
  public static final String DURATION_STATUS = "Permanent";
  /**
   * A String.format template: the first %s is an element id and the second is the value to write.
   * The script clears readonly and switches the input to type text before assigning, so the
   * element accepts a typed value. The value lands inside single quotes, so a value containing a
   * single quote would end the JavaScript string early.
   */
  public static final String DATE_SCRIPT_FORMAT = "var elt = document.getElementById('%s');" +
      "elt.removeAttribute('readonly');" +
      "elt.setAttribute('type','text');" +
      "elt.value = '%s';";
  /**
   * The base id of the posting-date input; POSTING_DATE_ID_REAL appends REAL to it.
   */
  public static final String POSTING_DATE = "dnf_class_values_job__job_start_";
  /**
   * Pattern yyyy-MM-dd pads month and day to two digits. The default time zone decides which
   * calendar day the snapshot falls on.
   */
  private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * The single snapshot shared by CURRENT_DATE, FUTURE_DATE and the year and start-date helpers,
   * so all of them agree on the same instant.
   */
  private static final Date date = new Date();
  /**
   * Formatted once at class load, so a run that continues past midnight keeps the earlier day.
   */
  public static final String CURRENT_DATE = dateFormat.format(date);
  public final static String EXPIRATION_DATE = "dnf_class_values_job__job_end_";
  /**
   * Number of days that FUTURE_DATE lies after the snapshot.
   */
  public static final int POST_DAYS_INTERVAL = 7;
  /**
   * Calendar.add rolls over month and year ends, so 7 days after the 28th of a 30-day month gives
   * the 5th of the next month. The call needs date to be set already, which holds because it is
   * declared higher up.
   */
  public static final String FUTURE_DATE = dateFormat.format(SymplicityConstants.addDays(date, POST_DAYS_INTERVAL));
  public static final String QUALIFICATIONS_ID = "dnf_class_values_job__qualifications_";
  public static final String SALARY_ID = "dnf_class_values_job__salary_";
  public static final String SALARY_WAGE_ID = "dnf_class_values_job__salarywage_range_";
  public static final String SALARY_COMPETITIVE = "competitive";
  /**
   * The WITH_SCREEN variants differ from their plain counterparts only by "screen_" inserted after
   * "job__".
   */
  public static final String CLASS_LEVEL_SELECTION_ID = "dnf_class_values_job__class_level___";
  public static final String CLASS_LEVEL_SELECTION_ID_WITH_SCREEN = "dnf_class_values_job__screen_class_level___";
  public static final String JOB_FUNCTION_ID = "dnf_class_values_job__job_function___";
  public static final String JOB_FUNCTION_ID_WIDGET = "so_formfield_dnf_class_values_job__job_function____widget";
  public static final String RESUME_RECEIPT_OTHER = "dnf_class_values_job__resume_mode___other_check";
  public static final String BEGINNING_OF_ID_NO_IN_LOCATION = "dnf_class_values_job__location__0__nation_wide_";
  public static final String MAJOR_MENU_ID_1 = "hp_input1";
  public static final String MAJOR_MENU_ID_2 = "hp_clicker_1";
  public static final String EMORY_MAJOR_MENU_ID_1 = "hp_input2";
  public static final String EMORY_MAJOR_MENU_ID_2 = "hp_clicker_2";
  /**
   * Suffix appended to the posting and expiration date ids to form their _REAL variants.
   */
  public static final String REAL = "_real";
  /**
   * Resolves to "dnf_class_values_job__job_start__real" with two underscores before "real".
   */
  public static final String POSTING_DATE_ID_REAL = POSTING_DATE + REAL;
  /**
   * Built the same way as POSTING_DATE_ID_REAL, giving "dnf_class_values_job__job_end__real".
   */
  public static final String EXPIRATION_DATE_ID_REAL = EXPIRATION_DATE + REAL;
  /**
   * Month and year select ids come in four forms: "_2_" ids versus plain ids, each with and
   * without "screen_". Both the month and the year id carry the same stem.
   */
  public static final String GRADUATION_START_MONTH_SELECTION_ID_WITH_SCREEN = "month_dnf_class_values_job__screen_graduation_date_2_";
  public static final String GRADUATION_START_YEAR_SELECTION_ID_WITH_SCREEN = "year_dnf_class_values_job__screen_graduation_date_2_";
  public static final String GRADUATION_END_MONTH_SELECTION_ID_WITH_SCREEN = "month_dnf_class_values_job__screen_graduation_date_";
  public static final String GRADUATION_END_YEAR_SELECTION_ID_WITH_SCREEN = "year_dnf_class_values_job__screen_graduation_date_";
  public static final String GRADUATION_START_MONTH_SELECTION_ID = "month_dnf_class_values_job__graduation_date_2_";
  public static final String GRADUATION_START_YEAR_SELECTION_ID = "year_dnf_class_values_job__graduation_date_2_";
  public static final String GRADUATION_END_MONTH_SELECTION_ID = "month_dnf_class_values_job__graduation_date_";
  public static final String GRADUATION_END_YEAR_SELECTION_ID = "year_dnf_class_values_job__graduation_date_";
  public static final String RESTRICT_APPLICATIONS_ID = "so_formfield_dnf_class_values_job__screen_flag_";
  public static final String RESTRICT_APPLICATIONS_XPATH = "//*[@id='"+RESTRICT_APPLICATIONS_ID+"_widget'][1]/*[3]";
  public static final String GREEN_JOB_XPATH = "//*[@id='so_formfield_dnf_class_values_job__green_job__widget'][1]/*[3]";
  public static final String WORK_AUTHORIZATION_ID_WITH_SCREEN = "dnf_class_values_job__screen_work_authorization___";
  public static final String WORK_AUTHORIZATION_ID = "dnf_class_values_job__work_authorization___";
  public static final String MAJOR_ID = "so_formfield_dnf_class_values_job__major___";
  public static final String MAJOR_SCREEN_ID = "so_formfield_dnf_class_values_job__screen_major___";
  public static final String AUTO_PACKET_GENERATION_ID = "so_formfield_dnf_class_values_job__auto_gen_resume_book_";
  /**
   * Built like RESTRICT_APPLICATIONS_XPATH: the id gets "_widget" appended, and the expression
   * takes the third element child of the first match.
   */
  public static final String AUTO_PACKET_GENERATION_XPATH = "//*[@id='" + AUTO_PACKET_GENERATION_ID + "_widget'][1]/*[3]";
  public static final String COMMON_MAJOR_IFRAME_ID = "ms_field_1_frame";
  public static final String IFRAME_ID2 = "ms_field_2_frame";
  public static final String JOB_TYPE_ID = "so_formfield_dnf_class_values_job__job_type_";
  public static final String POSITION_TYPE_FULL_TIME_ID5 = "dnf_class_values_job__job_type___5_check";
  public static final String POSITION_TYPE_FULL_TIME_ID3 = "dnf_class_values_job__job_type___3_check";
  public static final String POSITION_TYPE_FULL_TIME_ID7 = "dnf_class_values_job__job_type___7_check";
  public static final String POSITION_TYPE_FULL_TIME_ID1 = "dnf_class_values_job__job_type___1_check";
  public static final String POLICY_AFFIRM_ID = "dnf_class_values_job__policy_affirmed_1_check";
  public static final String COMPENSATION_TYPE = "dnf_class_values_job__compensation_type_";
  public static final String GPA_ID = "dnf_class_values_job__gpa_";
  public static final String DEGREE_LEVEL_ID = "dnf_class_values_job__degree_level___";
  public static final String ANOTHER_DEGREE_LEVEL_ID = "dnf_class_values_job__screen_degree_level___";
  public static final String NUMBER_POSITIONS_AVAILABLE_ID = "dnf_class_values_job__num_openings_";
  public static final String NUMBER_POSITIONS_AVAILABLE = "50";
  public static final String AGREE_TO_TERMS_ID = "dnf_class_values_job__eeo_";
  public static final String CONTACT__ID = "dnf_class_values_job__contact_info_";
  public static final String HOURS_PER_WEEK_ID = "dnf_class_values_job__hours_per_week_";
  public static final String HOURS_PER_WEEK_CUSTOM_ID = "dnf_class_values_job__custom_field_3_";
  public static final String JOB_LENGTH = "dnf_class_values_job__custom_field_4_";
  public static final String IS_JOB_TEMP_NO_XPATH = "//*[@id='so_formfield_dnf_class_values_job__custom_field_4__widget'][1]/*[3]";
  public static final String HOURS_PER_WEEK_DEFAULT = "40+";
  public static final String BLIND_POSTING = "so_formfield_dnf_class_values_job__blind_flag_";
  public final static String SHOW_CONTACT_INFO = "dnf_class_values_job__show_contact_info_1_check";
  public static final String SCHOOL_AFFILIATION = "dnf_class_values_job__affiliation___";
  /**
   * These three expressions take children 1, 5 and 4 of the same job_type widget. Reordering the
   * widget's children changes which option each one picks.
   */
  public static final String FULL_TIME_XPATH_FIRST = "//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[1]";
  public static final String POSITION_TYPE_XPATH_GRADUATES_ENTRY_LEVEL = "//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[5]";
  public static final String FULL_TIME_XPATH_SECOND = "//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[4]";
  public static final String SALARY_RANGE_50K_TO_60K = "dnf_class_values_job__salary_range___4_check";
  public static final String SALARY_RANGE_60K_TO_70K = "dnf_class_values_job__salary_range___5_check";
  public static final String SALARY_RANGE_70K_TO_80K = "dnf_class_values_job__salary_range___7_check";
  /**
   * Takes the 38th element child of the select, so it depends on the option order staying the
   * same.
   */
  public static final String JOB_FUNCTION_XPATH = "//*[@id='dnf_class_values_job__job_function___'][1]/*[38]";
  public static final String PAID_POSITION_YES_XPATH = "//*[@id='so_formfield_dnf_class_values_job__is_this_a_paid_position__widget'][1]/*[1]";
  public static final String ANOTHER_PAID_POSITION_YES_XPATH = "//*[@id='so_formfield_dnf_class_values_job__custom_field_1__widget'][1]/*[1]";
  public static final String ANOTHER_PAID_POSITION = "so_formfield_dnf_class_values_job__custom_field_1_";
  public static final String IS_THERE_A_FEE_NO_XPATH = "//*[@id='so_formfield_dnf_class_values_job__is_there_a_fee_or_monetary_inv__widget'][1]/*[3]";
  public static final String EMORY_IS_THERE_A_FEE_NO_XPATH = "//*[@id='so_formfield_dnf_class_values_job__fee__widget'][1]/*[3]";
  public static final String REVIEW_AND_APPROVAL_XPATH = "//*[@id='dnf_class_values_job__review_and_approval2___'][1]/*[4]";
  public static final String REVIEW_AND_APPROVAL_MENU_ID = "dnf_class_values_job__review_and_approval2___";
  public static final String INTERNATIONAL_WORK_SPONSORSHIP_YES_XPATH = "//*[@id='so_formfield_dnf_class_values_job__international_work_sponsorshi2__widget'][1]/*[1]";
  public static final String GRADUATION_START_MONTH_JANUARY = "January";
  public static final String GRADUATION_END_MONTH_SEPTEMBER = "September";
  /**
   * Built from getNextYear at class load. This works only because date is initialized higher up in
   * the file.
   */
  public static final String GRADUATION_YEAR_NEXT = getNextYear();
  public static final String GRADUATION_START_MONTH_AUGUST = "August";
  public static final String GRADUATION_END_MONTH_DECEMBER = "December";
  public static final String GRADUATION_END_MONTH_JUNE = "June";
  /**
   * Decimal year of the snapshot, one less than GRADUATION_YEAR_NEXT.
   */
  public static final String GRADUATION_YEAR_THIS = getThisYear();
  public static final String CUSTOM_FIELD_1 = "dnf_class_values_job__custom_field_1_";
  public static final String MINIMUM_GPA = "2";
  public static final String GPA_NOT_REQUIRED = "";
  public static final String START_DATE_ID = "dnf_class_values_job__desired_start_date_";
  /**
   * Computed once through getJobStartDate when the class loads.
   */
  public static final String START_DATE = getJobStartDate();
  public static final String IS_NO_ALUMNI_XPATH = "//*[@id='so_formfield_dnf_class_values_job__are_you_a_northwestern_alumnus__widget'][1]/*[3]";
  public static final String AGREED_TO_NYU_GUIDELINES = "//*[@id='so_formfield_dnf_class_values_job__agreement__widget'][1]/*[1]";
  public static final String AGREED_TO_SANTA_CLARA_GUIDELINES = "//*[@id='so_formfield_dnf_class_values_job__acknowledement__widget'][1]/*[1]";
  public static final String WORK_EXPERIENCE = "dnf_class_values_job__years_of_experience___";
  public static final String COMPENSATION_TYPE_XPATH = "//*[@id='so_formfield_dnf_class_values_job__compensation__widget'][1]/*[1]";
  public static final String COMPANY_NAME = "dnf_class_values_job__name_of_companyorganization_";
  /**
   * Same string as DEGREE_LEVEL_ID; the two are separate constants, so editing one leaves the
   * other unchanged.
   */
  public static final String ANOTHER_CLASS_LEVEL_SELECTION_ID = "dnf_class_values_job__degree_level___";
  /**
   * Despite the name, holds an XPath expression: the 38th element child of the onestop
   * job-function element.
   */
  public static final String ANOTHER_JOB_FUNCTION_ID = "//*[@id='dnf_class_values_job__onestop_job_function___'][1]/*[38]";
  public static final String UCSANFRAN_GRADUATION_START_MONTH_DEFAULT = "December";
  public static final String TRAVEL_ID = "dnf_class_values_job__travel_perc_";
  /**
   * Same frame id as COMMON_MAJOR_IFRAME_ID.
   */
  public static final String JOB_FUNCTION_IFRAME = "ms_field_1_frame";
  public static final String JOB_FUNCTION_HOUSTON = "dnf_class_values_job__onestop_job_function___";
  public static final String COMPENSATION_TYPE_OTHER = "dnf_class_values_job__onestop_job_function___";
  public static final String STANFORD_EXCLUSIVE_XPATH = "//*[@id='so_formfield_dnf_class_values_job__is_this_job_posted_exclusively__widget'][1]/*[3]";
  public static final String EMORY_THIRD_PARTY_RECRUITER_WIDGET = "//*[@id='so_formfield_dnf_class_values_job__nace_third_party_recruiter__widget'][1]/*[3]";
  public static final String BACKGROUND_CHECK = "so_formfield_dnf_class_values_job__custom_field_3_";
  public static final String IS_BACKGROUND_CHECK_NO_XPATH = "//*[@id='so_formfield_dnf_class_values_job__custom_field_3__widget'][1]/*[3]";
  /**
   * Ids of a location row still being added, as opposed to the numbered rows below.
   */
  public static final String LOCATION_CITY_ADD = "dnf_class_values_job__location__add__city_";
  public static final String LOCATION_STATE_ADD = "dnf_class_values_job__location__add__state_";
  public static final String LOCATION_COUNTRY_ADD = "dnf_class_values_job__location__add__country_";
  /**
   * Fixed location rows 0 through 4, each with city, state and country ids that differ only in the
   * row index.
   */
  public static final String LOCATION_CITY_0 = "dnf_class_values_job__location__0__city_";
  public static final String LOCATION_STATE_0 = "dnf_class_values_job__location__0__state_";
  public static final String LOCATION_COUNTRY_0 = "dnf_class_values_job__location__0__country_";
  public static final String LOCATION_CITY_1 = "dnf_class_values_job__location__1__city_";
  public static final String LOCATION_STATE_1 = "dnf_class_values_job__location__1__state_";
  public static final String LOCATION_COUNTRY_1 = "dnf_class_values_job__location__1__country_";
  public static final String LOCATION_CITY_2 = "dnf_class_values_job__location__2__city_";
  public static final String LOCATION_STATE_2 = "dnf_class_values_job__location__2__state_";
  public static final String LOCATION_COUNTRY_2 = "dnf_class_values_job__location__2__country_";
  public static final String LOCATION_CITY_3 = "dnf_class_values_job__location__3__city_";
  public static final String LOCATION_STATE_3 = "dnf_class_values_job__location__3__state_";
  public static final String LOCATION_COUNTRY_3 = "dnf_class_values_job__location__3__country_";
  public static final String LOCATION_CITY_4 = "dnf_class_values_job__location__4__city_";
  public static final String LOCATION_STATE_4 = "dnf_class_values_job__location__4__state_";
  public static final String LOCATION_COUNTRY_4 = "dnf_class_values_job__location__4__country_";
  /**
   * Rows created dynamically, numbered dynamicadd0 through dynamicadd4 and following the same
   * city, state and country pattern.
   */
  public static final String LOCATION_CITY_DYNAMICADD0 = "dnf_class_values_job__location__dynamicadd0__city_";
  public static final String LOCATION_STATE_DYNAMICADD0 = "dnf_class_values_job__location__dynamicadd0__state_";
  public static final String LOCATION_COUNTRY_DYNAMICADD0 = "dnf_class_values_job__location__dynamicadd0__country_";
  public static final String LOCATION_CITY_DYNAMICADD1 = "dnf_class_values_job__location__dynamicadd1__city_";
  public static final String LOCATION_STATE_DYNAMICADD1 = "dnf_class_values_job__location__dynamicadd1__state_";
  public static final String LOCATION_COUNTRY_DYNAMICADD1 = "dnf_class_values_job__location__dynamicadd1__country_";
  public static final String LOCATION_CITY_DYNAMICADD2 = "dnf_class_values_job__location__dynamicadd2__city_";
  public static final String LOCATION_STATE_DYNAMICADD2 = "dnf_class_values_job__location__dynamicadd2__state_";
  public static final String LOCATION_COUNTRY_DYNAMICADD2 = "dnf_class_values_job__location__dynamicadd2__country_";
  public static final String LOCATION_CITY_DYNAMICADD3 = "dnf_class_values_job__location__dynamicadd3__city_";
  public static final String LOCATION_STATE_DYNAMICADD3 = "dnf_class_values_job__location__dynamicadd3__state_";
  public static final String LOCATION_COUNTRY_DYNAMICADD3 = "dnf_class_values_job__location__dynamicadd3__country_";
  public static final String LOCATION_CITY_DYNAMICADD4 = "dnf_class_values_job__location__dynamicadd4__city_";
  public static final String LOCATION_STATE_DYNAMICADD4 = "dnf_class_values_job__location__dynamicadd4__state_";
  public static final String LOCATION_COUNTRY_DYNAMICADD4 = "dnf_class_values_job__location__dynamicadd4__country_";
  public static final String NUMBER_OF_OPENINGS_ID = "dnf_class_values_job__custom_field_2_";
  public static final String BLIND_POSTING_XPATH = "//*[@id='so_formfield_dnf_class_values_job__blind_flag__widget'][1]/*[3]";
  public static final String CONTACT_EMAIL = "dnf_class_values_job__coop_email_";
  public static final String CONTACT_RECRUITER_EMAIL = "recruiting@employer.example";
  public static final String CALTECH_WORK_STUDY_EMPLOYER_NO_XPATH = "//*[@id='so_formfield_dnf_class_values_job__are_you_a_caltechoncampus_empl__widget'][1]/*[3]";

  /**
   * Returns the snapshot's year plus one. A fresh Calendar is created per call, so the shared date
   * is never modified.
   */
  private static String getNextYear() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.YEAR, 1);
    // Concatenating with "" renders the int as plain decimal with no grouping, so year Y comes out
    // as Y+1 in four digits.
    return ""+ calendar.get(Calendar.YEAR);
  }

  /**
   * Returns the snapshot's year in the default time zone, as a decimal string.
   */
  private static String getThisYear() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return ""+ calendar.get(Calendar.YEAR);
  }

  /**
   * Returns a new Date shifted by the given number of days. The argument itself is left unchanged,
   * because only the Calendar copy is adjusted.
   */
  private static Date addDays(Date date, int days)
  {
    // Uses the default time zone, so day boundaries and daylight-saving shifts follow the JVM's
    // settings.
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.add(Calendar.DATE, days); //minus number would decrement the days
    return cal.getTime();
  }

  /**
   * Public, but every call reads the same snapshot, so repeated calls return the same text.
   */
  public static String getJobStartDate() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Joins three parts with slashes: the middle part is the fixed "15", and the last part comes
    // from getNextYear on the same snapshot.
    return ("" + calendar.get(Calendar.ERA)+"/"+"15"+"/"+ getNextYear());
  }
}
