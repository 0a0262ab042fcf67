/*
 * Posts a job on a career-portal web form by driving a Browser through login, navigation to the
 * school's job page, the first form page, school-specific details, save and submit. Each step
 * assumes the page left by the previous one, so the interface methods run in that order. The
 * trimmed school name from the credentials does two jobs: it picks the link to click and the
 * school filler to use. Posting text comes from JobPostingInfo and is written into the description
 * editor by script, and fixed field values and locators come from ExperienceConstants.
 */
package form;

import form.school.experience.ClarkAtlantaSchool;
import form.school.experience.CornellSchool;
import form.school.experience.DePaulSchool;
import form.school.experience.DukeSchool;
import form.school.experience.ExperienceSchool;
import form.school.experience.RooseveltSchool;
import form.school.experience.SpelmanSchool;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import navigation.Browser;

import org.openqa.selenium.By;

import problems.MissingRequiredFieldsException;

public class Experience implements WebForm {

    private final Browser browser;
    private final LoginCredentials loginCredentials;
    private final JobPostingInfo jobPostingInfo;
    /**
     * Passed unchanged to every school filler. The varargs array is stored without a copy, and it
     * is empty when no majors are given.
     */
    private final String[] majors;

    public Experience(final Browser browser, final LoginCredentials loginCredentials, final JobPostingInfo jobPostingInfo, String... majors) {
        this.browser = browser;
        this.loginCredentials = loginCredentials;
        this.jobPostingInfo = jobPostingInfo;
        this.majors = majors;
    }

    @Override
    public void login() {
        browser.goToPage(loginCredentials.getUrl());
        browser.fillInTextBox(By.id("username"), loginCredentials.getUsername());
        browser.fillInTextBox(By.name("password"), loginCredentials.getPassword());
        browser.click(By.className("inputButton"));
        browser.attemptToLogin(loginCredentials.getUrl());
    }

    @Override
    public void navigateToPostingPage() {
        // The link text must match the trimmed school name exactly, or the click has nothing to
        // find.
        browser.click(By.linkText(getSchoolName()));
        browser.click(By.linkText("Jobs"));
        browser.click(By.xpath("//img[@src='/images2/ecomm/postAbasicJobButton.png']"));
        browser.click(By.xpath("//img[@src='https://images.experience.com/images2/ecomm/select_btn_green.png']"));
    }

    @Override
    public void fillInPostingInformation() {
        fillInFirstPageForm();
        fillInJobDetails();
        clickOnJobDetailsPopUpSaveButton();
    }

    public void fillInJobDetails() {
        // Rebuilt on each call. Keys are matched case-sensitively against the trimmed school name,
        // and for any other school no extra details are filled in.
        Map<String, ExperienceSchool> schoolMap = new HashMap<String, ExperienceSchool>();
        schoolMap.put("Spelman College", new SpelmanSchool(browser, majors));
        schoolMap.put("DePaul University", new DePaulSchool(browser, majors));
        schoolMap.put("Roosevelt University", new RooseveltSchool(browser, majors));
        schoolMap.put("Clark Atlanta University", new ClarkAtlantaSchool(browser, majors));
        schoolMap.put("Duke University", new DukeSchool(browser, majors));
        schoolMap.put("Cornell University", new CornellSchool(browser, majors));

        //only schools in the map get their specific job details filled in
        String schoolName = getSchoolName();
        if (schoolMap.containsKey(schoolName)) {
            schoolMap.get(schoolName).fillInJobDetails();
        }
    }

    public void fillInFirstPageForm() {
        browser.fillInTextBox(By.id("title"), ExperienceConstants.JOB_TITLE);
        // Waits up to Browser.TIME_OUT_IN_SECONDS for the editor frame to be visible, because the
        // switch below needs it present.
        browser.waitForElementToBeVisible(By.id(ExperienceConstants.DESCRIPTION_FRAME_ID), Browser.TIME_OUT_IN_SECONDS);
        browser.switchToFrame(ExperienceConstants.DESCRIPTION_FRAME_ID);
        // Description and qualification are joined with line breaks, for example "A" and "B"
        // become "A<br />B<br />". The result is escaped, because it is dropped inside the
        // single-quoted literal of DESCRIPTION_SCRIPT, which sets the editor body's innerHTML.
        browser.executeScript(String.format(ExperienceConstants.DESCRIPTION_SCRIPT, escapeQuotesInString(jobPostingInfo.getDescriptionText() + "<br />" + jobPostingInfo.getQualificationText() + "<br />")));
        // Must come back to the main document before any outside field can be located.
        browser.returnFromFrame();
        // Five locations are entered in turn. Each block sets country (from the second on), state
        // and city, then clicks Add Another Location, and the last click follows Dallas.
        browser.attemptToChooseFromMenuIfExistent(By.id("state"), "Illinois");
        browser.attemptToFillInTextBoxByIDIfExistent("city", "Chicago");
        browser.attemptToClick(By.linkText("Add Another Location"));
        browser.attemptToChooseFromMenuIfExistent(By.id("country"), "United States");
        browser.attemptToChooseFromMenuIfExistent(By.id("state"), "California");
        browser.attemptToFillInTextBoxByIDIfExistent("city", "San Francisco");
        browser.attemptToClick(By.linkText("Add Another Location"));
        browser.attemptToChooseFromMenuIfExistent(By.id("country"), "United States");
        browser.attemptToChooseFromMenuIfExistent(By.id("state"), "Georgia");
        browser.attemptToFillInTextBoxByIDIfExistent("city", "Atlanta");
        browser.attemptToClick(By.linkText("Add Another Location"));
        browser.attemptToChooseFromMenuIfExistent(By.id("country"), "United States");
        browser.attemptToChooseFromMenuIfExistent(By.id("state"), "New York");
        browser.attemptToFillInTextBoxByIDIfExistent("city", "New York");
        browser.attemptToClick(By.linkText("Add Another Location"));
        browser.attemptToChooseFromMenuIfExistent(By.id("country"), "United States");
        browser.attemptToChooseFromMenuIfExistent(By.id("state"), "Texas");
        browser.attemptToFillInTextBoxByIDIfExistent("city", "Dallas");
        browser.attemptToClick(By.linkText("Add Another Location"));
        // Job functions are ticked by value substrings, then the alternate-application URL option
        // is chosen so the URL and how-to-apply fields below can be filled in.
        browser.click(By.xpath(ExperienceConstants.CONSULTING_XPATH));
        browser.click(By.xpath(ExperienceConstants.IT_SYSTEMS_XPATH));
        browser.click(By.xpath(ExperienceConstants.PROGRAMMING_XPATH));
        browser.click(By.xpath(ExperienceConstants.ALTERNATE_APPLICATIONS_XPATH));
        browser.click(By.xpath(ExperienceConstants.ALTERNATE_APPLICATIONS_URL_XPATH));
        browser.fillInTextBox(By.name(ExperienceConstants.APPLICATION_URL_NAME), ExperienceConstants.APPLICATION_URL);
        browser.fillInTextBox(By.name(ExperienceConstants.HOW_TO_APPLY_NAME),
                jobPostingInfo.getHowToApply());
    }

