package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

/**
 * Fills the Tarleton posting form. It keeps its own majorPaths because the base class field is
 * private and doMajorWidget needs it.
 */
public class TarletonSchool extends SymplicitySchool {
  private final List<List<String>> majorPaths;
  private Browser browser;
  private final JobPostingInfo info;

  public TarletonSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
    super(browser, majorPaths);
    this.browser = browser;
    this.info = info;
    this.majorPaths = majorPaths;
  }

  @Override
  public void fillInPostingInformation() {
    browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check"));

    browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
    browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());

    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), "Consulting", "Computer Science/Statistics");
    browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());

    doPostingAndExpirationDates();  // Sets the posting date and expiration date.

    // Majors are set through the field 1 widget, without clearing earlier selections first.
    doMajorWidget();

    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Alumni (graduated with degree)", "Graduate Student", "Senior");
    // Unlike the other forms, qualifications uses fillInTextBox, so this form is expected to have
    // the field.
    browser.fillInTextBox(By.id("dnf_class_values_job__qualifications_"), info.getQualificationText());

    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
    doLocation("regular");
  }

  /**
   * Returns when ms_field_1_frame is absent. Only field 1 is hovered and given visible overflow,
   * and only field 1's input and clicker open it for each path.
   */
  protected void doMajorWidget() {
    if (!browser.isExistent(By.id("ms_field_1_frame"))) return;

    // Causes scroll widget to appear. Use box to identify otherwise equivalent widgets.
    // Holds cursor at the given location, which causes the widget to appear. The widget will only persist if the cursor is at this location.
    browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_1"), By.id("scrollable_container_ms_field_1"));
    // Lets the submenus of the scroll list show outside the menu.
    browser.executeScript("document.getElementById(\"hp_menu1_0\").style.overflow = \"visible\";");
    for (List<String> majorPath : majorPaths) {
      browser.clickOnFirstEligibleOf("hp_input1", "hp_clicker_1");
      browser.navigateSubmenusAndClickLastOption(majorPath.toArray(new String[majorPath.size()]));
    }
  }

}
