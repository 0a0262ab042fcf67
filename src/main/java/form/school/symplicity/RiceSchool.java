/*
 * Fills in this school's job posting form through the shared Browser, with the text coming from
 * the JobPostingInfo stored by the constructor. Dates are set before GPA, graduation dates, class
 * levels and salary. Location uses the "dynamicAdd" mode, and qualifications are entered after
 * location. Majors come last through doMajorWidget, which walks each stored major path through a
 * cascading submenu.
 */
package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class RiceSchool extends SymplicitySchool {
	
	/** instance of the WebDriver */
	private final Browser browser;
	
	/** instance of the contacts we add */
	private final JobPostingInfo info;
	
	/** instance of the major paths to select */
	private final List<List<String>> majorPaths;
	
	public RiceSchool(Browser browser, JobPostingInfo info,
			List<List<String>> majorPaths) {
		super(browser,majorPaths);
		this.browser = browser;
		this.info = info;
		this.majorPaths = majorPaths;
	}

	@Override
	public void fillInPostingInformation() {
		
		// The job type box is clicked rather than passed to selectCheckBox.
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___1_check"));

		// Ticks the third child of the first screening widget by position.
		browser.attemptToSelectCheckBoxIfExistent(
				By.xpath(
						"//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"),info.getDescriptionText());
		
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_",info.getHowToApply());
		
		this.doPostingAndExpirationDates();

		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__gpa_", "2");
		
		// The ids ending in _2_ get January and the plain ids get September, both with the next
		// graduation year constant.
		browser.attemptToChooseFromMenuIfExistent(
				By.id("month_dnf_class_values_job__graduation_date_2_"),
				"January");
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("year_dnf_class_values_job__graduation_date_2_"),
				SymplicityConstants.GRADUATION_YEAR_NEXT);

		browser.attemptToChooseFromMenuIfExistent(
				By.id("month_dnf_class_values_job__graduation_date_"),
				"September");
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("year_dnf_class_values_job__graduation_date_"),
				SymplicityConstants.GRADUATION_YEAR_NEXT);
		
		// Three class level labels are passed in one call.
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__class_level___"),
				"Alumni","Masters","Senior");
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		
		// "dynamicAdd" is passed here rather than "regular".
		this.doLocation("dynamicAdd");
		
		browser.attemptToFillInTextBoxByIDIfExistent(
				"dnf_class_values_job__qualifications_",info.getQualificationText());
		
		this.doMajorWidget();
	
	}

	/**
	 * selects each major path in the major widget
	 */
	protected void doMajorWidget() {

		// Returns before any hover or script when the ms_field_1_frame element is absent, so no
		// majors are chosen.
		if(!browser.isExistent(By.id("ms_field_1_frame"))){
			return;
		}
		
		// Opens scrollable field 1 and waits for its container.
		browser.attemptToHoverOverAndWaitFor(
				By.id("scrollable_readonly_ms_field_1"),
				By.id("scrollable_container_ms_field_1"));

		// keep the submenu visible so its options can be clicked
		browser.executeScript(
				"document.getElementById(\"hp_menu1_0\").style.overflow = \"visible\";");

		// With an empty list, only the hover and script run.
		for (List<String> majorPath : majorPaths) {

			browser.clickOnFirstEligibleOf("hp_input1","hp_clicker_1");
			
			// Each path becomes an array of its own length, and its entries are walked in order
			// through the submenus.
			browser.navigateSubmenusAndClickLastOption(
					majorPath.toArray(new String[majorPath.size()]));

		}
		
	}
}
