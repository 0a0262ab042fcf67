package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

/**
 * Fills the Santa Clara posting form. Job function is set through the hover widget in
 * doJobFunctionWidget rather than through a plain menu.
 */
public class SantaClaraSchool extends SymplicitySchool {
  private Browser browser;
  private final JobPostingInfo info;

  public SantaClaraSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
    super(browser, majorPaths);
    this.browser = browser;
    this.info = info;
  }

  @Override
  public void fillInPostingInformation() {
    browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[1]"));    // Select the first job type option.
    // Salary ranges are picked by index suffix: 4, 5 and 7 are ticked, and 6 is left unticked.
    browser.selectCheckBox(By.id("dnf_class_values_job__salary_range___4_check"));
    browser.selectCheckBox(By.id("dnf_class_values_job__salary_range___5_check"));
    browser.selectCheckBox(By.id("dnf_class_values_job__salary_range___7_check"));

    browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));

    browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
    browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());

    // Replaces any existing job function selections with these two.
    doJobFunctionWidget("Computer Science/Statistics", "Consulting");

    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Alumnus", "Senior");
    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__degree_level___"), "Bachelors", "Masters");

    browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());

    doPostingAndExpirationDates();  // Sets the posting date and expiration date.

    // Majors go in before qualifications and location on this form.
    doMajors();

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());
    doLocation("regular");
  }

  /**
   * Returns at once when ms_field_1_frame is absent, so forms without this widget are left
   * unchanged.
   */
  protected void doJobFunctionWidget(String... jobFunctions) {
    if (!browser.isExistent(By.id("ms_field_1_frame"))) return;

    // Causes scroll widget to appear. Use box to identify otherwise equivalent widgets.
    // Holds cursor at the given location, which causes the widget to appear. The widget will only persist if the cursor is at this location.
    String widgetID = "so_formfield_dnf_class_values_job__job_function___"; // Every widget ID starts with a consistent substring.
    browser.attemptToHoverOver(By.id(widgetID));
    // Field 2 is hovered before field 1, so the cursor ends on field 1. That widget has to stay
    // open for the menu choices below.
    browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_2"), By.id("scrollable_container_ms_field_2"));
    browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_1"), By.id("scrollable_container_ms_field_1"));

    // Remove existing selections.
    browser.attemptToClick(By.xpath("//tr[contains(@id,'"+widgetID+"')]//div[contains(@class,'scrollable_container_clear')]"));   // Have to nest so xpath for widgetID is unique.
    // Clearing raises a confirmation dialog. It is accepted before any new choice is made.
    browser.attemptToAcceptConfirmationDialog();

    // Each function is chosen with its own call. With no arguments the widget is left cleared.
    for (String jobFunction : jobFunctions) {
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), jobFunction);
    }
  }
}
