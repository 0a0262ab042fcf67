/*
 * Automates posting one job to a school career-site form through a shared Browser. The expected
 * call order is login, then navigateToPostingPage, then fillInPostingInformation, then submitPost
 * or saveAsDraft. For filling, the site name parsed from the login URL is looked up in a map of
 * school-specific handlers, each built with this poster's browser, job info and major paths. Any
 * site not in the map gets generic handling: a few site-specific steps, then common fields,
 * location, GPA, dates and majors. Most field steps use the "attempt" or "IfExistent" Browser
 * calls, so a form that lacks a field does not stop the run.
 */
package form;

import form.school.symplicity.AlfredSchool;
import form.school.symplicity.ArmstrongSchool;
import form.school.symplicity.BarnardSchool;
import form.school.symplicity.CalTechSchool;
import form.school.symplicity.EmorySchool;
import form.school.symplicity.GeorgiaSouthernSchool;
import form.school.symplicity.GeorgiaTechSchool;
import form.school.symplicity.LoyolaSchool;
import form.school.symplicity.MSUSchool;
import form.school.symplicity.MercerSchool;
import form.school.symplicity.NYUSchool;
import form.school.symplicity.NorthwesternSchool;
import form.school.symplicity.RITSchool;
import form.school.symplicity.RiceSchool;
import form.school.symplicity.SJSUSchool;
import form.school.symplicity.SantaClaraSchool;
import form.school.symplicity.SavannahSchool;
import form.school.symplicity.StanfordSchool;
import form.school.symplicity.SymplicitySchool;
import form.school.symplicity.TAMUSchool;
import form.school.symplicity.TarletonSchool;
import form.school.symplicity.TennesseeSchool;
import form.school.symplicity.UCBerkeleySchool;
import form.school.symplicity.UCDavisSchool;
import form.school.symplicity.UCIrvineSchool;
import form.school.symplicity.UChicagoSchool;
import form.school.symplicity.UHoustonSchool;
import form.school.symplicity.UMichiganSchool;
import form.school.symplicity.USanFranSchool;
import form.school.symplicity.WilliamsSchool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navigation.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.InvalidElementStateException;

import parsing.URLParser;

import problems.BadLoginException;
import problems.MissingRequiredFieldsException;

public class SymplicityPoster implements WebForm {
    private Browser browser;
    private LoginCredentials loginCredentials;
    private JobPostingInfo info;
    /**
     * Each inner list is one path of menu labels through nested submenus. doMajors walks these
     * paths in order, and the same list object is also handed to every school handler.
     */
    private List<List<String>> majorPaths;

    /**
     * Each varargs String[] becomes one major path, in the order given. For example, passing
     * {"A","B"} and {"C"} yields [[A,B],[C]]. Passing no arrays yields an empty list, so doMajors
     * only clears existing majors.
     */
    public SymplicityPoster(Browser browser, LoginCredentials loginCredentials, JobPostingInfo info, String[]... majorIDs) {
        this.browser = browser;
        this.loginCredentials = loginCredentials;
        this.info = info;
        this.majorPaths = convertMajorPaths(majorIDs);
    }

    /**
     * A null outer array gives an empty list rather than an exception.
     */
    private List<List<String>> convertMajorPaths(String[][] majorIDs) {
        List<List<String>> majorPaths = new ArrayList<List<String>>();
        if (null != majorIDs) {
            for (String[] majorID : majorIDs) {
                majorPaths.add(convertAMajorPath(majorID));
            }
        }
        return majorPaths;
    }

    /**
     * Copies the labels into a new ArrayList, keeping their order. A null array becomes an empty
     * path instead of failing.
     */
    private List<String> convertAMajorPath(String[] majorIDs) {
        List<String> majorPath = new ArrayList<String>();
        if (null != majorIDs) {
            Collections.addAll(majorPath, majorIDs);
        }
        return majorPath;
    }