    private String escapeQuotesInString(String text) {
        // Backslashes are doubled and carriage returns dropped, so the text stays one script string.
        // Quotes become entities without a trailing semicolon and newlines become line breaks,
        // e.g. it's becomes it&#39s. These patterns hold no regex metacharacters.
        return text.replace("\\", "\\\\").replace("\r", "").replaceAll("'", "&#39").replaceAll("\"", "&quot").replaceAll("\n", "<br />");
    }

    public void selectRequireSponsorship() {
        browser.click(By.xpath(ExperienceConstants.REQUIRE_SPONSORSHIP_XPATH));
    }

    /**
     * The expiration is today plus POST_DATE_INTERVAL (7) days, written with a two-digit year,
     * unlike the four-digit ExperienceConstants dates.
     */
    public void attemptToChangeExpirationDate() {
        Date date = new Date();
        date = ExperienceConstants.addDays(date, ExperienceConstants.POST_DATE_INTERVAL);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yy");
        String dateAsString = simpleDateFormat.format(date);
        browser.attemptToFillInTextBoxByNameIfExistent("customField4", dateAsString);
    }

    public void clickOnJobDetailsPopUpSaveButton() {
        browser.click(By.linkText("Save"));
        // The form reports empty required fields with this banner after Save, so its presence is
        // turned into an exception that carries the page URL.
        if (browser.isDisplayed(By.xpath("//div[contains(text(),'Please fill in the required fields indicated below')]"))) {
            throw new MissingRequiredFieldsException(browser.getCurrentUrl());
        }
    }


    public void attemptToEditCompensation() {
        // Only picks a value when the compensation menu exists, so schools whose form lacks it
        // pass through.
        if (browser.isExistent(By.id(ExperienceConstants.JOB_COMPENSATION))) {
            browser.chooseFromMenu(By.id(ExperienceConstants.JOB_COMPENSATION), "Based on Experience");
        }
    }

    @Override
    public void submitPost() {
        // SUBMIT_XPATH picks the last Continue link on the page.
        browser.click(By.xpath(ExperienceConstants.SUBMIT_XPATH));
    }

    @Override
    public String getSchoolName() {
        // Trimmed so that stray spaces in the credentials don't break the link lookup or the
        // school map.
        return loginCredentials.getSchoolName().trim();
    }

    @Override
    public String toString() {
        // majors is printed as a list so its contents show, and a null array prints as null.
        return "Experience{" +
                "browser=" + browser +
                ", loginCredentials=" + loginCredentials +
                ", jobPostingInfo=" + jobPostingInfo +
                ", majors=" + (majors == null ? null : Arrays.asList(majors)) +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Experience that = (Experience) o;

        if (browser != null ? !browser.equals(that.browser) : that.browser != null) return false;
        if (jobPostingInfo != null ? !jobPostingInfo.equals(that.jobPostingInfo) : that.jobPostingInfo != null) return false;
        if (loginCredentials != null ? !loginCredentials.equals(that.loginCredentials) : that.loginCredentials != null)
            return false;
        // Compares majors by content, and hashCode uses Arrays.hashCode to match.
        if (!Arrays.equals(majors, that.majors)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = browser != null ? browser.hashCode() : 0;
        result = 31 * result + (loginCredentials != null ? loginCredentials.hashCode() : 0);
        result = 31 * result + (jobPostingInfo != null ? jobPostingInfo.hashCode() : 0);
        result = 31 * result + (majors != null ? Arrays.hashCode(majors) : 0);
        return result;
    }
}
