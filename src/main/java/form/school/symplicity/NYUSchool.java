/*
 * Fills in this school's job posting form through the shared Browser, with the text coming from
 * the JobPostingInfo stored by the constructor. Location uses the "dynamicAdd" mode rather than
 * "regular". Majors go through doMajorWidget, which walks each stored major path through a
 * cascading submenu and reopens the list before each path.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class NYUSchool extends SymplicitySchool {
	
	/** instance of the major paths to select */
	private final List<List<String>> majorPaths;
	
	/** instance of the webdriver */
	private Browser browser;
	
	/** instance of the contact info */
	private final JobPostingInfo info;
	
	public NYUSchool(Browser browser, JobPostingInfo info,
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

		// Both the compensation and agreement widgets get their first child ticked by position.
		browser.attemptToSelectCheckBoxIfExistent(
				By.xpath("//*[@id='so_formfield_dnf_class_values_job__compensation__widget'][1]/*[1]"));
				
		browser.attemptToSelectCheckBoxIfExistent(
				By.xpath("//*[@id='so_formfield_dnf_class_values_job__agreement__widget'][1]/*[1]"));
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__num_openings_", "50");
	
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"),info.getDescriptionText());
		
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		
		browser.attemptToFillInTextBoxByIDIfExistent(
				"dnf_class_values_job__qualifications_",info.getQualificationText());
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_",info.getHowToApply());
		
		this.doPostingAndExpirationDates();
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__years_of_experience___"),
				"Entry-level (0-2 years)");
		
		// "dynamicAdd" is passed here, where most schools pass "regular".
		doLocation("dynamicAdd");
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__affiliation___"),
				"NYU");
		
		this.doMajorWidget();
		
	}

	/**
	 * selects each major path in the major widget
	 */
	protected void doMajorWidget() {

		// Nothing is chosen if the ms_field_1_frame element is absent.
		if(!browser.isExistent(By.id("ms_field_1_frame"))){
			return;
		}
		
		// Opens scrollable field 2 and waits for its container, while the script below still
		// targets hp_menu1_0.
		browser.attemptToHoverOverAndWaitFor(
				By.id("scrollable_readonly_ms_field_2"),
				By.id("scrollable_container_ms_field_2"));

		// keep the submenu visible so its options can be clicked
		browser.executeScript(
				"document.getElementById(\"hp_menu1_0\").style.overflow = \"visible\";");

		for (List<String> majorPath : majorPaths) {
			
			// Field 2's input and clicker come before field 1's in the list of candidates.
			browser.clickOnFirstEligibleOf("hp_input2","hp_clicker_2","hp_input1","hp_clicker_1");
			
			browser.navigateSubmenusAndClickLastOption(
					majorPath.toArray(new String[majorPath.size()]));

		}
		
	}
}
