package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

/**
 * Fills the Stanford posting form. It keeps its own majorPaths because the base class field is
 * private and doMajorWidget needs it.
 */
public class StanfordSchool extends SymplicitySchool {
  private Browser browser;
  private final JobPostingInfo info;
  private final List<List<String>> majorPaths;

  public StanfordSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
    super(browser, majorPaths);
    this.browser = browser;
    this.info = info;
    this.majorPaths = majorPaths;
  }

  @Override
  public void fillInPostingInformation() {
    browser.attemptToClick(By.id("dnf_class_values_job__job_type___1_check"));
    browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
    browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());

    doPostingAndExpirationDates();

    // Any value other than "regular" takes the branch where all five cities use dynamicadd0 to
    // dynamicadd4.
    doLocation("dynamicAdd");

    browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), "Consulting - Technical", "Computers - Software", "Engineering - Other");
    browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
    browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());


    // Unticks the option to show contact info.
    browser.unselectCheckBox(By.id("dnf_class_values_job__show_contact_info_1_check"));

    doMajorWidget();
  }

  /**
   * Returns when ms_field_1_frame is absent. Unlike doMajors, it does not clear earlier selections
   * and works only on field 1.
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
      // Each path is a list of submenu labels walked in order, and the last label is clicked. An
      // empty majorPaths list adds nothing.
      browser.navigateSubmenusAndClickLastOption(majorPath.toArray(new String[majorPath.size()]));
    }
  }
}