    @Override
    public void fillInPostingInformation() {
        // The map is rebuilt on every call, so a fresh handler is constructed for each listed site
        // each time. This happens even though only one handler is used.
        Map<String, SymplicitySchool> urlToSchoolMap = new HashMap<String, SymplicitySchool>();
        populateUrlToSchoolMap(urlToSchoolMap);
        // The parsed name must exactly equal one of the map keys, such as "gatech-csm". Any other
        // result, including null, fails containsKey and falls through to the generic path.
        String schoolCsmName = URLParser.getSchoolCSMName(loginCredentials.getUrl());
        if (urlToSchoolMap.containsKey(schoolCsmName)) {
            urlToSchoolMap.get(schoolCsmName).fillInPostingInformation();
        } else {
            doNonValidatedSchool();
        }
    }

    /**
     * Runs location, GPA, posting and expiration dates, graduation dates and majors, in that fixed
     * order. Majors come last among these steps. It is the final step of the generic path.
     */
    public void fillInOtherFields() {
        doLocation();
        doGPA();
        doPostingAndExpirationDates();
        doGraduationDates();
        doMajors();
    }

    /**
     * Substring tests on the whole login URL are checked in order, so the first match wins. For
     * "aug-csm" and "uttyler-csm" only a navigation button is clicked, and "illinois-csm" only
     * sets its approval menu. Every other unmapped site gets the generic menu and checkbox choices
     * instead. All branches then fill the common fields before the other fields.
     */
    private void doNonValidatedSchool() {
        if (loginCredentials.getUrl().contains("aug-csm")) {
            browser.click(By.cssSelector("input.input-submit.btn_generic_nav6up"));
        } else if (loginCredentials.getUrl().contains("illinois-csm")) {
            browser.chooseFromMenu(By.id("dnf_class_values_job__review_and_approval2___"), "Engineering Career Services");
        } else if (loginCredentials.getUrl().contains("uttyler-csm")) {
            browser.click(By.cssSelector("input.input-submit.btn_generic_nav6up"));
        }
        else {
            browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__screen_degree_level___"), "Bachelors", "Masters");
            browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__compensation_type_") ,"Paid");
            // These XPaths pick an option by its position ([1] or [3]) among the widget's
            // children. They therefore depend on the option order the page renders.
            browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__acknowledement__widget'][1]/*[1]"));
            browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__green_job__widget'][1]/*[3]"));
            browser.attemptToSelectCheckBoxIfExistent(By.id("dnf_class_values_job__salary_range___4_check"));
            browser.attemptToSelectCheckBoxIfExistent(By.id("dnf_class_values_job__salary_range___5_check"));
            browser.attemptToSelectCheckBoxIfExistent(By.id("dnf_class_values_job__salary_range___7_check"));
        }
        // Common fields are filled before location, dates and majors.
        fillInCommonFields();
        fillInOtherFields();
    }


