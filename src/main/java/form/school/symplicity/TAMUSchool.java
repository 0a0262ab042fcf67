/*
 * Fills one school's Symplicity job posting form in a single pass. Text from JobPostingInfo,
 * literal counts and salary, and regular locations come first. Then class level, graduation dates,
 * degree and work authorization are set on the screen_ prefixed fields. Posting dates and majors
 * come last, through SymplicitySchool helpers that use the same Browser.
 */
package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class TAMUSchool extends SymplicitySchool {
  /**
   * Separate from the base class's private browser, though both hold the instance passed to the
   * constructor.
   */
  private final Browser browser;
  private final JobPostingInfo info;

  public TAMUSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
    super(browser, majorPaths);
    this.browser = browser;
    this.info = info;
  }

  @Override
  public void fillInPostingInformation() {
    browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check"));
    browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
    browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());
    browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__num_openings_", "50");
    // Adds four city rows through clickOnAddCity(4), then fills row 0 plus dynamicadd1 to
    // dynamicadd4 with five cities.
    doLocation("regular");
    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Senior", "Former Student (less than 1 year past graduation)", "Former Student (more than 1 year past graduation)");
    // These screen_ graduation ids differ from SavannahSchool's. The _2_ pair gets January and the
    // plain pair September, both in GRADUATION_YEAR_NEXT.
    browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__screen_graduation_date_2_"), "January");
    browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__screen_graduation_date_2_"), SymplicityConstants.GRADUATION_YEAR_NEXT);
    browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__screen_graduation_date_"), "September");
    browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__screen_graduation_date_"), SymplicityConstants.GRADUATION_YEAR_NEXT);

    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__screen_degree_level___"),"Bachelor","Master");
    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__screen_work_authorization___"),"F-1 Visa - Academic Studies Visa", "Permanent US Resident, Political Asylee, Refugee or DACA", "US Citizen or US National");

    doPostingAndExpirationDates();  // Sets the posting date and expiration date.
    // doMajors returns early when hp_input1 is absent. Otherwise it clears both major widgets and
    // picks each major path in turn.
    doMajors();
  }
}
