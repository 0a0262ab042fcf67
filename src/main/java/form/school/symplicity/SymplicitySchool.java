package form.school.symplicity;

import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.InvalidElementStateException;

/**
 * Base for the school forms on the Symplicity site. Subclasses implement fillInPostingInformation
 * and call these helpers. The fields are private, so a subclass that needs them keeps its own
 * references.
 */
public abstract class SymplicitySchool {
  private Browser browser;
  private List<List<String>> majorPaths;

  protected SymplicitySchool(Browser browser, List<List<String>> majorPaths) {
    this.browser = browser;
    this.majorPaths = majorPaths;
  }

  public abstract void fillInPostingInformation();

  /**
   * "regular" keeps the fixed location__0__ slot and adds four rows (dynamicadd1 to 4). Any other
   * value adds five rows (dynamicadd0 to 4). Both paths enter the same five cities. A null
   * locationType throws NullPointerException.
   */
  protected void doLocation(String locationType) {
    if (locationType.equals("regular")) {
      // Rows are added before filling so the dynamicadd IDs below exist. Any ID still missing is
      // skipped.
      browser.clickOnAddCity(4);
      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__0__city_", "Chicago");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__0__state_"), "Illinois");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__0__country_"), "United States");

      // Need to set dynamic menu once created.
      // Has a "dnf_class_values_job_" in the middle of the IDs
      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd1__city_", "San Francisco");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__state_"), "California");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__country_"), "United States");

      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd2__city_", "New York");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd2__state_"), "New York");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd2__country_"), "United States");

      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd3__city_", "Atlanta");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd3__state_"), "Georgia");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd3__country_"), "United States");

      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd4__city_", "Dallas");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd4__state_"), "Texas");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd4__country_"), "United States");
    } else {
      // All locations use dynamically added IDs, starting at dynamicadd0.
      browser.clickOnAddCity(5);
      // Key is click on add city to go to the next set of cities.
      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd0__city_", "Chicago");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd0__state_"), "Illinois");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd0__country_"), "United States");

      // Need to set dynamic menu once created.
      // Has a "dnf_class_values_job_" in the middle of the IDs
      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd1__city_", "San Francisco");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__state_"), "California");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__country_"), "United States");

      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd2__city_", "New York");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd2__state_"), "New York");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd2__country_"), "United States");

      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd3__city_", "Atlanta");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd3__state_"), "Georgia");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd3__country_"), "United States");

      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd4__city_", "Dallas");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd4__state_"), "Texas");
      browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd4__country_"), "United States");
    }
  }


  /**
   * Returns when hp_input1 is absent. Otherwise it opens both major widgets and clears their old
   * choices, so each run ends up with only the paths in majorPaths.
   */
  protected void doMajors() {
    if (!browser.isExistent(By.id("hp_input1"))) return;

    makeWidgetVisible();
    clearExistingMajors();

    for (List<String> majorPath : majorPaths) {
      // Field 2 inputs are tried before field 1, so the screen-major list is used when it exists.
      browser.clickOnFirstEligibleOf("hp_input2", "hp_clicker_2", "hp_input1", "hp_clicker_1");  // Click the Major label to open submenu and reveal the all-options scroll bar
      browser.navigateSubmenusAndClickLastOption(majorPath.toArray(new String[majorPath.size()])); // Repeatedly navigate the submenus
    }
  }


  /**
   * If a date box throws InvalidElementStateException, both dates go through the date widget. A
   * failure on the end date means the start date is posted a second time.
   */
  protected void doPostingAndExpirationDates() {
    try {
      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__job_start_", SymplicityConstants.CURRENT_DATE);
      browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__job_end_", SymplicityConstants.FUTURE_DATE);
    } catch (InvalidElementStateException exception) {
      // Alternate method of entering posting date.
      postDate("dnf_class_values_job__job_start_", SymplicityConstants.CURRENT_DATE);
      postDate("dnf_class_values_job__job_end_", SymplicityConstants.FUTURE_DATE);
    }
  }

  /**
   * Hovers the major rows first, then field 2, then field 1, so the cursor stays where the field 1
   * widget needs it.
   */
  private void makeWidgetVisible() {
    browser.attemptToHoverOver(By.id("so_formfield_dnf_class_values_job__major___"));
    browser.attemptToHoverOver(By.id("so_formfield_dnf_class_values_job__screen_major___"));

    // Causes scroll widget to appear. Use box to identify otherwise equivalent widgets.
    // Holds cursor at the given location, which causes the widget to appear. The widget will only persist if the cursor is at this location.
    browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_2"), By.id("scrollable_container_ms_field_2"));
    browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_1"), By.id("scrollable_container_ms_field_1"));
  }


  /**
   * Each clear raises a confirmation dialog, which is accepted before the next clear is clicked.
   */
  private void clearExistingMajors() {
    browser.attemptToClick(By.xpath("//tr[contains(@id,'so_formfield_dnf_class_values_job__major___')]//div[contains(@class,'scrollable_container_clear')]"));   // Have to nest so xpath for widgetID is unique.
    browser.attemptToAcceptConfirmationDialog();

    browser.attemptToClick(By.xpath("//tr[contains(@id,'so_formfield_dnf_class_values_job__screen_major___')]//div[contains(@class,'scrollable_container_clear')]"));   // Have to nest so xpath for widgetID is unique.
    browser.attemptToAcceptConfirmationDialog();
  }

  private void postDate(String dateId, String date) {
    browser.attemptToPostToDateWidget(dateId, date);
  }
}