    /**
     * Nearly every step here tolerates a missing field. Only the resume-mode checkbox, job title
     * and description use the plain selectCheckBox and fillInTextBox calls, so every unmapped form
     * is expected to have those three fields.
     */
    private void fillInCommonFields() {
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__hours_per_week_"
                                           , "40+");
        browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check"));
        browser.attemptToClick(By.id("dnf_class_values_job__job_type___1_check"));
        // Several candidate labels are passed because sites word the same choice differently. How
        // matches are chosen among them is up to Browser.
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), "Consulting", "Computer Science/Statistics");
        browser.selectCheckBox( By.id("dnf_class_values_job__resume_mode___other_check"));
        browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__compensation__widget'][1]/*[1]"));
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__custom_field_2_", "10");
        // This long list holds the many wordings sites use for citizenship and visa options on the
        // same menu. Adding a new site's wording means adding it here.
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__work_authorization___"), "US Citizen", "U.S. Citizen", "U.S. citizen",
                "US Citizen or U.S. National", "Permanent Resident", "Permanent resident", "Permanent Resident (U.S.)",
                "Permanent U.S. Resident", "Permanent US Resident, Political Asylee, Refugee or DACA", "F1", "Student (F-1) Visa", "F-1 Visa", "F-1 Visa - Academic Studies Visa",
                "Yes", "No", "Eligible for Optional Practical Training (OPT) (F1 visa)", "Work Authorization with no time limits (includes permanent resident, refugee, asylee)",
                "Work Authorization with time limits (includes student visas)");
        browser.attemptToChooseFromMenuIfExistent(By.id("//*[@id='so_formfield_dnf_class_values_job__compensation__widget'][1]/*[1]"));
        // These are alternative labels for class level gathered across sites. Duplicates in the
        // list are passed through as they are.
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Alumni", "Graduate Student - Master's", "Senior", "Alumnus", "Alumnus/a", "Graduate Graduate", "Graduate Undergrad", "Former Student (less than 1 year past graduation)",
                "Former Student (more than 1 year past graduation)", "Graduate Student", "Alumni (graduated with degree)", "Alum", "Post-Baccalaureate",
                "Graduate Student", "Visiting Student at Barnard College", "Alumna", " Senior, Senior (90-120 hours)]", "Graduate", "1st Year Graduate Student",
                "Alumnus (More Than Two Years)", "MBA", "Masters", "Recent Alumnus (Two Years or Less)", "Alumnus/a, Graduate Student", "SR", "GR", "Alumni - Less Than 1 Year",
                "Alumni - More Than 1 Year", "Undergraduate");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__degree_level___"), "Master's", "Bachelor's", "Bachelors", "Masters");
        // The title is fixed text, unlike the description, which comes from the job info.
        browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
        browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salarywage_range_", "competitive");
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__duration_", "Permanent");
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__num_openings_","50");
        // The start date comes from a shared constant, not from the job info.
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__desired_start_date_" ,SymplicityConstants.START_DATE );
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_info_", info.getContactText());
        //booleans
        browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__is_this_a_paid_position__widget'][1]/*[1]"));
        // As above, the option is chosen by child position within each radio or checkbox widget.
        browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__custom_field_1__widget'][1]/*[1]"));
        browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__is_there_a_fee_or_monetary_inv__widget'][1]/*[3]"));
        browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__international_work_sponsorshi2__widget'][1]/*[1]"));
        browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));
        browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__are_you_a_northwestern_alumnus__widget'][1]/*[3]"));
    }

    /**
     * clickOnAddCity(1) runs first so that the second location row, whose IDs contain
     * "dynamicadd1", exists before it is filled. Row 0 gets Chicago and the added row gets San
     * Francisco.
     */
    private void doLocation() {
        browser.clickOnAddCity(1);
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__0__city_", "Chicago");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__0__state_"), "Illinois");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__0__country_"), "United States");
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd1__city_", "San Francisco");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__state_"), "California");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__country_"), "United States");
    }

    private void doGPA() {
        // only some schools have the field
        if (browser.fieldIsRequired("dnf_class_values_job__gpa_")) {
            // A required GPA gets "2". Otherwise the box, if present, is filled with an empty
            // value instead.
            browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__gpa_","2");
        } else {
            browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__gpa_", "");
        }
    }

    /**
     * Two month/year pairs are set. The "_2_" pair gets January, the other gets September, and
     * both use the same year constant.
     */
    private void doGraduationDates() {
        browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_2_"), "January");
        browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_2_"), SymplicityConstants.GRADUATION_YEAR_NEXT);
        browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_"), "September");
        browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_"), SymplicityConstants.GRADUATION_YEAR_NEXT);
    }

    /**
     * Typing into the boxes is tried first. If a field refuses typed input with
     * InvalidElementStateException, both dates are re-entered through the date widget. This
     * includes the start date even when only the end date failed.
     */
    private void doPostingAndExpirationDates() {
        try {
            browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__job_start_", SymplicityConstants.CURRENT_DATE);
            browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__job_end_", SymplicityConstants.FUTURE_DATE);
        } catch (InvalidElementStateException exception) {
            postDate("dnf_class_values_job__job_start_", SymplicityConstants.CURRENT_DATE);
            postDate("dnf_class_values_job__job_end_", SymplicityConstants.FUTURE_DATE);
        }
    }

    /**
     * Thin wrapper around the Browser's date-widget call, so the fallback reads the same for both
     * dates.
     */
    private void postDate(String dateId, String date) {
        browser.attemptToPostToDateWidget(dateId, date);
    }


    @Override
    public void navigateToPostingPage() {
        String currentUrl = browser.getCurrentUrl();
        if (currentUrl.contains("pid")) {
            String irvineHomePageSuffix = "?s=home";
            String irvinePostingPageSuffix = "?mode=form&id=&s=jobs&ss=jobs";

            browser.goToPage(currentUrl.replace(irvineHomePageSuffix, irvinePostingPageSuffix));
        } else {
            browser.goToPage(info.getPostingUrl());
        }

    }

    @Override
    public void login() {
        browser.goToPage(loginCredentials.getUrl());
        browser.fillInTextBox(By.id("username"), loginCredentials.getUsername());
        browser.fillInTextBox(By.id("password"), loginCredentials.getPassword());
        browser.click(By.className("btn_go"));
        checkLogin();
    }

    /**
     * Only this exact message text is recognized. When found, BadLoginException is thrown carrying
     * the login URL.
     */
    private void checkLogin() {
        if (browser.isExistent(By.xpath("//div[contains(text(), 'Incorrect username or password.')]"))) {
            throw new BadLoginException(loginCredentials.getUrl());
        }
    }

    @Override
    public void submitPost() {
        browser.click(By.name("dnf_opt_submit"));

        if (browser.isExistent(By.id("form_error_message"))) {
            throw new MissingRequiredFieldsException(browser.getCurrentUrl());
        }
    }

    /**
     * Works like submitPost but clicks the element named "formaction", with the same error check
     * afterwards.
     */
    public void saveAsDraft() {
        browser.click(By.name("formaction"));

        if (browser.isExistent(By.id("form_error_message"))) {
            throw new MissingRequiredFieldsException(browser.getCurrentUrl());
        }
    }

    @Override
    public String getSchoolName() {
        return loginCredentials.getSchoolName();
    }

    /**
     * Returns early when "hp_input1" is absent, so forms without the majors widget are skipped
     * entirely. Otherwise the widget is shown and its existing choices are cleared. Then, for each
     * path, the first eligible input or clicker is clicked, tried in the order field 2, then field
     * 1. Finally the path's labels are walked, clicking the last one. For example, path ["A","B"]
     * opens A and clicks B.
     */
    public void doMajors() {
        if (!browser.isExistent(By.id("hp_input1"))) {
            return;
        }

        makeWidgetVisible();
        clearExistingMajors();

        for (List<String> majorPath : majorPaths) {
            browser.clickOnFirstEligibleOf("hp_input2",
                                           "hp_clicker_2",
                                           "hp_input1",
                                           "hp_clicker_1");

            browser.navigateSubmenusAndClickLastOption(majorPath.toArray(new String[majorPath.size()]));
        }
    }

    /**
     * Both the major and screen-major fields are cleared. Each clear click may raise a
     * confirmation dialog, so it is accepted right after that click and before the next step.
     */
    private void clearExistingMajors() {
        browser.attemptToClick(By.xpath("//tr[contains(@id,'so_formfield_dnf_class_values_job__major___')]//div[contains(@class,'scrollable_container_clear')]"));
        browser.attemptToAcceptConfirmationDialog();
        browser.attemptToClick(By.xpath("//tr[contains(@id,'so_formfield_dnf_class_values_job__screen_major___')]//div[contains(@class,'scrollable_container_clear')]"));
        browser.attemptToAcceptConfirmationDialog();
    }

    /**
     * Hovering reveals the field rows. The last two calls also wait until each scrollable
     * container appears, so the later clicks find their targets.
     */
    private void makeWidgetVisible() {
        browser.attemptToHoverOver(By.id("so_formfield_dnf_class_values_job__major___"));
        browser.attemptToHoverOver(By.id("so_formfield_dnf_class_values_job__screen_major___"));
        browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_2"), By.id("scrollable_container_ms_field_2"));
        browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_1"), By.id("scrollable_container_ms_field_1"));
    }

    /**
     * Keys must match the parsed site name exactly. Every handler shares this poster's browser,
     * info and majorPaths objects.
     */
    private void populateUrlToSchoolMap(Map<String, SymplicitySchool> urlToSchoolMap) {
        urlToSchoolMap.put("alfred-csm", new AlfredSchool(browser, info, majorPaths));
        urlToSchoolMap.put("armstrong-csm", new ArmstrongSchool(browser, info, majorPaths));
        urlToSchoolMap.put("barnard-csm", new BarnardSchool(browser, info, majorPaths));
        urlToSchoolMap.put("berkeley-csm", new UCBerkeleySchool(browser, info, majorPaths));
        urlToSchoolMap.put("caltech-csm", new CalTechSchool(browser, info, majorPaths));
        urlToSchoolMap.put("emory-csm", new EmorySchool(browser, info, majorPaths));
        urlToSchoolMap.put("eng-uh-csm", new UHoustonSchool(browser, info, majorPaths));
        urlToSchoolMap.put("engineering-umich-csm", new UMichiganSchool(browser, info, majorPaths));
        urlToSchoolMap.put("gatech-csm", new GeorgiaTechSchool(browser, info, majorPaths));
        urlToSchoolMap.put("georgiasouthern-csm", new GeorgiaSouthernSchool(browser, info, majorPaths));
        urlToSchoolMap.put("luc-csm", new LoyolaSchool(browser, info, majorPaths));
        urlToSchoolMap.put("mercer-csm", new MercerSchool(browser, info, majorPaths));
        urlToSchoolMap.put("msu-csm", new MSUSchool(browser, info, majorPaths));
        urlToSchoolMap.put("northwestern-csm", new NorthwesternSchool(browser, info, majorPaths));
        urlToSchoolMap.put("nyu-csm", new NYUSchool(browser, info, majorPaths));
        urlToSchoolMap.put("rice-csm", new RiceSchool(browser, info, majorPaths));
        urlToSchoolMap.put("rit-csm", new RITSchool(browser, info, majorPaths));
        urlToSchoolMap.put("savannahstate-csm", new SavannahSchool(browser, info, majorPaths));
        urlToSchoolMap.put("scu-csm", new SantaClaraSchool(browser, info, majorPaths));
        urlToSchoolMap.put("sjsu-csm", new SJSUSchool(browser, info, majorPaths));
        urlToSchoolMap.put("stanford-csm", new StanfordSchool(browser, info, majorPaths));
        urlToSchoolMap.put("tamu-csm", new TAMUSchool(browser, info, majorPaths));
        urlToSchoolMap.put("tarleton-csm", new TarletonSchool(browser, info, majorPaths));
        urlToSchoolMap.put("tnstate-csm", new TennesseeSchool(browser, info, majorPaths));
        urlToSchoolMap.put("ucdavis-csm", new UCDavisSchool(browser, info, majorPaths));
        urlToSchoolMap.put("uchicago-csm", new UChicagoSchool(browser, info, majorPaths));
        urlToSchoolMap.put("ucirvine-csm", new UCIrvineSchool(browser, info, majorPaths));
        urlToSchoolMap.put("usfca-csm", new USanFranSchool(browser, info, majorPaths));
        urlToSchoolMap.put("williams-csm", new WilliamsSchool(browser, info, majorPaths));
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares all four fields null-safely, delegating each comparison to that
        // field's own equals.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SymplicityPoster that = (SymplicityPoster) o;

        if (browser != null ? !browser.equals(that.browser) : that.browser != null) return false;
        if (info != null ? !info.equals(that.info) : that.info != null) return false;
        if (loginCredentials != null ? !loginCredentials.equals(that.loginCredentials) : that.loginCredentials != null)
            return false;
        if (majorPaths != null ? !majorPaths.equals(that.majorPaths) : that.majorPaths != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, using the usual 31 multiplier. A
        // null field contributes 0, which keeps hashCode consistent with equals.
        int result = browser != null ? browser.hashCode() : 0;
        result = 31 * result + (loginCredentials != null ? loginCredentials.hashCode() : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        result = 31 * result + (majorPaths != null ? majorPaths.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Symplicity{" +
                "browser=" + browser +
                ", loginCredentials=" + loginCredentials +
                ", info=" + info +
                ", majorPaths=" + majorPaths +
                '}';
    }
}
