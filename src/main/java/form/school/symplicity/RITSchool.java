/*
 * Fills in this school's job posting form through the shared Browser, with the text coming from
 * the JobPostingInfo stored by the constructor. Majors are chosen by doMajorWidget, which walks
 * each stored major path through a cascading submenu. The majors step comes before the contact
 * blurb and location, and the form ends by clearing the show-contact-info box.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class RITSchool extends SymplicitySchool {
	
	/** instance of the WebDriver */
	private final Browser browser;
	
	/** instance of the contacts we add */
	private final JobPostingInfo info;
	
	/** instance of the major paths to select */
	private final List<List<String>> majorPaths;
	
	public RITSchool(Browser browser, JobPostingInfo info,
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
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__duration_", "Permanent");
	
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		
		browser.attemptToFillInTextBoxByIDIfExistent(
				"dnf_class_values_job__qualifications_",info.getQualificationText());
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__job_function___"),
				"Computing");
		
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		
		this.doPostingAndExpirationDates();
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		
		// Clicks the third child of the resume book widget by position.
		browser.attemptToClick(
				By.xpath("//*[@id='so_formfield_dnf_class_values_job__auto_gen_resume_book__widget'][1]/*[3]"));
		
		this.doMajorWidget();

		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_",info.getHowToApply());
		
		this.doLocation("regular");
		
		// Clearing the contact-info box is the last step.
		browser.unselectCheckBox(By.id("dnf_class_values_job__show_contact_info_1_check"));
		
	}

	/**
	 * selects each major path in the major widget
	 */
	protected void doMajorWidget() {

		// Nothing is chosen if the ms_field_1_frame element is absent.
		if(!browser.isExistent(By.id("ms_field_1_frame"))){
			return;
		}
		
		browser.attemptToHoverOverAndWaitFor(
				By.id("scrollable_readonly_ms_field_1"),
				By.id("scrollable_container_ms_field_1"));

		// keep the submenus visible so their options can be clicked
		browser.executeScript(
				"document.getElementById(\"hp_menu1_0020\").style.overflow = \"visible\";");
		
		browser.executeScript(
				"document.getElementById(\"hp_menu1_0\").style.overflow = \"visible\";");
		
		browser.executeScript(
				"document.getElementById(\"hp_menu1_0180\").style.overflow = \"visible\";");

		// For each path, field 1's input or clicker reopens the list, then the path's submenus are
		// walked to its last entry.
		for (List<String> majorPath : majorPaths) {

			browser.clickOnFirstEligibleOf("hp_input1","hp_clicker_1");
			
			browser.navigateSubmenusAndClickLastOption(
					majorPath.toArray(new String[majorPath.size()]));

		}
		
	}
}
