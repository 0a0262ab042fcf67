/*
 * Fills one school's Symplicity job posting form. The title and description come from
 * JobPostingInfo, and screening fields such as GPA, graduation dates, work authorization and class
 * level are set from literals. Dates, majors and locations go through the SymplicitySchool
 * helpers, with majors filled before locations, the reverse of SJSUSchool's order.
 */
package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

/**
 *   Required GPA and graduation dates are input explicitly.
 **/

public class SavannahSchool extends SymplicitySchool {
  /**
   * Holds the same instance given to the base class, which keeps its own copy private.
   */
  private Browser browser;
  private final JobPostingInfo info;

  public SavannahSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
    super(browser, majorPaths);
    this.browser = browser;
    this.info = info;
  }

  @Override
  public void fillInPostingInformation() {
    // Job type is set by clicking the third option's checkbox directly, not through
    // selectCheckBox.
    browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check"));

    browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
    browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());

    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), "Consulting", "Computer Science/Statistics");

    browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());

    // If the text boxes throw InvalidElementStateException, the helper writes both dates through
    // the date widget instead.
    doPostingAndExpirationDates();  // Sets the posting date and expiration date.

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__gpa_", "2");

    // Both graduation-date pairs are set: the _2_ pair to January and the plain pair to September,
    // each with GRADUATION_YEAR_NEXT from the two year calls below.
    browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_2_"), "January");
    browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_"), "September");

    browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_2_"), SymplicityConstants.GRADUATION_YEAR_NEXT);
    browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_"), SymplicityConstants.GRADUATION_YEAR_NEXT);

    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__work_authorization___"), "US Citizen", "Permanent Resident", "F-1 Visa");

    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Alumni", "Senior", "Graduate");

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");

    doMajors();
    doLocation("regular");
  }
}
