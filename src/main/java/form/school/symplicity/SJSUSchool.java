/*
 * Fills one school's Symplicity job posting form by driving the shared Browser through a fixed run
 * of field writes. The description, how-to-apply and qualification text come from JobPostingInfo,
 * and the other values are literals. The SymplicitySchool helpers handle the dates, locations and
 * majors.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class SJSUSchool extends SymplicitySchool {
  /**
   * Kept here because SymplicitySchool's own browser field is private and so cannot be reached
   * from subclasses.
   */
  private final Browser browser;
  private final JobPostingInfo info;

  public SJSUSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
    super(browser, majorPaths);
    this.browser = browser;
    this.info = info;
  }

  @Override
  public void fillInPostingInformation() {
    browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[1]"));    // Select the first job type option.

    // Picks the third child of the first screen-flag widget, the same position SantaClaraSchool
    // uses.
    browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__num_openings_", "50");

    browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
    browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
    browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());

    doPostingAndExpirationDates();  // Sets the posting date and expiration date.

    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"),"Alumni","Graduate Student", "Post Bac", "Senior");

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");

    // Regular mode fills the fixed row 0 plus the rows added by clickOnAddCity(4), dynamicadd1 to
    // dynamicadd4, for five cities in all.
    doLocation("regular");

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__eeo_", "CD");

    doMajors();
  }
}
